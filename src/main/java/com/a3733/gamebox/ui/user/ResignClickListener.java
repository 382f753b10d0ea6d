/*
 * Confirm button of the repair cost dialog: it commits the repair for the date stored in the
 * callback by calling ClockInActivity.repairClockIn.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;

public class ResignClickListener implements View.OnClickListener {
    public final RepairSignCallback repairSignCallback;

    public ResignClickListener(RepairSignCallback repairSignCallback) {
        this.repairSignCallback = repairSignCallback;
    }

    @Override
    public void onClick(View view) {
        repairSignCallback.activity.repairClockIn(repairSignCallback.repairDate);
    }
}
