/*
 * Binds each video item into an item_video_tab row. onCreate inflates it into the inner
 * ViewHolder. onBind sets the title, hands the URL and title to the JCVideoPlayerStandard in its
 * list layout, and loads the cover into the player's thumbnail view.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanVideo;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import image.ImageLoader;

/**
 * The video tab's list: each row is a player set up with the video and its cover, under the
 * video's title; the video plays in the row when tapped.
 */
public class VideoTabAdapter extends HMBaseAdapter<JBeanVideo.DataBean> {

    public VideoTabAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_video_tab));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.videoPlayer)
        JCVideoPlayerStandard videoPlayer;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanVideo.DataBean item = getItem(position);
            tvTitle.setText(item.getTitle());
            // setUp runs on every bind because holders are recycled and must show this item's
            // video. SCREEN_LAYOUT_LIST marks the player as laid out inside a list row.
            videoPlayer.setUp(item.getUrl(), JCVideoPlayer.SCREEN_LAYOUT_LIST, item.getTitle());
            // A missing cover is turned into an empty string before loading.
            ImageLoader.loadUrlDefault(mActivity, item.getCover() == null ? "" : item.getCover(), videoPlayer.thumbImageView);
        }
    }
}
