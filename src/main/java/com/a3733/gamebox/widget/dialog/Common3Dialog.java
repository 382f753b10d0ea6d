package com.a3733.gamebox.widget.dialog;

import android.content.Context;

/**
 * The message dialog of the trade pages: a common dialog whose buttons are stacked one above the
 * other, the confirm button first.
 */
public class Common3Dialog extends CommonDialog {

    public Common3Dialog(Context context) {
        this(context, true);
    }

    public Common3Dialog(Context context, boolean autoDismiss) {
        super(context, autoDismiss);
        android.widget.LinearLayout buttons = (android.widget.LinearLayout) btnOk.getParent();
        buttons.setOrientation(android.widget.LinearLayout.VERTICAL);
        buttons.removeView(btnOk);
        buttons.addView(btnOk, 0, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
        btnCancel.setLayoutParams(new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
