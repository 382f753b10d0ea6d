/*
 * Loads a paged game list for one type read from the fragment's arguments, asking
 * GameApi.getGameScreenList for each batch and feeding the results into an UpGameListAdapter. Type
 * 3 is handled on its own path. A refresh sends the first item's newsTimeStamp and routes the
 * reply by that stamp: a zero stamp adds the newest games, and any other stamp prepends older
 * ones. Load-more sends the last item's stamp and appends. Other types page with page alone.
 * Back-to-top visibility is posted on RxBus while the fragment is shown.
 */
package com.a3733.cwbgamebox.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import api.GameApi
import app.api.HttpCallback

import cn.melsavio.libraries.base.HMBaseViewHolder

import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.FragmentUpHomeTabNewGameBinding

import bus.RxBus

import util.ToastUtil

class NewGameFilterChildFragment : BaseVBRecyclerFragment<FragmentUpHomeTabNewGameBinding>() {

    private lateinit var adapter: UpGameListAdapter

    private var headerView: View? = null // 可有可无的头

    /**
     * Defaults to 1 when no argument is given; getGameList treats 3 and 1 specially.
     */
    private var type = 1
    /**
     * Holds the first item's newsTimeStamp taken at the last refresh, or 0 when the list was empty
     * or after resetAndRefresh; a nonzero value makes type 3 refresh replies go to
     * addLastTimeData.
     */
    private var lastNewsTimeStamp: Long = 0
    private var timePage = 2
    /**
     * Each getGameList call clears this, so only the first type 3 refresh asks for page 1;
     * resetAndRefresh sets it again.
     */
    private var firstLoad = true//是否首次加载

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_home_tab_new_game
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        swipeRefreshLayout.setBackgroundResource(R.color.transparent)
        initRecyclerView()
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            type = it.getInt("type", 1)
        }
    }

    fun initRecyclerView() {
        recyclerView.setOnScrollToTopVisibleListener {
            postBackToTopVisible(it)
        }
        adapter = UpGameListAdapter(mActivity)
        adapter.type = 2
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        recyclerView.adapter = adapter

        if (type == 3) {
            // For type 3 a page of 0 is raised to 1 before the first request.
            if (page == 0) {
                page = 1
            }
            addHeaderView()
        }
    }

    fun addHeaderView() {
        // Inflates only when no header exists, so repeat calls add nothing; resetAndRefresh
        // removes the old header first so a new one is built.
        if (headerView == null) {
            headerView = View.inflate(mActivity, R.layout.view_new_game_refresh_header, null)
            headerView?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            adapter.setHeaderViewHolder(object : HMBaseViewHolder(headerView) {
                override fun onBind(position: Int) {
                }
            })
        }
    }

    fun removeHeaderView() {
        if (headerView != null) {
            adapter.setHeaderViewHolder(null)
            // The header is the single row at position 0.
            adapter.notifyItemRangeRemoved(0, 1)
            headerView = null
        }
    }

    //重置并刷新
    fun resetAndRefresh() {
        lastNewsTimeStamp = 0
        firstLoad = true
        // Items are cleared before onRefresh, so onRefresh finds no first item and
        // lastNewsTimeStamp stays 0, making the request a newest-data load.
        adapter.clear()
        removeHeaderView()
        addHeaderView()
        onRefresh()
    }

    fun addLastTimeData(list: List<BeanGame>) {
        if (list.isEmpty()) {
            // An empty older batch means nothing earlier is left, so pull-to-refresh is turned
            // off.
            setRefreshEnable(false)//不再更新
            ToastUtil.showToast(mActivity, getString(R.string.no_more_last_new_game))
        } else {
            // Prepending shifts the old first item to index list.size, so that row is rebound
            // after the range insert; positions count the header while it is still shown.
            adapter.items.addAll(0, list)
            val start = if (headerView != null) 1 else 0
            adapter.notifyItemRangeInserted(start, list.size)
            adapter.notifyItemChanged(start + list.size)
            if (type == 3) {
                timePage++
            }
        }
        recyclerView.stopLoading(false, "")
        // The header is dropped after every older-batch reply, empty or not.
        removeHeaderView()
    }

    fun addNextTimeData(list: List<BeanGame>) {
        adapter.addItems(list, false)
        // The first argument tells the list whether more may follow; an empty batch ends
        // load-more.
        recyclerView.onOk(list.isNotEmpty(), null)
        if (type == 3) {
            page++
        }
    }

    fun addNowTimeData(list: List<BeanGame>) {
        // Unlike addNextTimeData, this passes true to addItems as the refresh flag.
        adapter.addItems(list, true)
        recyclerView.onOk(list.isNotEmpty(), null)
        if (type == 3) {
            page++
        }
    }

    fun getGameList(
        isRefresh: Boolean,
        isTop: Boolean,
        newsTimeStamp: Long,
        nowTime: Long
    ) {
        // For type 3 a refresh asks for older games: the first request uses page 1, later pulls
        // use timePage, which starts at 2 and only grows when addLastTimeData receives items;
        // load-more uses page.
        val page: Int = if (type == 3) {
            if (isRefresh) {
                if (firstLoad) 1 else timePage
            } else {
                this.page
            }
        } else {
            this.page
        }
        firstLoad = false
        GameApi.getInstance()
            .getGameScreenList(
                mActivity,
                page,
                type,
                newsTimeStamp,
                nowTime,
                object : HttpCallback<BeanGameList?>() {
                    override fun onOk(bean: BeanGameList?) {
                        if (bean != null && bean.data != null) {
                            if (type == 3) {//新游单独处理
                                val list = ArrayList<BeanGame>()
                                bean.data?.list?.forEach {
                                    // Copies the entry's newsTimeStamp as text into the game's
                                    // newstime and its state into gameServer before the game is
                                    // collected.
                                    it?.game?.newstime = it?.newsTimeStamp!!.toString()
                                    it.game?.gameServer = it.state
                                    list.add(it.game)
                                }
                                // isTop is true only for onRefresh. For example, if the first
                                // item's stamp is 1000, refresh sends 1000, so this reply goes to
                                // addLastTimeData. After resetAndRefresh the stamp is 0 and the
                                // reply goes to addNowTimeData.
                                if (isTop) {
                                    if (newsTimeStamp == 0L) {//如果是当前最新加载
                                        addNowTimeData(list)
                                    } else {
                                        list.reverse()
                                        addLastTimeData(list)
                                    }
                                } else {
                                    addNextTimeData(list)
                                }
                            } else {
                                // 客户端补加from字段
                                if (type == 1) {
                                    bean.data?.list?.let { gameList ->
                                        for (game in gameList) {
                                            game?.from = 1
                                        }
                                    }
                                }

                                adapter.addItems(bean.data.list, isRefresh)
                                recyclerView.onOk(bean.data.list.isNotEmpty(), null)
                                // For other types page advances after every non-null reply, even
                                // an empty one.
                                this@NewGameFilterChildFragment.page++
                            }
                            return
                        }
                        // A reply with a null bean or null data is reported to the list as failure
                        // code 0.
                        recyclerView.onNg(0, "")
                    }

                    override fun onNg(errCode: Int, errMsg: String) {
                        recyclerView.onNg(errCode, errMsg)
                    }
                })
    }

    private fun postBackToTopVisible(it: Boolean) {
        // Posts only while shown, so a hidden tab does not override the visible tab's state.
        if (isShown) {
            RxBus.getInstance()
                .post(
                    RxBusBaseMessage(
                        10008,
                        it
                    )
                )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadMore() {
        // Load-more sends 0 as newsTimeStamp and the last item's stamp as nowTime; isTop is false,
        // so type 3 replies append through addNextTimeData.
        val newsTimeStamp = if (adapter.items.isNullOrEmpty()) {
            0L
        } else {
            (adapter.items[adapter.items.size - 1] as BeanGame).newsTimeStamp
        }

        getGameList(false, false, 0, newsTimeStamp)
    }

    override fun onRefresh() {
        if (!adapter.items.isNullOrEmpty()) {
            // INVISIBLE keeps the header's space while it is hidden during the refresh.
            headerView?.visibility = View.INVISIBLE
            lastNewsTimeStamp = (adapter.items[0] as BeanGame).newsTimeStamp
        }

        // Type 3 keeps page across refreshes because refresh pulls older pages via timePage and
        // must not restart load-more paging.
        if (type != 3) { //新游不重置
            page = 1
        }

        getGameList(true, true, lastNewsTimeStamp, 0)
    }

    override fun onShownChanged(shown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(shown, isFirstShown)
        // When the tab is shown again, it re-posts its current back-to-top state so listeners
        // match this tab.
        if (shown && !isFirstShown) {
            RxBus.getInstance()
                .post(
                    RxBusBaseMessage(
                        10008,
                        recyclerView.isBackToTopVisible
                    )
                )
        }
    }

    companion object {
        /**
         * Stores type under "type", the key readArguments reads back.
         */
        fun newInstance(type: Int): NewGameFilterChildFragment {
            val fragment = NewGameFilterChildFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
