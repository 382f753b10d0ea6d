/*
 * Shows the simulator zone: a top list filled from GameApi's simulator index, plus a tabbed pager
 * of SimulatorZoneListFragment pages. loadData fills the top adapter, picks the categories from
 * the item with view type 74, and rebuilds the tabs through showTabs and setupTabs. Two RxBus
 * subscriptions keep the screen current: a game-start event moves that game to the front of the
 * view-type-71 item's list, and a user refresh event reloads everything. onCreate creates the
 * adapter before subscribing or loading, and onDestroy releases both subscriptions.
 */
package com.a3733.cwbgamebox.ui.home.simulator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import cn.melsavio.libraries.widget.HMEmptyLayout

import com.a3733.cwbgamebox.adapter.UpIndexItemAdapter
import com.a3733.cwbgamebox.bean.BeanClassifyCate
import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.cwbgamebox.widget.CommonEmptyLayout
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.databinding.ActivitySimulatorZoneBinding
import com.google.android.material.tabs.TabLayout

import io.reactivex.disposables.Disposable

import bus.RxBus

import app.model.GameStartEvent

import app.account.UserSession

import app.api.HttpCallback
import api.GameApi

import common.CollectionUtils

import listener.SimpleTabSelectedListener

class SimulatorZoneActivity : BaseVBTabActivity<ActivitySimulatorZoneBinding>() {

    /**
     * Assigned in onCreate. updateGameInList checks isInitialized before touching it.
     */
    private lateinit var mAdapter: UpIndexItemAdapter

    /**
     * Both subscriptions are kept so onDestroy can release them.
     */
    var subscribe: Disposable? = null
    var refreshSubscribe: Disposable? = null

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SimulatorZoneActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Both dispatch helpers only invoke the listener with the event.
         */
        private fun <T> dispatchRefreshEvent(listener: (T) -> Unit, event: T) {
            listener(event)
        }

        private fun <T> dispatchGameEvent(listener: (T) -> Unit, event: T) {
            listener(event)
        }

