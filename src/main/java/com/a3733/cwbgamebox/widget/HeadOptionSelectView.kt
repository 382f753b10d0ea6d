/*
 * Shows one category as a horizontally scrolling row of text options, with a "筛选" label and an
 * arrow fixed at the right. addOptionString rebuilds the row from a Category. Each option made by
 * createOptionView updates the shared selectText and selectId when clicked, notifies
 * onOptionSelectListener and restyles the row through updateSelectedStatus. The label and the
 * arrow only flip isShow and report it through onLayoutStatusChangeListener. getOpSelectId returns
 * the current key mapped to selectId.
 */
package com.a3733.cwbgamebox.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.account.PreferenceStore
import com.a3733.cwbgamebox.bean.BeanClassifyCateAll
import com.a3733.gamebox.R
import util.DensityUtil.dp2px

class HeadOptionSelectView : RelativeLayout, OpSelectIdProvider {

    lateinit var mContentView: LinearLayout
    var isShow = false
    var dataBean: BeanClassifyCateAll.Category? = null
    var filterDataBean: BeanClassifyCateAll.Category? = null
    var selectText: String? = null

    var onOptionSelectListener: ((id: String?, text: String) -> Unit)? = null
    var selectId: String? = null
    var onLayoutStatusChangeListener: ((expanded: Boolean) -> Unit)? = null
    var key = ""

    constructor(context: Context) : super(context) {
        val hsv = HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            // This reserves 68dp on the right for the label and arrow, which are both aligned to
            // the parent's right edge, so the scrolling row does not run under them.
            rightMargin = dp2px(68f)
        }
        addView(hsv, lp)

        mContentView = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        hsv.addView(mContentView)

        val tvTitle = TextView(context)
        tvTitle.text = "筛选"
        tvTitle.textSize = 16f
        tvTitle.setTextColor(Color.parseColor("#32B768"))
        tvTitle.gravity = Gravity.RIGHT
        val titleParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            addRule(CENTER_VERTICAL, RelativeLayout.TRUE)
            // The 22dp margin puts the label just left of the 20dp arrow.
            rightMargin = dp2px(22f)
        }
        addView(tvTitle, titleParams)


        val tvImage = ImageView(context)
        val arrowParams = LayoutParams(dp2px(20f), dp2px(20f))
        tvImage.setImageResource(R.drawable.ic_classify_to_open)
        arrowParams.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        tvImage.setPadding(dp2px(3f), dp2px(3f), dp2px(3f), dp2px(3f))
        arrowParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE)
        // isShow is flipped after the callback, so the listener gets the new state: true when the
        // row was collapsed.
        tvImage.setOnClickListener {
            if (isShow) {
                tvImage.setImageResource(R.drawable.ic_classify_to_open)
                onLayoutStatusChangeListener?.invoke(false)
            } else {
                tvImage.setImageResource(R.drawable.ic_classify_to_close)
                onLayoutStatusChangeListener?.invoke(true)
            }
            isShow = !isShow
        }
        // The label runs the same toggle as the arrow, so tapping either one gives the same
        // result.
        tvTitle.setOnClickListener {
            if (isShow) {
                tvImage.setImageResource(R.drawable.ic_classify_to_open)
                onLayoutStatusChangeListener?.invoke(false)
            } else {
                tvImage.setImageResource(R.drawable.ic_classify_to_close)
                onLayoutStatusChangeListener?.invoke(true)
            }
            isShow = !isShow
        }
        addView(tvImage, arrowParams)
    }

    /**
     * This is a new single-entry map on each call. key is "" until addOptionString runs, and
     * selectId is null until an option with a matching item is clicked.
     */
    override fun getOpSelectId(): MutableMap<String, String?> {
        val map = HashMap<String, String?>()
        map[key] = this.selectId
        return map
    }

    fun createOptionView(text: String): HeadOptionView {
        val headOptionView = HeadOptionView(context)
        headOptionView.setOptionText(text)
        // The option whose text equals selectText starts out highlighted.
        headOptionView.setSelectedStatus(text == selectText)
        headOptionView.setOnClickListener {
            val view = (it as HeadOptionView)
            // Tapping the option that is already selected fires no callback.
            if (selectText == view.text.toString()) {
                return@setOnClickListener
            }
            selectText = view.text.toString()
            // An unmatched title (the category's name) gives a null id: no item is selected.
            val id = dataBean?.list?.firstOrNull{ item -> item.title == selectText }?.id
            selectId = id?.toString()
            // The !! cannot fail here, because selectText was assigned a non-null string two lines
            // above.
            onOptionSelectListener?.invoke(selectId, selectText!!)
            updateSelectedStatus()
        }
        return headOptionView
    }

    fun updateSelectedStatus() {
        for (i in 0 until mContentView.childCount) {
            val childAt = mContentView.getChildAt(i)
            val view = (childAt as HeadOptionView)
            view.setSelectedStatus(view.text.toString() == selectText)
        }
    }

    /**
     * key is set before the empty-list check, so an empty category still changes what
     * getOpSelectId reports.
     */
    fun addOptionString(bean: BeanClassifyCateAll.Category, isFilter: Boolean = false) {
        key = bean.key
        if (bean.id == 2) {
            PreferenceStore.getInstance().setSecondClassifyData(listOf(bean))
        }
        val list = bean.list
        // An empty list hides the view and returns early. The old options, dataBean and selectText
        // stay as they were.
        if (list.isEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        // With isFilter true, dataBean keeps the earlier category, so option clicks look up ids in
        // that list, not in the filter's list.
        if (!isFilter) {
            this.dataBean = bean
        }
        mContentView.removeAllViews()
        // With name "" and titles A, B, the row shows A and B, with A selected. With name "X", it
        // shows X, A and B, with X selected, and clicking X gives a null id. selectId is not reset
        // here.
        selectText =
            if (bean.name.isEmpty())
                list[0].title
            else
                bean.name
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(0, 0, dp2px(10f), 0)
        mContentView.setPadding(0, dp2px(10f), 0, dp2px(10f))
        if (bean.name.isNotEmpty()) {
            val view = createOptionView(bean.name)
            mContentView.addView(view, lp)
        }
        for (item in list) {
            val view = createOptionView(item.title)
            mContentView.addView(view, lp)
        }
    }

    fun setFilter(pid: Int) {}
}
