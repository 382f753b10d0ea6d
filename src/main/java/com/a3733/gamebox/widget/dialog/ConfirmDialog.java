/*
 * Wires both buttons of the common dialog to one callback at construction, through the base
 * class's listener table, so each answer reaches the callback and then closes the dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.content.Context;

/**
 * A question with a confirm and a cancel answer, each closing the dialog and told to a callback.
 */
public class ConfirmDialog extends CommonDialog {

    public interface OnClickCallback {
        void onConfirm();

        void onCancel();
    }

    public OnClickCallback onClickCallback;

    public ConfirmDialog(Context context) {
        super(context, true);
        // The layout's own button text is kept. The callback is read at click time, so one set
        // after construction still hears the answer.
        bindButton(btnOk, btnOk.getText().toString(), v -> {
            if (onClickCallback != null) {
                onClickCallback.onConfirm();
            }
        });
        bindButton(btnCancel, btnCancel.getText().toString(), v -> {
            if (onClickCallback != null) {
                onClickCallback.onCancel();
            }
        });
    }

    public ConfirmDialog setTitleText(String title) {
        setTitle(title);
        return this;
    }

    public ConfirmDialog setContent(String content) {
        setMsg(content);
        return this;
    }

    /**
     * Only the label changes; the listener bound in the constructor stays.
     */
    public ConfirmDialog setConfirmText(String text) {
        btnOk.setText(text);
        return this;
    }

    public ConfirmDialog setCancelText(String text) {
        btnCancel.setText(text);
        return this;
    }

    public ConfirmDialog setOnClickCallback(OnClickCallback callback) {
        onClickCallback = callback;
        return this;
    }
}
