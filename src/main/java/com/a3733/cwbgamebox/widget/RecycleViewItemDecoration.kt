package com.a3733.cwbgamebox.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of a list: space before each item (before the first one only when includeFirst), and
 * lastSpace after the last item; along the list's direction, so sideways in a horizontal list.
 */
class RecycleViewItemDecoration(
    private val space: Int,
    private val lastSpace: Int,
    private val includeFirst: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val before = if (position > 0 || includeFirst) space else 0
        val after = if (position == state.itemCount - 1) lastSpace else 0
        val layoutManager = parent.layoutManager
        if (layoutManager is LinearLayoutManager && layoutManager.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, 0, after, 0)
        } else {
            outRect.set(0, before, 0, after)
        }
    }
}
