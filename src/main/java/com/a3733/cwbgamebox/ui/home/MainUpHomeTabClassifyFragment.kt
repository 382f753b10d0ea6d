/*
 * Shows a row of category tabs above a vertical list of category sections, fed from one category
 * request, and keeps the selected tab in step with the list in both directions. `loadCategories`
 * fills both adapters and `categories` from the same list, so a tab index and a list position name
 * the same category. Tapping a tab scrolls both lists and raises `autoScrolling`; the scroll
 * listener skips tab syncing until the list goes idle. Otherwise each scroll picks a tab through
 * `selectTab`, which also logs a statistics event at most once per new position via
 * `scrollReportStatistics`.
 */
package com.a3733.cwbgamebox.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.EventLogger
import api.GameApi
import app.api.HttpCallback
import com.a3733.cwbgamebox.adapter.MainUpHomeTabClassifyAdapter
import com.a3733.cwbgamebox.adapter.UpTopClassifyAdapter
import com.a3733.cwbgamebox.bean.BeanClassifyCateAll
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.cwbgamebox.widget.rvmanager.ScrollTopLayoutManager
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.FragmentMainUpHomeTabClassifyBinding
import bus.RxBus
import util.DensityUtil
import maintab.HeaderAlphaListener
import maintab.MainTabScrollable

/**
 * 首页 - 上版 分类页
 */
class MainUpHomeTabClassifyFragment : BaseVBRecyclerFragment<FragmentMainUpHomeTabClassifyBinding>(), MainTabScrollable {
    lateinit var tabAdapter: UpTopClassifyAdapter
    lateinit var listAdapter: MainUpHomeTabClassifyAdapter
    /**
     * True from a tab tap until the content list's scroll state returns to idle, so the scroll
     * passing through other sections does not move the tab highlight.
     */
    var autoScrolling = false
    /**
     * Set after the first successful load so the spacing decoration is added to the tab list only
     * once across refreshes.
     */
    var categoriesLoaded = false
    
    /**
     * Starts at -1 so the first selected position always logs, while repeated selection of the
     * same position logs nothing.
     */
    var lastReportedPosition = -1

    /**
     * Same order as the tab and list adapters' data, which lets `scrollReportStatistics` index it
     * by a list position.
     */
    val categories = ArrayList<BeanClassifyCateAll.Category>()

