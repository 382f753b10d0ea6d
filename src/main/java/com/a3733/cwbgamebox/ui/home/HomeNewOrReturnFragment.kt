/*
 * Shows a paged home feed that the server identifies as "20", loading pages through GameApi into
 * HomeNewOrReturnAdapter and passing each result to the base fragment's list. onRefresh and
 * onLoadMore share the isLoading flag, which DataCallback clears on success or failure, so only
 * one request runs at a time. page restarts at 1 on refresh and advances after each successful
 * page. RxBus events for user refresh, logout and tab requests trigger reloads, and a feed last
 * loaded on an earlier day reloads when shown again.
 */
package com.a3733.cwbgamebox.ui.home

import app.account.UserSession
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import api.GameApi
import app.api.HttpCallback
import com.a3733.cwbgamebox.adapter.HomeNewOrReturnAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.bean.rxbus.LogoutEvent
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.FragmentUpRecyclerIndexBinding
import app.model.HomeTabRequestEvent
import io.reactivex.disposables.Disposable
import listener.BackToTopable
import bus.RxBus
import util.TimeFormatter

open class HomeNewOrReturnFragment : BaseVBRecyclerFragment<FragmentUpRecyclerIndexBinding>(), BackToTopable {

    private lateinit var mAdapter: HomeNewOrReturnAdapter
    private lateinit var subscribe: Disposable
    private lateinit var logoutSubscribe: Disposable
    private lateinit var homeTabRequestSubscribe: Disposable

    /**
     * Set from the start of a request until DataCallback answers; while set, onRefresh and
     * onLoadMore return without requesting.
     */
    private var isLoading: Boolean = false
    private var lastRefreshTime: Long = 0

    companion object {

        /**
         * The height is kept as an argument and becomes the root view's top padding through the
         * inherited height field.
         */
        fun newInstance(height: Int): HomeNewOrReturnFragment {
            val fragment = HomeNewOrReturnFragment()
            val bundle = Bundle()
            bundle.putInt("height", height)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_recycler_index
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        binding.root.setPadding(0, height, 0, 0)
        lastRefreshTime = System.currentTimeMillis()
        initAdapter()
        initRxBus()
        initListener()
    }

    override fun onLazyLoad() {
        // Read again on every requestData call, so the inherited height field follows the
        // argument, 0 when the key is absent.
        val height = arguments?.getInt("height", 0)
        this.height = height!!
    }

    private fun initAdapter() {
        if (parentFragment is MainUpHomeFragment) {
            // Tell the parent whether the back-to-top button is visible
            recyclerView.setOnScrollToTopVisibleListener { visible ->
                if (this.isShown) {
                    // Posted only while this fragment is shown, so an instance that is off screen
                    // does not report its button state.
                    RxBus.getInstance().post(RxBusBaseMessage(10008, visible))
                }
            }
        }
        recyclerView.setAutoScrollToTop(false)
        swipeRefreshLayout.setBackgroundResource(R.color.transparent)

        mAdapter = HomeNewOrReturnAdapter(mActivity)
        // Lets the adapter start a full reload through the same isLoading guard.
        mAdapter.onRefreshListener = { onRefresh() }
        recyclerView.setItemAnimator(null)
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        recyclerView.setAdapter(mAdapter)
        recyclerView.setItemViewCacheSize(200)
    }

    private fun refreshIfExpired() {
        // Example: last refreshed at 23:50 one day and shown again at 00:10 the next, isToday is
        // false and the feed reloads; shown again the same afternoon, nothing happens.
        if (!TimeFormatter.isToday(lastRefreshTime)) {
            onRefresh()
        }
    }

    /**
     * Returns 0 before the adapter exists, -1 when no item has the view type, otherwise the index
     * of the first matching item after asking the adapter to rebind that one row.
     */
    fun notifyViewTypeChanged(viewType: Int): Int {
        if (!::mAdapter.isInitialized) {
            return 0
        }
        var ret = -1
        for (bean in mAdapter.items) {
            if (bean.viewType == viewType) {
                ret = mAdapter.items.indexOf(bean)
                mAdapter.notifyItemChanged(ret)
                break
            }
        }
        return ret
    }

    private val callback: DataCallback = DataCallback()

    private inner class DataCallback: HttpCallback<UpHomeSelectIndex>() {

        override fun onOk(bean: UpHomeSelectIndex?) {
            isLoading = false
            // A null body is reported as a failure with code 0 and an empty message, and page does
            // not advance.
            if (bean == null) {
                recyclerView?.onNg(0, "")
                return
            }
            // Page 1 replaces the list and later pages append; an empty or null data page tells
            // the list there is nothing more to load.
            mAdapter.addItems(bean.data, page == 1)
            recyclerView?.onOk(!bean.data.isNullOrEmpty(), null)
            // Incremented only after a successful page, so a failed load-more asks for the same
            // page again.
            page++
        }

        override fun onNg(errCode: Int, errMsg: String) {
            isLoading = false
            recyclerView?.onNg(errCode, errMsg)
        }
    }

    fun requestData() {
        onLazyLoad()
        // Both "20" here and the "20" checked for HomeTabRequestEvent in initRxBus identify this feed.
        GameApi.getInstance().getSpIndexData(mActivity, "20", page, callback)
    }

    open fun autoRefresh() {
        // Skipped while a pull-to-refresh or load is already in progress, so events arriving
        // together start one reload.
        if (recyclerView != null && swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing && !recyclerView.isLoading) {
            recyclerView.scrollToPosition(0)
            swipeRefreshLayout.isRefreshing = true
            recyclerView.isLoading = true
            onRefresh()
        }
    }

    override fun backToTop() {
        recyclerView?.backToTop()
    }

    private fun initListener() {
    }

    open fun initRxBus() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        intentFilter.addDataScheme("package")

        subscribe = RxBus.getInstance().toObservable(UserSession.UserRefreshEvent::class.java)
            .subscribe() { autoRefresh() }

        logoutSubscribe = RxBus.getInstance().toObservable(LogoutEvent::class.java)
            .subscribe() { autoRefresh() }

        homeTabRequestSubscribe = RxBus.getInstance().toObservable(HomeTabRequestEvent::class.java)
            .subscribe() {if (it.id == "20"){
                onRefresh()
            }}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.unsubscribe(subscribe)
        RxBus.unsubscribe(logoutSubscribe)
        RxBus.unsubscribe(homeTabRequestSubscribe)
        mAdapter.stopTimer()
    }

    override fun onLoadMore() {
        if (isLoading) return
        isLoading = true
        requestData()
    }

    override fun onRefresh() {
        if (isLoading) return
        isLoading = true
        recyclerView?.setNestedScrollingEnabled(true)
        swipeRefreshLayout?.setNestedScrollingEnabled(true)
        // Resetting page makes DataCallback replace rather than append, and the stamp below is
        // what refreshIfExpired compares.
        page = 1
        lastRefreshTime = System.currentTimeMillis()
        requestData()
    }

    override fun onResume() {
        super.onResume()
        recyclerView?.postDelayed({
            SandboxMagic.setSandboxEnabled(false)
        }, 1000)
    }

    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(isShown, isFirstShown)
        // Only a repeat showing, not the first one, checks for a stale feed and re-reports the
        // back-to-top state to the parent.
        if (isShown && !isFirstShown) {
            refreshIfExpired()

            if (parentFragment is MainUpHomeFragment) {
                RxBus.getInstance().post(RxBusBaseMessage(10008, recyclerView.isBackToTopVisible))
            }
        }
    }
}
