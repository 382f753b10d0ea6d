package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A frame with rounded corners (8dp) that clips its children to them.
 */
public class RadiusFrameLayout extends FrameLayout {

    public RadiusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipToRoundRect(this);
    }

    /** Rounds the corners with the given radius in pixels instead of the 8dp default. */
    public void setRadius(int radius) {
        final float r = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), r);
            }
        });
        setClipToOutline(true);
    }

    public static void clipToRoundRect(View view) {
        final float radius = 8 * view.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
