/*
 * Shows a paged comment list for either a game or a collection post, with three tabs, a
 * sort/device filter dialog, an optional search header and a floating write-comment button. The
 * companion factories pack the target into arguments, and readArguments unpacks them.
 * onViewCreated then wires the RxBus listener, tabs, filter dialog, sort click and adapter. Tab
 * and filter changes update tabPosition, order and device, then call onRefresh, which resets page
 * to 1. loadComments requests that page, and each success advances page so onLoadMore fetches the
 * next one. Support-state events from RxBus patch loaded items in place until onDestroy
 * unsubscribes.
 */
package com.a3733.cwbgamebox.ui.home.simulator

import common.OnRetryListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import cn.melsavio.libraries.base.HMBaseViewHolder
import cn.melsavio.libraries.widget.HMEmptyLayout
import com.a3733.cwbgamebox.adapter.SimulatorCommentAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.ui.home.UpPostCommentActivity
import com.a3733.cwbgamebox.utils.CommentUtils
import com.a3733.cwbgamebox.widget.CommonEmptyTopLayout
import com.a3733.cwbgamebox.widget.dialog.UpCommentFilterDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.bean.cy.JBeanCommentList
import com.a3733.gamebox.bean.homepage.BeanHomeCollect
import com.a3733.gamebox.databinding.FragmentUpCommentBinding
import com.a3733.gamebox.ui.game.SearchActivity
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import api.GameApi
import app.api.HttpCallback
import app.util.CommentManager
import app.view.checkNotNullArgs
import util.ActivityLauncher
import util.DensityUtil
import util.LoadingHelper
import bus.RxBus
import common.CollectionUtils

@SuppressLint("CheckResult")
class SimulatorCommentFragment : BaseVBRecyclerFragment<FragmentUpCommentBinding>() {

    /**
     * classId, targetId, collection and game are filled from arguments in readArguments and passed
     * unchanged to the API, the adapter and the post-comment screens.
     */
    var classId:Int = 0
    var targetId: String? = null
    var collection: BeanHomeCollect? = null
    var game: BeanGame? = null

    private var tabPosition = 0 // 0:全部 1:热门 2:图文


    /**
     * Sort order sent to getCommentsFiltered; taken from the filter dialog when the filter is
     * shown, otherwise kept at 0.
     */
    private var order = 0
    private lateinit var mFilterDialog: UpCommentFilterDialog
    private var isShowSearch = false
    private var isShowFilter = true
    private lateinit var mAdapter:SimulatorCommentAdapter
    private var searchHeaderView:View? = null
    /**
     * Holds the RxBus subscription created in initRxBus so onDestroy can release it.
     */
    private lateinit var subscribe: Disposable

    /**
     * Stays true until the first successful load and picks which empty message is shown when page
     * 1 comes back empty.
     */
    private var isFirstPage = true
    private var popupWindow: PopupWindow? = null

    override fun getLayoutId(): Int = R.layout.fragment_up_comment


