package com.a3733.cwbgamebox.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * A vertical wheel of text items; the item in the middle is the selected one. Three rows show at a
 * time; a scroll comes to rest on a whole row.
 */
class WheelView : ScrollView {

    /** Told the index and text of the item that comes to rest in the middle. */
    open class OnWheelViewListener {
        open fun onSelected(selectedIndex: Int, item: String) {}
    }

    private val container = LinearLayout(context)
    private val items = ArrayList<String>()
    private var itemHeight = 0
    private var listener: OnWheelViewListener? = null

    /** Index into the items of the row in the middle. */
    var seletedIndex = 0
        private set

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        isVerticalScrollBarEnabled = false
        container.orientation = LinearLayout.VERTICAL
        addView(container)
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt()
    }

    fun setItems(list: List<String>?) {
        items.clear()
        list?.let { items.addAll(it) }
        container.removeAllViews()
        // An empty row above and below lets the first and last item reach the middle.
        container.addView(row(""))
        items.forEach { container.addView(row(it)) }
        container.addView(row(""))
        layoutParams?.height = itemHeight * VISIBLE_ROWS
        scrollTo(0, 0)
        seletedIndex = 0
        paint()
    }

    /** Selects [position] (clamped to the items) and scrolls it to the middle. */
    fun setSeletion(position: Int) {
        if (items.isEmpty()) return
        seletedIndex = position.coerceIn(0, items.size - 1)
        post { scrollTo(0, seletedIndex * itemHeight) }
        paint()
    }

    fun setOnWheelViewListener(listener: OnWheelViewListener?) {
        this.listener = listener
    }

    private fun row(text: String): TextView {
        val tv = TextView(context)
        tv.text = text
        tv.gravity = Gravity.CENTER
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        tv.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight)
        return tv
    }

    private fun paint() {
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as TextView).setTextColor(
                if (i == seletedIndex + 1) Color.parseColor("#333333") else Color.parseColor("#BBBBBB")
            )
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (items.isEmpty() || itemHeight == 0) return
        val index = ((t + itemHeight / 2) / itemHeight).coerceIn(0, items.size - 1)
        if (index != seletedIndex) {
            seletedIndex = index
            paint()
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.onTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            postDelayed({ settle() }, SETTLE_DELAY)
        }
        return handled
    }

    private fun settle() {
        if (items.isEmpty()) return
        smoothScrollTo(0, seletedIndex * itemHeight)
        listener?.onSelected(seletedIndex, items[seletedIndex])
    }

    private companion object {
        const val VISIBLE_ROWS = 3
        const val SETTLE_DELAY = 200L
    }
}
