/*
 * Lists games open for reservation, with the usual paging. onRefresh resets page to 1 and
 * onLoadMore keeps it, and both call loadData, which requests that page and moves page forward
 * only on success. The adapter is created and attached in onCreate.
 */
package com.a3733.cwbgamebox.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.GameApi
import app.api.HttpCallback
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.databinding.ActivityUpRecycleBinding

/**
 * Games open for reservation (route 9), a page at a time, each with its reserve button.
 */
class UpSubscribeGameListActivity : BaseVBRecyclerActivity<ActivityUpRecycleBinding>() {

    lateinit var mAdapter: UpGameListAdapter

    override fun getLayoutId(): Int = R.layout.activity_up_recycle

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle(getString(R.string.new_tour_reservation))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = UpGameListAdapter(mActivity)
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
        GameApi.getInstance().getSubscribedGames(mActivity, page, object : HttpCallback<BeanGameList>() {
            override fun onOk(bean: BeanGameList?) {
                val list = bean?.data?.list
                // On page 1 the adapter's list is replaced, and on later pages the new games are
                // appended.
                mAdapter.addItems(list, page == 1)
                // An empty or null page tells the list there is nothing more to load.
                recyclerView.onOk(!list.isNullOrEmpty(), null)
                // Only a successful reply moves page forward, so after a failure the same page is
                // requested again.
                page++
            }

            override fun onNg(errCode: Int, errMsg: String) {
                recyclerView.onNg(errCode, errMsg)
            }
        })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UpSubscribeGameListActivity::class.java))
        }
    }
}
