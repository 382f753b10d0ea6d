/*
 * Toggles the sandbox section between folded and unfolded: the flag is stored on the adapter,
 * drives the inner list's scrolling, the container height, the collapse button and the padding,
 * and is reported with the item position to the adapter's optional listener.
 */
package com.a3733.cwbgamebox.adapter

import android.view.View
import android.view.ViewGroup
import util.DensityUtil
import util.ViewPaddingUtil

/**
 * 沙盒展开/收起操作
 *
 * 展开时: 允许滚动、容器高度撑满、显示收起按钮、内边距 10dp
 * 收起时: 禁止滚动、容器高度自适应、隐藏收起按钮、内边距 0
 * 并通过 adapter.sandBoxUnfoldListener 通知外部
 */
class SandBoxUnfoldAction(
    private val adapter: UpIndexItemAdapter,
    private val holder: UpIndexItemAdapter.SandBoxHolder,
    private val position: Int
) : (Boolean) -> Unit {
    /**
     * The listener is called before the height, button and padding change, so it runs against the
     * old layout.
     */
    override fun invoke(isUnfold: Boolean) {
        // 更新 Adapter 的展开状态
        adapter.sandBoxIsUnfold = isUnfold

        // 设置 RecyclerView 的滚动行为
        holder.binding.rvApp.setNestedScrollingEnabled(isUnfold)
        holder.binding.rvApp.canScroll = isUnfold

        // 通知外部监听器
        adapter.sandBoxUnfoldListener?.invoke(isUnfold, position)

        // 更新容器高度
        holder.binding.llContent.layoutParams.height =
            if (isUnfold) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        holder.binding.ivUnfold.visibility = if (isUnfold) View.VISIBLE else View.GONE

        // 更新内边距
        ViewPaddingUtil.setPadding(holder.binding.llContent, if (isUnfold) DensityUtil.dp2px(10f) else 0)
    }
}
