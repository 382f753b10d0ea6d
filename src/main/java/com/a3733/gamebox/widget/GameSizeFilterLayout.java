/*
 * Sets three columns in the constructor, and setSizeList rebuilds the cells. selectedItem outlives
 * rebuilds, and refreshStatus recolours the cells from it. A tap sets selectedItem, recolours,
 * calls onSizeSelected and then hide(), which calls onHide. getSelectedItem lets a caller read the
 * choice later.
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
 * A drop-down of game sizes in three columns: a tap on a size picks it and closes the panel; the
 * listener hears the panel open and close and the size picked.
 */
public class GameSizeFilterLayout extends GridLayout {

    public interface OnSizeSelectedListener {
        void onShow();

        void onHide();

        void onSizeSelected(BeanIdTitle item);
    }

    public OnSizeSelectedListener listener;
    public BeanIdTitle selectedItem;

    public GameSizeFilterLayout(Context context) {
        this(context, null);
    }

    public GameSizeFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        setBackgroundColor(0xFFFFFFFF);
        setVisibility(GONE);
    }

    public void setOnSizeSelectedListener(OnSizeSelectedListener listener) {
        this.listener = listener;
    }

    public void setSizeList(List<BeanIdTitle> sizes) {
        removeAllViews();
        int padding = DensityUtil.dp2px(10.0F);
        for (BeanIdTitle size : sizes) {
            TextView item = new TextView(getContext());
            item.setText(size.getTitle());
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                selectedItem = size;
                refreshStatus();
                if (listener != null) {
                    listener.onSizeSelected(size);
                }
                hide();
            });
            // Width 0 with weight 1 gives each of the three columns an equal share of the grid's
            // width.
            LayoutParams lp = new LayoutParams(spec(UNDEFINED, 1.0F), spec(UNDEFINED, 1.0F));
            lp.width = 0;
            addView(item, lp);
        }
        // Run after a rebuild, so an earlier choice stays highlighted if the new list has a size
        // with the same title.
        refreshStatus();
    }

    /**
     * Cells are matched by their shown text against the selected title, not by object; with no
     * selection every cell gets the normal colour. The cast holds because setSizeList adds only
     * TextViews.
     */
    public final void refreshStatus() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            boolean selected = selectedItem != null && item.getText().toString().equals(selectedItem.getTitle());
            item.setTextColor(selected ? 0xFFFF9000 : 0xFF333333);
        }
    }

    public BeanIdTitle getSelectedItem() {
        return selectedItem;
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
            listener.onHide();
        }
    }
}
