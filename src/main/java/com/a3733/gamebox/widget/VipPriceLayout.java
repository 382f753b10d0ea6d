/*
 * init clears any earlier views and rebuilds the table on each call. It adds a note view when
 * content is non-empty, then one padded row per price with its title and price joined by two
 * spaces.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;

import java.util.List;

import util.DensityUtil;

/**
 * A game's VIP price table: its note, then each VIP level with what it costs. Hidden when there is
 * neither.
 */
public class VipPriceLayout extends LinearLayout {

    public VipPriceLayout(Context context) {
        this(context, null);
    }

    public VipPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void init(String content, List<BeanGame.BeanVipPrice> prices) {
        removeAllViews();
        // Hidden only when both are missing; a null value and an empty one are treated alike.
        boolean empty = (content == null || content.isEmpty()) && (prices == null || prices.isEmpty());
        setVisibility(empty ? GONE : VISIBLE);
        // 4dp of top and bottom padding on each price row.
        int padding = DensityUtil.dp2px(4.0F);
        if (content != null && !content.isEmpty()) {
            TextView note = new TextView(getContext());
            note.setText(content);
            addView(note);
        }
        if (prices != null) {
            for (BeanGame.BeanVipPrice price : prices) {
                TextView row = new TextView(getContext());
                // For example, a title "VIP1" with a price of 10 gives the row "VIP1  10".
                row.setText(price.getTitle() + "  " + price.getPrice());
                row.setPadding(0, padding, 0, padding);
                addView(row);
            }
        }
    }
}
