/*
 * Recycler activity base whose content view is a data binding set in initLayout; binding must not
 * be read before that, and it is unbound after the parent's onDestroy.
 */
package com.a3733.cwbgamebox.ui.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.a3733.gamebox.ui.BaseRecyclerActivity

abstract class BaseVBRecyclerActivity<T : ViewDataBinding> : BaseRecyclerActivity() {

    lateinit var binding: T

    override fun initLayout() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        addOnContextAvailableListener {
            binding.notifyChange()
        }
    }

    fun withBinding(block: T.() -> Unit) = binding.apply(block)

    override fun onDestroy() {
        super<BaseRecyclerActivity>.onDestroy()
        binding.unbind()
    }

}
