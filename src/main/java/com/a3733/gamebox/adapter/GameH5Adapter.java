/*
 * Lists web games from BeanH5Game items, each row showing a rounded icon and the title; a tap
 * opens the game's H5 address in WebViewActivity. onCreate makes the rows and the holder's onBind
 * fills each one from the item at its position.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanH5Game;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import image.ImageLoader;

/**
 * H5 (web) games: icon and title; a tap plays the game in the web screen.
 */
public class GameH5Adapter extends HMBaseAdapter<BeanH5Game> {

    public GameH5Adapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_h5));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanH5Game item = getItem(position);
            // The icon is rounded with radius 8f, and shape_place_holder is passed as its
            // placeholder.
            ImageLoader.loadRounded(mActivity, item.getTitlepic(), ivGameIcon, 8f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            // The address is checked when the row is tapped, not when it is bound, so an empty or
            // null address makes the tap do nothing.
            itemView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(item.getH5Url())) {
                    WebViewActivity.start(mActivity, item.getH5Url());
                }
            });
        }
    }
}
