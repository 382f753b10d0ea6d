package com.a3733.cwbgamebox.ui.gamedetail

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.a3733.cwbgamebox.bean.OpenAccountClassicBean
import com.a3733.cwbgamebox.bean.OpenAccountClassicFilterData
import com.a3733.gamebox.R
import com.blankj.utilcode.util.SizeUtils

/**
 * The category filter of the open-account page: a panel laid over the list, the categories on the
 * left and the chosen category's subcategories on the right, with an "all" row first. A tap on a
 * subcategory picks it (onSelect gets it; "all" gives null); a tap on the shade closes the panel
 * (onDismiss). show(selected) opens it on the category of the current choice.
 */
class OpenAccountSortFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val left = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val right = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var data: List<OpenAccountClassicFilterData> = emptyList()
    private var onSelect: ((OpenAccountClassicBean?) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    private var selected: OpenAccountClassicBean? = null
    private var shownCategory = 0

    init {
        visibility = GONE
        setBackgroundColor(0x80000000.toInt())
        val panel = LinearLayout(context)
        panel.orientation = LinearLayout.HORIZONTAL
        panel.setBackgroundColor(Color.WHITE)
        val leftScroll = ScrollView(context)
        leftScroll.addView(left)
        panel.addView(leftScroll, LinearLayout.LayoutParams(0, SizeUtils.dp2px(300f), 1f))
        val rightScroll = ScrollView(context)
        rightScroll.addView(right)
        panel.addView(rightScroll, LinearLayout.LayoutParams(0, SizeUtils.dp2px(300f), 2f))
        addView(panel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener {
            hide()
            onDismiss?.invoke()
        }
    }

    fun init(data: List<OpenAccountClassicFilterData>, onSelect: (OpenAccountClassicBean?) -> Unit, onDismiss: () -> Unit) {
        this.data = data
        this.onSelect = onSelect
        this.onDismiss = onDismiss
        fillRows()
    }

    private fun row(title: String?, chosen: Boolean, click: () -> Unit) = TextView(context).apply {
        text = title
        gravity = Gravity.CENTER_VERTICAL
        setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0)
        setTextColor(if (chosen) context.resources.getColor(R.color.colorPrimary) else Color.DKGRAY)
        setOnClickListener { click() }
    }

    private fun fillRows() {
        val height = SizeUtils.dp2px(44f)
        left.removeAllViews()
        right.removeAllViews()
        left.addView(row(context.getString(R.string.whole), selected == null) {
            selected = null
            onSelect?.invoke(null)
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
        data.forEachIndexed { index, category ->
            left.addView(row(category.title, index == shownCategory) {
                shownCategory = index
                fillRows()
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
        }
        data.getOrNull(shownCategory)?.dataList?.forEach { sub ->
            right.addView(row(sub.title, sub.id == selected?.id && sub.pid == selected?.pid) {
                selected = sub
                onSelect?.invoke(sub)
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
        }
    }

    fun show(selected: OpenAccountClassicBean?) {
        this.selected = selected
        shownCategory = if (selected == null) 0 else data.indexOfFirst { c -> c.dataList?.any { it.id == selected.id } == true }
        fillRows()
        visibility = VISIBLE
    }

    /** Closes the panel as the user leaves it. */
    fun hide() {
        visibility = GONE
    }

    /** Closes the panel because the other filter opens. */
    fun hide2() {
        visibility = GONE
    }
}
