package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.R;

import app.account.PreferenceStore;

/**
 * Offered to a non-SVIP user at check-in: the extra gold an SVIP check-in would bring, SVIP or a
 * plain check-in; the box keeps the offer from showing again.
 */
public class ClockInTipDialog extends CommonDialog {

    public final Activity activity;

    public ClockInTipDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setTitle(activity.getString(R.string.start_clock_in_tip_title));
        cbCheck.setText(activity.getString(R.string.start_do_not_show_again));
        cbCheck.setVisibility(View.VISIBLE);
        cbCheck.setOnCheckedChangeListener((button, checked) ->
                PreferenceStore.getInstance().setClockInTips(checked));
    }

    public void setCheckBox(boolean checked) {
        cbCheck.setChecked(checked);
    }

    public void setMsgGold(int gold) {
        setMsg(activity.getString(R.string.start_clock_in_tip_msg, gold));
    }
}
