/*
 * One panel switches between an empty state and an error state on the same views. Both states set
 * the icon and the message, and they swap which of btnRetry and btnCommon is visible. A tap
 * anywhere on the panel, in either state, reaches mOnRetryListener.
 */
package com.a3733.cwbgamebox.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.LayoutNewCommonEmptyBinding
import com.a3733.gamebox.widget.BaseView
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import utils.NetworkUtil

/**
 * The empty or error panel of a list page (layout_new_common_empty); a tap on it asks
 * mOnRetryListener to load again.
 */
@SuppressLint("CheckResult")
class CommonEmptyLayout(context: Context) : BaseView(context) {

    fun interface OnRetryListener {
        fun onRetry()
    }

    val binding: LayoutNewCommonEmptyBinding = LayoutNewCommonEmptyBinding.inflate(LayoutInflater.from(context))

    var mOnRetryListener: OnRetryListener? = null

    init {
        setContentView(binding.root)
        // Clicks on the whole panel are observed, not only on btnRetry; taps within 500 ms of an
        // accepted one are dropped.
        RxView.clicks(this)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { mOnRetryListener?.onRetry() }
    }

    fun showEmpty(text: String?) {
        binding.ivIcon.setImageResource(R.mipmap.ic_common_empty)
        // A null text falls back to the built-in default message.
        binding.tvMsg.text = text ?: "暂无数据"
        binding.btnRetry.visibility = GONE
        binding.btnCommon.visibility = VISIBLE
    }

    fun showError(text: String?) {
        var strText = text
        // Without network the panel says so, whatever message came with the error.
        if (!NetworkUtil.checkConnected(context, false)) {
            binding.ivIcon.setImageResource(R.mipmap.ic_common_no_network)
            strText = context.getString(R.string.network_disconnected)
        } else {
            binding.ivIcon.setImageResource(R.mipmap.ic_common_error)
        }
        // When offline, the network message has already replaced strText, so the default is used
        // only online and only for a null text.
        binding.tvMsg.text = strText ?: "出错了，请刷新后查看"
        binding.btnRetry.visibility = VISIBLE
        binding.btnCommon.visibility = GONE
    }
}
