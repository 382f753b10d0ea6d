/*
 * Builds one text chip per sign-in game in a horizontal scrolling row and keeps the chosen index
 * in selected. setData rebuilds every chip and chooses index 0. A tap stores its chip's index,
 * repaints and calls onSelect. paint gives every chip a fresh rounded background and highlights
 * only the chip at selected.
 */
package com.a3733.cwbgamebox.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.a3733.cwbgamebox.bean.BeanSignInList

/**
 * The games one can sign in to, as a row of chips: the chosen one is highlighted and handed to the
 * owner (the first one when the data is set, null when there is none).
 */
class GameSignInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val row = LinearLayout(context)
    /**
     * An index into the row's children. It is still 0 for an empty row, where paint finds no chip
     * to highlight.
     */
    private var selected = 0

    init {
        isHorizontalScrollBarEnabled = false
        row.orientation = LinearLayout.HORIZONTAL
        addView(row)
    }

    /**
     * toInt truncates: at a density of 2.75, dp(5) is 13.75 px and gives 13.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    fun setData(list: List<BeanSignInList>?, onSelect: (BeanSignInList?) -> Unit) {
        row.removeAllViews()
        selected = 0
        val items = list ?: emptyList()
        items.forEachIndexed { index, signIn ->
            val chip = TextView(context)
            chip.text = signIn.game_title
            chip.gravity = Gravity.CENTER
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            chip.setPadding(dp(12), dp(5), dp(12), dp(5))
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.rightMargin = dp(8)
            row.addView(chip, lp)
            // The lambda captures this chip's own index and item. Tapping the chip that is already
            // selected still repaints and calls onSelect again.
            chip.setOnClickListener {
                selected = index
                paint()
                onSelect(signIn)
            }
        }
        paint()
        // A null or empty list gives onSelect(null).
        onSelect(items.firstOrNull())
    }

    private fun paint() {
        for (i in 0 until row.childCount) {
            val chip = row.getChildAt(i) as TextView
            val on = i == selected
            val bg = GradientDrawable()
            bg.cornerRadius = dp(14).toFloat()
            bg.setColor(if (on) Color.parseColor("#21B98A") else Color.parseColor("#F5F7F8"))
            chip.background = bg
            chip.setTextColor(if (on) Color.WHITE else Color.parseColor("#666666"))
        }
    }
}
