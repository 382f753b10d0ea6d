/*
 * Shows one simulator zone's games as a paged list. newInstance stores the zone id in the
 * arguments, and onViewCreated reads it into zoneId and builds the empty/error views and the
 * adapter. onRefresh and onLoadMore then call loadGameList, which replaces the items on page 1,
 * appends them on later pages and then advances the shared page counter, so a refresh must reset
 * page to 1 before loading.
 */
package com.a3733.cwbgamebox.ui.home.simulator

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.api.HttpCallback
import api.GameApi
import cn.melsavio.libraries.widget.HMEmptyLayout
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.widget.CommonEmptyLayout
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding
import util.DensityUtil

/**
 * 分区-二级列表
 */
class SimulatorZoneListFragment : BaseVBRecyclerFragment<FragmentUpRecyclerBinding>() {
    private lateinit var mAdapter: UpGameListAdapter

    //当前分区的id
    private var zoneId: String? = ""

    companion object {
        fun newInstance(id: String?): SimulatorZoneListFragment =
            SimulatorZoneListFragment().apply{
                arguments = Bundle().apply {
                    putString("id", id)
                }
            }
    }

    /**
     * Shows the loading state before reloading from page 1; the error view's retry button calls
     * this.
     */
    fun retryLoad(){
        emptyLayout.startLoading(true)
        onRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_recycler
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        arguments?.let {
            zoneId = it.getString("id")
        }
        rootView.setBackgroundResource(R.color.transparent)
        initEmptyView()
        initRecyclerView()
    }

    private fun initEmptyView() {
        val mCommonEmptyLayout = CommonEmptyLayout(mActivity)
        // The error view is a second instance, so the empty message and the error message each
        // show in their own view.
        val mErrorDefaultEmptyLayout = CommonEmptyLayout(mActivity)
        emptyLayout.setErrorView(mErrorDefaultEmptyLayout)
        emptyLayout.setEmptyView(mCommonEmptyLayout, object : HMEmptyLayout.OnEmptyListener {
            override fun onEmpty(msg: String?) {
                mCommonEmptyLayout.showEmpty(msg)
            }

            override fun onError(msg: String?) {
                mErrorDefaultEmptyLayout.showError(msg)
            }
        })

        mErrorDefaultEmptyLayout.mOnRetryListener = CommonEmptyLayout.OnRetryListener {
            retryLoad()
        }
    }

    private fun loadGameList() {
        GameApi.getInstance().getCateGameList(activity, zoneId, page, object : HttpCallback<BeanGameList>() {
            override fun onOk(bean: BeanGameList) {
                val dataBean = bean.data
                val beanGameList: List<BeanGame>? = dataBean?.list
                mAdapter.addItems(beanGameList, page == 1)
                // Passes true only when this page returned at least one game; e.g. if page 3 comes
                // back empty it passes false, yet page still advances to 4.
                recyclerView.onOk(!(beanGameList == null || beanGameList.isEmpty()), null)
                page++
            }

            override fun onNg(errorCode: Int, errMsg: String) {
                recyclerView.onNg(errorCode, errMsg)
            }
        })
    }

    private fun initRecyclerView() {
        mAdapter = UpGameListAdapter(mActivity)
        recyclerView.itemAnimator = null
        // A negative top padding of 5dp pulls the list content up by that amount.
        recyclerView.setPadding(0, -DensityUtil.dp2px(5f), 0, 0)
        recyclerView.adapter = mAdapter
    }

    override fun onLoadMore() {
        loadGameList()
    }

    override fun onRefresh() {
        page = 1
        loadGameList()
    }
}
