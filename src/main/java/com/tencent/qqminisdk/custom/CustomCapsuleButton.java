/*
 * Builds a horizontal bar of two centred text buttons on a translucent white background and
 * forwards their clicks to a single ClickListener.
 */
package com.tencent.qqminisdk.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The box's capsule on a mini game's navigation bar: a "more" button and a close button, each
 * reported to the click listener.
 */
public class CustomCapsuleButton extends LinearLayout {

    public interface ClickListener {
        void onMoreClick();

        void onCloseClick();
    }

    /**
     * May be null and may be replaced at any time. Each click reads it at that moment, so clicks
     * made before setClickListener are dropped.
     */
    private ClickListener clickListener;

    public CustomCapsuleButton(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.parseColor("#99FFFFFF"));
        TextView more = newButton(context, "···");
        TextView close = newButton(context, "×");
        more.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onMoreClick();
            }
        });
        close.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onCloseClick();
            }
        });
        // Width 0 with weight 1 on each button splits the bar's width evenly between the two.
        addView(more, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(close, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Makes one black, centred label that serves as a button.
     */
    private TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.BLACK);
        return button;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
