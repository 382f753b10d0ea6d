/*
 * A RecyclerView that, when canScroll is true, asks its parent on every intercept pass not to
 * intercept. It then keeps RecyclerView's own interception. With the default of false, the parent
 * behaves as usual.
 */
package com.a3733.cwbgamebox.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ItemRecycleView : RecyclerView {

    // 为 true 时拦截阶段禁止父容器拦截触摸事件
    var canScroll = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (canScroll)
            parent.requestDisallowInterceptTouchEvent(true)

        return super.onInterceptTouchEvent(e)
    }
}
