/*
 * Sets the message and both buttons on CommonDialog and turns either press into one onChoose call:
 * disagree gives false, agree gives true.
 */
package com.a3733.gamebox.widget.dialog;

import android.content.Context;

import com.a3733.gamebox.R;

/**
 * Asks for agreement to the user agreement and privacy policy before a login goes on.
 */
public class UserPrivacyDialog extends CommonDialog {

    public OnUserChooseListener listener;

    public UserPrivacyDialog(Context context) {
        super(context);
        setMsg(context.getString(R.string.account_privacy_tip));
        setCancelBtn(context.getString(R.string.account_disagree), v -> choose(false));
        setPositiveBtn(context.getString(R.string.account_agree), v -> choose(true));
    }

    /**
     * Without a listener, a press reports nothing; this method does not dismiss the dialog itself.
     */
    public final void choose(boolean agree) {
        if (listener != null) {
            listener.onChoose(agree);
        }
    }

    public void setOnUserChoose(OnUserChooseListener listener) {
        this.listener = listener;
    }

    public interface OnUserChooseListener {
        void onChoose(boolean agree);
    }
}