    /**
     * Device filter from the dialog; left as an empty string when the filter bar is hidden.
     */
    private var device = ""
    override fun onViewCreated(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, container, savedInstanceState)
        initRxBus()
        initTabs()
        initFilterDialog()
        initListener()
        initRecyclerView()
    }


    /**
     * Keys here must match those written by createForCollection and createForGame; missing
     * booleans read as false.
     */
    override fun readArguments() {
        super.readArguments()
        val arg = arguments
        if (arg != null) {
            classId = arg.getInt("class_id", 0)
            targetId = arg.getString("id")
            game = arg.getSerializable("game") as BeanGame?
            collection = arg.getSerializable("collection") as BeanHomeCollect?
            isShowFilter = arg.getBoolean(IS_SHOW_FILTER)
            isShowSearch = arg.getBoolean(IS_SHOW_SEARCH)
        }
    }

    /**
     * The guard makes the header inflate at most once and only when search was requested, even
     * though it is called on every non-empty first page.
     */
    private fun addSearchHeader(){
        if (!isShowSearch || searchHeaderView!= null) return
        searchHeaderView = View.inflate(mActivity,R.layout.view_up_comment_search,null)
        val view = searchHeaderView as View
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        // Tapping the header opens comment search for the same classId and targetId, with taps
        // within 500 ms after the first ignored.
        mAdapter.setHeaderViewHolder(object : HMBaseViewHolder(view) {
            override fun onBind(position: Int) {
                RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe {
                        SearchActivity.startSearchComment(mActivity, searchHeaderView, classId, targetId)
                    }
            }
        })
    }
    /**
     * Sends the current tab, order, device and page with each request, so callers set those fields
     * before calling.
     */
    private fun loadComments() {
        GameApi.getInstance().getCommentsFiltered(mActivity,
            classId,
            targetId,
            order,
            tabPosition,
            device,
            page,object : HttpCallback<JBeanCommentList>() {
                override fun onOk(bean: JBeanCommentList?) {
                    if (bean == null || bean.data == null) {
                        // A missing body or data is reported to the list as a failure with code 0
                        // and an empty message.
                        recyclerView?.onNg(0,"")
                        return
                    }
                    val myTops = bean.data.tops
                    val tops = bean.data.hots
                    val comments = bean.data.comments
                    // 第一页获取数据时，加入热门
                    if (page == 1) {
                        if (!tops.isNullOrEmpty() && comments != null) {
                            // Hot comments go in at index 0 first and pinned ones after, so the
                            // final order is pinned, hot, then normal. For example, tops [A], hots
                            // [B, C] and comments [D] become [A, B, C, D].
                            comments.addAll(0, tops);
                        }
                        if (!myTops.isNullOrEmpty() && comments != null) {
                            comments.addAll(0, myTops)
                        }
                        // 有评论时加入搜索头部
                        if(!comments.isNullOrEmpty()){
                            addSearchHeader()
                        }
                        recyclerView.scrollTo(0,0)
                    }
                    // The second argument is true only for the first page of a refresh.
                    mAdapter.addItems(comments,page == 1)
                    recyclerView?.onOk(!comments.isNullOrEmpty()
                        ,getString(R.string.forward_you_first_comment))

                    // 添加无数据控件
                    if(page == 1 && CollectionUtils.isEmpty(comments)){
                        recyclerView.visibility = View.GONE
                        emptyLayout.onOk(true,if(this@SimulatorCommentFragment.isFirstPage)
                            getString(R.string.forward_you_first_comment) else getString(R.string.no_comment))
                    }else{
                        recyclerView.visibility = View.VISIBLE
                        emptyLayout.onOk(false,getString(R.string.no_comment))
                    }
                    isFirstPage = false
                    // page advances only on success, so after a failure the next load-more asks
                    // for the same page again.
                    page++
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    recyclerView.onNg(errCode, errMsg)
                }
            })
    }

    /**
     * Does nothing without a game. The loading dialog is dismissed on both outcomes, and any
     * response other than a non-null bean with code 0 opens the post screen.
     */
    fun checkAndPostComment() {
        if(game == null)return
        LoadingHelper.show(mActivity)
        GameApi.getInstance().clickComment(mActivity, game?.id, object : HttpCallback<JBeanBase>() {
                // Suppresses the default error toast because onNg reports the error through
                // showCommentError.
                override fun isShowErrToast(): Boolean = false
            override fun onNg(errCode: Int, errMsg: String) {
                LoadingHelper.dismiss()
                CommentManager.getInstance()
                    .showCommentError(mActivity,game, 3, errCode, errMsg)
            }

            override fun onOk(bean: JBeanBase?) {
                LoadingHelper.dismiss()
                if (bean != null && bean.code == 0) {
                    CommentManager.getInstance().showCommentTip(mActivity, game, 2)
                } else {
                    UpPostCommentActivity.start(
                        mActivity,
                        classId, targetId, game, collection)
                }
            }
        })
    }

    /**
     * Separate views back the empty and error states, and the retry button restarts loading
     * through onRefresh.
     */
    private fun initEmptyLayout() {
        val topLayout = CommonEmptyTopLayout(mActivity)
        val errorView = CommonEmptyTopLayout(mActivity)
        emptyLayout.setErrorView(errorView)
        emptyLayout.setEmptyView(topLayout, object : HMEmptyLayout.OnEmptyListener {
            override fun onEmpty(errMsg: String?) {
                topLayout.showGameDetailCommentEmpty(errMsg)

            }

            override fun onError(errMsg: String?) {
                errorView.showError(errMsg)
            }
        })
        errorView.mOnRetryListener = OnRetryListener {
            emptyLayout.startLoading(true)
            onRefresh()
        }
    }

    private fun initFilterDialog() {
        mFilterDialog = UpCommentFilterDialog(mActivity)
        // A filter change stores the new order and device and refreshes from page 1 with the
        // refresh spinner shown.
        mFilterDialog.setFilterLister { filterOrder: Int, filterDevice: String ->
            order = filterOrder
            device = filterDevice // device用于在筛选弹窗中选择筛选
            swipeRefreshLayout.isRefreshing = true
            onRefresh()
        }
        // When the filter bar is hidden, the dialog's defaults are ignored so requests go out
        // unfiltered.
        if(isShowFilter){
            order = mFilterDialog.order
            device = mFilterDialog.device
        }else{
            order = 0
            device = ""
        }

    }

    /**
     * Must run before any load or RxBus event, since loadComments and the event handler both use
     * the lateinit mAdapter.
     */
    private fun initRecyclerView() {
        swipeRefreshLayout.setBackgroundResource(R.color.transparent)
        initEmptyLayout()
        mAdapter = SimulatorCommentAdapter(mActivity,classId)
        mAdapter.game = game
        // With no item animator, notifyItemChanged from support updates redraws rows without
        // change animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = mAdapter
    }

    private val tabTitles = arrayListOf("全部", "热门", "图文")

    private fun updateTabStyle(tab: TabLayout.Tab, isSelect: Boolean) {
        val v = tab.customView
        val tvTitle = v?.findViewById<TextView>(R.id.tvTitle)
        if( isSelect){
            tvTitle?.setTextAppearance(mActivity,R.style.tab_up_select_style_comment)
        }else{
            tvTitle?.setTextAppearance(mActivity,R.style.tab_up_normal_style_comment)
        }
    }

    /**
     * The first tab is added already selected before the listener is attached, so building the
     * tabs triggers no refresh. Tab indexes double as the tabPosition values.
     */
    private fun initTabs() {//大的tabs
        tabTitles.forEachIndexed{ index, title ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(R.layout.tablayout_up_comment_top),index == 0 )
            val tab = binding.tabLayout.getTabAt(index)
            val v = tab?.customView
            val tvTitle = v?.findViewById<TextView>(R.id.tvTitle)
            tvTitle?.text = title
            if(index == 0){
                tvTitle?.setTextAppearance(mActivity,R.style.tab_up_select_style_comment)
            }else{
                tvTitle?.setTextAppearance(mActivity,R.style.tab_up_normal_style_comment)
            }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab,true)
                tabPosition = tab.position
                swipeRefreshLayout.isRefreshing = true
                onRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab,false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // do nothing
            }
        })
        // The whole top bar, with the sort button, is hidden when the filter is disabled.
        binding.llTop.visibility = if(isShowFilter) View.VISIBLE else View.GONE
    }

    /**
     * The click only works because initFilterDialog runs earlier in onViewCreated and assigns
     * mFilterDialog.
     */
    fun initListener() {
        RxView.clicks(binding.tvSort)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { mFilterDialog.show() }
    }

    fun initRxBus() {
        val observable = RxBus.getInstance().toObservable(BeanComment::class.java)
        // Each loaded item with a matching commentId gets the event's support flag and count.
        subscribe = observable.subscribe { comment: BeanComment ->
            mAdapter.items?.forEachIndexed { i, item ->
                if (item.commentId == comment.commentId) {
                    item.isSupport = comment.isSupport
                    item.supportCount = comment.supportCount
                    // Shifts the item index by one for the header position before notifying the
                    // adapter.
                    mAdapter.notifyItemChanged(i+1)
                }
            }
        }
    }

    /**
     * Dismisses the popup so its window does not outlive the fragment, then releases the RxBus
     * subscription.
     */
    override fun onDestroy() {
        popupWindow?.dismiss()
        super.onDestroy()
        RxBus.unsubscribe(subscribe)
    }

    override fun onLoadMore() {
        loadComments()
    }

    /**
     * Resetting page to 1 makes loadComments prepend pinned and hot comments, consider the header
     * and scroll to the top.
     */
    override fun onRefresh() {
        page = 1
        loadComments()
    }

    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(isShown, isFirstShown)
        checkNotNullArgs("onShownChanged isShown=$isShown isFirstShown=$isFirstShown")

        // The write-comment popup appears only while the fragment is visible and is dismissed when
        // it is hidden.
        if(isShown){
            showPop()
        }else{
            if(popupWindow!= null && popupWindow?.isShowing == true){
                popupWindow?.dismiss()
            }
        }
    }


    /**
     * The PopupWindow is created once and reused, but its content view is inflated again on each
     * call.
     */
    fun showPop(){
        try {
            // popupWindow 防止 Fragment 没有父Activity
            if (ActivityLauncher.isFinishing(activity)) return
            if (popupWindow == null)  popupWindow = PopupWindow(activity)
            val popView = layoutInflater.inflate(R.layout.pop_write_comment, null)

            popView.setOnClickListener {
                if (game != null) {
                    // With a game, posting goes through CommentUtils; otherwise the post screen
                    // opens with the collection target.
                    CommentUtils.openPostComment(mActivity,game)
                } else {
                    UpPostCommentActivity.start(
                        mActivity,
                        classId, targetId, game, collection)
                }
            }
            popupWindow?.contentView = popView
            popupWindow?.setBackgroundDrawable(null)
            // The popup is a fixed 76 dp square and takes no focus, so touches outside it still
            // reach the list.
            popupWindow?.width = DensityUtil.dp2px(76f)
            popupWindow?.height = DensityUtil.dp2px(76f)
            popupWindow?.isFocusable = false
            popupWindow?.isOutsideTouchable = false
            popupWindow?.isTouchable = true

            val widthPixels = resources.displayMetrics.widthPixels / 1
            val heightPixels = resources.displayMetrics.heightPixels / 1
            if (!ActivityLauncher.isFinishing(activity)) {
                // Offsets are raw pixels from the top-left corner, so on a 1080×2340 screen the
                // popup sits at x 880, y 1840.
                popupWindow?.showAtLocation(
                    view, Gravity.NO_GRAVITY, widthPixels - 200, heightPixels - 500)
            }
        } catch (e: Exception) {
            // Any failure while building or showing the popup is only logged.
            e.printStackTrace()
        }
    }

    companion object {
        private const val IS_SHOW_FILTER = "is_show_filter"
        private const val IS_SHOW_SEARCH ="is_show_search"

        /**
         * 创建一个集结帖评论列表
         */
        fun createForCollection(classId: Int,
                                collection: BeanHomeCollect?,
                                isShowFilter:Boolean? = true,
                                isShowSearch:Boolean?= false
                                ): SimulatorCommentFragment {
            val fragment = SimulatorCommentFragment()
            val args = Bundle()
            args.putInt("class_id", classId)
            // The collection's own id becomes targetId, and null flags are stored as false because
            // of the == true checks.
            args.putString("id", collection?.id)
            args.putSerializable("collection", collection)
            args.putBoolean(IS_SHOW_FILTER, isShowFilter == true)
            args.putBoolean(IS_SHOW_SEARCH, isShowSearch == true)
            fragment.arguments = args
            return fragment
        }

        /**
         * 创建一个游戏评论列表
         */
        fun createForGame(
            game: BeanGame?,
            isShowFilter:Boolean? = true,
            isShowSearch:Boolean?= false
        ): SimulatorCommentFragment {
            val fragment = SimulatorCommentFragment()
            val args = Bundle()
            // Game lists always use class id 103, with the game's id as targetId.
            args.putInt("class_id", 103)
            args.putSerializable("game", game)
            args.putString("id", game?.id)
            args.putBoolean(IS_SHOW_FILTER, isShowFilter == true)
            args.putBoolean(IS_SHOW_SEARCH, isShowSearch == true)
            fragment.arguments = args
            return fragment
        }

    }
}
