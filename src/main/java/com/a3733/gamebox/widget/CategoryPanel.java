/*
 * Builds the filter rows in code, top to bottom, then a summary line that stays hidden until
 * showSimple. The class, category, theme and order rows are CategoryLayouts made by addRow, which
 * wraps each row's change callback so the panel's listener runs only when it is set and the
 * summary is rebuilt after every change. The size row is a plain label; its choice is held in
 * checkedSize and set by the page, not by the row. init fills the rows, the check methods set
 * choices from outside, and showSimple and showFull swap between the rows and the summary.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIdTitle;

import java.util.ArrayList;
import java.util.List;

import util.DensityUtil;

/**
 * The category page's filters, row under row: game class, category, theme, size and order. A
 * change in a row goes to the listener with the panel it came from (so a page with two panels can
 * mirror it in the other); the size row only reports a tap, the page opens its size chooser. In the
 * simple form the panel is one line of the current choices, and a tap on it opens the rows again.
 */
public class CategoryPanel extends LinearLayout {

    public interface CategoryPanelListener {
        void onClassChanged(CategoryPanel panel, BeanIdTitle item);

        void onCateChanged(CategoryPanel panel, BeanIdTitle item);

        void onThemeChanged(CategoryPanel panel, BeanIdTitle item);

        void onSizeChanged(CategoryPanel panel, BeanIdTitle item);

        void onSizeClick(CategoryPanel panel);

        void onOrderChanged(CategoryPanel panel, BeanIdTitle item);
    }

    public final CategoryLayout classLayout;
    public final CategoryLayout cateLayout;
    public final CategoryLayout themeLayout;
    public final TextView tvSize;
    public final CategoryLayout orderLayout;
    public final TextView tvSimple;
    /**
     * Kept only so the size label is shown when the page gave any sizes; the panel never reads the
     * entries themselves.
     */
    public final List<BeanIdTitle> sizeList = new ArrayList<>();
    /**
     * Set only by checkSize. The summary reads it in place of a checked row, since the size label
     * holds no selection.
     */
    public BeanIdTitle checkedSize;
    public CategoryPanelListener listener;

    public CategoryPanel(Context context) {
        this(context, null);
    }

    public CategoryPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        int padding = DensityUtil.dp2px(12);
        // These lambdas call the listener without a null check because addRow's wrapper only runs
        // them when a listener is set.
        classLayout = addRow(context, v -> listener.onClassChanged(this, v));
        cateLayout = addRow(context, v -> listener.onCateChanged(this, v));
        themeLayout = addRow(context, v -> listener.onThemeChanged(this, v));
        tvSize = new TextView(context);
        tvSize.setText(R.string.full_size);
        tvSize.setTextSize(13);
        tvSize.setTextColor(0xFF333333);
        tvSize.setGravity(Gravity.CENTER_VERTICAL);
        tvSize.setPadding(padding, padding / 2, padding, padding / 2);
        tvSize.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSizeClick(this);
            }
        });
        // Added between the theme and order rows, because the order of these addView calls is the
        // order of the rows on screen.
        addView(tvSize);
        orderLayout = addRow(context, v -> listener.onOrderChanged(this, v));
        tvSimple = new TextView(context);
        tvSimple.setTextSize(13);
        tvSimple.setTextColor(0xFF333333);
        tvSimple.setPadding(padding, padding, padding, padding);
        tvSimple.setVisibility(GONE);
        tvSimple.setOnClickListener(v -> showFull());
        addView(tvSimple);
    }

    public final CategoryLayout addRow(Context context, CategoryLayout.OnCategoryChangedListener onChanged) {
        CategoryLayout row = new CategoryLayout(context);
        // The summary is rebuilt on each change even with no listener, so the one-line form stays
        // in step with the rows.
        row.setOnCategoryChangedListener(item -> {
            if (listener != null) {
                onChanged.onCategoryChanged(item);
            }
            updateSimpleText();
        });
        addView(row);
        return row;
    }

    public void init(List<BeanIdTitle> classes, List<BeanIdTitle> cates, List<BeanIdTitle> themes,
                     List<BeanIdTitle> sizes, List<BeanIdTitle> orders) {
        classLayout.init(classes);
        cateLayout.init(cates);
        themeLayout.init(themes);
        sizeList.clear();
        if (sizes != null) {
            sizeList.addAll(sizes);
        }
        // No sizes means no size row. setRowsVisible applies the same rule when the rows come
        // back.
        tvSize.setVisibility(sizeList.isEmpty() ? GONE : VISIBLE);
        orderLayout.init(orders);
        updateSimpleText();
    }

    public void checkClass(BeanIdTitle item) {
        classLayout.check(item);
        updateSimpleText();
    }

    public void checkCate(BeanIdTitle item) {
        cateLayout.check(item);
        updateSimpleText();
    }

    public void checkTheme(BeanIdTitle item) {
        themeLayout.check(item);
        updateSimpleText();
    }

    /**
     * A null item clears the size from the summary but leaves the label's last text in place.
     */
    public void checkSize(BeanIdTitle item) {
        checkedSize = item;
        if (item != null) {
            tvSize.setText(item.getTitle());
        }
        updateSimpleText();
    }

    public void checkOrder(BeanIdTitle item) {
        orderLayout.check(item);
        updateSimpleText();
    }

    /**
     * Sets the label only; checkedSize and the summary are unchanged.
     */
    public void setSizeText(String text) {
        tvSize.setText(text);
    }

    public void setCategoryPanelListener(CategoryPanelListener listener) {
        this.listener = listener;
    }

    /** One line of the current choices in place of the rows. */
    public void showSimple() {
        // Rebuilt first so the line is current before it replaces the rows.
        updateSimpleText();
        setRowsVisible(false);
        tvSimple.setVisibility(VISIBLE);
    }

    public void showFull() {
        tvSimple.setVisibility(GONE);
        setRowsVisible(true);
    }

    public final void setRowsVisible(boolean visible) {
        int visibility = visible ? VISIBLE : GONE;
        classLayout.setVisibility(visibility);
        cateLayout.setVisibility(visibility);
        themeLayout.setVisibility(visibility);
        // The size label also needs sizes to show, so showing the rows does not bring back a size
        // row that init hid.
        tvSize.setVisibility(visible && !sizeList.isEmpty() ? VISIBLE : GONE);
        orderLayout.setVisibility(visibility);
    }

    public final void updateSimpleText() {
        List<String> parts = new ArrayList<>();
        // The summary runs class, category, theme, size, order, and a row with no choice or an
        // empty title adds nothing. With class "Online", theme "RPG" and order "New" checked and
        // nothing else, the line reads "Online · RPG · New".
        for (CategoryLayout row : new CategoryLayout[]{classLayout, cateLayout, themeLayout}) {
            addTitle(parts, checked(row));
        }
        addTitle(parts, checkedSize);
        addTitle(parts, checked(orderLayout));
        tvSimple.setText(TextUtils.join(" · ", parts));
    }

    public static BeanIdTitle checked(CategoryLayout row) {
        // -1 is RadioGroup's id for "no button checked", so the row's checked item is asked for
        // only when one exists.
        return row.radioGroup.getCheckedRadioButtonId() == -1 ? null : row.getCheckIdTitle();
    }

    public static void addTitle(List<String> parts, BeanIdTitle item) {
        if (item != null && !TextUtils.isEmpty(item.getTitle())) {
            parts.add(item.getTitle());
        }
    }
}
