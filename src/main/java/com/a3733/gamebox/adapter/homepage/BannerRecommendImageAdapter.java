/*
 * Binds each banner slide into the banner library's BannerImageHolder. The title image is loaded
 * with rounded corners, and a tap is handed to the static BannerImageAdapter.open, so both banners
 * open slides the same way.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import image.ImageLoader;

/**
 * The recommend page's banner: slides with rounded corners; a tap opens what the slide points at
 * (see BannerImageAdapter.open).
 */
public class BannerRecommendImageAdapter extends com.youth.banner.adapter.BannerImageAdapter<JBeanIndexIndex.BannerBean> {

    public final Activity activity;

    public BannerRecommendImageAdapter(Activity activity, List<JBeanIndexIndex.BannerBean> banners) {
        super(banners);
        this.activity = activity;
    }

    @Override
    public void onBindView(BannerImageHolder holder, JBeanIndexIndex.BannerBean banner, int position, int size) {
        // Uses a 10f corner radius with shape_place_holder while loading; unlike
        // BannerImageAdapter, a null image URL is passed on as it is.
        ImageLoader.loadRounded(activity, banner.getTitleimg(), holder.imageView, 10f, R.drawable.shape_place_holder);
        holder.imageView.setOnClickListener(v -> BannerImageAdapter.open(activity, banner));
    }
}
