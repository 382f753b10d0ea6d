/*
 * Shows search results that do not load on their own. The list waits for a SearchEvent on RxBus,
 * then reads the keyword from the host SearchActivity and restarts at page 1. Filtering happens on
 * the client: each page of the game's comments from the server is narrowed to those whose text
 * contains the keyword. The event subscription opens in onViewCreated and closes in onDestroyView.
 */
package com.a3733.cwbgamebox.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import api.GameApi
import app.api.HttpCallback
import bus.RxBus
import com.a3733.cwbgamebox.adapter.UpCommentAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.cy.JBeanCommentList
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding
import com.a3733.gamebox.ui.game.SearchActivity
import io.reactivex.disposables.Disposable

/**
 * The comment search of a game (SearchActivity type "501"): the game's comments, a page at a time,
 * keeping those whose text holds the keyword typed in the search box; each search starts over.
 */
class UpCommentSearchFragment : BaseVBRecyclerFragment<FragmentUpRecyclerBinding>() {

    lateinit var mAdapter: UpCommentAdapter
    /**
     * Used when the "class_id" argument is missing. The value goes to both the adapter and the
     * comment request.
     */
    var classId = 103
    var gameId: String? = null
    var keyword: String = ""
    private var disposable: Disposable? = null

    override fun getLayoutId(): Int = R.layout.fragment_up_recycler

    override fun readArguments() {
        arguments?.let {
            classId = it.getInt("class_id", 103)
            gameId = it.getString("id")
        }
    }

    /**
     * Keeps the first page from loading before any keyword has been typed.
     */
    override fun isAutoRefreshFirstTime(): Boolean = false

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        rootView.setBackgroundResource(R.color.transparent)
        mAdapter = UpCommentAdapter(mActivity, classId)
        recyclerView.adapter = mAdapter
        // Each event re-reads the search box. Under a host that is not a SearchActivity, the
        // keyword becomes empty, and every comment is kept.
        disposable = RxBus.getInstance().toObservable(SearchActivity.SearchEvent::class.java).subscribe {
            val activity = mActivity
            keyword = if (activity is SearchActivity) activity.getInputText(activity.etSearch) else ""
            onRefresh()
        }
    }

    override fun onRefresh() {
        page = 1
        loadData()
    }

    override fun onLoadMore() {
        loadData()
    }

    fun loadData() {
        GameApi.getInstance().getCommentsFiltered(mActivity, classId, gameId, 0, 0, null, page,
            object : HttpCallback<JBeanCommentList>() {
                override fun onOk(bean: JBeanCommentList?) {
                    val comments = bean?.data?.comments
                    // contains is case-sensitive: keyword "boss" keeps "boss fight" but not "Boss
                    // fight". A null content is tested as an empty string, and an empty keyword
                    // keeps all comments.
                    val found = comments?.filter { keyword.isEmpty() || (it.content ?: "").contains(keyword) }
                    mAdapter.addItems(found, page == 1)
                    // More pages are asked for while the server still sends comments, matched or not.
                    recyclerView?.onOk(!comments.isNullOrEmpty(), null)
                    // page advances even when no comment on the page matched, so the next
                    // load-more fetches the following server page.
                    page++
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    recyclerView?.onNg(errCode, errMsg)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the subscription in onViewCreated, so a recreated view holds one
        // subscription, not two.
        RxBus.unsubscribe(disposable)
    }

    companion object {
        fun newInstance(classId: Int, gameId: String?): UpCommentSearchFragment {
            val fragment = UpCommentSearchFragment()
            fragment.arguments = Bundle().apply {
                putInt("class_id", classId)
                putString("id", gameId)
            }
            return fragment
        }
    }
}
