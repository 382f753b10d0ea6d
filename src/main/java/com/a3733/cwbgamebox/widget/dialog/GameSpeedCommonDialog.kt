/*
 * Shows a centred dialog with a caller-supplied title and text, plus confirm and cancel buttons,
 * and reports the choice as an integer. Construction inflates the view before binding clicks,
 * since both handlers read the lateinit binding. A button press first reports 1 or 0 through
 * onClickLister and then dismisses, which fires onDismissClickLister. Closing by touching outside
 * fires only the dismiss callback.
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
import com.a3733.gamebox.databinding.DialogGameSpeedCommonBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import util.DensityUtil

class GameSpeedCommonDialog(
    val activity: Activity,
    val title: String?,
    val content: String?
) : Dialog(activity, R.style.DialogStyleCenter) {

    /**
     * Only the two button handlers call this, so a caller waiting for a choice gets nothing when
     * the dialog is closed another way.
     */
    var onClickLister: ((Int) -> Unit)? = null
    /**
     * Fires on every dismissal, including the ones that follow a button press.
     */
    var onDismissClickLister: (() -> Unit)? = null

    lateinit var binding: DialogGameSpeedCommonBinding

    init {
        setupView()
        bindClicks()
    }

    @SuppressLint("CheckResult")
    fun bindClicks() {
        // 1 = confirm, 0 = cancel
        RxView.clicks(binding.btnConfirm)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    onClickLister?.invoke(1)
                    dismiss()
                }
        // Throttled separately from confirm, so each button drops only its own repeat clicks
        // within 500 ms.
        RxView.clicks(binding.btnCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    onClickLister?.invoke(0)
                    dismiss()
                }
    }

    fun setupView() {
        // This has to run before setContentView; once content is set, Android refuses the feature
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.dialog_game_speed_common, null, false
        )
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        val window = window
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = context.resources.displayMetrics.widthPixels - DensityUtil.dp2px(76.0f)
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        // A null title or content just leaves the TextView empty.
        binding.tvTitle.text = title
        binding.tvContent.text = content
    }

    /**
     * On button presses this runs after the choice callback, so listeners see the choice before
     * the close notice.
     */
    override fun dismiss() {
        onDismissClickLister?.invoke()
        super.dismiss()
    }
}
