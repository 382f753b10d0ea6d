/*
 * Lists the games of one upload owner, identified by the id that newInstance puts in the arguments
 * and readArguments copies into id. onViewCreated builds the adapter. onRefresh resets page to 1
 * and onLoadMore keeps the current page, and both go through getGameList. That method replaces the
 * items on page 1, appends them on later pages and then advances page. A fixed header layout is
 * attached the first time page 1 comes back with games, and it stays for the fragment's life.
 */
package com.a3733.cwbgamebox.ui.home.upRes

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.api.HttpCallback
import api.GameApi
import cn.melsavio.libraries.base.HMBaseAdapter
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding

class UpResDetailsGameFragment : BaseVBRecyclerFragment<FragmentUpRecyclerBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_up_recycler
    }

    var id: String? = null
    /**
     * Stays null until page 1 first returns games; addHeaderView uses it as the flag that allows
     * only one header.
     */
    var headerView: View? = null
    lateinit var mAdapter: UpGameListAdapter

    companion object {
        fun newInstance(id: String): UpResDetailsGameFragment {
            val bundle = Bundle()
            bundle.putString("id", id)
            val fragment = UpResDetailsGameFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        initRecyclerView()
    }

    override fun readArguments() {
        var bundle = arguments
        id = bundle?.getString("id")
    }

    private fun addHeaderView() {
        // The header is only added once
        if (headerView == null) {
            headerView = View.inflate(mActivity, R.layout.view_up_res_details_res_header, null)
            headerView?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The header holder is an anonymous subclass that only wraps the inflated view.
            mAdapter.setHeaderViewHolder(object : HMBaseAdapter.HeaderViewHolder(headerView) {})
        }
    }

    private fun initRecyclerView() {
        rootView.setBackgroundResource(R.color.transparent)
        mAdapter = UpGameListAdapter(mActivity)
        mAdapter.type = 4
        recyclerView.adapter = mAdapter
    }

    fun getGameList() {
        GameApi.getInstance().getUpOwnerGames(
            mActivity,
            id,
            page,
            object : HttpCallback<BeanGameList?>() {
                override fun onOk(bean: BeanGameList?) {
                    if (bean == null) {
                        // A null body is reported as a failure with code 0 and an empty message,
                        // and page is not advanced.
                        recyclerView.onNg(0, "")
                        return
                    }
                    val beanWrapper = bean.data
                    val beanGameList = beanWrapper?.list
                    mAdapter.addItems(beanGameList, page == 1)
                    // This check runs after addItems, so the header is attached once the first
                    // rows are already in the adapter.
                    if (page == 1) {
                        if (beanGameList != null && beanGameList.isNotEmpty()) {
                            addHeaderView()
                        }
                    }
                    recyclerView.onOk(!(beanGameList == null || beanGameList.isEmpty()), null)
                    page++
                }

                override fun onNg(errorCode: Int, errMsg: String) {
                    recyclerView.onNg(errorCode, errMsg)
                }
            })
    }

    override fun onLoadMore() {
        getGameList()
    }

    override fun onRefresh() {
        page = 1
        getGameList()
    }
}
