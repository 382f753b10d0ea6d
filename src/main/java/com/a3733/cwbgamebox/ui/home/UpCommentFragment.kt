/*
 * Shows a paged list of comments for either a game or a collection, with tabs, a sort and device
 * filter, an optional search header and a floating "write comment" popup. The factory methods put
 * the settings into arguments, and readArguments copies them into fields. A tab change sets type,
 * and a filter choice sets order and device. Either one resets page to 1 through onRefresh, and
 * loadComments sends all of these to GameApi and feeds the result to mAdapter. Like changes posted
 * on RxBus are applied to matching items already shown. The popup is shown or dismissed as the
 * fragment's visibility changes.
 */
package com.a3733.cwbgamebox.ui.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import api.GameApi
import app.api.HttpCallback
import app.util.CommentManager
import app.view.checkNotNullArgs
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.adapter.UpCommentAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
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
import util.ActivityLauncher
import util.AppInstallChecker
import util.DensityUtil
import util.LoadingHelper
import util.ToastUtil
import bus.RxBus

/**
 * 评论列表
 */
class UpCommentFragment : BaseVBRecyclerFragment<FragmentUpCommentBinding>() {

    /**
     * Filled from the "class_id" argument and sent with every list request, search launch and post
     * screen start.
     */
    var classId = 0
    var id: String? = null
    var collection: BeanHomeCollect? = null
    var game: BeanGame? = null

    lateinit var mAdapter: UpCommentAdapter
    /**
     * Index of the selected tab, taken from tab.position and sent as the list type.
     */
    var type = 0
    /**
     * Sort value chosen in the filter dialog, or 0 when the filter bar is hidden.
     */
    var order:Int = 0
    /**
     * Created on first showPop and reused afterwards, dismissed when the fragment is hidden or
     * destroyed.
     */
    var popupWindow: PopupWindow? = null
    var isShowSearch = false
    var isShowFilter = true
    val tabs= arrayListOf("全部","热门","图文")
    /**
     * Set once by addSearchHeader; while it is non-null, later calls add no second header.
     */
    var headerView:View? = null

    lateinit var mFilterDialog: UpCommentFilterDialog

    /**
     * Subscription from initRxBus, released in onDestroy.
     */
    lateinit var subscribe: Disposable
    var device: String = ""

    companion object {

        /**
         * The list id is the collection's id, and the whole collection goes along so the post
         * screen can receive it.
         */
        fun createWithCollection(
            classId: Int, collection: BeanHomeCollect?,
            isShowFilter: Boolean? = true,
            isShowSearch: Boolean? = false
        ): UpCommentFragment {
            val fragment = UpCommentFragment()
            val args = Bundle()
            args.putInt("class_id", classId)
            args.putString("id", collection?.id)
            args.putSerializable("collection", collection)
            args.putBoolean("is_show_filter", isShowFilter ?: false)
            // The stored flag is the argument as given, and a null counts as hidden, the same as
            // in createWithGame.
            args.putBoolean("is_show_search", isShowSearch ?: false)
            fragment.arguments = args
            return fragment
        }

        fun createWithGame(game: BeanGame?,
                           isShowFilter: Boolean? = true,
                           isShowSearch: Boolean? = false
        ): UpCommentFragment {
            val fragment = UpCommentFragment()
            val args = Bundle()
            // A game list always uses class id 103, and its id is the game's id.
            args.putInt("class_id", 103)
            args.putSerializable("game", game)
            args.putString("id", game?.id)
            args.putBoolean("is_show_filter", isShowFilter ?: false)
            args.putBoolean("is_show_search", isShowSearch ?: false)
            fragment.arguments = args
            return fragment
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_comment
    }

    /**
     * The tab listener is added only after the tabs exist, so creating the first selected tab
     * starts no refresh. initAdapter runs last, which creates mAdapter.
     */
    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        initRxBus()
        initTabs()
        initFilterDialog()
        initListener()
        initAdapter()
    }

