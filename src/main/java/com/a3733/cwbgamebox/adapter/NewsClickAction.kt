/*
 * Click handler for a news entry: after a login check it builds a BeanAction from the bean's
 * action code, id and header title and routes it through ActivityRouter.
 */
package com.a3733.cwbgamebox.adapter

import app.util.ActivityRouter
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.ui.account.LoginActivity
import app.account.UserSession

/**
 * 动态资讯点击操作
 */
class NewsClickAction(
    private val bean: UpHomeSelectIndex.DataBean,
    private val adapter: UpIndexItemAdapter
) : () -> Unit {
    override fun invoke() {
        // 未登录且 actionCode 不为 17 时,要求登录
        if (!UserSession.getInstance().isLoggedIn && bean.actionCode != 17) {
            LoginActivity.startForResult(adapter.context)
            return
        }
        val action = BeanAction().apply {
            actionCode = bean.actionCode
            extraId = bean.id
            text1 = bean.headerTitle
        }
        ActivityRouter.handleAction(adapter.context, action)
    }
}
