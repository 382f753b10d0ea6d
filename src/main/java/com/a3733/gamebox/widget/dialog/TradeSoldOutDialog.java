/*
 * Both buttons report to the listener, confirm with true and cancel with false, so a listener must
 * be set through setUserSoldOut before the dialog is shown.
 */
package com.a3733.gamebox.widget.dialog;

import android.content.Context;

import com.a3733.gamebox.R;

/**
 * Asks the seller whether to take an account on sale off the shelf.
 */
public class TradeSoldOutDialog extends CommonDialog {

    public interface OnSoldOutListener {
        void onConfirm(boolean isSoldOut);
    }

    public OnSoldOutListener listener;

    public TradeSoldOutDialog(Context context) {
        super(context, true);
        setMsg(context.getString(R.string.trade_sold_out_msg));
        setPositiveBtn(context.getString(R.string.confirm), v -> listener.onConfirm(true));
        setCancelBtn(context.getString(R.string.cancel), v -> listener.onConfirm(false));
    }

    /**
     * Returns this for chaining after the constructor.
     */
    public TradeSoldOutDialog setUserSoldOut(OnSoldOutListener listener) {
        this.listener = listener;
        return this;
    }
}
