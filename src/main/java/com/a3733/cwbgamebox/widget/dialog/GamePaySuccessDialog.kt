/*
 * Shows a centred confirmation dialog with an order number and a price, closed by a single button.
 * The constructor inflates the view before binding clicks, so the lateinit binding is set before
 * the click handler reads it. Every close goes through dismiss, which fires the optional callback
 * first.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogGamePaySuccessBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import util.DensityUtil

class GamePaySuccessDialog(
    val activity: Activity,
    private val orderNo: String?,
    private val orderPrice: String?
) : Dialog(activity, R.style.DialogStyleCenter) {

    /**
     * Called from dismiss before the window closes, so it also runs when the dialog is cancelled
     * by touching outside, not only on the button.
     */
    var onClickLister: (() -> Unit)? = null

    lateinit var binding: DialogGamePaySuccessBinding

    init {
        setupView()
        bindClicks()
    }

    @SuppressLint("CheckResult")
    fun bindClicks() {
        // throttleFirst lets the first click through and drops any others within 500 ms, so a
        // double tap does not dismiss twice.
        RxView.clicks(binding.btnKnowIt)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { dismiss() }
    }

    fun setupView() {
        // This must come before setContentView, because Android rejects window feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_game_pay_success,
            null,
            false
        )
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        val window = window
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        // Leaves 76 dp in total across both sides; if dp2px(76f) returns 228, a 1080 px wide
        // screen gives an 852 px wide dialog.
        lp?.width = context.resources.displayMetrics.widthPixels - DensityUtil.dp2px(76.0f)
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        binding.tvOrderNo.text = orderNo
        binding.tvOrderPrice.text = orderPrice
    }

    override fun dismiss() {
        onClickLister?.invoke()
        super.dismiss()
    }
}
