/*
 * Shows an image ad described by a BeanAction, with a close icon and a tappable image. initView
 * sets the show and hide animation, lets taps outside and the back key cancel, and loads the
 * image. initListener binds the close icon and the image tap. A tap either opens the action
 * through ActivityRouter and closes the dialog, or hands the action to the supplied listener.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.databinding.DialogHomeIndexAdBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import image.ImageLoader
import app.util.ActivityRouter
import app.view.bindClickNoFast

class HomeIndexAdDialog(
        private val mActivity: Activity,
        private val beanAction: BeanAction?,
        var listener: ((BeanAction?) -> Unit)? = null
): BaseVBDialog<DialogHomeIndexAdBinding>(mActivity) {

    override fun getLayoutRes() = R.layout.dialog_home_index_ad

    override val horizontalMargin = 0f

    override fun initView() {
        window?.setWindowAnimations(R.style.anim_show_hide)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // With a null beanAction no image is loaded, and a tap with no listener only dismisses.
        beanAction?.let {
            ImageLoader.loadUrlWithPlaceholder(mActivity, it.bgImgUrl, binding.ivImage, 0)
        }
    }

    override fun initListener() {
        RxView.clicks(binding.ivClose)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                dismiss()
            }
        binding.ivImage.bindClickNoFast(beanAction?.click_id) {
            // Without a listener the action is opened here; otherwise the listener decides
            if (listener == null) {
                beanAction?.let { ActivityRouter.handleAction(mActivity, it) }
                dismiss()
            } else {
                // The dialog stays open on this path, so the listener must close it if that is
                // wanted.
                listener?.invoke(beanAction)
            }
        }
    }
}
