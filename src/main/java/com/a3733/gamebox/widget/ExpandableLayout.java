/*
 * Builds all its views in code: a title row (title, a note that fills the middle, a hidden right
 * button), then the text, a tag group, a hint bar with an arrow, and a one-pixel line. The
 * expanded flag decides three things together: the text's line limit, which hint shows and which
 * arrow shows. setExpanded is the one place that changes all three, and the hint bar's tap calls
 * it with the flag flipped.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsavio.libraries.widget.TagGroup;

import util.DensityUtil;

/**
 * A titled block of text folded to three lines: a hint under it ("open" / "close" texts) unfolds
 * and folds it. The title row may carry a note and a button on its right; tags may go under the
 * text.
 */
public class ExpandableLayout extends LinearLayout {

    public static final int FOLDED_LINES = 3;

    public final LinearLayout titleRow;
    public final TextView tvTitle;
    public final TextView tvNote;
    public final TextView btnRight;
    public final TextView tvText;
    public final TagGroup tagGroup;
    public final TextView tvHint;
    public final TextView tvArrow;
    public final View bottomLine;
    /**
     * Both hints start empty, so the hint bar shows no text until setHintText is called.
     */
    public String openHint = "";
    public String closeHint = "";
    public boolean expanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = DensityUtil.dp2px(12.0F);
        // There is no bottom padding; the hint bar's own padding and the line close the block.
        setPadding(padding, padding, padding, 0);
        titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        tvNote = new TextView(context);
        tvNote.setVisibility(GONE);
        btnRight = new TextView(context);
        btnRight.setText(">");
        btnRight.setVisibility(GONE);
        titleRow.addView(tvTitle);
        // Weight 1 lets the note take the width the title leaves, which places the right button at
        // the row's end.
        titleRow.addView(tvNote, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
        titleRow.addView(btnRight);
        tvText = new TextView(context);
        // The text starts folded, matching expanded being false.
        tvText.setMaxLines(FOLDED_LINES);
        tagGroup = new TagGroup(context);
        LinearLayout hintBar = new LinearLayout(context);
        hintBar.setGravity(Gravity.CENTER);
        hintBar.setPadding(0, padding / 2, 0, padding / 2);
        tvHint = new TextView(context);
        tvArrow = new TextView(context);
        tvArrow.setText("▾");
        hintBar.addView(tvHint);
        hintBar.addView(tvArrow);
        // Flipping the current flag makes the same bar both unfold and fold the text.
        hintBar.setOnClickListener(v -> setExpanded(!expanded));
        bottomLine = new View(context);
        bottomLine.setBackgroundColor(0xFFEEEEEE);
        addView(titleRow);
        addView(tvText);
        addView(tagGroup);
        addView(hintBar);
        // The height is 1 pixel, not dp, so the line stays one pixel thick on every screen.
        addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setShowTitle(boolean show) {
        titleRow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setText(CharSequence text) {
        tvText.setText(text);
    }

    public CharSequence getText() {
        return tvText.getText();
    }

    public void setHintText(String openHint, String closeHint) {
        this.openHint = openHint;
        this.closeHint = closeHint;
        // The hint is picked by the current state, so hints set after setExpanded still match it.
        tvHint.setText(expanded ? closeHint : openHint);
    }

    public void setHintTextColor(int color) {
        tvHint.setTextColor(color);
    }

    public void setArrowColor(int color) {
        tvArrow.setTextColor(color);
    }

    /**
     * Calling this is what makes the note appear; until then it stays hidden.
     */
    public void setNoteText(String note, int color, int sizeSp) {
        tvNote.setText(note);
        tvNote.setTextColor(color);
        tvNote.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tvNote.setVisibility(VISIBLE);
    }

    public void setBackGroundColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * With a top margin the block stands apart from the one above it.
     */
    public void setMarginTop(boolean marginTop) {
        // The margin only applies once the view has margin-capable layout params, which it gets
        // when placed in a parent. Before that the call does nothing.
        if (getLayoutParams() instanceof MarginLayoutParams) {
            ((MarginLayoutParams) getLayoutParams()).topMargin = marginTop ? DensityUtil.dp2px(10.0F) : 0;
            requestLayout();
        }
    }

    public void setShowBottomLine(boolean show) {
        bottomLine.setVisibility(show ? VISIBLE : GONE);
    }

    public void showRightBtn(OnClickListener listener) {
        btnRight.setVisibility(VISIBLE);
        btnRight.setOnClickListener(listener);
    }

    public void showLayoutTag() {
        tagGroup.setVisibility(VISIBLE);
    }

    public void hideLayoutTag() {
        tagGroup.setVisibility(GONE);
    }

    public TagGroup getTagGroup() {
        return tagGroup;
    }

    /**
     * Integer.MAX_VALUE lifts the line limit; false brings back the three-line fold.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        tvText.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        tvHint.setText(expanded ? closeHint : openHint);
        tvArrow.setText(expanded ? "▴" : "▾");
    }
}
