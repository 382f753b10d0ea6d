/*
 * Builds a titled row of tag labels that scrolls sideways, all in code with no layout file.
 * initData fills the row from a list of tags and the chosen id, and each label keeps its tag's id
 * as its view tag. refreshSelection colours the label whose id equals selectedId. A tap sets
 * selectedId, recolours the row and then calls the callback set through setOnClickCallback.
 */
package com.a3733.gamebox.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanStrategyTag;

import java.util.List;

import util.DensityUtil;

/**
 * A row of a strategy game's tags under the group's title: the chosen tag marked; a tap on another
 * marks it and hands its id to the callback.
 */
public class StrategyTagView extends LinearLayout {

    public interface OnTagClickCallback {
        void onTagClick(String tag);
    }

    public final TextView tvHeader;
    public final LinearLayout llTags;
    public OnTagClickCallback callback;
    public String selectedId;

    public StrategyTagView(Context context) {
        this(context, null);
    }

    public StrategyTagView(Context context, AttributeSet attrs) {
        // Both children are created here, so tvHeader and llTags exist before any initData call.
        // The side padding is 12 dp converted to pixels.
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = DensityUtil.dp2px(12);
        tvHeader = new TextView(context);
        tvHeader.setTextSize(15);
        tvHeader.setTextColor(0xFF333333);
        tvHeader.setPadding(padding, padding, padding, 0);
        addView(tvHeader);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        llTags = new LinearLayout(context);
        llTags.setOrientation(HORIZONTAL);
        // The tag row's top and bottom padding is half its side padding, using integer division of
        // the pixel value.
        llTags.setPadding(padding, padding / 2, padding, padding / 2);
        scrollView.addView(llTags);
        addView(scrollView);
    }

    /**
     * Each call clears the old labels first, so a second call replaces the row instead of adding
     * to it. A null list or an empty list leaves the header with no tags.
     */
    public void initData(List<BeanStrategyTag> tags, String headerTitle, String selectedId) {
        this.selectedId = selectedId;
        tvHeader.setText(headerTitle);
        llTags.removeAllViews();
        if (tags == null) {
            return;
        }
        int padding = DensityUtil.dp2px(10);
        for (BeanStrategyTag tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag.getTitle());
            tv.setTag(tag.getId());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(13);
            tv.setPadding(padding, padding / 2, padding, padding / 2);
            // The listener captures its own tag, so it always hands back that label's id. There is
            // no check against the current choice, so a tap on the tag that is already marked
            // still calls back.
            tv.setOnClickListener(v -> {
                this.selectedId = tag.getId();
                refreshSelection();
                if (callback != null) {
                    callback.onTagClick(tag.getId());
                }
            });
            llTags.addView(tv);
        }
        refreshSelection();
    }

    public final void refreshSelection() {
        for (int i = 0; i < llTags.getChildCount(); i++) {
            TextView tv = (TextView) llTags.getChildAt(i);
            // Labels match by equals on the id. A null selectedId or a tag with a null id
            // therefore marks no label, and an id that repeats marks every label holding it. The
            // first colour is for the chosen label and the second for all others.
            boolean selected = tv.getTag() != null && tv.getTag().equals(selectedId);
            tv.setTextColor(selected ? 0xFF2F8CFF : 0xFF666666);
        }
    }

    public void setOnClickCallback(OnTagClickCallback callback) {
        this.callback = callback;
    }
}
