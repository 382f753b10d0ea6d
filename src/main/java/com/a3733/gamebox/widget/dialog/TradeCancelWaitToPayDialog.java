/*
 * The positive button cancels the order and reports true, the other goes on to pay and reports
 * false; both call the listener, so it has to be set before the dialog is shown.
 */
package com.a3733.gamebox.widget.dialog;

import android.content.Context;

import com.a3733.gamebox.R;

/**
 * An unpaid order: cancel it, or go on to pay.
 */
public class TradeCancelWaitToPayDialog extends CommonDialog {

    public interface UserCancelWaitToPayListener {
        void onChoose(boolean isCancelWaitToPay);
    }

    public UserCancelWaitToPayListener listener;

    public TradeCancelWaitToPayDialog(Context context) {
        super(context, true);
        setMsg(context.getString(R.string.trade_cancel_wait_to_pay_msg));
        setPositiveBtn(context.getString(R.string.trade_cancel_order), v -> listener.onChoose(true));
        setCancelBtn(context.getString(R.string.trade_go_to_pay), v -> listener.onChoose(false));
    }

    /**
     * Returns this for chaining after the constructor.
     */
    public TradeCancelWaitToPayDialog setUserCancelWaitToPay(UserCancelWaitToPayListener listener) {
        this.listener = listener;
        return this;
    }
}
