package com.a3733.gamebox.widget.dialog;

import android.content.Context;

/**
 * Asks whether to download a game now (for something that needs the game, like receiving its
 * gift): the message, the download button and the later button; the listener hears which.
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
        setPositiveBtn(confirmText, v -> listener.onConfirm());
        setCancelBtn(cancelText, v -> listener.onCancel());
    }
}
