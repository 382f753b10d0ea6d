/*
 * Shows the logged-in user's games in a four-column grid, paged through GameApi and loaded by
 * onRefresh from page 1 or by onLoadMore from the current page. When no user is logged in, getData
 * opens the login screen and ends the list with a prompt instead of requesting. The empty view's
 * go button and the more button both route to the same action. A user refresh event reloads from
 * page 1; that subscription is replaced on each new view and released in onDestroy.
 */
package com.a3733.cwbgamebox.ui.home

import app.account.UserSession
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import api.GameApi
import app.api.HttpCallback
import com.a3733.cwbgamebox.adapter.InstantPlayAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.JBeanGameList
import com.a3733.gamebox.databinding.FragmentInstantPlayBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import app.util.ActivityRouter
import bus.RxBus
import java.util.concurrent.TimeUnit

class InstantPlayFragment : BaseVBRecyclerFragment<FragmentInstantPlayBinding>() {

    private lateinit var mAdapter: InstantPlayAdapter
    lateinit var subscribe: Disposable

    companion object {
        fun newInstance(): InstantPlayFragment {
            return InstantPlayFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_instant_play
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        initAdapter()
        initListener()
    }

    private fun initAdapter() {
        val emptyView = View.inflate(mActivity, R.layout.layout_instant_play_empty, null)
        // throttleFirst lets only the first click in each 500 ms window through, so a double tap
        // routes once.
        RxView.clicks(emptyView.requireViewById<TextView>(R.id.goBtn))
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onGoClicked(it) }
        emptyLayout.setEmptyView(emptyView)
        swipeRefreshLayout.setBackgroundResource(R.color.white)
        mAdapter = InstantPlayAdapter(mActivity)
        mAdapter.setNoMoreTip("")
        recyclerView.setLayoutManager(GridLayoutManager(mActivity, 4))
        recyclerView.setAdapter(mAdapter)
    }

    private fun getData() {
        if (!UserSession.getInstance().isLoggedIn) {
            LoginActivity.startForResult(mActivity)
            // Ends the list with no further pages and a login prompt as its message; no request is
            // sent.
            recyclerView?.onOk(false, "请先登录")
            return
        }
        GameApi.getInstance().getDownloadedGamesWithOptions(page, mActivity, true, "",12,
            false, object : HttpCallback<JBeanGameList>() {
                override fun onOk(bean: JBeanGameList) {
                    val gameList = bean.data.list
                    // Page 1 replaces the grid and later pages append.
                    mAdapter.addItems(gameList, page == 1)

                    // page advances after every successful response, and an empty list marks the
                    // end of paging.
                    page++
                    recyclerView?.onOk(gameList.size > 0, bean.msg)

                    // The top bar is hidden while the grid holds no games, for example after a
                    // first page with an empty list.
                    binding?.llTop?.let {
                        it.visibility = if (mAdapter.items.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    recyclerView?.onNg(errCode, errMsg)
                }
            })
    }

    /**
     * Same routing as onGoClicked, reached from the more button instead of the empty view.
     */
    private fun onMoreClicked(o: Any?) {
        val action = BeanAction()
        action.setText1("在线玩")
        action.setActionCode(1)
        ActivityRouter.handleAction(mActivity, action)
    }

    private fun onGoClicked(o: Any?) {
        val action = BeanAction()
        action.setText1("在线玩")
        action.setActionCode(1)
        ActivityRouter.handleAction(mActivity, action)
    }

    private fun initListener() {
        if (::subscribe.isInitialized) RxBus.unsubscribe(subscribe)
        subscribe = RxBus.getInstance().toObservable(UserSession.UserRefreshEvent::class.java)
            .subscribe { onRefresh() }

        RxView.clicks(binding.tvMore)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onMoreClicked(it) }

    }

    /**
     * This subscription is made in onViewCreated and finally released in onDestroy. A recreated view
     * releases the previous subscription before making a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.unsubscribe(subscribe)
    }

    override fun onLoadMore() {
        getData()
    }

    /**
     * Unlike onLoadMore, this resets paging so getData replaces the grid with page 1.
     */
    override fun onRefresh() {
        page = 1
        getData()
    }
}
