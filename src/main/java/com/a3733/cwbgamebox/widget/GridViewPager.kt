package com.a3733.cwbgamebox.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Pages of icon-and-text grid items, swiped sideways, with page dots below.
 */
class GridViewPager : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
