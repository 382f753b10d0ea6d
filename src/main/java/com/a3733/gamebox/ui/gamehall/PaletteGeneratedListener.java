/*
 * Picks one color from a banner bitmap's Palette and applies it, through the target's fragment, as
 * that banner's top-to-bottom gradient background. The fragment also caches the gradient under the
 * banner's title image URL.
 */
package com.a3733.gamebox.ui.gamehall;

import android.graphics.Color;

import androidx.palette.graphics.Palette;

import java.util.List;

public class PaletteGeneratedListener implements Palette.PaletteAsyncListener {

        public final BannerPaletteTarget target;

        public PaletteGeneratedListener(BannerPaletteTarget target) {
            this.target = target;
        }

        @Override
        public void onGenerated(Palette palette) {
            // Colors are tried in this order: the muted swatch, then the vibrant one, then the
            // first swatch in the list. With no swatch at all, the background is left unchanged.
            Palette.Swatch swatch = palette.getMutedSwatch();
            if (swatch == null) {
                swatch = palette.getVibrantSwatch();
            }
            if (swatch == null) {
                List<Palette.Swatch> swatches = palette.getSwatches();
                if (swatches != null && swatches.size() > 0) {
                    swatch = swatches.get(0);
                }
            }
            if (swatch != null) {
                target.fragment.applyGradientBackground(target.bean, new int[]{swatch.getRgb(), Color.TRANSPARENT});
            }
        }

    }
