package cn.melsavio.libraries.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages beside the current one shrink and fade as they slide away: at one page off they are at minScale and
 * minAlpha; pages more than visibleSides pages off are hidden.
 */
public class ZoomOutSlideTransformer implements ViewPager.PageTransformer {

    public final float minScale;
    public final float minAlpha;
    public final int visibleSides;

    public ZoomOutSlideTransformer(float minScale, float minAlpha, int visibleSides) {
        this.minScale = minScale;
        this.minAlpha = minAlpha;
        this.visibleSides = visibleSides;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.abs(position);
        if (offset > visibleSides) {
            page.setAlpha(0f);
            return;
        }
        float shrink = Math.min(offset, 1f);
        float scale = 1f - shrink * (1f - minScale);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - shrink * (1f - minAlpha));
    }
}
