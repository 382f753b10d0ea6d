/*
 * Loads one user's games page by page into a refreshable list, but only when the tab type from the
 * arguments is 1. newInstance packs the type and user id, readArguments unpacks them, and refresh
 * or load-more calls loadData, whose shared callback fills the adapter and advances page.
 */
package com.a3733.cwbgamebox.ui.home.upRes

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.api.HttpCallback
import api.GameApi
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding

class UpUserGameListFragment : BaseVBRecyclerFragment<FragmentUpRecyclerBinding>() {
    lateinit var mAdapter: UpGameListAdapter
    var tabType: Int = 0
    var userId: String? = null

    /**
     * Every page request reuses this callback. A null body is reported as a failure with code 0
     * and an empty message.
     */
    private val gameListCallback = object : HttpCallback<BeanGameList>() {
        override fun onOk(t: BeanGameList?) {
            if (t == null) {
                recyclerView?.onNg(0, "")
                return
            }

            val gameList: MutableList<BeanGame>? = t.data.gameList
            // Page 1 replaces the list and later pages append, so a refresh must reset page
            // before the request is sent.
            mAdapter.addItems(gameList, page == 1)
            // Reports true only when this page held at least one game, so a null or empty list
            // passes false.
            recyclerView?.onOk(gameList != null && gameList.isNotEmpty(), null)
            // Page advances only on success, so after onNg the next load-more asks for the same
            // page again. For example, after pages 1 and 2 succeed, page is 3.
            page++
        }

        override fun onNg(errCode: Int, errMsg: String) {
            recyclerView?.onNg(errCode, errMsg)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_up_recycler

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        rootView.setBackgroundResource(R.color.transparent)

        mAdapter = UpGameListAdapter(mActivity)
        recyclerView.setAdapter(mAdapter)
    }

    override fun readArguments() {
        val args = arguments
        if (args != null) {
            tabType = args.getInt("type", 0)
            userId = args.getString("id")
        }
    }

    fun loadData() {
        // Any other type, including the default 0 when no arguments were set, sends no request and
        // calls neither onOk nor onNg.
        if (tabType == 1) {
            GameApi.getInstance().getFrequentGames(mActivity, userId, page, gameListCallback)
        }
    }

    override fun onLoadMore() {
        loadData()
    }

    override fun onRefresh() {
        page = 1
        loadData()
    }

    companion object {
        fun newInstance(type: Int, userId: String?): UpUserGameListFragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putString("id", userId)
            val fragment = UpUserGameListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
