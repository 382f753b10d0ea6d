package com.a3733.gamebox.widget.dialog;

import android.content.Context;

import com.a3733.gamebox.R;

/**
 * Asked when the user leaves the phone binding after a WeChat login: give up (true) or go on
 * binding (false).
 */
public class WxLoginUnBindPhoneDialog extends CommonDialog {

    public OnBindPhoneListener listener;

    public WxLoginUnBindPhoneDialog(Context context) {
        super(context);
        setMsg(context.getString(R.string.account_wx_unbind_tip));
        setCancelBtn(context.getString(R.string.account_give_up), v -> select(true));
        setPositiveBtn(context.getString(R.string.account_continue_binding), v -> select(false));
    }

    public final void select(boolean giveUp) {
        if (listener != null) {
            listener.onSelected(giveUp);
        }
    }

    public WxLoginUnBindPhoneDialog setOnBindPhoneListener(OnBindPhoneListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnBindPhoneListener {
        void onSelected(boolean giveUp);
    }
}