        /**
         * Switches the empty layout to its loading state, then runs the full reload.
         */
        private fun retryLoad(activity: SimulatorZoneActivity) {
            activity.binding.hMEmptyLayout.startLoading(true)
            activity.loadData()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_simulator_zone

    /**
     * A no-op, but loadData still calls it at the start of every reload.
     */
    override fun initData() = Unit

    /**
     * Builds one tab per pager page. Swiping moves the tab indicator, and tapping a tab moves the
     * pager.
     */
    override fun setupTabs() {
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                tabLayout.setScrollPosition(position, positionOffset, true, true)
            }

            override fun onPageSelected(position: Int) {
                tabLayout.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        // With three pages, this adds three tabs, each with its own inflated title view set to
        // that page's title.
        for (i in 0 until pagerAdapter.count) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tablayout_item_simulator_zone))
            val tabAt = tabLayout.getTabAt(i)
            val customView = tabAt?.customView
            val tvTitle = customView?.findViewById<TextView>(R.id.tvTitle)
            tvTitle?.text = pagerAdapter.getPageTitle(i)
            // The first tab is styled by hand because the selection listener below is not attached
            // yet.
            if (i == 0) {
                tvTitle?.setTextAppearance(mActivity, R.style.tab_fc_select_style)
            }
        }

        tabLayout.addOnTabSelectedListener(object : SimpleTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // If a tab has no custom view, it is inflated here so the title style can still be
                // applied.
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_simulator_zone)
                }
                val customView = tab.customView
                val tvTitle = customView?.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.setTextAppearance(mActivity, R.style.tab_fc_select_style)
                viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_simulator_zone)
                }
                val customView = tab.customView
                val tvTitle = customView?.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.setTextAppearance(mActivity, R.style.tab_fc_zone_normal_style)
            }
        })
    }

    /**
     * Clears the old tabs and pages before adding new ones, so a reload does not duplicate them. A
     * null list leaves the pager and tab bar visible but with no pages.
     */
    fun showTabs(tabList: List<BeanClassifyCate.Item>?) {
        binding.viewPager.visibility = View.VISIBLE
        tabLayout.visibility = View.VISIBLE
        tabLayout.removeAllTabs()
        pagerAdapter.clear()
        pagerAdapter.notifyDataSetChanged()

        tabList?.forEach { item ->
            pagerAdapter.addItem(SimulatorZoneListFragment.newInstance(item.id), item.title)
        }

        setupTabs()
    }

    fun setupEmptyLayout() {
        val emptyLayout = CommonEmptyLayout(mActivity)
        val errorLayout = CommonEmptyLayout(mActivity)
        binding.hMEmptyLayout.setErrorView(errorLayout)
        binding.hMEmptyLayout.setEmptyView(emptyLayout, EmptyLayoutCallback(errorLayout, emptyLayout))
        // The retry button on the error view shows the loading state and reloads.
        errorLayout.mOnRetryListener = CommonEmptyLayout.OnRetryListener { retryLoad(this) }
    }

    fun subscribeEvents() {
        val flowable = RxBus.getInstance().toObservable(GameStartEvent::class.java)
        val gameListener: (GameStartEvent) -> Unit = { event ->
            updateGameInList(event.game)
        }
        // Each game-start event updates the top list with the game it carries.
        subscribe = flowable.subscribe { value ->
            dispatchGameEvent(gameListener, value)
        }

        val refreshFlowable = RxBus.getInstance().toObservable(UserSession.UserRefreshEvent::class.java)
        val refreshListener: (UserSession.UserRefreshEvent) -> Unit = { _ ->
            loadData()
        }
        // A user refresh event triggers a full reload of the index and tabs.
        refreshSubscribe = refreshFlowable.subscribe { value ->
            dispatchRefreshEvent(refreshListener, value)
        }
    }

    fun updateGameInList(game: BeanGame?) {
        // Nothing happens for a null game, before onCreate has created the adapter, or when no
        // item has view type 71.
        if (game == null || !::mAdapter.isInitialized) {
            return
        }
        val adapter = mAdapter
        // Item of view type 71 holds the game list that gets the started game on top
        val dataBean = adapter.items.firstOrNull { data ->
            data.viewType == 71
        } ?: return

        val pos = adapter.items.indexOf(dataBean)
        // Removes any entry with the same id, puts the started game first, and keeps at most 20
        // entries. For example, [A, B, C] with B started becomes [B, A, C], and 20 entries plus a
        // new game D becomes D followed by the first 19. A null gameList stays null.
        val list = dataBean.gameList?.filterTo(ArrayList()) { it.id != game.id }
        list?.add(0, game)
        dataBean.gameList = list?.take(20)
        adapter.notifyItemChanged(pos)
    }

    /**
     * A successful response with a null body is reported to the list as a failure with code 0.
     */
    fun loadData() {
        initData()
        GameApi.getInstance().getSimulatorIndex(mActivity, object : HttpCallback<UpHomeSelectIndex?>() {
            override fun onOk(bean: UpHomeSelectIndex?) {
                bean?.let {
                    mAdapter.addItems(it.data, true)
                    val dataList = it.data
                    binding.topRecyclerView.onOk(!dataList.isNullOrEmpty(), null)

                    // Item of view type 74 holds the categories shown as tabs
                    val tabList = it.data?.firstOrNull { data ->
                        data.viewType == 74 && !CollectionUtils.isEmpty(data.cateList)
                    }?.cateList

                    showTabs(tabList)
                } ?: binding.topRecyclerView.onNg(0, "")

                // The empty layout is shown only when the adapter holds no items. This applies to
                // both success and failure.
                binding.hMEmptyLayout.visibility = if (!mAdapter.items.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                binding.topRecyclerView.onNg(errCode, errMsg)
                binding.hMEmptyLayout.visibility = if (!mAdapter.items.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle("模拟器专区")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setToolbarLineViewVisibility(View.GONE)
        setupEmptyLayout()

        // The adapter must exist before subscribeEvents and loadData run, because both reach
        // mAdapter.
        mAdapter = UpIndexItemAdapter(mActivity).apply {
            setEnableFooter(false)
        }

        binding.topRecyclerView.itemAnimator = null
        binding.topRecyclerView.isNestedScrollingEnabled = false
        // Links the list to the empty layout so the list's onOk and onNg calls can drive it.
        binding.topRecyclerView.attach(null, binding.hMEmptyLayout, null)
        binding.topRecyclerView.adapter = mAdapter

        subscribeEvents()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both subscriptions, so bus events can no longer reach this destroyed activity.
        RxBus.unsubscribe(subscribe)
        RxBus.unsubscribe(refreshSubscribe)
    }

    /**
     * Sends empty messages to the empty view and error messages to the error view, which are two
     * separate CommonEmptyLayout instances.
     */
    private class EmptyLayoutCallback(
        private val errorLayout: CommonEmptyLayout,
        private val emptyLayout: CommonEmptyLayout
    ) : HMEmptyLayout.OnEmptyListener {
        override fun onEmpty(str: String?) {
            emptyLayout.showEmpty(str)
        }

        override fun onError(str: String?) {
            errorLayout.showError(str)
        }
    }
}
