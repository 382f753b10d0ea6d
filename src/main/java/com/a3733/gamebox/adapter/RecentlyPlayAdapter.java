/*
 * Shows a row of recently played games, each item sized to a fixed fraction of the screen width,
 * with the game's icon and title. onCreate inflates the item layout, and the ViewHolder
 * constructor sets the item's width once. onBind fills the item from the BeanGame at its position
 * and attaches a throttled click that opens the game detail screen, passing the icon view along.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DensityUtil;

public class RecentlyPlayAdapter extends HMBaseAdapter<BeanGame> {

    public RecentlyPlayAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_recently_play));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // 每行能放4.5个Item
            int width = mActivity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(50.0f);
            // Example: on a 1080-pixel-wide screen where 50dp is 150 px, width is 930, and
            // itemWidth is (int)(930 / 4.5) = 206, since the cast truncates 206.67.
            int itemWidth = (int) (width/4.5);
            // Only the width is fixed; the height wraps the content. These are RecyclerView layout
            // params, so the holder is meant to sit inside a RecyclerView.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            final String url = game.getTitlepic();
            ImageLoader.loadUrlDefault(mActivity, url, ivIcon);

            tvTitle.setText(game.getTitle());

            // throttleFirst keeps only the first click in each 500 ms window, so a quick double
            // tap opens a single detail screen.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailActivity.start(mActivity, game, ivIcon);
                }
            });
        }

    }
}
