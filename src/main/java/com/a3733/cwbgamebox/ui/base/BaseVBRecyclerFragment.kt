/*
 * Recycler fragment base that inflates its layout into binding, sets rootView and runs
 * onViewCreated, which may pad the top of the root from arguments.
 */
package com.a3733.cwbgamebox.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.a3733.gamebox.ui.BaseRecyclerFragment

abstract class BaseVBRecyclerFragment<T : ViewDataBinding> : BaseRecyclerFragment() {

    override fun initView() {}

    lateinit var binding: T
    var isFullScreen = true
    var height = 0

    fun withBinding(block: T.() -> Unit) = binding.apply(block)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
        rootView = binding.root
        onViewCreated(rootView, container, savedInstanceState)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super<BaseRecyclerFragment>.onViewCreated(view, container, savedInstanceState)
        // With arguments present, a missing is_full_screen key reads as false, so padding applies;
        // without arguments the defaults true and 0 leave the view unpadded.
        arguments?.let {
            isFullScreen = it.getBoolean("is_full_screen")
            height = it.getInt("height")
        }
        if (!isFullScreen) {
            // With is_full_screen false and height 120, the root gets a 120 px top gap, and its
            // left, right and bottom padding are reset to 0.
            binding.root.setPadding(0, height, 0, 0)
        }
    }

    override fun onDestroyView() {
        super<BaseRecyclerFragment>.onDestroyView()
        binding.unbind()
    }

}
