/*
 * A single text option: setOptionText applies the padding, the 16sp size and the dark grey color,
 * so it must be called before the option is shown. setSelectedStatus switches between 20sp
 * fake-bold for the selected option and 16sp regular.
 */
package com.a3733.cwbgamebox.widget

import android.content.Context
import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import util.DensityUtil.dp2px

class HeadOptionView : AppCompatTextView {

    private val selectedTextSize = 20f
    private val unselectedTextSize = 16f

    constructor(context: Context) : super(context)

    fun setOptionText(text: String) {
        this.text = text
        setPadding(dp2px(0f), dp2px(5f), dp2px(12f), dp2px(5f))
        textSize = unselectedTextSize
        setTextColor(Color.parseColor("#333333"))
    }

    fun setSelectedStatus(boolean: Boolean) {
        if (boolean) {
            textSize = selectedTextSize
            paint.isFakeBoldText = true
        } else {
            textSize = unselectedTextSize
            paint.isFakeBoldText = false
        }
    }
}
