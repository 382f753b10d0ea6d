package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A titled block of text folded to a few lines, with a hint and an arrow to expand or fold it.
 */
public class ExpandableLayout2 extends ExpandableLayout {

    public ExpandableLayout2(Context context) {
        super(context);
    }

    public ExpandableLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
