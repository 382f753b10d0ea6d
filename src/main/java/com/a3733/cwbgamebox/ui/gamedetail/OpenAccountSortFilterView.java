/*
 * Builds the two-column overlay in code: a dimmed FrameLayout holding a white panel, whose left
 * column lists the "all" row and then one row per category, and whose right column lists the
 * subcategories of the category at shownCategory. fillRows redraws both columns from scratch out
 * of three pieces of state: data, selected and shownCategory. init, a tap on a category and show
 * each call it. show reads data to find the category of the current choice, so it is meant to
 * follow init. The view starts GONE, and only show makes it visible.
 */
package com.a3733.cwbgamebox.ui.gamedetail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.a3733.cwbgamebox.bean.OpenAccountClassicBean;
import com.a3733.cwbgamebox.bean.OpenAccountClassicFilterData;
import com.a3733.gamebox.R;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The category filter of the open-account page: a panel laid over the list, the categories on the
 * left and the shown category's subcategories on the right, with an "all" row first. A tap on a
 * subcategory picks it (onSelect gets it; "all" gives null); a tap on the shade closes the panel
 * (onDismiss). show(selected) opens it on the category of the current choice.
 */
public class OpenAccountSortFilterView extends FrameLayout {

    /**
     * Category column: the "all" row, then one row per entry of data, in list order.
     */
    private final LinearLayout left;
    /**
     * Subcategory column: holds only the subcategories of data[shownCategory].
     */
    private final LinearLayout right;
    private List<OpenAccountClassicFilterData> data = new ArrayList<>();
    private Function1<OpenAccountClassicBean, Unit> onSelect;
    private Function0<Unit> onDismiss;
    /**
     * The current choice, or null for "all". A subcategory row counts as chosen when both its id
     * and its pid equal this bean's.
     */
    private OpenAccountClassicBean selected;
    /**
     * Index into data of the category whose subcategories fill the right column. It is reset to 0
     * by show, and a value outside the list leaves the right column empty.
     */
    private int shownCategory;

    public OpenAccountSortFilterView(Context context) {
        this(context, null);
    }

    public OpenAccountSortFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setBackgroundColor(0x80000000);
        left = new LinearLayout(context);
        left.setOrientation(LinearLayout.VERTICAL);
        right = new LinearLayout(context);
        right.setOrientation(LinearLayout.VERTICAL);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.HORIZONTAL);
        panel.setBackgroundColor(Color.WHITE);
        ScrollView leftScroll = new ScrollView(context);
        leftScroll.addView(left);
        // The weights 1 and 2 give the category column a third of the width and the subcategory
        // column two thirds. Both are 300dp high, so six 44dp rows fit (264dp), and a seventh
        // (308dp) makes the column scroll.
        panel.addView(leftScroll, new LinearLayout.LayoutParams(0, SizeUtils.dp2px(300f), 1f));
        ScrollView rightScroll = new ScrollView(context);
        rightScroll.addView(right);
        panel.addView(rightScroll, new LinearLayout.LayoutParams(0, SizeUtils.dp2px(300f), 2f));
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The click listener sits on the dimmed overlay itself, so it handles taps on the shade
        // around the panel.
        setOnClickListener(v -> {
            hide();
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        });
    }

    public void init(List<OpenAccountClassicFilterData> data, Function1<OpenAccountClassicBean, Unit> onSelect, Function0<Unit> onDismiss) {
        this.data = data;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        fillRows();
    }

    /**
     * Only the caller's LayoutParams set the row height, so every caller passes the same 44dp
     * height.
     */
    private TextView row(String title, boolean chosen, View.OnClickListener click) {
        TextView row = new TextView(getContext());
        row.setText(title);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0);
        row.setTextColor(chosen ? getResources().getColor(R.color.colorPrimary) : Color.DKGRAY);
        row.setOnClickListener(click);
        return row;
    }

    private void fillRows() {
        int height = SizeUtils.dp2px(44f);
        left.removeAllViews();
        right.removeAllViews();
        // The "all" row is marked only while selected is null. Its tap clears the choice and
        // reports null, but it does not redraw the rows, so the marks change on the next fillRows.
        left.addView(row(getContext().getString(R.string.whole), selected == null, v -> {
            selected = null;
            if (onSelect != null) {
                onSelect.invoke(null);
            }
        }), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        for (int i = 0; i < data.size(); i++) {
            int index = i;
            // A category tap changes only which subcategories are shown. It does not touch
            // selected or call onSelect.
            left.addView(row(data.get(i).getTitle(), i == shownCategory, v -> {
                shownCategory = index;
                fillRows();
            }), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        // Empty data (size 0 with shownCategory 0) or a category without a list stops here, after
        // the left column is drawn.
        if (shownCategory < 0 || shownCategory >= data.size() || data.get(shownCategory).getDataList() == null) {
            return;
        }
        for (OpenAccountClassicBean sub : data.get(shownCategory).getDataList()) {
            // TextUtils.equals treats two nulls as equal, so a subcategory and a choice that both
            // lack an id or pid still match on that field.
            boolean chosen = selected != null && TextUtils.equals(sub.getId(), selected.getId()) && TextUtils.equals(sub.getPid(), selected.getPid());
            right.addView(row(sub.getTitle(), chosen, v -> {
                selected = sub;
                if (onSelect != null) {
                    onSelect.invoke(sub);
                }
            }), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }

    /**
     * The search compares ids only, not pids, and it keeps the last category that matches. If id
     * "5" sits in categories 1 and 3, the panel opens on 3. With no match or a null choice, it
     * opens on category 0.
     */
    public void show(OpenAccountClassicBean selected) {
        this.selected = selected;
        shownCategory = 0;
        if (selected != null) {
            for (int i = 0; i < data.size(); i++) {
                List<OpenAccountClassicBean> subs = data.get(i).getDataList();
                if (subs == null) {
                    continue;
                }
                for (OpenAccountClassicBean sub : subs) {
                    if (TextUtils.equals(sub.getId(), selected.getId())) {
                        shownCategory = i;
                    }
                }
            }
        }
        fillRows();
        setVisibility(VISIBLE);
    }

    /** Closes the panel as the user leaves it. */
    public void hide() {
        setVisibility(GONE);
    }

    /** Closes the panel because the other filter opens. */
    public void hideForOtherFilter() {
        setVisibility(GONE);
    }
}
