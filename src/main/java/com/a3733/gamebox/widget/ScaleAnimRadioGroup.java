package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * The bottom tab bar of the main screens: a radio group whose newly checked tab gives a small
 * bounce (shrinks and grows back) before the screen's own listener hears of it.
 */
public class ScaleAnimRadioGroup extends RadioGroup {

    public OnCheckedChangeListener listener;

    public ScaleAnimRadioGroup(Context context) {
        this(context, null);
    }

    public ScaleAnimRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener((group, checkedId) -> {
            View checked = findViewById(checkedId);
            if (checked != null) {
                checked.animate().cancel();
                checked.setScaleX(0.85f);
                checked.setScaleY(0.85f);
                checked.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
            }
            if (listener != null) {
                listener.onCheckedChanged(group, checkedId);
            }
        });
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