    /**
     * A missing boolean argument reads as false, so without arguments the field defaults stay
     * unchanged, but with arguments a missing "is_show_filter" hides the filter.
     */
    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            classId = it.getInt("class_id", 0)
            id = it.getString("id")
            game = it.getSerializable("game") as BeanGame?
            collection = it.getSerializable("collection") as BeanHomeCollect?
            isShowFilter = it.getBoolean("is_show_filter")
            isShowSearch = it.getBoolean("is_show_search")
        }
    }

    /**
     * Runs only when the search flag is on, and only once per fragment because headerView is then
     * kept.
     */
    fun addSearchHeader() {
        if(isShowSearch && headerView == null) {
            val view = View.inflate(mActivity, R.layout.view_up_comment_search, null)
            headerView = view
            view?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            mAdapter.setHeaderViewHolder(object : HMBaseViewHolder(headerView) {
                override fun onBind(position: Int) {
                    // throttleFirst drops further taps within 500 ms of one that opened the search
                    // screen.
                    RxView.clicks(itemView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe {
                            SearchActivity.startSearchComment(
                                mActivity,
                                headerView,
                                classId, id
                            )
                        }
                }

            })
        }
    }

    /**
     * Does nothing for collection lists, because the server check needs a game id.
     */
    fun submitComment() {
        if (game == null) return

        LoadingHelper.show(mActivity)
        GameApi.getInstance().clickComment(mActivity, game?.id, object : HttpCallback<JBeanBase>() {
            override fun onOk(bean: JBeanBase?) {
                LoadingHelper.dismiss()

                // A null response or a non-zero code opens the post screen, while code 0 shows the
                // comment tip with mode 2 instead.
                if (bean == null || bean.code != 0) {
                    UpPostCommentActivity.start(mActivity, classId, id, game, collection)
                } else {
                    CommentManager.getInstance().showCommentTip(mActivity, game, 2)
                }
            }

            override fun onNg(errCode: Int, errMsg: String) {
                LoadingHelper.dismiss()
                CommentManager.getInstance().showCommentError(
                    mActivity, game, 3,
                    errCode, errMsg
                )
            }
        })
    }

    /**
     * The listener stores the dialog's choice and reloads from page 1, with the refresh spinner
     * shown first.
     */
    fun initFilterDialog() {
        mFilterDialog = UpCommentFilterDialog(mActivity)
        mFilterDialog.setFilterLister({ order, device ->
            this.order = order
            this.device = device
            swipeRefreshLayout.isRefreshing = true
            onRefresh()
        })
        // With the filter bar hidden, order and device are reset instead of taken from the dialog,
        // so the list is not filtered by it.
        if (isShowFilter) {
            order = mFilterDialog.order
            device = mFilterDialog.device
        } else {
            order = 0
            device = ""
        }
    }

    /**
     * Uses the current page, which onRefresh resets to 1 and each successful response advances.
     */
    fun loadComments() {
        GameApi.getInstance().getCommentsFiltered(
            mActivity, classId, id, order, type, device, page,
            object : HttpCallback<JBeanCommentList>() {
                override fun onOk(bean: JBeanCommentList?) {
                    // A missing body or data is reported to the list as a failure with code 0, and
                    // page is not advanced.
                    if (bean == null || bean.data == null) {
                        recyclerView?.onNg(0, "")
                        return
                    }

                    val top = bean.data.tops
                    val hot = bean.data.hots
                    val commentList = bean.data.comments
                    // On the first page, hots are put at the front, then tops in front of them.
                    // For example, tops [T1], hots [H1, H2] and comments [C1] give [T1, H1, H2,
                    // C1]. If comments is null, tops and hots are dropped.
                    if (page == 1) {
                        if (!hot.isNullOrEmpty() && commentList != null) {
                            commentList.addAll(0, hot)
                        }
                        if (!top.isNullOrEmpty() && commentList != null) {
                            commentList.addAll(0, top)
                        }
                        // The search header appears only after a first page that has at least one
                        // item.
                        if(!commentList.isNullOrEmpty()){
                            //有数据的时候才显示
                            addSearchHeader()
                        }
                        recyclerView.scrollTo(0, 0)
                    }
                    // A first page replaces the adapter's items, and later pages are appended.
                    mAdapter.addItems(commentList, page == 1)
                    // Passes whether this page held any comments, with the empty text used when
                    // the list shows nothing.
                    recyclerView?.onOk(!(commentList.isNullOrEmpty()),
                        getString(R.string.no_comment)
                    )
                    // Advanced only here, so a failed page is requested again with the same
                    // number.
                    page++
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    recyclerView.onNg(errCode, errMsg)
                }
            })
    }

    fun initAdapter() {
        swipeRefreshLayout.setBackgroundResource(R.color.transparent)
        mAdapter = UpCommentAdapter(mActivity, classId)
        mAdapter.game = game
        // Animations are off, so the per-item notifyItemChanged calls from RxBus update rows
        // without animating.
        recyclerView.itemAnimator = null
        recyclerView.adapter = mAdapter
    }

    /**
     * Each tab gets a custom view whose title style marks it selected (first tab) or normal. Tab
     * order maps to type 0, 1 and 2.
     */
    fun initTabs(){
        tabs.forEachIndexed { index, title ->
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setCustomView(R.layout.tablayout_up_comment_top),
                index == 0
            )
            val tab = binding.tabLayout.getTabAt(index)
            val tvTitle = tab?.customView?.findViewById<TextView>(R.id.tvTitle)
            tvTitle?.text = title
            tvTitle?.setTextAppearance(
                mActivity,
                if (index == 0) R.style.tab_up_select_style_comment
                else R.style.tab_up_normal_style_comment
            )
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab, true)
                // Changing the type reloads from page 1. A reselected tab does nothing.
                type = tab.position
                swipeRefreshLayout.isRefreshing = true
                onRefresh()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

        })
        // This bar also holds the sort button, so hiding it hides the filter dialog's entry point.
        binding.llTop.visibility = if(isShowFilter) View.VISIBLE else View.GONE
    }

    /**
     * 0全部
     * 1热门
     * 2图文
     */
    fun updateTabStyle(tab: TabLayout.Tab, isSelect: Boolean) {
        val tvTitle = tab.customView?.findViewById<TextView>(R.id.tvTitle)
        tvTitle?.setTextAppearance(
            mActivity,
            if (isSelect) R.style.tab_up_select_style_comment
            else R.style.tab_up_normal_style_comment
        )
    }

    fun initListener() {
        RxView.clicks(binding.tvSort)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                mFilterDialog.show()
            }
    }

    /**
     * Every item whose commentId matches the posted comment gets its support state and count
     * copied, and only that row is redrawn.
     */
    fun initRxBus() {
        subscribe = RxBus.getInstance().toObservable(BeanComment::class.java)
            .subscribe { beanComment ->
                mAdapter.items?.let {
                    for (i in it.indices) {
                        val comment = it[i]
                        if (comment.commentId == beanComment.commentId) {
                            comment.isSupport = beanComment.isSupport
                            comment.supportCount = beanComment.supportCount
                            mAdapter.notifyItemChanged(i)
                        }
                    }
                }
            }
    }

    /**
     * The popup is dismissed before the base teardown, and the bus subscription is released
     * afterwards.
     */
    override fun onDestroy() {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
        super.onDestroy()
        RxBus.unsubscribe(subscribe)
    }

    override fun onLoadMore() {
        loadComments()
    }

    /**
     * Resets paging so the next loadComments replaces the list.
     */
    override fun onRefresh() {
        page = 1
        loadComments()
    }

    /**
     * Shows the write button only while the fragment is visible, and dismisses it if it is showing
     * when the fragment is hidden.
     */
    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(isShown, isFirstShown)
        checkNotNullArgs("onShownChanged isShown=$isShown isFirstShown=$isFirstShown")
        if (isShown) {
            showPop()
        } else if (popupWindow != null) {
            if (popupWindow!!.isShowing) {
                popupWindow?.dismiss()
            }
        }
    }

    /**
     * Each call inflates new content for the reused popup. A click on a game list first requires
     * the game's package to be installed, then goes through submitComment. Otherwise it shows a
     * toast and tip mode 1. Collection lists open the post screen directly.
     */
    fun showPop() {
        try {
            if (ActivityLauncher.isFinishing(activity)) return
            if (popupWindow == null) {
                popupWindow = PopupWindow(activity)
            }
            val inflate = layoutInflater
                .inflate(R.layout.pop_write_comment, null)
            inflate.setOnClickListener {
                if (game != null) {
                    if (AppInstallChecker.isInstalled(mActivity, game?.packageName)) {
                        submitComment()
                    } else {
                        ToastUtil.showToast(
                            mActivity, getString(R.string.you_need_to_install_the_game_first)
                        )
                        CommentManager.getInstance().showCommentTip(mActivity, game, 1)
                    }
                } else {
                    UpPostCommentActivity.start(mActivity, classId, id, game, collection)
                }
            }
            popupWindow?.contentView = inflate
            popupWindow?.setBackgroundDrawable(null)
            // A 76 dp square with no background. It is neither focusable nor closed by outside
            // touches, so the list below stays usable.
            popupWindow?.width = DensityUtil.dp2px(76f)
            popupWindow?.height = DensityUtil.dp2px(76f)
            popupWindow?.isFocusable = false
            popupWindow?.isOutsideTouchable = false
            popupWindow?.isTouchable = true
            // Offsets are raw pixels from the top-left of the screen. On a 1080 by 2340 screen,
            // the popup sits at x 880, y 1840.
            val widthPixels = resources.displayMetrics.widthPixels
            val heightPixels = resources.displayMetrics.heightPixels
            // The finishing check is repeated here because showing a popup for a finishing
            // activity fails.
            if (!ActivityLauncher.isFinishing(activity)) popupWindow?.showAtLocation(
                view, Gravity.NO_GRAVITY,
                widthPixels - 200,
                heightPixels - 500
            )
        } catch (e: Exception) {
            // Any failure while building or showing the popup is only logged, and the fragment
            // carries on without it.
            e.printStackTrace()
        }
    }
}
