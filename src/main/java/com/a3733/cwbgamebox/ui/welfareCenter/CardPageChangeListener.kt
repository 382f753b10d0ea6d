package com.a3733.cwbgamebox.ui.welfareCenter

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Follows the pages of the 648-card pager (three cards a page): the dots under it move along, and
 * the pager takes the height of the page now shown, since the last page may hold fewer cards.
 */
class CardPageChangeListener(val viewList: List<View>, val fragment: Gift648Fragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        fragment.binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        fragment.binding.indicator.onPageSelected(position)
        if (position !in viewList.indices) return
        val page = viewList[position]
        val pager = fragment.binding.viewPager
        page.measure(
            View.MeasureSpec.makeMeasureSpec(pager.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val params = pager.layoutParams
        if (params != null && page.measuredHeight > 0) {
            params.height = page.measuredHeight
            pager.layoutParams = params
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        fragment.binding.indicator.onPageScrollStateChanged(state)
    }
}
