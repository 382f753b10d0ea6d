package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.R;

/**
 * A notice of the lucky wheel (its rules, a draw's outcome): a title, the text and, when the
 * screen allows it, a close button.
 */
public class GoldTurnTipDialog extends CommonDialog {

    public GoldTurnTipDialog(Activity activity) {
        super(activity);
        setPositiveBtn(activity.getString(R.string.start_confirm), null);
        setCancelable(false);
    }

    public void setContent(String title, String content) {
        setTitle(title);
        setHtmlMsg(content);
    }

    public void showIvClose(boolean show) {
        setCancelable(show);
        if (show) {
            setCancelBtn(getContext().getString(R.string.start_close), null);
        } else {
            btnCancel.setVisibility(View.GONE);
        }
    }
}
