package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogUpCommentReportBinding

/**
 * Asks why a comment is reported (advertising, abuse, other); "report" closes the dialog and tells
 * the owner, "cancel" only closes it.
 */
class UpCommentReportDialog(activity: Activity) : BaseVBDialog<DialogUpCommentReportBinding>(activity) {

    private var reportListener: (() -> Unit)? = null

    fun setReportLister(listener: () -> Unit) {
        reportListener = listener
    }

    override fun getLayoutRes(): Int = R.layout.dialog_up_comment_report

    override fun initView() {
    }

    override fun initListener() {
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            reportListener?.invoke()
        }
    }
}
