/*
 * Shows a tip before cloud play closes. A checkbox lets the user turn the tip off: if it is ticked
 * when confirming, a preference is stored to skip the tip. ButterKnife binds both buttons to
 * onClick.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import butterknife.BindView
import butterknife.OnClick
import app.account.PreferenceStore
import com.a3733.gamebox.R
import com.a3733.gamebox.widget.dialog.CommonDialog

class CloudCloseTipDialog(val mActivity: Activity) : CommonDialog(mActivity, true) {

    @BindView(R.id.cbNoTips)
    @JvmField
    var cbNoTips: CheckBox? = null

    override fun getLayoutRes(): Int {
        return R.layout.dialog_cloud_close_tip
    }

    @OnClick(
        R.id.btnCommit,
        R.id.btnCancel
    )
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnCommit -> {
                if (cbNoTips?.isChecked == true) {
                    PreferenceStore.getInstance().setCloudPlayCloseNotTips(true);
                }
            }
        }
        // Both buttons end here, so any handling in CommonDialog follows the preference write.
        super.onClick(view)
    }

}
