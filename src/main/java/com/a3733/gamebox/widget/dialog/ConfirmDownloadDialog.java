package com.a3733.gamebox.widget.dialog;

import android.content.Context;

/**
 * Asks whether to download a game now (for something that needs the game, like receiving its
 * gift): the message, the download button and the later button; the listener, if any, hears
 * which.
 */
public class ConfirmDownloadDialog extends CommonDialog {

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDownloadDialog(Context context, String msg, String confirmText, String cancelText,
                                 OnDialogClickListener listener) {
        super(context);
        setMsg(msg);
        // Without a listener either button only closes the dialog.
        setPositiveBtn(confirmText, listener == null ? null : v -> listener.onConfirm());
        setCancelBtn(cancelText, listener == null ? null : v -> listener.onCancel());
    }
}
