/*
 * Shows the code a sign-in task grants for a game, with a primary action that depends on whether
 * the game counts as installed. During construction, initViews computes isInstalled once and sets
 * the hint and button texts from it. If the game is not installed, it also starts the embedded
 * download button at once. onPrimaryClick later reads that same flag: it copies the shown code if
 * the game is installed, or opens the game's detail page if not. Both buttons dismiss the dialog.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import util.AppInstallChecker
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.DialogSignTaskDoneBinding
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import util.ClipboardUtil
import util.DensityUtil
import util.ToastUtil
import java.util.concurrent.TimeUnit

class SignTaskDoneDialog(val activity: Activity, val mGame: BeanGame?, val code: String?) : Dialog(activity, R.style.DialogStyleCenter) {

    lateinit var binding: DialogSignTaskDoneBinding
    /**
     * This is a snapshot. Installing the game while the dialog is open does not change what the
     * primary button does.
     */
    private var isInstalled = false

    private fun onPrimaryClick(o: Any) {
        if (isInstalled) {
            // The code is copied from the TextView, not from code itself, so a null code copies an
            // empty string.
            ClipboardUtil.copyText(activity, binding.tvExchangeCode.text.toString())
            ToastUtil.showToast(activity, "已复制到剪切板")
        } else {
            ToastUtil.showToast(activity, "已开始自动下载...")
            GameDetailActivity.start(activity, mGame)
        }
        dismiss()
    }

    private fun onCloseClick(o: Any) {
        dismiss()
    }

    @SuppressLint("CheckResult")
    private fun bindClickEvents() {
        // Each button passes at most one click per 500 ms, so the copy or navigation cannot run
        // twice before dismiss.
        RxView.clicks(binding.tvBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { onPrimaryClick(it) }
        RxView.clicks(binding.ivClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { onCloseClick(it) }
    }

    private fun initViews() {
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sign_task_done, null, false)

        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        val attributes = window?.attributes
        attributes?.apply {
            width = context.resources.displayMetrics.widthPixels - DensityUtil.dp2px(76f)
            gravity = Gravity.CENTER
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = attributes

        // A game without a download link counts as installed
        isInstalled = TextUtils.isEmpty(mGame?.downA) || AppInstallChecker.isInstalled(activity, mGame?.packageName)
        binding.tvToCheck.text = if (isInstalled) "在\"我的-我的礼包\"查看" else "已放到\"我的-我的礼包\"\n需登录游戏使用，已为您预下载游戏~"
        binding.tvBtn.text = if (isInstalled) "复制" else "我知道了"

        binding.tvTitle.text = mGame?.title
        // The title is hidden when there is no game or its title is empty.
        binding.tvTitle.visibility = if (mGame == null || TextUtils.isEmpty(mGame?.title)) View.GONE else View.VISIBLE
        binding.tvExchangeCode.text = code

        if (!isInstalled) {
            binding.mDownloadButton.init(activity, mGame)
            // performClick runs the button's click handling immediately, so the download starts
            // while the dialog is still being built. init is called first so the button refers to
            // this game.
            binding.mDownloadButton.performClick()
        }
    }

    /**
     * Replaces the primary button's background with the resource id res. binding is set in init,
     * so this works at any time after construction.
     */
    fun setBtnBg(res: Int) {
        binding.tvBtn.setBackgroundResource(res)
    }

    init {
        // initViews assigns the lateinit binding that bindClickEvents uses, so this order is
        // required.
        initViews()
        bindClickEvents()
    }
}
