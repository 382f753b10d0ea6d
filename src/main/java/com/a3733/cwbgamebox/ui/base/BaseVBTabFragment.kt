/*
 * Tab fragment base that inflates its layout into binding in onCreateView, stores the root as
 * rootView and calls onViewCreated before the parent's onCreateView; binding is unbound after the
 * parent's onDestroyView.
 */
package com.a3733.cwbgamebox.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.a3733.gamebox.ui.BaseTabFragment

abstract class BaseVBTabFragment<T : ViewDataBinding> : BaseTabFragment() {

    override fun initView() {}

    var isIgnoreReportStatistics = false
    lateinit var binding: T

    fun withBinding(block: T.() -> Unit) = binding.apply(block)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // container supplies layout params only; the fragment framework attaches the view, hence
        // false.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        rootView = binding.root
        onViewCreated(rootView, container, savedInstanceState)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super<BaseTabFragment>.onDestroyView()
        binding.unbind()
    }

}
