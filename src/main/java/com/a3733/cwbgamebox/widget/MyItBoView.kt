package com.a3733.cwbgamebox.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.IndexConfig
import com.a3733.cwbgamebox.adapter.MyItBoAdapter
import com.a3733.gamebox.bean.JBeanIndexExtra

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
        setOnClickListener { showQuestions() }
    }

    /** The chosen question, shown as the row's text once chosen. */
    var select: JBeanIndexExtra.QuestionBean? = null
        set(value) {
            field = value
            if (value != null) tvContent.text = value.title
        }

    /** Lists the common security questions (index config) under the row; a tap on one chooses it. */
    private fun showQuestions() {
        val activity = context as? Activity ?: return
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        val popup = PopupWindow(list, width, LayoutParams.WRAP_CONTENT, true)
        val adapter = MyItBoAdapter(activity) {
            select = it
            popup.dismiss()
        }
        adapter.setEnableFooter(false)
        list.adapter = adapter
        adapter.addItems(IndexConfig.getInstance().questionList, true)
        popup.showAsDropDown(this)
    }
}
