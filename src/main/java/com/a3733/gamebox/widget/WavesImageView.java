/*
 * Draws two rings behind the image that grow and fade in a loop. An animator runs only while the
 * view is attached, and each tick stores a 0-to-1 progress and invalidates the view. onDraw turns
 * that one value into both rings, half a cycle apart, before the image is painted over them.
 */
package com.a3733.gamebox.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A round image button with waves spreading from it (two rings, growing and fading), to draw the
 * eye to it.
 */
public class WavesImageView extends AppCompatImageView {

    public final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;
    public float progress;

    public WavesImageView(Context context) {
        this(context, null);
    }

    public WavesImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(0xFF4A90E2);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on every attach because detaching cancels the old one. Progress
        // rises linearly from 0 to 1 over 1.6 seconds and then starts again.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the shorter side, so the largest ring (1.0 of max) still fits inside the view.
        float max = Math.min(cx, cy);
        for (int i = 0; i < 2; i++) {
            // The second ring lags half a cycle behind the first. At progress 0.3 the rings sit at
            // p 0.3 and 0.8, with radii 0.72 and 0.92 of max and alpha 63 and 18 out of 255.
            float p = (progress + i * 0.5f) % 1f;
            wavePaint.setAlpha((int) (90 * (1 - p)));
            canvas.drawCircle(cx, cy, max * (0.6f + 0.4f * p), wavePaint);
        }
        // The image is drawn last so it covers the inner part of the rings.
        super.onDraw(canvas);
    }
}