    companion object {
        // Stores the given height in the arguments under the key "height".
        fun newInstance(height: Int): MainUpHomeTabClassifyFragment {
            val fragment = MainUpHomeTabClassifyFragment()
            val bundle = Bundle()
            bundle.putInt("height", height)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_up_home_tab_classify
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        
        setupViews()
    }

    fun setupViews(): Unit {
        rootView.setBackgroundColor(Color.WHITE)

        // Posts the back-to-top button state on the RxBus only while this fragment is shown.
        recyclerView.setOnScrollToTopVisibleListener { isShow ->
            if (isShown) {
                RxBus.getInstance().post(RxBusBaseMessage(10008, isShow))
            }
        }

        // 初始化顶部分类列表
        tabAdapter = UpTopClassifyAdapter(mActivity)
        binding.tabRecyclerView.adapter = tabAdapter
        // The tapped tab's index is used directly as the content list position, which holds
        // because both adapters receive the same list.
        tabAdapter.setListener(object : UpTopClassifyAdapter.OnCategoryClickListener {
            override fun onCategoryClick(index: Int, bean: BeanClassifyCateAll.Category) {
                try {
                    recyclerView.smoothScrollToPosition(index)
                    binding.tabRecyclerView.smoothScrollToPosition(index)
                    // Set after starting the scrolls, before any scroll callback runs, so the
                    // listener below skips tab syncing until this scroll settles.
                    autoScrolling = true
                    // 埋点
                    EventLogger.getInstance().logEvent(mActivity, bean.click_id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // 初始化内容列表
        recyclerView.setLayoutManager(ScrollTopLayoutManager(mActivity))
        listAdapter = MainUpHomeTabClassifyAdapter(mActivity)
        listAdapter.setEnableFooter(false)
        recyclerView.adapter = listAdapter

        recyclerView?.setAutoScrollToTop(true)
        recyclerView?.setLoadMoreEnabled(false)
        recyclerView?.setItemAnimator(null)
        // The 30dp bottom padding, with clipping turned off, lets the last section scroll above
        // the bottom edge.
        recyclerView.setPadding(0, 0, 0, DensityUtil.dp2px(30f))
        recyclerView.setClipToPadding(false)

        // 滚动监听，同步顶部分类选中
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Clears the tap flag only on idle, so a tap-driven scroll keeps the tab sync off for
            // its whole length.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (autoScrolling) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        autoScrolling = false
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (autoScrolling) {
                    return
                }
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val firstVisible = lm.findFirstVisibleItemPosition()
                val firstChild = lm.findViewByPosition(firstVisible)
                if (firstChild != null) {
                    // If under half of the first visible section is still on screen, the next
                    // section counts as current. For example, with a 200px section whose bottom is
                    // at 80px, 80 < 100 selects the next tab; a bottom at 150px keeps the tab of
                    // the first visible section.
                    val visiblePxLeft = firstChild.bottom
                    val halfVisible = firstChild.height / 2
                    if (visiblePxLeft < halfVisible && firstVisible >= 0) {
                        if (firstVisible < lm.itemCount - 1) {
                            selectTab(firstVisible + 1)
                        }
                    } else {
                        selectTab(firstVisible)
                    }
                    // Once the list can scroll no further and the last item fits fully, the last
                    // tab wins. Without this, a short final section could never become selected.
                    if (!recyclerView.canScrollVertically(1) && lm.findLastCompletelyVisibleItemPosition() == lm.itemCount - 1) {
                        selectTab(lm.itemCount - 1)
                    }
                }
            }
        })
    }

    /**
     * Reloads all categories; the list has no paging because load-more is disabled.
     */
    override fun onRefresh(): Unit {
        page = 1
        loadCategories()
    }

    override fun onLoadMore(): Unit {
    }

    fun loadCategories(): Unit {
        GameApi.getInstance().getAllCateList(mActivity, null, null,
            object : HttpCallback<BeanClassifyCateAll>() {
                override fun onOk(bean: BeanClassifyCateAll?) {
                    try {
                        // Drops the first entry of the returned list. An empty list makes
                        // `subList(1, 0)` throw, which the catch absorbs, leaving both lists
                        // unchanged.
                        val list = bean?.getData()?.getList()?.let { it.subList(1, it.size) }

                        if (list != null) {
                            // With 4 to 6 categories the tabs fill one row of a grid with one
                            // column per tab, e.g. 5 categories give 5 equal columns. Any other
                            // count uses a horizontally scrolling row with wider 13dp spacing.
                            val size = list.size
                            // 数量为 4~6 时使用单行网格
                            if (size in 4..6) {
                                // 网格（Grid）
                                val layoutManager = GridLayoutManager(mActivity, list.size)
                                binding.tabRecyclerView.setLayoutManager(layoutManager)
                                if (!categoriesLoaded) {
                                    binding.tabRecyclerView.addItemDecoration(
                                        RecycleViewItemDecoration(0, DensityUtil.dp2px(5f), false)
                                    )
                                }
                                tabAdapter.setGrid(true)
                            } else {
                                // 水平（Horizontal）
                                if (!categoriesLoaded) {
                                    binding.tabRecyclerView.addItemDecoration(
                                        RecycleViewItemDecoration(0, DensityUtil.dp2px(13f), false)
                                    )
                                }
                                binding.tabRecyclerView.setLayoutManager(LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false))
                                tabAdapter.setGrid(false)
                            }
                            // Marks the decorations as added, whichever layout was chosen.
                            categoriesLoaded = true

                            // Refills `categories` before the adapters so that statistics lookups
                            // match the new tab positions.
                            categories.clear()
                            categories.addAll(list)
                            tabAdapter.setData(list)
                            listAdapter.addItems(list, true)
                            // Passes false because the whole list arrives in one response.
                            recyclerView.onOk(false, null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onNg(errCode: Int, msg: String?) {
                    recyclerView.onNg(errCode, msg)
                }
            }
        )
    }

    /**
     * Any exception is printed and dropped, including an out-of-range position reaching
     * `categories`.
     */
    fun selectTab(position: Int): Unit {
        try {
            binding.tabRecyclerView.smoothScrollToPosition(position)
            tabAdapter.setSelectedPosition(position)
            scrollReportStatistics(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun backToTop(): Unit {
        recyclerView?.backToTop()
    }

    override fun setOnScrollListener(listener: HeaderAlphaListener?): Unit {
    }

    override fun setMainHeaderViewAlpha(): Unit {
    }

    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean): Unit {
        super.onShownChanged(isShown, isFirstShown)
        // When the user returns to this tab, not on its first display, this re-announces the
        // back-to-top state, since other tabs may have changed it.
        if (isShown && !isFirstShown) {
            RxBus.getInstance().post(RxBusBaseMessage(10008, recyclerView.isBackToTopVisible))
        }
    }

    fun scrollReportStatistics(pos: Int): Unit {
        // Logs only while shown, so scroll callbacks in a hidden tab do not produce events.
        if (lastReportedPosition != pos && isShown) {
            val bean = categories[pos]

            // 埋点
            EventLogger.getInstance().logEvent(mActivity, bean.click_id)
            lastReportedPosition = pos
        }
    }
}
