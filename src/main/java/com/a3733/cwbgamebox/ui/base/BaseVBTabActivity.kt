/*
 * Tab activity base whose content view is a data binding created in initLayout; binding cannot be
 * read before then and is unbound after the parent's onDestroy.
 */
package com.a3733.cwbgamebox.ui.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.a3733.gamebox.ui.BaseTabActivity

abstract class BaseVBTabActivity<T : ViewDataBinding> : BaseTabActivity() {

    lateinit var binding: T

    override fun initLayout() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        addOnContextAvailableListener {
            binding.notifyChange()
        }
    }

    fun withBinding(block: T.() -> Unit) = binding.apply(block)

    override fun onDestroy() {
        super<BaseTabActivity>.onDestroy()
        binding.unbind()
    }

}
