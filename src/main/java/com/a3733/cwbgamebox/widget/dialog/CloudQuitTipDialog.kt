/*
 * Bottom confirmation dialog shown before quitting cloud play. It shows the given tip, or a
 * default string when none is passed, and only the confirm button runs quitListener before
 * closing.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.view.View
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogCloudQuitTipBinding

class CloudQuitTipDialog(var quit_tip: String?): BaseBottomDialog<DialogCloudQuitTipBinding>() {

    var quitListener: (() -> Unit)? = null

    override fun getLayoutResId(): Int {
        return R.layout.dialog_cloud_quit_tip
    }

    fun clickCancel(view: View) {
        dismiss()
    }

    fun clickSure(view: View) {
        quitListener?.invoke()
        dismiss()
    }

    override fun initData() {
        if (quit_tip.isNullOrEmpty()) {
            quit_tip = getString(R.string.cloud_quit_tips)
        }
        binding.tvTip.text = quit_tip
        binding.dialog = this
    }

}
