package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A game's welfare or update notes on its page, folded to a few lines with a hint to unfold them.
 */
public class GameDetailWelfareView extends ExpandableLayout {

    public GameDetailWelfareView(Context context) {
        super(context);
    }

    public GameDetailWelfareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
