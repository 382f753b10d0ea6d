/*
 * Picks one colour from a banner image's palette and passes a two-stop gradient to the home
 * fragment, which caches it and sets it as the banner background. BannerBitmapTarget creates this
 * listener once the image bitmap has loaded.
 */
package com.a3733.gamebox.ui.gamehall;

import android.graphics.Color;

import androidx.palette.graphics.Palette;

import java.util.List;

public class BannerBitmapPaletteCallback implements Palette.PaletteAsyncListener {
    public final BannerBitmapTarget target;

    public BannerBitmapPaletteCallback(BannerBitmapTarget target) {
        this.target = target;
    }

    @Override
    public void onGenerated(Palette palette) {
        // The muted swatch is tried first, then the vibrant one, then the first of all swatches.
        // If the palette has no swatch at all, the background is left unchanged.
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
            int color = swatch.getRgb();
            // The gradient runs from the swatch colour to fully transparent.
            int[] colors = new int[]{color, Color.TRANSPARENT};
            MainHomePageFragment.applyBannerColors(target.fragment, target.bean, colors);
        }
    }
}
