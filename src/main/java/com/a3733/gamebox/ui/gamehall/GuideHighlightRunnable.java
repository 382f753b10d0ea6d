package com.a3733.gamebox.ui.gamehall;

import android.view.View;

/**
 * Posted once the guide's target is in view: the target pulses twice to draw the eye, and the
 * guide is then over (onGuideFinished).
 */
public class GuideHighlightRunnable implements Runnable {
    public static final long PULSE_MS = 250;

    public final CouponGuideCallback callback;
    public final View view;

    public GuideHighlightRunnable(CouponGuideCallback callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void run() {
        pulse(2);
    }

    public final void pulse(final int times) {
        if (times == 0) {
            callback.onGuideFinished();
            return;
        }
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(PULSE_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(PULSE_MS).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        pulse(times - 1);
                    }
                }).start();
            }
        }).start();
    }
}
