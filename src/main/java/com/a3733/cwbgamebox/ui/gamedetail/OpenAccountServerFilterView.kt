package com.a3733.cwbgamebox.ui.gamedetail

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.a3733.cwbgamebox.bean.OpenAccountClassicServerBean
import com.a3733.gamebox.R
import com.blankj.utilcode.util.SizeUtils

/**
 * The area filter of the open-account page: a panel laid over the list with one row per area, the
 * chosen one marked. A tap on a row picks that area (onSelect gets its text); a tap on the shade
 * below closes the panel (onDismiss). hide() and hide2() only close it, without calling back.
 */
class OpenAccountServerFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val rows = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
    }
    private var servers: List<OpenAccountClassicServerBean> = emptyList()
    private var onSelect: ((String) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    init {
        visibility = GONE
        setBackgroundColor(0x80000000.toInt())
        val scroll = ScrollView(context)
        scroll.addView(rows)
        addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener {
            hide()
            onDismiss?.invoke()
        }
    }

    fun init(servers: List<OpenAccountClassicServerBean>, onSelect: (String) -> Unit, onDismiss: () -> Unit) {
        this.servers = servers
        this.onSelect = onSelect
        this.onDismiss = onDismiss
        fillRows()
    }

    private fun fillRows() {
        rows.removeAllViews()
        servers.forEach { server ->
            rows.addView(TextView(context).apply {
                text = server.area_text
                gravity = Gravity.CENTER_VERTICAL
                setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0)
                setTextColor(if (server.isSelected) context.resources.getColor(R.color.colorPrimary) else Color.DKGRAY)
                setOnClickListener {
                    servers.forEach { it.isSelected = it === server }
                    fillRows()
                    onSelect?.invoke(server.area_text ?: "")
                }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44f)))
        }
    }

    fun show() {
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
