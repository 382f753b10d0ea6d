/*
 * Shows one page at a time of games for the category in ids, ordered by sort, in a RecyclerView.
 * onRefresh resets page to 1 and remembers the ids it loaded. onLoadMore then fetches the
 * following pages. refresh() clears the list and reloads only when ids has changed since that last
 * refresh.
 */
package com.a3733.cwbgamebox.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.api.HttpCallback
import api.GameApi
import app.view.checkNotNull
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.bean.BeanClassifyCateGames
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding

/**
 * Paged list of games for one category and sort order; page advances only after a successful
 * response.
 */
class SecondClassifyFragment : BaseVBRecyclerFragment<FragmentUpRecyclerBinding>() {

    /**
     * Holds the ids used by the latest onRefresh, so refresh() can skip reloading the same
     * category.
     */
    private var lastIds: String? = null
    /**
     * Only the fragment at position 0 refreshes automatically the first time; others wait for
     * refresh().
     */
    var vPosition: Int = 0
    var ids: String = ""
    var sort: String = ""
    var mAdapter: UpGameListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_recycler
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        initAdapter()
    }

    override fun onLazyLoad() {
    }

    fun initAdapter() {
        rootView.setBackgroundResource(R.color.white)
        mAdapter = UpGameListAdapter(mActivity)
        recyclerView.setAdapter(mAdapter)
    }

    fun requestData() {
        GameApi.getInstance().getCategoryGamesSorted(activity, sort, ids, page,
            object : HttpCallback<BeanClassifyCateGames>() {
                override fun onOk(beanClassifyCateGames: BeanClassifyCateGames?) {
                    if (beanClassifyCateGames != null) {
                        beanClassifyCateGames.checkNotNull()
                    }
                    // A null response or null data yields a null list, which adds nothing and
                    // reports no more data.
                    val list: List<BeanGame>? = beanClassifyCateGames?.data?.list
                    // Page 1 replaces the adapter contents, while later pages append to them.
                    mAdapter?.addItems(list, page == 1)
                    // More pages are expected only while the last page returned at least one game.
                    recyclerView?.onOk(
                        list != null && list.isNotEmpty(),
                        null
                    )
                    // Because page advances only here, a failed request in onNg retries the same
                    // page on the next load.
                    page++
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    recyclerView?.onNg(errCode, errMsg)
                }
            })
    }

    override fun isAutoRefreshFirstTime(): Boolean {
        return vPosition == 0
    }

    override fun onLoadMore() {
        requestData()
    }

    override fun onRefresh() {
        lastIds = ids
        page = 1
        requestData()
    }

    fun refresh() {
        // For example, if ids is "5" both now and at the last refresh, nothing is cleared or
        // requested.
        if (lastIds != null && lastIds == ids) {
            return
        }
        recyclerView?.clear()
        mAdapter?.clear()
        onRefresh()
    }

}
