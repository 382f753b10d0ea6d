/*
 * Shows a paged list of gift cards whose data source depends on the "type" argument set by
 * newInstance. readArguments stores that type. onRefresh resets page to 1, while onLoadMore
 * continues from the current page, and both go through loadData, which picks the API call by type.
 * The shared listCallback fills mAdapter and advances page. mAdapter is created in onViewCreated,
 * so responses must arrive after that.
 */
package com.a3733.cwbgamebox.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.api.HttpCallback
import api.GameApi
import com.a3733.cwbgamebox.adapter.UpGiftBagAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanCardList
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding

class UpGiftBagListFragment : BaseVBRecyclerFragment<FragmentUpRecyclerBinding>(){
    lateinit var mAdapter : UpGiftBagAdapter
    /**
     * loadData uses "1" and "2" to pick a request; with any other value or no argument, it sends
     * nothing.
     */
    private var fragmentType: String? = null

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        rootView.setBackgroundResource(R.color.transparent)
        initAdapter()
    }

    fun initAdapter() {
        mAdapter = UpGiftBagAdapter(mActivity)
        recyclerView.adapter = mAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_recycler
    }

    override fun readArguments() {
        val arguments = arguments
        if (arguments != null) {
            fragmentType = arguments.getString("type")
        }
    }

    override fun onRefresh() {
        page = 1
        loadData()
    }

    override fun onLoadMore() {
        loadData()
    }

    val listCallback : HttpCallback<JBeanCardList> = object : HttpCallback<JBeanCardList>() {
        override fun onOk(bean: JBeanCardList?) {
            if(bean==null){
                // A null response is reported to the list as a failure with code 0.
                recyclerView?.onNg(0,"");
                return
            }
            // page == 1 tells the adapter to replace its items, so a refresh starts the list over
            // while later pages are appended.
            mAdapter.addItems(bean.getData().list, page == 1)
            // Passes whether this page held any items; a null or empty list gives false.
            recyclerView?.onOk(!(bean.getData().list == null || bean.getData().list.isEmpty()), null)
            // page grows only after a success, so a failed request leaves page unchanged and the
            // next load asks for the same page again; after page 1 loads, the next load more asks
            // for page 2.
            page++
        }

        override fun onNg(errCode: Int, errMsg: String) {
            recyclerView?.onNg(errCode, errMsg)
        }
    }

    fun loadData() {
        if(fragmentType == "1"){
            GameApi.getInstance().getPlayedCardList(getActivity(), 1,page, listCallback)
        }else if(fragmentType == "2"){
            // The three leading filter arguments are passed as null, so only the page and the
            // fixed "10" vary.
            GameApi.getInstance().getCardIndexList(null,null,null,page,"10",mActivity, listCallback)
        }
    }

    companion object {
        /**
         * The type is kept in the arguments bundle so that it is still there when the fragment is
         * recreated and readArguments reads it back.
         */
        fun newInstance(type: String): UpGiftBagListFragment {
            val fragment = UpGiftBagListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return  fragment
        }
    }
}
