/*
 * Click handler that hands the whole data bean to the adapter's openBeanAction, which decides the
 * navigation.
 */
package com.a3733.cwbgamebox.adapter

import com.a3733.gamebox.bean.UpHomeSelectIndex

/**
 * 模拟器专区新游点击操作
 */
class NewGameClickAction(
    private val adapter: UpIndexItemAdapter,
    private val bean: UpHomeSelectIndex.DataBean
) : () -> Unit {
    override fun invoke() {
        adapter.openBeanAction(bean)
    }
}
