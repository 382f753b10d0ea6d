package com.a3733.gamebox.widget.floorview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The floors of earlier replies quoted inside a comment, each set in from the one before.
 */
public class IndentChildView extends LinearLayout {

    public IndentChildView(Context context) {
        this(context, null);
    }

    public IndentChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
