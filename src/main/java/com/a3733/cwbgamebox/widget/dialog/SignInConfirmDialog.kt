/*
 * Shows a centred confirm/cancel dialog with the given text. Construction inflates the layout,
 * sizes the window and then wires throttled clicks. Either button reports a code to onClickLister
 * and dismisses the dialog.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogSignInConfirmBinding
import com.jakewharton.rxbinding2.view.RxView
import util.DensityUtil
import java.util.concurrent.TimeUnit

class SignInConfirmDialog(val activity: Activity, val content: String?) : Dialog(activity, R.style.DialogStyleCenter) {
    lateinit var binding: DialogSignInConfirmBinding

    /**
     * Receives 1 after confirm and 0 after cancel. If it is left null, the buttons only dismiss.
     */
    var onClickLister: ((which: Int) -> Unit)? = null

    private fun onConfirmClick(o: Any) {
        onClickLister?.let { it(1) }
        dismiss()
    }

    private fun onCancelClick(o: Any) {
        onClickLister?.let { it(0) }
        dismiss()
    }

    private fun bindClickEvents() {
        // throttleFirst lets only the first click in each 500 ms window through, so a double tap
        // cannot call the listener twice before dismiss takes effect.
        RxView.clicks(binding.btnConfirm)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { o: Any -> onConfirmClick(o) }
        RxView.clicks(binding.btnCancel)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { o: Any -> onCancelClick(o) }
    }

    private fun initWindow() {
        // Must run before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sign_in_confirm, null, false)

        setContentView(binding.root)
        // Closing by an outside touch does not call onClickLister.
        setCanceledOnTouchOutside(true)

        val dialogWindow = window
        var lp = dialogWindow?.attributes
        lp?.gravity = Gravity.CENTER
        // For example, if dp2px(76f) returns 228 on a 1080-px-wide screen, the dialog is 852 px
        // wide.
        lp?.width = context.resources.displayMetrics.widthPixels - DensityUtil.dp2px(76f)
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        binding.tvContent.text = content
    }

    init {
        // initWindow assigns the lateinit binding, so it must run before bindClickEvents reads it.
        initWindow()
        bindClickEvents()
    }
}
