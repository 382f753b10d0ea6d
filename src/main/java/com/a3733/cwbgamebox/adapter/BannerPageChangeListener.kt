/*
 * Keeps a banner item's background in step with its carousel: on each scroll callback it takes the
 * banner at the reported position and passes that banner's colour value to the adapter's gradient
 * setter for the item's content layout.
 */
package com.a3733.cwbgamebox.adapter

import com.a3733.gamebox.bean.JBeanIndexIndex
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.youth.banner.listener.OnPageChangeListener

/**
 * Banner 页面滚动监听器
 *
 * 当用户滑动 Banner 页面时，按当前页的颜色值更新背景
 */
class BannerPageChangeListener(
    private val adapter: UpIndexItemAdapter,
    private val holder: UpIndexItemAdapter.BannerHolder,
    private val bean: UpHomeSelectIndex.DataBean
) : OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // 页面滚动时动态更新背景
        val llContent = holder.binding.llContent
        // Entries of bannerList are cast to BannerBean, so an entry of any other type throws
        // ClassCastException here.
        val bannerBean = bean.bannerList[position] as JBeanIndexIndex.BannerBean

        adapter.setGradientBackground(llContent, bannerBean.getColorValue())
    }

    override fun onPageSelected(position: Int) {
        // 页面选中时不需要额外处理，onPageScrolled 已经处理
    }

    override fun onPageScrollStateChanged(state: Int) {
        // 滚动状态变化时不需要额外处理
    }
}
