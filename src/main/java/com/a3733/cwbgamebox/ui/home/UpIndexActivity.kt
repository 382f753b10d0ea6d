/*
 * The activity shows a paged, pull-to-refresh list whose data source is picked by an integer
 * action from the launching intent, and one shared callback feeds every index request into
 * UpIndexItemAdapter. Refresh goes back to page 1 of the index. Load-more either continues the
 * index or, once the adapter reports a change-more selection, pages through that card's games and
 * appends them into the last list item. An isLoading flag is set before each request and cleared
 * in each callback, so refresh and load-more do not overlap. Login-refresh and logout events, and
 * a return from a started mini game on action 18, trigger a scroll-to-top refresh.
 */
package com.a3733.cwbgamebox.ui.home

import app.account.UserSession
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.HttpCallback
import api.GameApi
import com.a3733.cwbgamebox.adapter.UpIndexItemAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.bean.BeanMySelfFunction
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.bean.rxbus.LogoutEvent
import com.a3733.gamebox.databinding.ActivityUpRecycleBinding
import com.tencent.qqminisdk.manager.QQMiniGameManager
import util.DensityUtil
import io.reactivex.disposables.Disposable
import app.util.ActivityRouter
import bus.RxBus
import util.ToastUtil
import util.ViewPaddingUtil

class UpIndexActivity : BaseVBRecyclerActivity<ActivityUpRecycleBinding>() {
    /**
     * Picks both the endpoint in loadIndex and the header in addHeader; it is 0 when the intent
     * has no extra, which matches no branch.
     */
    private var action: Int = 0
    private var titleText: String? = null
    /**
     * While true, onLoadMore pages the selected card through loadCardList instead of the index.
     */
    private var isChangeMore: Boolean = false
    private var selectedBean: UpHomeSelectIndex.DataBean? = null
    var isLoading: Boolean = false
    /**
     * Starts at 2 and is set back to 2 by resetState and by each change-more selection, so the
     * first card request asks for page 2.
     */
    private var cardPage: Int = 2
    private lateinit var mAdapter: UpIndexItemAdapter
    lateinit var subscribe: Disposable
    lateinit var logoutSubscribe: Disposable

