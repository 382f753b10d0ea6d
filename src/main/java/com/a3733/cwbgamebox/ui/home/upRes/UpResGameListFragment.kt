/*
 * Requests games of the fixed class "40" a page at a time. The order is taken from the tab id
 * given through newInstance. onRefresh resets page to 1 and onLoadMore keeps it, and both call
 * loadData, which moves page forward only when a reply arrives.
 */
package com.a3733.cwbgamebox.ui.home.upRes

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import api.GameApi
import app.api.HttpCallback
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanGameList
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding

/**
 * A list of UP resources (games of class "40"), a page at a time, in the order the tab names: the
 * tab id ("1" or "3") is sent as the order.
 */
class UpResGameListFragment : BaseVBRecyclerFragment<FragmentUpRecyclerBinding>() {

    lateinit var mAdapter: UpGameListAdapter
    var tabId: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_up_recycler

    override fun readArguments() {
        tabId = arguments?.getString("tab_id")
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        rootView.setBackgroundResource(R.color.transparent)
        mAdapter = UpGameListAdapter(mActivity)
        // Set before the adapter is attached, so the first rows it binds already use this type.
        mAdapter.type = 3
        recyclerView.adapter = mAdapter
    }

    override fun onRefresh() {
        page = 1
        loadData()
    }

    override fun onLoadMore() {
        loadData()
    }

    fun loadData() {
        // A null or non-numeric tab id falls back to 1. For example, "3" gives 3, while "abc" or
        // null gives 1.
        val order = tabId?.toIntOrNull() ?: 1
        GameApi.getInstance().getGameListByClassOrder(mActivity, "40", order, page, object : HttpCallback<JBeanGameList>() {
            override fun onOk(bean: JBeanGameList?) {
                val list = bean?.data?.list
                mAdapter.addItems(list, page == 1)
                // An empty page ends paging. Page 1 replaces the list, and later pages are
                // appended.
                recyclerView?.onOk(!list.isNullOrEmpty(), null)
                // After a failure page stays the same, so the next load-more retries it.
                page++
            }

            override fun onNg(errCode: Int, errMsg: String) {
                recyclerView?.onNg(errCode, errMsg)
            }
        })
    }

    companion object {
        fun newInstance(tabId: String?): UpResGameListFragment {
            val fragment = UpResGameListFragment()
            fragment.arguments = Bundle().apply { putString("tab_id", tabId) }
            return fragment
        }
    }
}
