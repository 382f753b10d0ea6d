package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A titled block of text folded to a few lines, with a hint and an arrow to expand or fold it.
 */
public class ExpandableLayout2 extends LinearLayout {

    private static final int FOLDED_LINES = 3;

    private final TextView tvContent;
    private final TextView tvHint;
    private final TextView tvArrow;
    private String expandHint = "";
    private String foldHint = "";
    private boolean expanded;

    public ExpandableLayout2(Context context) {
        this(context, null);
    }

    public ExpandableLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvContent = new TextView(context);
        tvContent.setMaxLines(FOLDED_LINES);
        addView(tvContent);
        LinearLayout bar = new LinearLayout(context);
        tvHint = new TextView(context);
        tvArrow = new TextView(context);
        tvArrow.setText("▾");
        bar.addView(tvHint);
        bar.addView(tvArrow);
        addView(bar);
        bar.setOnClickListener(v -> {
            expanded = !expanded;
            tvContent.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
            tvHint.setText(expanded ? foldHint : expandHint);
            tvArrow.setText(expanded ? "▴" : "▾");
        });
    }

    public void setText(CharSequence text) {
        tvContent.setText(text);
    }

    /**
     * The hint shown while folded (expandHint) and while expanded (foldHint).
     */
    public void setHintText(String expandHint, String foldHint) {
        this.expandHint = expandHint;
        this.foldHint = foldHint;
        tvHint.setText(expanded ? foldHint : expandHint);
    }

    public void setHintTextColor(int color) {
        tvHint.setTextColor(color);
    }

    public void setArrowColor(int color) {
        tvArrow.setTextColor(color);
    }
}
