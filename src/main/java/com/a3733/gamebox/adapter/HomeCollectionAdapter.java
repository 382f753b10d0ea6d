/*
 * Lists home-page game collections, each row showing a rounded banner, title, description and
 * game-count text; a tap opens HomeCollectionDetailsActivity for the collection's id. onCreate
 * makes the rows and the holder's onBind fills each one from the item at its position.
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
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.ui.collect.HomeCollectionDetailsActivity;
import image.ImageLoader;

/**
 * Game collections: banner, title and how many games; a tap opens the collection.
 */
public class HomeCollectionAdapter extends HMBaseAdapter<BeanHomeCollect> {

    public HomeCollectionAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_home_collection));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivBanner)
        ImageView ivBanner;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.tvCount)
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanHomeCollect item = getItem(position);
            // The list banner is used when it is there; only a null list banner falls back to the
            // general banner.
            ImageLoader.loadRounded(mActivity, item.getListBanner() != null ? item.getListBanner() : item.getBanner(), ivBanner, 8f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            tvDesc.setText(item.getDesc());
            // The count is shown as the ready-made string the bean returns and is not formatted
            // here.
            tvCount.setText(item.getGameCountStr());
            itemView.setOnClickListener(v -> {
                // The detail screen is given only the collection's id, not the bean itself.
                HomeCollectionDetailsActivity.start(mActivity, item.getId());
            });
        }
    }
}
