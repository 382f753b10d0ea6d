/*
 * Click handler that passes a prebuilt BeanAction unchanged to ActivityRouter with the adapter's
 * context.
 */
package com.a3733.cwbgamebox.adapter

import app.util.ActivityRouter
import com.a3733.gamebox.bean.BeanAction

/**
 * 三图点击操作
 */
class ThreeGraphClickAction(
    private val adapter: UpIndexItemAdapter,
    private val action: BeanAction
) : () -> Unit {
    override fun invoke() {
        ActivityRouter.handleAction(adapter.context, action)
    }
}
