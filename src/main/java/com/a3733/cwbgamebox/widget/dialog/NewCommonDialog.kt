/*
 * Builds a fixed 300dp-wide prompt dialog on the BaseVBDialog hooks, filling the title and message
 * when they are given. It hands the cancel and confirm TextViews to the caller's callbacks, which
 * set their text and click handling. create is the guarded entry point and builds nothing while
 * the activity is finishing.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.widget.TextView
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogNewCommonBinding
import util.ActivityLauncher
import util.DensityUtil

/**
 * 通用提示弹框
 */
class NewCommonDialog(
    val activity: Activity,
    val title: String? = null,
    val msg: String? = null,
    private val onCancelView: ((TextView) -> Unit)? = null,
    private val onSureView: ((TextView) -> Unit)? = null,
) : BaseVBDialog<DialogNewCommonBinding>(activity) {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_new_common
    }

    override fun getWidth(): Int {
        return DensityUtil.dp2px(300f)
    }

    override fun initView() {
        // A null title or msg leaves the layout's own text in place.
        title?.let {
            binding.tvTitle.text = it;
        }
        msg?.let {
            binding.tvMsg.text = it;
        }
        // No listeners are set here and initListener is empty, so any button click handling must
        // come from these callbacks.
        onCancelView?.invoke(binding.tvCancel)
        onSureView?.invoke(binding.tvSure)
    }

    override fun initListener() {
    }

    companion object {
        fun create(
            activity: Activity,
            title: String? = null,
            msg: String? = null,
            onCancelView: ((TextView) -> Unit)? = null,
            onSureView: ((TextView) -> Unit)? = null,
        ): NewCommonDialog? {
            // 界面已不可用时不创建弹框
            if (ActivityLauncher.isFinishing(activity)) {
                // Callers must handle null, for example with create(...)?.show().
                return null;
            }
            return NewCommonDialog(activity, title, msg, onCancelView, onSureView)
        }
    }
}
