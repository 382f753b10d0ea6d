/*
 * Shows an update's title, summary and HTML change notes, and reports both buttons to the one
 * OnClickCallback set by setOnClickCallback, passing this dialog so the callback can close it.
 * canCancel decides three things at construction: whether Back closes the dialog, whether Close is
 * shown and whether Upgrade dismisses it.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.R;

/**
 * Offers a new version of the app: its version, size and what changed. Upgrade starts the
 * download; an update that must be taken (canCancel false) cannot be closed.
 */
public class UpgradeDialog extends Dialog {

    public OnClickCallback callback;

    public UpgradeDialog(Activity activity, String desc, String title, String info, boolean canCancel) {
        super(activity);
        setContentView(R.layout.dialog_upgrade);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(canCancel);
        setCanceledOnTouchOutside(false);

        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvDesc)).setText(desc);
        TextView tvInfo = findViewById(R.id.tvInfo);
        // Null or empty info gives blank notes without parsing; notes longer than the view scroll
        // inside it.
        tvInfo.setText(TextUtils.isEmpty(info) ? "" : Html.fromHtml(info));
        tvInfo.setMovementMethod(new ScrollingMovementMethod());

        View btnClose = findViewById(R.id.btnClose);
        btnClose.setVisibility(canCancel ? View.VISIBLE : View.GONE);
        btnClose.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onClose(this);
            }
        });
        findViewById(R.id.btnUpgrade).setOnClickListener(v -> {
            // When the update is required, the dialog stays up after Upgrade; with Back and Close
            // both gone, only the callback can close it then.
            if (canCancel) {
                dismiss();
            }
            if (callback != null) {
                callback.onUpgrade(this);
            }
        });
    }

    public void setOnClickCallback(OnClickCallback callback) {
        this.callback = callback;
    }

    public interface OnClickCallback {
        void onUpgrade(Dialog dialog);

        void onClose(Dialog dialog);
    }
}
