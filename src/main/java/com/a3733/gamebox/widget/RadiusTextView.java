package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with rounded corners, drawn half transparent while disabled.
 */
public class RadiusTextView extends AppCompatTextView {

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RadiusFrameLayout.clipToRoundRect(this);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
