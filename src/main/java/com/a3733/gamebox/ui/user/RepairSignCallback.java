/*
 * Handles the repair pre-check that ClockInActivity.repairSign starts for one date. On success it
 * shows the activity's cost dialog, and its confirm button commits repairDate through
 * ResignClickListener. On failure, code -14 shows an SVIP dialog whose button leads to
 * RechargeClickListener, and other codes show a toast. Both dialogs are stored on the activity and
 * reused.
 */
package com.a3733.gamebox.ui.user;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.widget.dialog.ClockInMsgDialog;
import com.a3733.gamebox.widget.dialog.CommonTopImageDialog;

import util.LoadingHelper;
import util.ToastUtil;

import app.api.HttpCallback;

public class RepairSignCallback extends HttpCallback<JBeanClockIn> {
    public final ClockInActivity activity;
    public final String repairDate;

    public RepairSignCallback(ClockInActivity activity, String repairDate) {
        this.activity = activity;
        this.repairDate = repairDate;
    }

    @Override
    public void onOk(JBeanClockIn bean) {
        LoadingHelper.dismiss();

        // The dialog is rebuilt whenever it is not showing, so its gold amount comes from the
        // latest pre-check. The commit listener is replaced every time, so the date is always the
        // latest one.
        if (activity.clockInMsgDialog == null || !activity.clockInMsgDialog.isShowing()) {
            activity.clockInMsgDialog = new ClockInMsgDialog(activity.getHostActivity(), 1, bean.getData().getGoldNum(), activity.getString(R.string.supplementary_signature));
        }

        activity.clockInMsgDialog.setCommitListener(new ResignClickListener(this));
        if (!activity.clockInMsgDialog.isShowing()) {
            activity.clockInMsgDialog.show();
        }
    }

    @Override
    public boolean isShowErrToast() {
        return false;
    }

    @Override
    public void onNg(int code, String msg) {
        LoadingHelper.dismiss();

        if (code == -14) {
            if (activity.svipDialog == null) {
                activity.svipDialog = new CommonTopImageDialog(activity, true);
            }
            // The reused dialog gets this failure's message and a fresh button listener each time.
            activity.svipDialog.setMsg(msg);
            activity.svipDialog.setImage(R.mipmap.ic_clock_tip_svip);
            activity.svipDialog.setPositiveBtn(activity.getString(R.string.activate_now), new RechargeClickListener(this));
            if (!activity.svipDialog.isShowing()) {
                activity.svipDialog.show();
            }
        } else {
            ToastUtil.showToast(activity, msg);
        }
    }
}
