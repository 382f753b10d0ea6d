/*
 * Shows the success dialog for a repeated sign-in with the reward amount in tvCoin. It supplies
 * BaseVBDialog with a layout resource, a 38 horizontal margin and the initView and initListener
 * hooks. The close and take buttons both only dismiss, and touches outside or the back key also
 * close it.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogSignAgainSuccessBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * The Disposables returned by subscribe are discarded, and this suppresses the lint warning about
 * that.
 */
@SuppressLint("CheckResult")
class SignAgainSuccessDialog(
    mActivity: Activity,
    private val gold: String?
) : BaseVBDialog<DialogSignAgainSuccessBinding>(mActivity) {

    override val horizontalMargin: Float
        get() = 38f

    override fun getLayoutRes(): Int {
        return R.layout.dialog_sign_again_success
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
        // A null gold leaves the TextView empty.
        binding.tvCoin.text = gold
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onTakeClick() {
        dismiss()
    }

}
