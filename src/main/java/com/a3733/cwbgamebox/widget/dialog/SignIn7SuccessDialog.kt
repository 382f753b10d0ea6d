/*
 * Shows the reward dialog for a seven-day sign-in with the amount and its unit. It supplies
 * BaseVBDialog with a layout, a 38 horizontal margin and the initView and initListener hooks. The
 * close and take buttons both only dismiss, the dialog is cancelable, and the unit label depends
 * on isCoin.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogSignIn7SuccessBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class SignIn7SuccessDialog(
    private val mActivity: Activity,
    private val gold: String?,
    private val isCoin: Boolean?
) : BaseVBDialog<DialogSignIn7SuccessBinding>(
    mActivity
) {

    override val horizontalMargin: Float
        get() = 38f

    override fun getLayoutRes(): Int {
        return R.layout.dialog_sign_in7_success
    }

    override fun initView() {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun initListener() {
        RxView.clicks(binding.ivClose)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onCloseClick() }
        RxView.clicks(binding.tvTake)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onTakeClick() }
        binding.tvCoin.text = gold
        // Only an explicit true selects the coin label. A false or null isCoin selects the bound
        // platform-currency label.
        binding.unitTv.text = if (isCoin ?: false) "金币" else "绑定平台币"
    }

    private fun onCloseClick() {
        dismiss()
    }

    /**
     * Claiming does nothing beyond closing the dialog. Any reward handling must happen outside
     * this class.
     */
    private fun onTakeClick() {
        dismiss()
    }

}