    companion object {
        fun start(context: Context, action: Int, title: String?) {
            val intent = Intent(context, UpIndexActivity::class.java)
            intent.putExtra("action", action)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_up_recycle

    override fun initData() {
        action = intent.getIntExtra("action", 0)
        titleText = intent.getStringExtra("title")
    }

    private val homeCallback = object : HttpCallback<UpHomeSelectIndex>() {
        override fun onOk(bean: UpHomeSelectIndex?) {
            isLoading = false
            if (bean == null) {
                // A null body is reported to the list as an error with code 0.
                recyclerView.onNg(0, "")
                return
            }

            // Page 1 replaces the list and later pages append to it. page advances only on a
            // non-null reply, so a failed page is requested again next time.
            mAdapter.addItems(bean.data, page == 1)
            // More pages are offered only when this page had data, so an empty page ends paging.
            recyclerView.onOk(bean.data?.isNotEmpty() == true, null)
            page++
        }

        override fun onNg(errCode: Int, errMsg: String) {
            isLoading = false
            recyclerView.onNg(errCode, errMsg)
        }

    }

    /**
     * page belongs to the base class, and each branch passes the same homeCallback, so every
     * endpoint shares the replace-or-append logic above.
     */
    private fun loadIndex() {
        when (action) {
            18 -> GameApi.getInstance().getQqGamePage(this, page, homeCallback)
            1042 -> GameApi.getInstance().getSpeedGameIndex(this, page, homeCallback)
            10 -> GameApi.getInstance().getHomeCardList(this, page, homeCallback)
            1 -> GameApi.getInstance().getZxwIndex(this, page, homeCallback)
            19 -> GameApi.getInstance().getBoutiqueOnlineGames(this, page, homeCallback)
            1043 -> GameApi.getInstance().getBtGameIndex(this, page, homeCallback)
            else -> ToastUtil.showToast(mActivity, "类型错误")
        }
    }

    /**
     * Moves the list to the top and shows the refresh spinner and loading state before asking for
     * page 1.
     */
    fun autoRefresh() {
        if (recyclerView != null && swipeRefreshLayout != null) {
            recyclerView.scrollToPosition(0)
            swipeRefreshLayout.isRefreshing = true
            recyclerView.setLoading(true)
            onRefresh()
        }
    }

    /**
     * Both disposables are kept in fields so onDestroy can release them; this runs in onCreate,
     * before either lateinit is read.
     */
    private fun initRxBus() {
        subscribe = (RxBus.getInstance().toObservable(UserSession.UserRefreshEvent::class.java)
            .subscribe {
                autoRefresh()

            })
        logoutSubscribe = (RxBus.getInstance().toObservable(LogoutEvent::class.java)
            .subscribe {
                autoRefresh()
            })
    }

    /**
     * Actions 1 and 18 use the same layout. Action 18 also rounds the search bar by 10dp, sets its
     * own hint and uses a different header holder. Other actions get no header. This must run
     * after mAdapter is created.
     */
    private fun addHeader() {
        when (action) {
            1 -> {
                val inflateView = View.inflate(mActivity, R.layout.view_up_online_search, null)
                inflateView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                mAdapter.setHeaderViewHolder(UpOnlineSearchHeader(inflateView, this))
            }

            18 -> {
                val inflateView = View.inflate(mActivity, R.layout.view_up_online_search, null)
                inflateView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val llSearch = inflateView.findViewById<View>(R.id.llSearch)
                val tvSearch = inflateView.findViewById<TextView>(R.id.tvSearch)
                ViewPaddingUtil.setCornerRadius(llSearch, DensityUtil.dp2px(10f).toFloat())
                tvSearch?.text="搜索你喜欢的小游戏"
                mAdapter.setHeaderViewHolder(UpOnlineSearchTitleHeader(inflateView, this))
            }
        }
    }

    // Loads the next page of the selected card and appends it to the last list item;
    // falls back to the normal index paging when there is nothing more.
    private fun loadCardList() {
        GameApi.getInstance().getOnlineCardGameList(mActivity, selectedBean?.id, cardPage,
            object : HttpCallback<BeanGameList>() {
                override fun onOk(bean: BeanGameList?) {
                    isLoading = false
                    // With no more card games, card mode is left, and onLoadMore then takes the
                    // index path; isLoading was cleared just above, so onLoadMore does not return
                    // early.
                    if (bean == null || bean.data == null || bean.data!!.list.isNullOrEmpty()) {
                        resetState()
                        onLoadMore()
                        return
                    }
                    val size = mAdapter.items.size
                    val item = mAdapter.getItem(size - 1) as UpHomeSelectIndex.DataBean?
                    if (item != null && item.spMoreId == "2001" && item.viewType == 31) {
                        // The same list goes into the item's cardList and into the nested adapter
                        // that displays it.
                        item.cardList?.addAll(bean.data?.list!!)
                        val adapter = mAdapter.mGiftBagMoreAdapter
                        adapter?.addItems(bean.data?.list, false)
                    }

                    recyclerView?.onOk(true, null)
                    cardPage++
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    isLoading = false
                    resetState()
                    onLoadMore()
                }
            })
    }

    /**
     * Leaves card mode and forgets the selected card.
     */
    private fun resetState() {
        isChangeMore = false
        cardPage = 2
        selectedBean = null
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle(titleText)
        // Only action 10 gets the right-hand gift-bag title.
        if (action == 10) {
            toolbar?.setTextRightTitle(getString(R.string.my_gift_bag))
            toolbar?.tv_right_title?.setTextColor(resources.getColor(R.color.colorPrimary))
            toolbar?.setRightTitleClickListener {
                // The gift-bag route opens the user's gift bag, or the login page for a user
                // who is not logged in.
                ActivityRouter.handleMySelfFunction(
                    mActivity,
                    BeanMySelfFunction(4)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRxBus()
        initViews()
        setToolbarLineViewVisibility(View.GONE)
        swipeRefreshLayout.setBackgroundResource(R.color.white)
        mAdapter = UpIndexItemAdapter(mActivity)
        // No request is made here; the next onLoadMore takes the card path for this bean from page
        // 2.
        mAdapter.changeMoreListener = { bean ->
            selectedBean = bean
            isChangeMore = true
            cardPage = 2
        }
        // Keeps child views from taking focus.
        recyclerView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        recyclerView.adapter = mAdapter
        addHeader()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both RxBus subscriptions so events stop reaching this finished activity.
        RxBus.unsubscribe(subscribe)
        RxBus.unsubscribe(logoutSubscribe)
    }

    override fun onLoadMore() {
        if (isLoading) return
        isLoading = true
        if (isChangeMore) loadCardList() else loadIndex()
    }

    /**
     * resetState runs before loadIndex, so a refresh always leaves card mode and reloads page 1 of
     * the index.
     */
    override fun onRefresh() {
        if (isLoading) return
        isLoading = true
        page = 1
        resetState()
        loadIndex()
    }

    override fun onResume() {
        super.onResume()
        // page is above 1 only after at least one page has loaded. The started-game flag is
        // cleared after the refresh, so each game start triggers one refresh.
        if (action == 18 && page != 1) {
            if (QQMiniGameManager.get().isStartedGame) {
                autoRefresh()
                QQMiniGameManager.get().isStartedGame = false
            }
        }
    }
}
