/*
 * Tints the image with a translucent black overlay when a finger goes down, and clears it on
 * release or cancel. Every event is then handed to the image view's own handling, so clicks still
 * fire.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A cell of the nine-image grid: an image that darkens while a finger is on it.
 */
public class NineViewWrapper extends AppCompatImageView {

    /**
     * Black with alpha 0x55 out of 0xFF; with SRC_ATOP the tint keeps the image's own alpha, so
     * transparent areas stay clear.
     */
    public static final int PRESSED_MASK = Color.argb(0x55, 0, 0, 0);

    public NineViewWrapper(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setColorFilter(PRESSED_MASK, PorterDuff.Mode.SRC_ATOP);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                clearColorFilter();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
