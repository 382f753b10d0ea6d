package com.a3733.cwbgamebox.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The security-question row: an icon and the chosen question's text, tapped to choose a question.
 */
class MyItBoView : LinearLayout {

    val icon: ImageView = ImageView(context)
    val tvContent: TextView = TextView(context)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(icon)
        addView(tvContent, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
