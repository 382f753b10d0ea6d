package com.a3733.cwbgamebox.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextSwitcher

/**
 * One line of text that scrolls up to the next of a list of texts every few seconds.
 */
class VerticalScrollTextView : TextSwitcher {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
}
