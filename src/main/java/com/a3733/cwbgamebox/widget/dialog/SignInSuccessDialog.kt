/*
 * Shows the sign-in reward dialog: the gold, exp and extra tip from info, plus a take button whose
 * label depends on isSvip. Close only dismisses. Take routes to the SVIP recharge page when isSvip
 * is exactly false, then dismisses.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import app.util.ActivityRouter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanClockIn
import com.a3733.gamebox.databinding.DialogSignInSuccessBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * The Disposables returned by subscribe in initListener are not kept, so the return-value lint is
 * silenced.
 */
@SuppressLint("CheckResult")
class SignInSuccessDialog(private val mActivity: Activity, private val isSvip: Boolean?,
                          private val info: JBeanClockIn.RewardInfo?) : BaseVBDialog<DialogSignInSuccessBinding>(mActivity) {

    private fun onCloseClick(o: Any) {
        dismiss()
    }

    private fun onTakeClick(o: Any) {
        // Non-SVIP users are sent to the SVIP page (request code 101)
        if (isSvip == false) {
            ActivityRouter.openSvipRechargePageForResult(mActivity, 101)
        }
        dismiss()
    }

    override val horizontalMargin: Float
        get() = 38f

    override fun getLayoutRes(): Int {
        return R.layout.dialog_sign_in_success
    }

    override fun initListener() {
        // Each button passes at most one click per 500 ms, which keeps a quick double tap from
        // running the action twice.
        RxView.clicks(binding.ivClose)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { o: Any -> onCloseClick(o) }
        RxView.clicks(binding.tvTake)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { o: Any -> onTakeClick(o) }
    }

    override fun initView() {
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        val isSvip = this.isSvip
        // Any value but true, null included, gets the second label.
        if (isSvip == true) binding.tvTake.text = "开心收下" else binding.tvTake.text = "开通SVIP赚更多金币"
        // A null info sets all three texts to null, and the TextViews then show empty.
        binding.tipTv.text = info?.extraTip
        binding.tvCoin.text = info?.gold
        binding.tvExp.text = info?.exp
    }
}
