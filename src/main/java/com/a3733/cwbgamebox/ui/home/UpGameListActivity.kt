/*
 * Shows a paged list of games whose source is chosen by an integer action code: 3 (the default),
 * 4, 43, 101 or 1049. loadData sends each code to its own GameApi request. Every request shares
 * loadCallback, which picks the matching list field, replaces or appends items and advances page.
 * onRefresh restarts from page 1, and the error view's retry shows a loading state before
 * refreshing. Code 101 also sets the adapter's type to 3.
 */
package com.a3733.cwbgamebox.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.HttpCallback
import api.GameApi
import cn.melsavio.libraries.widget.HMEmptyLayout
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.cwbgamebox.widget.CommonEmptyLayout
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.databinding.ActivityUpRecycleBinding

class UpGameListActivity : BaseVBRecyclerActivity<ActivityUpRecycleBinding>() {

    companion object {
        fun start(context: Context, actionCode: Int, id: String?, title: String?) {
            context.startActivity(Intent(context, UpGameListActivity::class.java).apply {
                putExtra("action", actionCode)
                putExtra("id", id)
                putExtra("title", title)
            })
        }

        /**
         * Uses action 3, so id is passed to getItemSpList.
         */
        fun startById(context: Context, id: String?, title: String?) {
            start(context, 3, id, title)
        }

    }

    var id: String? = null
    var title: String? = null
    /**
     * 3 is kept when the intent carries no action extra.
     */
    var actionCode: Int = 3
    lateinit var mAdapter: UpGameListAdapter

    override fun getLayoutId() = R.layout.activity_up_recycle

    override fun initData() {
        intent?.apply {
            id = getStringExtra("id")
            title = getStringExtra("title")
            actionCode = getIntExtra("action", 3)
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackButton()
        setToolbarLineViewVisibility(View.GONE)
        binding.root.setBackgroundResource(R.color.transparent)
        initEmptyView()
        mAdapter = UpGameListAdapter(mActivity)
        // Only the same-name games list (101) uses adapter type 3.
        if (actionCode == 101)
            mAdapter.type = 3
        recyclerView.setAdapter(mAdapter)
    }

    /**
     * Separate layouts are used for the empty and error states; only the error layout gets a retry
     * action.
     */
    fun initEmptyView() {
        val emptyLayout = CommonEmptyLayout(mActivity)
        val errorLayout = CommonEmptyLayout(mActivity)
        this.emptyLayout.setErrorView(errorLayout)
        this.emptyLayout.setEmptyView(emptyLayout, EmptyLayoutListener(errorLayout, emptyLayout))
        errorLayout.mOnRetryListener = CommonEmptyLayout.OnRetryListener {
            retryLoad()
        }
    }

    /**
     * Forwards each message to the matching layout: errors to errorLayout, empty notices to
     * emptyLayout.
     */
    private class EmptyLayoutListener(var errorLayout: CommonEmptyLayout, private val emptyLayout: CommonEmptyLayout):
        HMEmptyLayout.OnEmptyListener {
        override fun onError(errorMsg: String?) {
            errorLayout.showError(errorMsg)
        }

        override fun onEmpty(emptyMsg: String?) {
            emptyLayout.showEmpty(emptyMsg)
        }

    }

    private fun retryLoad() {
        // The loading state is shown first, so the retry is visible while the request runs.
        emptyLayout.startLoading(true)
        onRefresh()
    }

    override fun onLoadMore() {
        loadData()
    }

    override fun onRefresh() {
        page = 1
        loadData()
    }

    /**
     * One callback serves every action; it reads actionCode and page at the time the response
     * arrives.
     */
    private val loadCallback: HttpCallback<BeanGameList?> = object : HttpCallback<BeanGameList?>() {
        override fun onOk(bean: BeanGameList?) {
            if (bean == null) {
                recyclerView.onNg(0, "")
                return
            }
            // action 3 delivers its games in gameList, the other actions in list
            var list: List<BeanGame>? = null
            // Any other code leaves list null.
            when (actionCode) {
                3 -> list = bean.data?.gameList
                4, 101 -> list = bean.data?.list
                43 -> list = bean.data?.list
                1049 -> list = bean.data?.list
            }

            mAdapter.addItems(list, page == 1)
            // More pages are offered only while a page returns items; an empty or null page stops
            // load-more.
            recyclerView.onOk(list != null && list.isNotEmpty(), null)
            // page advances only after a successful response. For example, a refresh loads page 1
            // and sets page to 2 for the next onLoadMore.
            page++
        }

        override fun onNg(errCode: Int, errMsg: String) {
            recyclerView.onNg(errCode, errMsg)
        }

    }

    fun loadData() {
        // Codes without a branch here send no request, so the callback never runs.
        when (actionCode) {
            3 -> GameApi.getInstance().getItemSpList(mActivity, id, page, loadCallback)
            4 -> GameApi.getInstance().getSubscribedGames(mActivity, page, loadCallback)
            43 -> GameApi.getInstance().getNewSimulatorGameList(mActivity, page, loadCallback)
            101 -> GameApi.getInstance().getSameNameGames(mActivity, id, page, loadCallback)
            1049 -> GameApi.getInstance().getGameListByClass(mActivity, id, page, loadCallback)
        }
    }
}
