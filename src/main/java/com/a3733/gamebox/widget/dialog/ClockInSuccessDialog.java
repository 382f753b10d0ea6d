package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

import com.a3733.gamebox.R;

/**
 * Tells a finished check-in: the points it earned, and for an SVIP member the extra gold the
 * membership added.
 */
public class ClockInSuccessDialog extends CommonDialog {

    public ClockInSuccessDialog(Activity activity) {
        super(activity);
        setTitle(activity.getString(R.string.start_clock_in_success));
        setPositiveBtn(activity.getString(R.string.start_confirm), null);
    }

    public void setMsg(String pointsMsg, boolean svip, int svipExtraGold) {
        String msg = pointsMsg;
        if (svip && svipExtraGold > 0) {
            msg += "\n" + getContext().getString(R.string.start_svip_extra_gold, svipExtraGold);
        }
        setMsg(msg);
    }
}
