/*
 * Fragment base that builds its view from a data binding: onCreateView inflates the layout, stores
 * the root in rootView and calls onViewCreated itself before handing on to the parent's
 * onCreateView.
 */
package com.a3733.cwbgamebox.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.a3733.gamebox.ui.BaseFragment

/**
 * Fragment base that inflates getLayoutId() into binding and exposes binding.root as rootView.
 */
abstract class BaseVBFragment<T : ViewDataBinding> : BaseFragment() {

    override fun initView() {}

    lateinit var binding: T

    fun withBinding(block: T.() -> Unit) = binding.apply(block)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
        rootView = binding.root
        onViewCreated(rootView, container, savedInstanceState)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super<BaseFragment>.onDestroyView()
        // Unbind runs after the parent's teardown, so parent code in onDestroyView may still use
        // binding.
        binding.unbind()
    }

}
