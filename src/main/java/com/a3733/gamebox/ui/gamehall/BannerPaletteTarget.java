/*
 * Receives the decoded bitmap of one banner image from Glide and starts Palette color extraction
 * on it. It keeps the fragment and banner bean so that PaletteGeneratedListener can pass the
 * chosen color back to applyGradientBackground for that same banner.
 */
package com.a3733.gamebox.ui.gamehall;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.a3733.gamebox.bean.JBeanIndexIndex;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class BannerPaletteTarget extends SimpleTarget<Bitmap> {

        public final MainHomeRecommendFragment fragment;
        public final JBeanIndexIndex.BannerBean bean;

        public BannerPaletteTarget(MainHomeRecommendFragment fragment, JBeanIndexIndex.BannerBean bean) {
            super();
            this.fragment = fragment;
            this.bean = bean;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            // Extraction runs asynchronously, and its result arrives later in
            // PaletteGeneratedListener.onGenerated.
            Palette.from(resource).generate(new PaletteGeneratedListener(this));
        }

    }
