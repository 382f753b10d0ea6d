/*
 * Turns the refresh flag in the shared AppStateManager off while the grid pager scrolls and back
 * on when scrolling ends, so the two gestures do not overlap.
 */
package com.a3733.cwbgamebox.adapter

import com.a3733.cwbgamebox.widget.GridViewPager
import manager.AppStateManager

/**
 * 网格页面切换监听器
 *
 * 用于监听 ViewPager 滚动状态,控制外层刷新的禁用/启用
 */
class GridPageTabListener : GridViewPager.ScrollStateListener() {
    override fun onScrollStart() {
        // 滚动时禁用外层刷新
        AppStateManager.getInstance().setRefreshEnabled(false)
    }

    override fun onScrollEnd() {
        // 停止滚动时启用外层刷新
        AppStateManager.getInstance().setRefreshEnabled(true)
    }
}
