/*
 * Shows the upload-resource categories as a two-column grid and turns a tap on a category into two
 * RxBus messages. onViewCreated calls initView to build the adapter, the click handler and the
 * grid. onRefresh resets page to 1 and onLoadMore calls loadCategories again; that method requests
 * the whole category list and passes no page number.
 */
package com.a3733.cwbgamebox.ui.home.upRes

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.api.HttpCallback
import api.GameApi
import com.a3733.cwbgamebox.adapter.UpResCateItemAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanUpCate
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding
import bus.RxBus
import util.DensityUtil

class UpResClassifyFragment : BaseVBRecyclerFragment<FragmentUpRecyclerBinding>() {
    lateinit var mAdapter: UpResCateItemAdapter
    override fun getLayoutId(): Int {
        return R.layout.fragment_up_recycler
    }

    companion object {
        fun newInstance(): UpResClassifyFragment = UpResClassifyFragment()
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        rootView.setBackgroundResource(R.color.transparent)
        initView()
    }

    private fun loadCategories() {
        GameApi.getInstance().getUpCategories(activity, object : HttpCallback<JBeanUpCate?>(){
            override fun onOk(bean: JBeanUpCate?) {
                // When the response body is null, neither the adapter nor the recycler view gets
                // any result.
                bean?.let {
                    // Replaces the items when page is 1 and appends them otherwise; this fragment
                    // never advances page, so it keeps the value onRefresh set.
                    mAdapter.addItems(it.data.list, page == 1)
                    // Always reports false, however many categories arrived.
                    recyclerView.onOk(false, null)
                }
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                recyclerView.onNg(errCode, errMsg)
            }

        })
    }
    override fun initView() {
        rootView.setBackgroundResource(R.color.transparent)
        mAdapter = UpResCateItemAdapter(mActivity)
        mAdapter.setNoMoreTip("")
        // The classify message is posted first, and then the tapped item's text is posted with
        // code 10004.
        mAdapter.setOnItemClickListener { text ->
            RxBus.getInstance().post(RxBusClassifyMessage("40"))
            RxBus.getInstance()
                .post(RxBusBaseMessage(10004, text))
        }
        recyclerView.layoutManager = GridLayoutManager(mActivity, 2)
        // Both spacings are converted from dp to pixels before they are passed to the item
        // decoration.
        val spaceV = DensityUtil.dp2px(20f)
        val spaceH = DensityUtil.dp2px(18f)
        recyclerView.addItemDecoration(
            RecycleViewItemDecoration(
                spaceV,
                spaceH,
                true
            )
        )
        recyclerView.adapter = mAdapter
    }

    override fun onLoadMore() {
        loadCategories()
    }

    override fun onRefresh() {
        page = 1
        loadCategories()
    }

}
