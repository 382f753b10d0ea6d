/*
 * A centered dialog that shows a QR code image loaded from a URL and closes when the user taps the
 * done button or outside it. The constructor runs initView before initListener, because the
 * listener needs binding and initView inflates it. Every dismissal first calls onBtnClickListener
 * if it is set.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import image.ImageLoader
import util.DensityUtil
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogGamePayQrcodeBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class GamePayQrcodeDialog(val activity: Activity, private val qrCode: String?) :
    Dialog(activity, R.style.DialogStyleCenter) {

    lateinit var binding: DialogGamePayQrcodeBinding
    var onBtnClickListener: (() -> Unit)? = null

    init {
        initView()
        initListener()
    }

    @SuppressLint("CheckResult")
    fun initListener() {
        RxView.clicks(binding.tvScanDone).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            dismiss()
        }
    }

    fun loadQrcode() {
        qrCode?.let {
            ImageLoader.loadUrlDefault(activity, it, binding.ivQrcode)
        }
    }

    fun initView() {
        // This must come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_game_pay_qrcode,
            null,
            false
        )


        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.gravity = Gravity.CENTER
        // If dp2px(70f) returns 210, a 1080 px wide screen gives an 870 px wide dialog.
        params?.width = context.resources.displayMetrics.widthPixels - DensityUtil.dp2px(70f)
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT

        window?.attributes = params

        loadQrcode()
    }

    override fun dismiss() {
        // A cancel from an outside touch or a back press also goes through dismiss, so the
        // callback runs for those too.
        onBtnClickListener?.invoke()
        super.dismiss()
    }

}
