package com.a3733.gamebox.widget.dialog;

import android.content.Context;

import com.a3733.gamebox.R;

/**
 * How to log in to the game with an account bought here.
 */
public class TradeLoginTipDialog extends CommonDialog {

    public TradeLoginTipDialog(Context context) {
        super(context, false);
        setTitle(context.getString(R.string.trade_login_tip_title));
        setMsg(context.getString(R.string.trade_login_tip_msg));
        setPositiveBtn(context.getString(R.string.i_got_it), null);
    }
}
