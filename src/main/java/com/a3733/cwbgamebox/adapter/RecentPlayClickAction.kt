/*
 * Click handler for the recently played section: it copies the bean's action code, id and header
 * title into a new BeanAction and lets ActivityRouter open the matching screen, with no login
 * check.
 */
package com.a3733.cwbgamebox.adapter

import app.util.ActivityRouter
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.UpHomeSelectIndex

/**
 * 最近在玩点击操作
 */
class RecentPlayClickAction(
    private val bean: UpHomeSelectIndex.DataBean,
    private val adapter: UpIndexItemAdapter
) : () -> Unit {
    override fun invoke() {
        val action = BeanAction().apply {
            actionCode = bean.actionCode
            extraId = bean.id
            text1 = bean.headerTitle
        }
        ActivityRouter.handleAction(adapter.context, action)
    }
}
