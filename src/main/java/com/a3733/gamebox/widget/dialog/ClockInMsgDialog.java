package com.a3733.gamebox.widget.dialog;

import android.content.Context;
import android.view.View;

import com.a3733.gamebox.R;

/**
 * Confirms a repair check-in and its gold cost; the commit listener runs the repair.
 */
public class ClockInMsgDialog extends CommonDialog {

    public ClockInMsgDialog(Context context, int type, String goldNum, String title) {
        super(context);
        setTitle(title);
        setMsg(context.getString(R.string.account_repair_tip, goldNum));
        setCancelBtn(context.getString(R.string.cancel), null);
    }

    public void setCommitListener(View.OnClickListener listener) {
        setPositiveBtn(getContext().getString(R.string.account_confirm), listener);
    }
}
