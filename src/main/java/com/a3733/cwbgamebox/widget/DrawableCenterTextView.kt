/*
 * TextView that centres a left or right compound drawable together with its text by shifting the
 * canvas before the normal draw.
 */
package com.a3733.cwbgamebox.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class DrawableCenterTextView : AppCompatTextView {

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?) : super(context!!)

    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawables
        //获取文本的Drawable左边 (有可能没有设置而为null)
        val drawableLeft = drawables[0]
        val drawableRight = drawables[2]
        if (drawableLeft != null || drawableRight != null) {
            //获取文本内容的宽度(不包括左右相应的drawable的宽度)
            val textWidth = paint.measureText(text.toString())
            val bodyWidth: Float
            if (drawableLeft != null) {
                bodyWidth = textWidth + getCompoundDrawablePadding() + drawableLeft.intrinsicWidth
            } else {
                bodyWidth = textWidth + getCompoundDrawablePadding() + drawableRight!!.intrinsicWidth
                // With only a right drawable, a right padding of getWidth() minus bodyWidth packs
                // the text and drawable into the leftmost bodyWidth pixels, so the shift below
                // centres them.
                setPadding(0, 0, (getWidth() - bodyWidth).toInt(), 0)
            }
            // Shifts by half the free width: for a 300 px view, 100 px text, 8 px padding and a 24
            // px drawable, bodyWidth is 132 and the content moves 84 px right.
            canvas.translate((getWidth() - bodyWidth) / 2, 0f) //整个内容逻辑向左或向右移动，正为右移
        }
        super.onDraw(canvas)
    }
}
