/*
 * Shows a centred yes/no dialog with caller-supplied message and button labels. Each button
 * reports 1 for confirm or 0 for cancel through onClickLister and then closes the dialog. Every
 * close, including a tap outside, also fires onDismissClickLister.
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
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogConfirmNewBinding
import com.jakewharton.rxbinding2.view.RxView
import util.DensityUtil
import java.util.concurrent.TimeUnit

class ConfirmNewDialog(
    private val activity: Activity, private val content: String?,
    private val leftText: String?, private val rightText: String?
) :
    Dialog(activity, R.style.DialogStyleCenter) {

    var onClickLister: ((type: Int) -> Unit)? = null
    var onDismissClickLister: (() -> Unit)? = null
    lateinit var binding: DialogConfirmNewBinding

    init {
        initView()
        initClicks()
    }

    /**
     * Runs the close listener before the window goes away, so after a button tap it fires after
     * onClickLister.
     */
    override fun dismiss() {
        onDismissClickLister?.invoke()
        super.dismiss()
    }

    @SuppressLint("CheckResult")
    fun initClicks() {
        // Taps within 500 ms of an accepted tap are dropped, so a double tap reports only once.
        RxView.clicks(binding.btnConfirm)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                onClickLister?.invoke(1)
                dismiss()
            }

        RxView.clicks(binding.btnCancel)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                onClickLister?.invoke(0)
                dismiss()
            }
    }

    fun initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val inflater = LayoutInflater.from(activity)
        val rootView: ViewGroup? = null
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_new, rootView, false)
        setContentView(binding.getRoot())

        setCanceledOnTouchOutside(true)
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        // Screen width less 76dp in pixels keeps a fixed side margin on any screen size.
        params?.width =
            context.resources.displayMetrics.widthPixels - DensityUtil.dp2px(76f)
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params

        binding.tvContent.text = content
        // A null or empty label falls back to the built-in text, so passing null for leftText or
        // rightText keeps the default captions.
        binding.btnCancel.text = if (TextUtils.isEmpty(leftText)) "取消" else leftText
        binding.btnConfirm.text = if (TextUtils.isEmpty(rightText)) "确定" else rightText
    }

}
