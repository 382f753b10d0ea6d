/*
 * Starts hidden (GONE) and stays so until show(); setOrderList rebuilds the grid's cells. A tap
 * records the order in selectedItem, calls onSelected, then hide(), which calls onConfirm, so the
 * listener hears onSelected before onConfirm. A direct hide() fires onConfirm alone. show() and
 * hide() change visibility themselves; the listener is only told.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanIdTitle;

import java.util.List;

import util.DensityUtil;

/**
 * A drop-down of list orders in a grid of the given number of columns: a tap on an order picks it
 * and closes the panel; the listener hears the panel open, the order picked and the panel close.
 */
public class GameOrderFilterLayout extends GridLayout {

    public interface OnOrderSelectedListener {
        void onShow();

        void onSelected(BeanIdTitle order);

        void onConfirm();
    }

    /**
     * May stay null; each callback checks it before calling.
     */
    public OnOrderSelectedListener listener;
    public BeanIdTitle selectedItem;

    public GameOrderFilterLayout(Context context) {
        this(context, null);
    }

    public GameOrderFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFFFFFFF);
        setVisibility(GONE);
    }

    public void setOnOrderSelectedListener(OnOrderSelectedListener listener) {
        this.listener = listener;
    }

    public void setOrderList(List<BeanIdTitle> orders, int columns) {
        removeAllViews();
        // Set before the cells are added, so they flow into the new column count.
        setColumnCount(columns);
        int padding = DensityUtil.dp2px(10.0F);
        for (BeanIdTitle order : orders) {
            TextView item = new TextView(getContext());
            item.setText(order.getTitle());
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                selectedItem = order;
                if (listener != null) {
                    listener.onSelected(order);
                }
                hide();
            });
            // Width 0 plus weight 1 on the column spec splits the row evenly: three columns on a
            // 300px grid give each cell about 100px, whatever its title's length.
            LayoutParams lp = new LayoutParams(spec(UNDEFINED, 1.0F), spec(UNDEFINED, 1.0F));
            lp.width = 0;
            addView(item, lp);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onShow();
        }
    }

    public void hide() {
        setVisibility(GONE);
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
