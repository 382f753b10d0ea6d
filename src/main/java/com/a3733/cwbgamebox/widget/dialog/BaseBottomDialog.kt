package com.a3733.cwbgamebox.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.a3733.gamebox.R

/**
 * Sheet at the bottom of the screen, full width, over the data-binding layout getLayoutResId();
 * initData runs once its views exist.
 */
abstract class BaseBottomDialog<T : ViewDataBinding> : DialogFragment() {

    lateinit var binding: T

    private var height = ViewGroup.LayoutParams.WRAP_CONTENT

    abstract fun getLayoutResId(): Int

    abstract fun initData()

    /** The sheet's height in pixels, from its next start; it wraps its content unless set. */
    fun setHeight(height: Int) {
        this.height = height
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyleBottom)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
    }
}
