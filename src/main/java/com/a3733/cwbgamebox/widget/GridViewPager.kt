/*
 * Keeps the layout settings in fields and applies them only when show runs. show works out the
 * items per page, the page count and the pager height, then installs a new PagerAdapter that
 * builds each page's rows and cells when ViewPager asks for them, and rebuilds the dots. Cells
 * pass their global item index to both the loader and the click listener. The page-change listener
 * recolours the dots and forwards drag start and settling to the scroll state listener.
 */
package com.a3733.cwbgamebox.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView

/**
 * Pages of icon-and-text grid items, swiped sideways, with page dots below. The owner sets the
 * item count and how an item is drawn ([ImageTextLoaderInterface]), then calls [show].
 */
class GridViewPager : LinearLayout {

    /** Draws item [pos]: its icon into image or the animated frame above it, its name into tabTv. */
    fun interface ImageTextLoaderInterface {
        /**
         * pos is the global item index counted from the first page, not the position within a
         * page.
         */
        fun displayImageText(image: ImageView, lavFrame: LottieAnimationView, tabTv: TextView?, pos: Int)
    }

    fun interface GridItemClickListener {
        fun click(index: Int)
    }

    /** Told when a sideways drag starts and when the pager settles again. */
    abstract class ScrollStateListener {
        abstract fun onScrollStart()
        abstract fun onScrollEnd()
    }

    /**
     * init adds it with height 0, so it takes no space until show sets its height.
     */
    private val viewPager = ViewPager(context)
    private val pointLayout = LinearLayout(context)

