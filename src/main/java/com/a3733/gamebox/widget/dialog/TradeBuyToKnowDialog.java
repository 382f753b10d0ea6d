/*
 * Puts the platform names into the notice text and shows a checkbox that gates the confirm button:
 * it starts disabled, follows the box and turns off again if the box is cleared. Confirm reports
 * true to the listener when one is set; cancel has no handler.
 */
package com.a3733.gamebox.widget.dialog;

import android.content.Context;

import com.a3733.gamebox.R;

/**
 * What a buyer must know before buying an account (the platforms it plays on among them); the buy
 * is confirmed only with the box ticked.
 */
public class TradeBuyToKnowDialog extends CommonDialog {

    public interface OnConfirmListener {
        void onConfirm(boolean confirm);
    }

    public OnConfirmListener onConfirmListener;

    public TradeBuyToKnowDialog(Context context, String platformNames) {
        super(context, true);
        setTitle(context.getString(R.string.trade_buy_to_know_title));
        // A null name list becomes empty so the formatted message still builds.
        setMsg(context.getString(R.string.trade_buy_to_know_msg, platformNames == null ? "" : platformNames));
        cbCheck.setText(R.string.trade_buy_to_know_read);
        cbCheck.setVisibility(android.view.View.VISIBLE);
        btnOk.setEnabled(false);
        cbCheck.setOnCheckedChangeListener((button, checked) -> btnOk.setEnabled(checked));
        setPositiveBtn(context.getString(R.string.trade_buy_confirm), v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(true);
            }
        });
        setCancelBtn(context.getString(R.string.cancel), null);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public TradeBuyToKnowDialog setUserConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
        return this;
    }
}
