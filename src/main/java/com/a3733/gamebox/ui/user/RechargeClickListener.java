/*
 * Handles the activate button of the SVIP dialog that RepairSignCallback shows: it logs an
 * analytics event and opens the SVIP recharge page with REQUEST_CODE_SVIP, so that ClockInActivity
 * reloads when the page returns.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;

import app.account.Analytics;

import app.util.ActivityRouter;

public class RechargeClickListener implements View.OnClickListener {
    public final RepairSignCallback repairSignCallback;

    public RechargeClickListener(RepairSignCallback repairSignCallback) {
        this.repairSignCallback = repairSignCallback;
    }

    @Override
    public void onClick(View view) {
        Analytics.getInstance().onEvent(repairSignCallback.activity.getHostActivity(), "Sign_in_popup_recharge");
        ActivityRouter.openSvipRechargePageForResult(repairSignCallback.activity.getHostActivity(), ClockInActivity.REQUEST_CODE_SVIP);
    }
}