    private var dataAllCount = 0
    private var columnCount = 4
    /**
     * No setter changes this value, so a page holds at most two rows.
     */
    private var rowCount = 2
    private var pagerMarginHorizontal = 0
    private var pagePaddingHorizontal = 0
    private var pagePaddingVertical = 10
    private var pagerMarginTop = 0
    private var imageWidth = 44
    private var imageHeight = 44
    private var textSize = 12
    private var pointMarginPage = 8
    private var pagerBg = 0
    private var pointBgRes = 0
    /**
     * A hex literal above the Int range is a Long in Kotlin; toInt keeps the same ARGB bits.
     */
    private var pointSelectColor = 0xFF21B98A.toInt()
    private var pointNormalColor = 0xFFCDEAEC.toInt()
    private var imageTextLoaderInterface: ImageTextLoaderInterface? = null
    private var gridItemClickListener: GridItemClickListener? = null
    private var scrollStateListener: ScrollStateListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * attrs is only passed to the superclass, so a view made from a layout file also gets all its
     * settings from the setters.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, 0))
        pointLayout.orientation = HORIZONTAL
        pointLayout.gravity = Gravity.CENTER
        addView(pointLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updatePoints(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The SETTLING state gives no call; the end event comes only at IDLE.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) scrollStateListener?.onScrollStart()
                if (state == ViewPager.SCROLL_STATE_IDLE) scrollStateListener?.onScrollEnd()
            }
        })
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    /**
     * These setters only store values; a change takes effect at the next call to show.
     */
    fun setPagerMarginHorizontal(dp: Int) { pagerMarginHorizontal = dp }
    fun setPagePaddingHorizontal(dp: Int) { pagePaddingHorizontal = dp }
    fun setPagePaddingVertical(dp: Int) { pagePaddingVertical = dp }
    fun setPagerMarginTop(dp: Int) { pagerMarginTop = dp }
    fun setImageWidth(dp: Int) { imageWidth = dp }
    fun setImageHeight(dp: Int) { imageHeight = dp }
    fun setTextSize(sp: Int) { textSize = sp }
    fun setPointMarginPage(dp: Int) { pointMarginPage = dp }
    fun setPagerBg(resId: Int) { pagerBg = resId }
    fun setPointSelectColor(color: Int) { pointSelectColor = color }
    fun setPointNormalColor(color: Int) { pointNormalColor = color }

    fun setDataAllCount(count: Int): GridViewPager = apply { dataAllCount = count }
    /**
     * Counts below 1 become 1, so the division in show and the modulo in buildPage never work with
     * zero.
     */
    fun setColumnCount(count: Int): GridViewPager = apply { columnCount = if (count > 0) count else 1 }
    fun setPointBgRes(resId: Int): GridViewPager = apply { pointBgRes = resId }
    fun setImageTextLoaderInterface(loader: ImageTextLoaderInterface?): GridViewPager = apply { imageTextLoaderInterface = loader }
    fun setGridItemClickListener(listener: GridItemClickListener?): GridViewPager = apply { gridItemClickListener = listener }
    fun setScrollStateListener(listener: ScrollStateListener?): GridViewPager = apply { scrollStateListener = listener }

    /** Builds the pages from the settings made so far. */
    fun show() {
        // With the defaults of 4 columns and 2 rows, perPage is 8, and 11 items give (11 + 7) / 8
        // = 2 pages.
        val perPage = columnCount * rowCount
        val pageCount = if (dataAllCount <= 0) 0 else (dataAllCount + perPage - 1) / perPage
        // This is the row count of the fullest page, the first one. For example, 3 items in 4
        // columns give 1 row and 11 items give min(2, 3) = 2. With no items it is 0, so the pager
        // is only its two paddings tall, 20 dp by default.
        val rows = if (dataAllCount <= 0) 0 else minOf(rowCount, (dataAllCount + columnCount - 1) / columnCount)
        // A row is an icon, the gap and one line of the items' text, measured as the cells draw it.
        val line = TextView(context)
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        line.setSingleLine()
        // The height of a one-character sample, measured single-line at textSize, stands for the
        // label line.
        line.text = "字"
        line.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val rowHeight = dp(imageHeight) + line.measuredHeight + dp(6)
        (viewPager.layoutParams as LayoutParams).apply {
            // The vertical padding counts twice to match the top and bottom padding that buildPage
            // sets. Every page gets this height, so a last page with fewer rows leaves space
            // below.
            height = rows * rowHeight + dp(pagePaddingVertical) * 2
            topMargin = dp(pagerMarginTop)
            leftMargin = dp(pagerMarginHorizontal)
            rightMargin = dp(pagerMarginHorizontal)
        }
        if (pagerBg != 0) viewPager.setBackgroundResource(pagerBg)
        // show installs a fresh adapter each time, so calling it again after changing the settings
        // rebuilds every page.
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pageCount
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // With 11 items, the second page starts at item 8 and holds min(8, 11 - 8) = 3
                // cells.
                val page = buildPage(position * perPage, minOf(perPage, dataAllCount - position * perPage))
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        pointLayout.removeAllViews()
        (pointLayout.layoutParams as LayoutParams).topMargin = dp(pointMarginPage)
        // A single page shows no dots, and GONE takes the strip out of the layout.
        if (pageCount > 1) {
            for (i in 0 until pageCount) {
                val point = View(context)
                val lp = LayoutParams(dp(6), dp(6))
                lp.leftMargin = dp(3)
                lp.rightMargin = dp(3)
                pointLayout.addView(point, lp)
            }
            if (pointBgRes != 0) pointLayout.setBackgroundResource(pointBgRes)
            pointLayout.visibility = VISIBLE
            updatePoints(0)
        } else {
            pointLayout.visibility = GONE
        }
        // The height and margins were changed through layout params, which take effect only after
        // a new layout pass.
        requestLayout()
    }

    private fun buildPage(first: Int, count: Int): View {
        val page = LinearLayout(context)
        page.orientation = VERTICAL
        page.setPadding(dp(pagePaddingHorizontal), dp(pagePaddingVertical), dp(pagePaddingHorizontal), dp(pagePaddingVertical))
        var row: LinearLayout? = null
        for (i in 0 until columnCount * rowCount) {
            // A row starts at each multiple of columnCount and is only created when an item falls
            // into it, so a page never holds an empty row.
            if (i % columnCount == 0) {
                if (i >= count) break
                row = LinearLayout(context)
                row.orientation = HORIZONTAL
                page.addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            // In a part-filled row, blank Views take the remaining slots. With width 0 and equal
            // weight, they keep the real cells as wide as in a full row. For example, 3 items in 4
            // columns give cells 0 to 2 plus one blank, and then i = 4 breaks.
            val cell = if (i < count) buildCell(first + i) else View(context)
            row?.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        return page
    }

    private fun buildCell(index: Int): View {
        val cell = LinearLayout(context)
        cell.orientation = VERTICAL
        cell.gravity = Gravity.CENTER_HORIZONTAL
        val frame = FrameLayout(context)
        val image = ImageView(context)
        val lavFrame = LottieAnimationView(context)
        frame.addView(image, FrameLayout.LayoutParams(dp(imageWidth), dp(imageHeight)))
        // Added second, the animation view lies above the image at the same size; the loader
        // receives both.
        frame.addView(lavFrame, FrameLayout.LayoutParams(dp(imageWidth), dp(imageHeight)))
        cell.addView(frame, LayoutParams(dp(imageWidth), dp(imageHeight)))
        val tabTv = TextView(context)
        tabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        tabTv.gravity = Gravity.CENTER
        tabTv.setSingleLine()
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.topMargin = dp(6)
        cell.addView(tabTv, lp)
        imageTextLoaderInterface?.displayImageText(image, lavFrame, tabTv, index)
        cell.setOnClickListener { gridItemClickListener?.click(index) }
        return cell
    }

    private fun updatePoints(selected: Int) {
        for (i in 0 until pointLayout.childCount) {
            // Each call draws a new oval for every dot, coloured by whether the dot's index is the
            // selected page.
            val dot = GradientDrawable()
            dot.shape = GradientDrawable.OVAL
            dot.setColor(if (i == selected) pointSelectColor else pointNormalColor)
            pointLayout.getChildAt(i).background = dot
        }
    }
}
