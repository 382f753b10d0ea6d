package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

import com.a3733.gamebox.R;

/**
 * What the lucky wheel's blessing box held, once enough draws opened it.
 */
public class GoldTurnBlessDialog extends CommonDialog {

    public GoldTurnBlessDialog(Activity activity) {
        super(activity);
        setTitle(activity.getString(R.string.start_bless_title));
        setPositiveBtn(activity.getString(R.string.start_confirm), null);
    }

    public void setContent(String msg) {
        setHtmlMsg(msg);
    }
}
