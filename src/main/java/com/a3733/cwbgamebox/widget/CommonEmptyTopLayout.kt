/*
 * Shows a placeholder panel with an icon, a message and two buttons for empty or failed content.
 * Each constructor attaches the inflated binding root and starts a throttled click stream on the
 * whole view that calls mOnRetryListener. The show methods then switch the icon, the text and
 * which button is visible: the retry button appears only in the error state, and the common button
 * only in the plain and comment empty states.
 */
package com.a3733.cwbgamebox.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.LayoutNewCommonEmptyTopBinding
import com.a3733.gamebox.widget.BaseView
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import common.OnRetryListener
import utils.NetworkUtil

@SuppressLint("CheckResult")
class CommonEmptyTopLayout: BaseView {
    /**
     * Inflated without a parent in a property initializer, which runs after the superclass
     * constructor, so context is already set when each constructor body passes binding.root to
     * setContentView.
     */
    val binding: LayoutNewCommonEmptyTopBinding =
        LayoutNewCommonEmptyTopBinding.inflate(LayoutInflater.from(context))

    var mOnRetryListener: OnRetryListener? = null

    constructor(context: Context) : super(context) {
        setContentView(binding.root)
        bindClicks()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setContentView(binding.root)
        bindClicks()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setContentView(binding.root)
        bindClicks()
    }

    @SuppressLint("CheckResult")
    private fun bindClicks() {
        // Taps anywhere on the panel, not just on btnRetry, fire the retry; throttleFirst drops
        // further taps for 500 ms, and nothing happens while mOnRetryListener is null.
        RxView.clicks(this)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                mOnRetryListener?.onRetry()
            }
    }

    fun showEmpty(text: String?) {
        binding.ivIcon.setImageResource(R.mipmap.ic_common_empty)
        binding.tvMsg.text = text ?: "暂无数据"

        binding.btnRetry.visibility = GONE
        binding.btnCommon.visibility = VISIBLE
    }

    fun showCommentEmpty(text: String?,onToCommentClickListener: () -> Unit) {
        binding.ivIcon.setImageResource(R.mipmap.ic_common_empty)
        binding.tvMsg.text = text ?: "暂无数据"

        binding.btnRetry.visibility = GONE
        binding.btnCommon.visibility = VISIBLE

        RxView.clicks(binding.btnCommon)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                onToCommentClickListener()
            }
    }

    fun showError(text: String?) {
        var strText = text
        // With no connection the caller's text is replaced by the disconnected message, so the
        // fallback below applies only when connected and text is null.
        if (!NetworkUtil.checkConnected(context, false)) {
            binding.ivIcon.setImageResource(R.mipmap.ic_common_no_network)
            strText = context.getString(R.string.network_disconnected)
        } else {
            binding.ivIcon.setImageResource(R.mipmap.ic_common_error)
        }
        binding.tvMsg.text = strText ?: "出错了，请刷新后查看"

        binding.btnRetry.visibility = VISIBLE
        binding.btnCommon.visibility = GONE
    }

    fun showGameDetailCommentEmpty(text: String?) {
        binding.ivIcon.setImageResource(R.mipmap.ic_common_empty)
        binding.tvMsg.text = text ?: "暂无数据"

        binding.btnRetry.visibility = GONE
        binding.btnCommon.visibility = GONE
    }

}
