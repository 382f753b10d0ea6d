/*
 * Glide target for a banner's title image. When the bitmap is ready, it starts Palette generation,
 * and the resulting colour reaches the fragment through BannerBitmapPaletteCallback, tagged with
 * this target's fragment and banner.
 */
package com.a3733.gamebox.ui.gamehall;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.a3733.gamebox.bean.JBeanIndexIndex;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class BannerBitmapTarget extends SimpleTarget<Bitmap> {
    public final MainHomePageFragment fragment;
    public final JBeanIndexIndex.BannerBean bean;

    public BannerBitmapTarget(MainHomePageFragment fragment, JBeanIndexIndex.BannerBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The listener form of generate runs the extraction in the background and calls back
        // later, so this callback returns at once.
        Palette.from(resource).generate(new BannerBitmapPaletteCallback(this));
    }

}
