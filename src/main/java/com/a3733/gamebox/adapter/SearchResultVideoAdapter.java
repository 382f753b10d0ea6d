/*
 * Lists games found by video search, each row an inline JCVideoPlayerStandard above the game
 * title. onBind sets up the player with the game's video url in list layout and loads the video
 * thumbnail into the player's thumb view. A tap on the title opens the game's detail page.
 * releaseVideo releases every JCVideoPlayer at once, for the hosting screen to call.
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
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import image.ImageLoader;

/**
 * Games found by their videos: each row plays the game's video in place under its title; a tap
 * on the title opens the game. releaseVideo stops whatever plays.
 */
public class SearchResultVideoAdapter extends HMBaseAdapter<BeanGame> {

    public SearchResultVideoAdapter(Activity activity) {
        super(activity);
    }

    public void releaseVideo() {
        JCVideoPlayer.releaseAllVideos();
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
            BeanGame game = getItem(position);
            tvTitle.setText(game.getTitle());
            // The setup runs on every bind, so a recycled player is pointed at the new game's
            // video.
            videoPlayer.setUp(game.getVideoUrl(), JCVideoPlayer.SCREEN_LAYOUT_LIST, game.getTitle());
            // A missing thumbnail is passed to the loader as an empty string rather than as null.
            ImageLoader.loadUrlDefault(mActivity, game.getVideoThumb() == null ? "" : game.getVideoThumb(), videoPlayer.thumbImageView);
            tvTitle.setOnClickListener(v -> GameDetailActivity.start(mActivity, game));
        }
    }
}
