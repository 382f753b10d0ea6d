/*
 * Gives the frame a 4dp elevation and an outline rounded by radius; the outline casts the shadow,
 * and clipping to it rounds the children as well.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A card with rounded corners and a shadow around its content.
 */
public class ShadowLayout extends FrameLayout {

    /**
     * In pixels; starts at 0, so the corners are square until setRadius is called.
     */
    public float radius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(4 * context.getResources().getDisplayMetrics().density);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Makes the outline provider run again with the new radius.
        invalidateOutline();
    }
}
