/*
 * Both buttons report to the listener, confirm with true and cancel with false, so a listener must
 * be set through setUserCancelSell before the dialog is shown.
 */
package com.a3733.gamebox.widget.dialog;

import android.content.Context;

import com.a3733.gamebox.R;

/**
 * Asks the seller whether to cancel the sale of an account.
 */
public class TradeCancelSellDialog extends CommonDialog {

    public interface OnCancelSellListener {
        void onConfirm(boolean isSell);
    }

    public OnCancelSellListener listener;

    public TradeCancelSellDialog(Context context) {
        super(context, true);
        setMsg(context.getString(R.string.trade_cancel_sell_msg));
        setPositiveBtn(context.getString(R.string.confirm), v -> listener.onConfirm(true));
        setCancelBtn(context.getString(R.string.cancel), v -> listener.onConfirm(false));
    }

    /**
     * Returns this for chaining after the constructor.
     */
    public TradeCancelSellDialog setUserCancelSell(OnCancelSellListener listener) {
        this.listener = listener;
        return this;
    }
}
