/*
 * Uses the base recycler fragment's paging. onRefresh resets page to 1 and onLoadMore keeps it,
 * and both call loadData, which requests that page of the collection's games. The collection id
 * comes from the "id" argument that newInstance sets and readArguments reads.
 */
package com.a3733.cwbgamebox.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import api.GameApi
import app.api.HttpCallback
import com.a3733.cwbgamebox.adapter.UpCollectionGameAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding

/**
 * The games of one collection, a page at a time (the games tab of UpCollectionDetailsActivity).
 */
class UpCollectionGameListFragment : BaseVBRecyclerFragment<FragmentUpRecyclerBinding>() {

    /**
     * Created in onViewCreated, so loadData must not run before the view exists.
     */
    lateinit var mAdapter: UpCollectionGameAdapter
    private var collectId: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_up_recycler

    override fun readArguments() {
        // A missing argument leaves collectId null, and the request is sent with that null.
        collectId = arguments?.getString("id")
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        rootView.setBackgroundResource(R.color.transparent)
        mAdapter = UpCollectionGameAdapter(mActivity)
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
        // page moves forward only in onOk. After a failure the next load-more asks for the same
        // page again.
        GameApi.getInstance().getCollectGameList(mActivity, collectId, page, object : HttpCallback<BeanGameList>() {
            override fun onOk(bean: BeanGameList?) {
                val list = bean?.data?.gameList
                // Page 1 replaces the list, later pages are appended; an empty page ends the list.
                mAdapter.addItems(list, page == 1)
                // An empty or null page tells the list there is nothing more to load, which stops
                // further onLoadMore calls.
                recyclerView?.onOk(!list.isNullOrEmpty(), null)
                page++
            }

            override fun onNg(errCode: Int, errMsg: String) {
                recyclerView?.onNg(errCode, errMsg)
            }
        })
    }

    companion object {
        fun newInstance(id: String?): UpCollectionGameListFragment {
            val fragment = UpCollectionGameListFragment()
            fragment.arguments = Bundle().apply { putString("id", id) }
            return fragment
        }
    }
}
