package com.a3733.gamebox.widget.dialog;

import android.content.Context;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanUserRegression;

/**
 * Welcomes a user who comes back after a long absence.
 */
public class OldUserComeBackDialog extends CommonDialog {

    public OldUserComeBackDialog(Context context) {
        super(context);
    }

    public void initData(JBeanUserRegression.DataBean data) {
        setMsg(getContext().getString(R.string.account_welcome_back));
    }
}
