/*
 * Base for centred dialogs. onCreate inflates the subclass's layout into binding, sets it as
 * content and sizes the window, then runs initView and then initListener. Both may therefore use
 * binding, and the window already has its size when they run.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.a3733.gamebox.R
import util.DensityUtil

/**
 * Centred dialog over the data-binding layout getLayoutRes(); it is as wide as the screen less
 * horizontalMargin dp on each side, unless getWidth or setStyle say otherwise.
 */
abstract class BaseVBDialog<T : ViewDataBinding>(activity: Activity) : Dialog(activity, R.style.DialogStyleCenter) {

    /**
     * Set in onCreate; reading it before the dialog is first created throws.
     */
    lateinit var binding: T

    open val horizontalMargin: Float
        get() = 38f

    abstract fun getLayoutRes(): Int

    abstract fun initView()

    abstract fun initListener()

    open fun getWidth(): Int {
        // On a 1080 px screen at density 3, 38 dp is 114 px, so the width is 1080 − 228 = 852 px.
        return DensityUtil.getScreenWidth() - 2 * DensityUtil.dp2px(horizontalMargin)
    }

    open fun setStyle() {
        // Without a window, no sizing is done.
        val layoutParams = window?.attributes ?: return
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = getWidth()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutRes(), null, false)
        setContentView(binding.root)
        setStyle()
        initView()
        initListener()
    }
}
