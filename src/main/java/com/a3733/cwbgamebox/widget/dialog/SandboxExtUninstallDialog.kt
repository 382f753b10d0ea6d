/*
 * Shows a dialog that cannot be dismissed with the back key or an outside touch, so only its two
 * buttons close it. The start button runs the caller's onStart callback and then dismisses. The
 * commit button launches a hard-coded external package, records through SandboxMagic that the
 * extension is uninstalled, and then dismisses. Every dismissal, from a button or from code, saves
 * the current time and the checkbox state to PreferenceStore. The init block fills the lateinit
 * binding, so setMsg and dismiss can be used right after construction.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.account.PreferenceStore
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogSandboxExtUninstallBinding
import com.jakewharton.rxbinding2.view.RxView
import util.AppInstallChecker
import java.util.concurrent.TimeUnit

class SandboxExtUninstallDialog(val activity: Activity) : Dialog(activity) {

    /**
     * Runs before the dialog closes; when it is null the start button only dismisses.
     */
    var onStart: (() -> Unit)? = null
    lateinit var binding: DialogSandboxExtUninstallBinding

    init {
        initViews()
    }

    fun initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_sandbox_ext_uninstall, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // throttleFirst keeps the first click and drops any others within 500 ms, so a double tap
        // cannot fire the handler twice.
        RxView.clicks(binding.btnStart)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onStartClick() }

        RxView.clicks(binding.btnCommit)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onCommitClick() }
    }

    private fun onCommitClick() {
        AppInstallChecker.startApp(activity, "com.shouyouhui.manyu.ext")
        SandboxMagic.setExtUninstalled(true)
        dismiss()
    }

    /**
     * Both preferences are written after every dismissal, even one from code. This reads the
     * checkbox, so binding must already be set, which the init block ensures.
     */
    override fun dismiss() {
        super.dismiss()
        PreferenceStore.getInstance().setSandboxExtUninstallNotTipsTime(System.currentTimeMillis())
        PreferenceStore.getInstance().setSandboxExtUninstallNotTips(binding.checkBox.isChecked)
    }

    private fun onStartClick() {
        onStart?.invoke()
        dismiss()
    }

    fun setMsg(msg: String?) {
        binding.tvMsg?.text = msg
    }
}
