package com.a3733.cwbgamebox.widget.rvmanager

import android.content.Context
import android.util.SparseIntArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose horizontal scroll offset and range come from the widths of its items (remembered
 * per position as they are laid out), so a strip of pictures of mixed widths, such as portrait and
 * landscape screenshots, scrolls and reports its position by its real total width.
 */
class TotalWidthLayoutManager(context: Context) : LinearLayoutManager(context) {

    private val widths = SparseIntArray()

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            widths.put(getPosition(child), getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin)
        }
    }

    private fun widthOf(position: Int, fallback: Int): Int = widths.get(position, fallback)

    /** The items' total width; those not laid out yet count as wide as the first one shown. */
    val totalWidth: Int
        get() {
            if (childCount == 0) return 0
            val fallback = getDecoratedMeasuredWidth(getChildAt(0)!!)
            var total = 0
            for (p in 0 until itemCount) total += widthOf(p, fallback)
            return total
        }

    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int = totalWidth

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        val first = getChildAt(0)!!
        val position = getPosition(first)
        val fallback = getDecoratedMeasuredWidth(first)
        var offset = 0
        for (p in 0 until position) offset += widthOf(p, fallback)
        return offset - getDecoratedLeft(first) + paddingLeft
    }

    override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int = width - paddingLeft - paddingRight
}
