/*
 * Pages through the games the server returns for the user's followed UPs. onRefresh resets page to
 * 1 and onLoadMore keeps it, and both call loadData. The adapter is built with type 7 in
 * onViewCreated, so loadData must not run before the view exists.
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
import com.a3733.gamebox.bean.BeanUpRes
import com.a3733.gamebox.databinding.FragmentUpResSelectBinding

/**
 * The UP-resources tab of the UPs the user follows: their newest uploads, a page at a time, in the
 * followed-UP row form. extra is the tab's extra value from the server.
 */
class UpResSelectFragment : BaseVBRecyclerFragment<FragmentUpResSelectBinding>() {

    lateinit var mAdapter: UpGameListAdapter
    var extra: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_up_res_select

    override fun readArguments() {
        // A missing argument leaves extra null.
        extra = arguments?.getString("extra")
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        rootView.setBackgroundResource(R.color.transparent)
        mAdapter = UpGameListAdapter(mActivity)
        // Set before the adapter is attached, so every bound row uses this type.
        mAdapter.type = 7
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
        // The request carries only the page number.
        GameApi.getInstance().getFocusUpGames(mActivity, page, object : HttpCallback<BeanUpRes>() {
            override fun onOk(bean: BeanUpRes?) {
                val list = bean?.data?.list
                // On page 1 the list is replaced, and later pages are appended.
                mAdapter.addItems(list, page == 1)
                // An empty or null page stops further load-more calls.
                recyclerView?.onOk(!list.isNullOrEmpty(), null)
                // Only a successful reply moves page forward.
                page++
            }

            override fun onNg(errCode: Int, errMsg: String) {
                recyclerView?.onNg(errCode, errMsg)
            }
        })
    }

    companion object {
        fun newInstance(extra: String?): UpResSelectFragment {
            val fragment = UpResSelectFragment()
            fragment.arguments = Bundle().apply { putString("extra", extra) }
            return fragment
        }
    }
}
