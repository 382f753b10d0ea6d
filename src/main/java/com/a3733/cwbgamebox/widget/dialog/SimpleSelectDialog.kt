/*
 * Shows a centred picker dialog that lists dataList in a wheel, preselected at selectPos, under
 * the given title. Construction inflates the layout, sizes the window and fills the wheel, and
 * only then wires the throttled buttons. Confirm and cancel both pass the wheel's current index to
 * onClickLister, differing only in the boolean, and then dismiss.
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
import com.a3733.gamebox.databinding.DialogSimpleSelectBinding
import com.jakewharton.rxbinding2.view.RxView
import util.DensityUtil
import java.util.concurrent.TimeUnit

class SimpleSelectDialog(val activity: Activity, val title: String?, private val selectPos: Int = 0, val dataList: ArrayList<String>) : Dialog(activity, R.style.DialogStyleCenter) {
    lateinit var binding: DialogSimpleSelectBinding

    /**
     * Receives (true, index) on confirm and (false, index) on cancel. Closing by an outside touch
     * calls neither.
     */
    var onClickLister: ((isConfirm: Boolean, i: Int) -> Unit)? = null

    private fun onConfirmClick(o: Any) {
        onClickLister?.let { it(true, binding.mWheelView.seletedIndex) }
        dismiss()
    }

    private fun onCancelClick(o: Any) {
        // Cancel still reports the wheel's current position, not selectPos.
        onClickLister?.let { it(false, binding.mWheelView.seletedIndex) }
        dismiss()
    }

    @SuppressLint("CheckResult")
    private fun bindClickEvents() {
        // throttleFirst lets only the first click per 500 ms through, so the listener cannot fire
        // twice before dismiss.
        RxView.clicks(binding.btnConfirm)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { o: Any -> onConfirmClick(o) }
        RxView.clicks(binding.btnCancel)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { o: Any -> onCancelClick(o) }
    }

    private fun initViews() {
        // This has to precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_simple_select, null, false)

        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        val dialogWindow = window
        var lp = dialogWindow?.attributes
        lp?.gravity = Gravity.CENTER
        // The width is the screen width minus dp2px(76f). For example, if that returns 228 on a
        // 1080-px screen, the dialog is 852 px wide.
        lp?.width = context.resources.displayMetrics.widthPixels - DensityUtil.dp2px(76f)
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = lp

        binding.tvTitle.text = title
        binding.mWheelView.setItems(dataList)
        // Called after setItems so the position refers to the loaded list. With the default
        // selectPos, the first entry starts selected.
        binding.mWheelView.setSeletion(selectPos)

        binding.mWheelView.setOnWheelViewListener(WheelViewListener())
    }

    init {
        // initViews sets the lateinit binding that the click handlers read, so it must run first.
        initViews()
        bindClickEvents()
    }
}
