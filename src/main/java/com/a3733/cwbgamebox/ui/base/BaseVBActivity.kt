package com.a3733.cwbgamebox.ui.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.a3733.gamebox.ui.BaseActivity

/**
 * Activity base whose layout comes from getLayoutId() through data binding; binding is set in
 * initLayout and must not be read before it.
 */
abstract class BaseVBActivity<T : ViewDataBinding> : BaseActivity() {

    lateinit var binding: T

    override fun initLayout() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        addOnContextAvailableListener {
            binding.notifyChange()
        }
    }

    fun withBinding(block: T.() -> Unit) = binding.apply(block)
    
    override fun init() {
        super.init()
    }

    override fun onDestroy() {
        // The super call runs before unbind, so base teardown can still reach the binding.
        super<BaseActivity>.onDestroy()
        binding.unbind()
    }

}
