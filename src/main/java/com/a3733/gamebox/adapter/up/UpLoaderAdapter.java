/*
 * Lists UP uploaders in rows from one layout, each showing a rounded avatar, the nickname and the
 * IP region. A tap on a row opens that uploader's UP page by user id. An OnRefreshListener can be
 * kept through setListener for callers that need to ask the list's owner to reload.
 */
package com.a3733.gamebox.adapter.up;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUserIndexInfo;
import com.a3733.gamebox.ui.up.UpPageActivity;
import image.ImageLoader;

/**
 * UP uploaders: avatar, nickname and region; a tap opens the UP's page. The listener is told when
 * the list should reload.
 */
public class UpLoaderAdapter extends HMBaseAdapter<BeanUserIndexInfo.UpBean> {

    public UpLoaderAdapter(Activity activity) {
        super(activity);
    }

    /**
     * A callback with no arguments, for the list's owner to reload its data.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    public OnRefreshListener listener;

    public void setListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_up_loader));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.tvRegion)
        TextView tvRegion;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanUserIndexInfo.UpBean item = getItem(position);
            ImageLoader.loadRounded(mActivity, item.getAvatar(), ivAvatar, 8f, R.drawable.shape_place_holder);
            tvNickname.setText(item.getNickname());
            tvRegion.setText(item.getIp_region());
            // The listener captures this bind's item, so a recycled row opens the page of the
            // uploader it now shows, not the one it showed before.
            itemView.setOnClickListener(v -> UpPageActivity.start(mActivity, item.getUser_id()));
        }
    }
}
