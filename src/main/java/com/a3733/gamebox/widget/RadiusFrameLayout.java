package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A frame with rounded corners (8dp unless setRadius says otherwise, all alike or each its own) that clips its
 * children to them.
 */
public class RadiusFrameLayout extends FrameLayout {

    public float radius;
    /** Each corner's own radius (x and y per corner), set by the four-corner setRadius; null while all are alike. */
    private float[] cornerRadii;
    private final Path cornerPath = new Path();

    public RadiusFrameLayout(Context context) {
        this(context, null);
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /** The corner radius in pixels. */
    public void setRadius(float radius) {
        this.radius = radius;
        cornerRadii = null;
        setClipToOutline(true);
        invalidateOutline();
    }

    /** Each corner's radius in pixels, clockwise from the top left; a 0 leaves that corner square. */
    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        setClipToOutline(false);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (cornerRadii == null) {
            super.dispatchDraw(canvas);
            return;
        }
        cornerPath.reset();
        cornerPath.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadii, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(cornerPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
