/*
 * Shows a full-width bottom dialog with tip text from IndexConfig, a don't-show-again checkbox and
 * an OK button. Callers go through showIfNeeded. It checks the activity, the notification setting,
 * the ROM, the tip text and the stored time, then shows the dialog on the UI thread. The companion
 * keeps the last created dialog so dismissDialog can close it. Closing writes either the current
 * time or -100 to PreferenceStore, and showIfNeeded reads that value to skip the dialog.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogMiuiDownloadTipBinding
import com.a3733.gamebox.ui.SplashActivity
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import util.ActivityLauncher
import androidx.core.app.NotificationManagerCompat
import util.ToastUtil
import app.account.IndexConfig
import app.account.PreferenceStore
import util.TimeFormatter

class MIUIDownloadTipDialog(val activity: Activity) : Dialog(activity, R.style.DialogStyleBottom) {

    lateinit var binding: DialogMiuiDownloadTipBinding

    init {
        setupView()
    }

    @SuppressLint("CheckResult")
    fun setupView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.dialog_miui_download_tip, null, false
        )
        setContentView(binding.root)

        val window = window
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        // Html.fromHtml turns the configured tip into styled text, so markup in the config is
        // rendered rather than shown raw.
        binding.tvTip.text = Html.fromHtml(IndexConfig.getInstance().miuiDownloadTip)
        RxView.clicks(binding.tvOk)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { dismiss() }
    }

    /**
     * Every close path reaches this, including OK, dismissDialog and cancel, so the checkbox state
     * is saved each time.
     */
    override fun dismiss() {
        // -100 means "never show again", otherwise remember when it was last shown
        PreferenceStore.getInstance().miuiDownloadTipTime = if (binding.cbNoTips.isChecked) -100L else System.currentTimeMillis()
        super.dismiss()
    }

    companion object {

        /**
         * Holds only the most recently created dialog; each show replaces it, so dismissDialog
         * cannot reach earlier ones.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: MIUIDownloadTipDialog? = null

        fun showIfNeeded(activity: Activity, isToast: Boolean) {
            // Exceptions from the checks are printed and swallowed instead of being thrown to the
            // caller.
            try {
                if(!ActivityLauncher.isFinishing(activity)
                    && !NotificationManagerCompat.from(activity).areNotificationsEnabled()
                    && com.blankj.utilcode.util.RomUtils.isXiaomi()) {
                    val text = IndexConfig.getInstance().miuiDownloadTip
                    if (!TextUtils.isEmpty(text) && activity !is SplashActivity) {
                        val time = PreferenceStore.getInstance().miuiDownloadTipTime
                        // A stored -100 skips the dialog for good, and a time that isToday reports
                        // as today skips it. Any other stored value lets it show.
                        if (time != -100L && !TimeFormatter.isToday(time)) {
                            // The show is posted with runOnUiThread, so this method can be called
                            // from a background thread.
                            activity.runOnUiThread { showAndToast(activity, isToast) }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun showAndToast(activity: Activity, isToast: Boolean) {
            if (!ActivityLauncher.isFinishing(activity)) {
                instance = MIUIDownloadTipDialog(activity)
                instance?.show()
            }
            // The toast appears whenever isToast is set, even if the activity was finishing and no
            // dialog was created.
            if (isToast) {
                ToastUtil.showToast(activity, "已添加到下载管理中")
            }
        }

        fun dismissDialog() {
            instance?.dismiss()
        }
    }
}
