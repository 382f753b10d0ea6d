/*
 * Shows a paged list of game collections filtered by the theme argument. newInstance stores theme
 * and name in the arguments. onViewCreated copies them into fields, binds the fragment to the
 * layout and attaches the adapter. onRefresh resets page to 1 and onLoadMore continues from the
 * current page. Both call getCollections, which replaces the adapter's items on page 1, appends
 * later pages and advances page only after a non-null response.
 */
package com.a3733.cwbgamebox.ui.gamedetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.api.HttpCallback
import api.GameApi
import com.a3733.cwbgamebox.adapter.UpCollectionListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanHomeCollectIndex
import com.a3733.gamebox.databinding.FragmentUpGameDetailCollectionListBinding
import io.reactivex.disposables.Disposable

class UpGameDetailCollectionListFragment :
    BaseVBRecyclerFragment<FragmentUpGameDetailCollectionListBinding>() {

    var theme: String? = null
    var name: String? = null
    lateinit var mAdapter: UpCollectionListAdapter

    companion object {

        fun newInstance(theme: String?, name: String?): UpGameDetailCollectionListFragment {
            return UpGameDetailCollectionListFragment().apply {
                arguments = Bundle().apply {
                    putString("theme", theme)
                    putString("name", name)
                }
            }
        }
    }

    lateinit var subscribe: Disposable
    lateinit var subscribe1: Disposable
    lateinit var subscribe2: Disposable

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_game_detail_collection_list
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)

        arguments?.let {
            theme = it.getString("theme")
            name = it.getString("name")
        }
        binding.setFragment(this)
        rootView.setBackgroundResource(R.color.transparent)

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        mAdapter = UpCollectionListAdapter(mActivity)
        recyclerView.setAutoScrollToTop(false)
        // With a null itemAnimator, replacing or appending items redraws the list without change
        // animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = mAdapter

    }

    fun getCollections() {
        GameApi.getInstance()
            .getGameCollectList(mActivity, page, theme, object : HttpCallback<BeanHomeCollectIndex>() {
                override fun onOk(bean: BeanHomeCollectIndex?) {
                    // A null bean is reported as a failure with code 0 and an empty message. page
                    // stays unchanged, so the next load asks for the same page again.
                    if (bean == null) {
                        recyclerView?.onNg(0, "")
                    }else{
                        val list = bean.data?.list

                        mAdapter.addItems(list, page == 1)
                        // Further pages are signalled only while the returned list is non-empty.
                        recyclerView?.onOk(!list.isNullOrEmpty(), null)
                        page++
                    }



                }

                override fun onNg(errCode: Int, errMsg: String) {
                    recyclerView?.onNg(errCode, errMsg)
                }
            })

    }


    override fun onRefresh() {
        page = 1
        getCollections()
    }

    override fun onLoadMore() {
        getCollections()
    }



}
