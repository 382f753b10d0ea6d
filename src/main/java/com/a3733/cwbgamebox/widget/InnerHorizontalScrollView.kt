/*
 * A horizontal scroll view that keeps every touch for itself and reports single taps as clicks.
 * dispatchTouchEvent stops ancestors from intercepting. onTouchEvent passes each event to a
 * GestureDetector, whose single-tap callback calls the stored listener.
 */
package com.a3733.cwbgamebox.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class InnerHorizontalScrollView : HorizontalScrollView {

    private var clickListener: OnClickListener? = null
    private var gestureDetector: GestureDetector? = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // The listener always receives null instead of this view, so it must not use its View
            // argument.
            clickListener?.onClick(null)
            return true
        }
    })


    constructor(context: Context?) : super(context) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // This runs for every event, so a parent scroller never takes over a gesture that starts
        // here.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    /**
     * The listener is stored and not handed to View, so the normal click handling never fires.
     * Clicks arrive only through the tap detector.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }
}
