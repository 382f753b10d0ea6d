/*
 * Shows one kind of gift list, chosen by the type argument (1 hot game cards, 2 my cards, 3
 * coupons), as a ViewPager of pages holding three entries each. getGiftData picks the request by
 * type. Types 1 and 2 share dataCallback, while type 3 uses its own coupon callback. Both paths
 * update the empty layout and then hand the list to initData, which builds one RecyclerView per
 * page plus a dot indicator. An RxBus subscription created in onViewCreated reloads type 2
 * whenever a BeanCard is posted, and onDestroyView disposes it.
 */
package com.a3733.cwbgamebox.ui.welfareCenter

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.a3733.cwbgamebox.adapter.Gift648ListAdapter
import com.a3733.cwbgamebox.adapter.Gift648PagerAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBFragment
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanCard
import com.a3733.gamebox.bean.CouponCenterData
import com.a3733.gamebox.bean.JBeanCardList
import com.a3733.gamebox.databinding.FragmentGift648Binding
import com.youth.banner.config.IndicatorConfig
import io.reactivex.disposables.Disposable
import util.DensityUtil
import bus.RxBus
import api.GameApi
import app.api.HttpCallback

class Gift648Fragment : BaseVBFragment<FragmentGift648Binding>() {

    companion object {

        /**
         * The type is passed through the arguments Bundle, so it survives recreation and is
         * restored by readArguments.
         */
        fun newInstance(type: Int): Gift648Fragment {
            val fragment = Gift648Fragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    // 1: hot game 648 cards, 2: my 648 cards, 3: coupons
    var type: Int = 1
    /**
     * Assigned in onViewCreated and disposed in onDestroyView. Those two calls must stay paired.
     */
    lateinit var subscribe: Disposable

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_648
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // Events reach every instance, but only the type 2 ("my cards") list reloads. The other
        // types ignore them.
        subscribe = RxBus.getInstance().toObservable(BeanCard::class.java).subscribe { card ->
            if (card != null && type == 2) {
                getGiftData()
            }
        }

        binding.emptyLayout.setOnRetryListener { getGiftData() }
        getGiftData()
    }

    override fun readArguments() {
        // A missing "type" argument falls back to 1.
        arguments?.getInt("type", 1)?.let { type = it }
    }

    private fun getGiftData() {
        binding.emptyLayout.startLoading(true)
        // Any type other than 1, 2 or 3 sends no request, so the loading state started above is
        // never cleared.
        when (type) {
            1 -> {
                GameApi.getInstance().get648CardList(mActivity, dataCallback)
            }

            2 -> {
                GameApi.getInstance().getMy648CardList(mActivity, dataCallback)
            }

            3 -> {
                GameApi.getInstance().getSpecialOrderCouponList(mActivity,
                    object : HttpCallback<CouponCenterData?>() {

                        override fun onOk(bean: CouponCenterData?) {
                            val list = bean?.data?.couponList
                            binding.emptyLayout.onOk(list.isNullOrEmpty(), getString(R.string.no_data))
                            initData(list)
                        }

                        override fun onNg(errCode: Int, errMsg: String) {
                            binding.emptyLayout.onNg(true, errMsg)
                        }
                    })
            }
        }
    }

    private val dataCallback: HttpCallback<JBeanCardList?> = object : HttpCallback<JBeanCardList?>() {
        override fun onOk(bean: JBeanCardList?) {
            // The field read depends on type. Any other type yields an empty list, which shows the
            // no-data state.
            val list: List<BeanCard>? = when (type) {
                1 -> bean?.data?.hotGameCard
                2 -> bean?.data?.my648card
                else -> ArrayList()
            }
            binding.emptyLayout.onOk(list.isNullOrEmpty(), getString(R.string.no_data))
            initData(list)
        }

        override fun onNg(errCode: Int, errMsg: String?) {
            binding.emptyLayout.onNg(true, errMsg)
        }
    }

    /**
     * A null list returns early and leaves the previous pages in place. Entries are grouped in
     * threes: with 7 items, indices 2 and 5 close pages [0..2] and [3..5], and the leftover [6]
     * becomes a third page.
     */
    private fun initData(list: List<*>?) {
        if (list == null) return
        // Clears old page views before the new pager adapter is set, so a reload does not keep
        // stale pages.
        binding.viewPager.removeAllViews()
        val viewList: MutableList<View> = ArrayList()
        var page: ArrayList<Any?> = ArrayList()
        val pages = ArrayList<ArrayList<Any?>>()
        for (i in list.indices) {
            page.add(list[i])
            if (i % 3 == 2) {
                pages.add(page)
                page = ArrayList()
            }
        }
        if (page.isNotEmpty()) pages.add(page)

        for (index in pages.indices) {
            val recyclerView = RecyclerView(mActivity)
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            // Each page is full width and only as tall as its rows.
            recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.addItemDecoration(RecycleViewItemDecoration(DensityUtil.dp2px(16f), 0, false))
            // Each page gets its own adapter holding only that page's slice, built with the
            // fragment's type.
            val adapter = Gift648ListAdapter(mActivity, type)
            adapter.setEnableFooter(false)
            adapter.addItems(pages[index], true)
            recyclerView.adapter = adapter
            viewList.add(recyclerView)
        }
        val adapter = Gift648PagerAdapter(viewList)
        binding.viewPager.pageMargin = DensityUtil.dp2px(10f)
        binding.viewPager.adapter = adapter
        // Listens for page changes with the full page list and this fragment.
        binding.viewPager.addOnPageChangeListener(CardPageChangeListener(viewList, this@Gift648Fragment))
        binding.indicator.indicatorConfig.setHeight(DensityUtil.dp2px(5f))
        binding.indicator.indicatorConfig.setIndicatorSpace(DensityUtil.dp2px(5f))
        binding.indicator.indicatorConfig.setSelectedColor(mActivity.getColor(R.color.color_orange))
        binding.indicator.indicatorConfig.setNormalWidth(DensityUtil.dp2px(5f))
        binding.indicator.indicatorConfig.setSelectedWidth(DensityUtil.dp2px(15f))
        binding.indicator.indicatorConfig.setNormalColor(Color.parseColor("#D9D9D9"))
        binding.indicator.indicatorConfig.setGravity(IndicatorConfig.Direction.CENTER)
        // The dot count equals the page count. With no pages the indicator is hidden.
        binding.indicator.indicatorConfig.setIndicatorSize(viewList.size)
        binding.indicator.indicatorConfig.setMargins(IndicatorConfig.Margins(0, DensityUtil.dp2px(12f), 0, 0))
        binding.indicator.visibility = if (viewList.size <= 0) View.GONE else View.VISIBLE
        binding.indicator.indicatorView.postInvalidate()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A transparent root lets the background colour set by the host activity show through.
        view?.setBackgroundResource(R.color.transparent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the subscription made in onViewCreated, so a destroyed view is no longer
        // reloaded by bus events.
        RxBus.unsubscribe(subscribe)
    }

}
