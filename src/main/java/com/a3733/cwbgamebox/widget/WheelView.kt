package com.a3733.cwbgamebox.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A vertical wheel of text items; the item in the middle is the selected one.
 */
class WheelView : ScrollView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
}
