/*
 * Shows a paged list of collections fetched from GameApi.getUpCollectList, ordered by a sort type
 * that comes from the "order" argument or from changeData. onViewCreated reads the argument,
 * subscribes to three RxBus event types and builds the adapter. A refresh resets page to 1, and
 * each successful response either replaces or appends rows and then advances page. Login refresh
 * and logout events reload the whole list, while a posted BeanHomeCollect patches matching rows in
 * place; all three subscriptions are disposed in onDestroyView.
 */
package com.a3733.cwbgamebox.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.account.UserSession
import app.account.UserSession.UserRefreshEvent
import api.GameApi
import app.api.HttpCallback
import com.a3733.cwbgamebox.adapter.UpCollectionListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanHomeCollectIndex
import com.a3733.gamebox.bean.homepage.BeanHomeCollect
import com.a3733.gamebox.bean.rxbus.LogoutEvent
import com.a3733.gamebox.databinding.FragmentUpCollectionListBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.collect.AddCollectionActivity
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import bus.RxBus
import java.util.concurrent.TimeUnit

open class UpCollectionListFragment : BaseVBRecyclerFragment<FragmentUpCollectionListBinding>() {
    lateinit var mAdapter: UpCollectionListAdapter
    /**
     * Passed as-is to getUpCollectList; it stays "0" when the fragment has no arguments.
     */
    var sortType: String? = "0"
    lateinit var subscribe: Disposable
    lateinit var logoutSubscribe: Disposable
    lateinit var collectSubscribe: Disposable

    override fun getLayoutId(): Int =
        R.layout.fragment_up_collection_list

    companion object {
        fun newInstance(type: String?): UpCollectionListFragment {
            val fragment = UpCollectionListFragment()

            val bundle = Bundle()
            // onViewCreated reads this key back into sortType, so a null type makes sortType null.
            bundle.putString("order", type)
            fragment.arguments = bundle

            return fragment
        }
    }


    public override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)

        val bundle = arguments
        if (bundle != null) {
            bundle.apply {
                this@UpCollectionListFragment.sortType =
                    bundle.getString("order")
            }
        }

        swipeRefreshLayout.setBackgroundResource(R.color.transparent)

        // The collect handler reads mAdapter, so it relies on initAdapter running before any
        // BeanHomeCollect event is handled.
        initRxBus()
        initAdapter()
    }


    fun initAdapter() {
        mAdapter = UpCollectionListAdapter(mActivity)

        recyclerView.autoScrollToTop = false
        recyclerView.itemAnimator = null
        recyclerView.adapter = mAdapter

        // Only the first click in each 1000 ms window gets through, so a double tap opens one
        // screen.
        RxView.clicks(binding.ivAdd)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                if (!UserSession.getInstance().isLoggedIn) {
                    LoginActivity.startForResult(mActivity)
                } else {
                    AddCollectionActivity.start(context)
                }
            }
    }

    fun changeData(sortType: String) {
        // A value of "0" is ignored and keeps the current order without reloading; changeData("1")
        // sets sortType to "1", shows the spinner and reloads page 1.
        if (sortType == "0") return
        this.sortType = sortType
        swipeRefreshLayout?.let {
            it.isRefreshing = true
        }
        onRefresh()
    }

    open fun getCollections() {
        GameApi.getInstance()
            .getUpCollectList(
                mActivity, page, sortType,
                object : HttpCallback<BeanHomeCollectIndex?>() {
                    override fun onOk(bean: BeanHomeCollectIndex?) {
                        // A null body is reported to the list as error code 0, and page is not
                        // advanced.
                        if (bean == null) {
                            recyclerView?.let {
                                recyclerView.onNg(0, "")
                            }
                            return
                        }

                        val list: MutableList<BeanHomeCollect>? = bean.data?.list
                        // On page 1 the new rows replace the old ones; on later pages they are
                        // appended.
                        mAdapter.addItems(list, page == 1)
                        recyclerView?.let {
                            // A non-empty list tells the list view that more may load, while a
                            // null or empty list ends paging.
                            recyclerView.onOk(!list.isNullOrEmpty(), null)
                        }
                        // The page only advances on success, so after a failure the next load asks
                        // for the same page again.
                        page++
                    }

                    override fun onNg(errCode: Int, errMsg: String) {
                        recyclerView?.let {
                            recyclerView.onNg(errCode, errMsg)
                        }
                    }
                })
    }

    fun initRxBus() {
        subscribe = RxBus.getInstance().toObservable(
            UserRefreshEvent::class.java
        ).subscribe { userRefreshEvent: UserRefreshEvent -> onRefresh() }

        logoutSubscribe = RxBus.getInstance().toObservable(
            LogoutEvent::class.java
        ).subscribe { userRefreshEvent: LogoutEvent? -> onRefresh() }

        // Sync the collect state of the matching items with the posted one
        collectSubscribe = RxBus.getInstance().toObservable(
            BeanHomeCollect::class.java
        ).subscribe { newCollect: BeanHomeCollect ->
            mAdapter.items?.let {
                // Every row with a matching id is updated, not only the first.
                for ((i, collect) in it.withIndex()) {
                    if (collect.id == newCollect.id) {
                        collect.collect = newCollect.collect
                        collect.collects = newCollect.collects
                        mAdapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each view creation subscribes again in initRxBus, so disposing here stops old handlers
        // from touching a destroyed view.
        RxBus.unsubscribe(subscribe)
        RxBus.unsubscribe(logoutSubscribe)
        RxBus.unsubscribe(collectSubscribe)
    }

    override fun onLoadMore() {
        getCollections()
    }

    override fun onRefresh() {
        // Resetting the page makes the response replace the list instead of appending to it.
        page = 1
        getCollections()
    }
}
