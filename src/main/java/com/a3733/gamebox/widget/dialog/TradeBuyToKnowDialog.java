package com.a3733.gamebox.widget.dialog;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.a3733.gamebox.R;

/**
 * What a buyer must know before buying an account (the platforms it plays on among them); the buy
 * is confirmed only with the box ticked.
 */
public class TradeBuyToKnowDialog extends CommonDialog {

    public interface OnConfirmListener {
        void onConfirm(boolean confirm);
    }

    public final CheckBox cbRead;
    public OnConfirmListener onConfirmListener;

    public TradeBuyToKnowDialog(Context context, String platformNames) {
        super(context, true);
        setTitle(context.getString(R.string.trade_buy_to_know_title));
        setMsg(context.getString(R.string.trade_buy_to_know_msg, platformNames == null ? "" : platformNames));
        cbRead = new CheckBox(context);
        cbRead.setText(R.string.trade_buy_to_know_read);
        ((LinearLayout) tvMsg.getParent()).addView(cbRead, 2);
        btnPositive.setEnabled(false);
        cbRead.setOnCheckedChangeListener((button, checked) -> btnPositive.setEnabled(checked));
        setPositiveBtn(context.getString(R.string.trade_buy_confirm), v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(true);
            }
        });
        setCancelBtn(context.getString(R.string.cancel), null);
    }

    public TradeBuyToKnowDialog setUserConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
        return this;
    }
}
