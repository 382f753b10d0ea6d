/*
 * Shows only the server's message from the submission, with one confirm button. If a listener is
 * set, the button calls it with true whatever the message said.
 */
package com.a3733.gamebox.widget.dialog;

import android.content.Context;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanUserCertification;

/**
 * Shows the server's answer to a real-name submission; its button reports true.
 */
public class CertificationCommitDialog extends CommonDialog {

    public OnCertificationCommitListener listener;

    public CertificationCommitDialog(Context context, JBeanUserCertification result) {
        super(context);
        setMsg(result.getMsg());
        setPositiveBtn(context.getString(R.string.account_confirm), v -> {
            if (listener != null) {
                listener.onCommit(true);
            }
        });
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public CertificationCommitDialog setOnCertificationCommit(OnCertificationCommitListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnCertificationCommitListener {
        void onCommit(boolean ok);
    }
}
