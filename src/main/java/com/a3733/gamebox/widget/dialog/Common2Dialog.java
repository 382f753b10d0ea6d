package com.a3733.gamebox.widget.dialog;

import android.content.Context;

/**
 * A notice with one button that closes it (the check-in screen's update message).
 */
public class Common2Dialog extends CommonDialog {

    public Common2Dialog(Context context) {
        super(context);
    }
}
