// Stand-in for the SpinKit loading-animation library's "circle" style: twelve dots round a circle, fading.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.SpriteContainer;

public class Circle extends SpriteContainer {

    public static final int DOTS = 12;

    /**
     * Draws one still frame with no animation, unlike SpinKit's circle, whose dots fade in turn.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        float dot = radius / 6f;
        int alpha = paint.getAlpha();
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            paint.setAlpha(alpha * (i + 1) / DOTS);
            canvas.drawCircle(bounds.exactCenterX() + (float) Math.sin(angle) * (radius - dot),
                    bounds.exactCenterY() - (float) Math.cos(angle) * (radius - dot), dot, paint);
        }
        paint.setAlpha(alpha);
    }
}
