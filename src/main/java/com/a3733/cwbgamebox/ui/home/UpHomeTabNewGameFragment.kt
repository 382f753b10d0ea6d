/*
 * Shows a time-ordered list of new games, fetched through GameApi.getNewGameList, in a recycler
 * view that has a refresh header. A refresh sends the saved timestamp: zero gives a fresh page
 * whose server now time is stored, while a nonzero value sends the first item's timestamp and
 * prepends the result. Load-more sends the last item's timestamp and appends the result. Login and
 * logout events from RxBus clear the list and restart from zero. Changes in back-to-top visibility
 * are posted on RxBus as message 10008 while the fragment is shown.
 */
package com.a3733.cwbgamebox.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import cn.melsavio.libraries.base.HMBaseViewHolder

import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.bean.rxbus.LogoutEvent
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.FragmentUpHomeTabNewGameBinding

import io.reactivex.disposables.Disposable

import app.account.UserSession

import app.api.HttpCallback
import api.GameApi

import bus.RxBus
import util.ToastUtil
import maintab.HeaderAlphaListener
import maintab.MainTabScrollable
class UpHomeTabNewGameFragment : BaseVBRecyclerFragment<FragmentUpHomeTabNewGameBinding>(), MainTabScrollable {

    lateinit var mAdapter: UpGameListAdapter
    var headerView: View? = null
    /**
     * Timestamp sent by onRefresh. Zero marks a first load. It is then set to the server's now
     * time, and onRefresh replaces it with the first item's timestamp whenever the list has items.
     */
    var mFirstTime: Long = 0
    lateinit var subscribe: Disposable
    lateinit var logoutSubscribe: Disposable

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_home_tab_new_game
    }

    private fun postBackToTopState(visible: Boolean) {
        // Hidden tabs post nothing, so they cannot overwrite the state reported by the visible
        // tab.
        if (isShown()) {
            RxBus.getInstance().post(RxBusBaseMessage(10008, visible))
        }
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        rootView.setBackgroundResource(R.color.transparent)
        initRxBus()
        setupRecyclerView()
    }

    override fun setMainHeaderViewAlpha() {}

    fun addHeaderView() {
        // The guard keeps a second header from being built while one is attached. removeHeaderView
        // nulls the view so a later call can rebuild it.
        if (headerView == null) {
            headerView = View.inflate(mActivity, R.layout.view_new_game_refresh_header, null)
            headerView?.setLayoutParams(ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            mAdapter.headerViewHolder = object : HMBaseViewHolder(headerView) { override fun onBind(position: Int) {} }
        }
    }

    override fun setOnScrollListener(onHeaderAlphaListener: HeaderAlphaListener?) {}

    fun setupRecyclerView() {
        recyclerView.setOnScrollToTopVisibleListener { visible: Boolean ->
            postBackToTopState(
                visible
            )
        }
        mAdapter = UpGameListAdapter(mActivity)
        mAdapter.type = 2
        // Rows cannot take focus, so focus changes inside a row do not scroll the list.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        recyclerView.setAdapter(mAdapter)
        addHeaderView()
    }

    fun resetAndRefresh() {
        // Clearing the adapter before onRefresh matters. With an empty list, onRefresh keeps
        // mFirstTime at zero and requests a fresh first page rather than reading a stale first
        // item.
        mFirstTime = 0
        setRefreshEnable(true)
        mAdapter.clear()
        removeHeaderView()
        addHeaderView()
        onRefresh()
    }

    fun removeHeaderView() {
        if (headerView != null) {
            mAdapter.headerViewHolder = null
            // The header sat at adapter position 0, so that single slot is reported as removed.
            mAdapter.notifyItemRangeRemoved(0, 1)
            headerView = null
        }
    }

    fun addLastTimeData(list: List<BeanGame>) {
        if (list.isEmpty()) {
            // An empty result means no earlier entries, so pull-to-refresh is turned off. Both
            // branches then stop loading and drop the header.
            setRefreshEnable(false)
            ToastUtil.showToast(mActivity, getString(R.string.no_more_last_new_game))
        } else {
            mAdapter.getItems().addAll(0, list)
            // The header takes position 0 when present. For example, three games arriving with the
            // header shown are reported at positions 1 to 3.
            mAdapter.notifyItemRangeInserted(if (headerView != null) 1 else 0, list.size)
        }
        recyclerView.stopLoading(false, "")
        removeHeaderView()
    }

    fun addNextTimeData(list: List<BeanGame>) {
        mAdapter.addItems(list, false)
        recyclerView.onOk(list.isNotEmpty(), null)
    }

    fun addNowTimeData(list: List<BeanGame>) {
        mAdapter.addItems(list, true)
        recyclerView.onOk(list.isNotEmpty(), null)
    }

    override fun backToTop() {
        recyclerView?.backToTop()
    }

    fun getGameList(isRefresh: Boolean, timeStamp: Long, nowTime: Long) {
        GameApi.getInstance().getNewGameList(mActivity, timeStamp, nowTime, object : HttpCallback<BeanGameList>() {
            override fun onOk(bean: BeanGameList?) {
                // A missing body or missing data is reported as a failure with code 0 and an empty
                // message.
                if (bean == null || bean.getData() == null) {
                    recyclerView.onNg(0, "")
                    return
                }

                if (isRefresh) {
                    // Timestamp zero can only come from a first or reset refresh, so the result is
                    // taken as the current page and its now time is kept.
                    if (timeStamp == 0.toLong()) {
                        addNowTimeData(bean.getData()!!.getList())
                        mFirstTime = bean.getData()!!.getNowTime()
                    } else {
                        addLastTimeData(bean.getData()!!.getList())
                    }
                } else {
                    addNextTimeData(bean.getData()!!.getList())
                }
            }

            override fun onNg(errCode: Int, errMsg: String) {
                recyclerView.onNg(errCode, errMsg)
            }
        })
    }

    fun initRxBus() {
        subscribe = RxBus.getInstance().toObservable(UserSession.UserRefreshEvent::class.java)
            .subscribe { loginEvent -> resetAndRefresh() }

        logoutSubscribe = RxBus.getInstance().toObservable(LogoutEvent::class.java)
            .subscribe { logoutEvent -> resetAndRefresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are made in onViewCreated, so they are disposed here to match the view's
        // lifetime.
        RxBus.unsubscribe(subscribe)
        RxBus.unsubscribe(logoutSubscribe)
    }

    override fun onLoadMore() {
        getGameList(
            false,
            0,
            if (mAdapter.getItems()
                    .isNullOrEmpty()
            ) 0 else mAdapter.getItems()[mAdapter.getItems().size - 1]!!.getNewsTimeStamp()
        )
    }

    override fun onRefresh() {
        if (!mAdapter.getItems().isNullOrEmpty()) {
            // Only the view is hidden here, and the header slot stays in place. addLastTimeData
            // removes it once the prepend finishes.
            headerView?.setVisibility(View.INVISIBLE)
            mFirstTime =
                mAdapter.getItems()[0]!!.getNewsTimeStamp()
        }
        getGameList(true, mFirstTime, 0)
    }

    override fun onShownChanged(show: Boolean, firstShown: Boolean) {
        super.onShownChanged(show, firstShown)
        // When a tab is shown again, it re-posts its current back-to-top visibility, because other
        // tabs may have posted theirs in the meantime.
        if (show && !firstShown) {
            RxBus.getInstance().post(
                RxBusBaseMessage(
                    10008,
                    recyclerView.isBackToTopVisible()
                )
            )
        }
    }

    companion object {
        /**
         * Stores the height and a false full-screen flag in the arguments bundle before the
         * fragment is attached.
         */
        fun newInstance(height: Int): UpHomeTabNewGameFragment {
            val fragment = UpHomeTabNewGameFragment()
            val args = Bundle()
            args.putBoolean("is_full_screen", false)
            args.putInt("height", height)
            fragment.arguments = args
            return fragment
        }
    }

}
