/*
 * Shows one tab's paged feed of home modules in a RecyclerView with pull-to-refresh and load-more,
 * and the "type" argument picks the request that loadData sends. onRefresh resets page to 1, and
 * requestCallback replaces or appends items and then advances page. A module's "more" action
 * switches onLoadMore to loadGameList, which appends games into that one module until a page comes
 * back empty or fails, and then the feed paging resumes. onRefresh and onLoadMore share isLoading
 * and skip while it is set. RxBus subscriptions and a package-removed receiver, set up in
 * initRxBus and released in onDestroyView, trigger refreshes or redraw single items by view type,
 * and the summed scroll distance drives the header alpha reported to scrollListener.
 */
package com.a3733.cwbgamebox.ui.home

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.melsavio.libraries.util.CommonPopupWindowUtils

import com.a3733.cwbgamebox.adapter.UpIndexItemAdapter
import com.a3733.cwbgamebox.bean.BeanSandboxSdkInfo
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.ui.gameLibrary.MainUpGameLibraryFragment
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.cwbgamebox.widget.dialog.SandboxExtDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.bean.rxbus.LogoutEvent
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.FragmentUpRecyclerIndexBinding
import com.a3733.gamebox.ui.MainActivity
import com.jakewharton.rxbinding2.view.RxView

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM2

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import bus.RxBus

import util.DensityUtil

import sandbox.SandboxFoldEvent

import api.GameApi
import app.api.HttpCallback

import app.account.PreferenceStore
import app.util.RefreshState
import app.account.UserSession.UserRefreshEvent

import refresh.ItemRefreshEvent

import util.ActivityLauncher

import maintab.MainTabScrollable
import maintab.HeaderAlphaListener

import image.ImageLoader

/**
 * Open, so subclasses can override autoRefresh, initRxBus and the other open members. Each
 * instance serves the single tab named by its type.
 */
open class UpIndexFragment : BaseVBRecyclerFragment<FragmentUpRecyclerIndexBinding>(), MainTabScrollable {

    /**
     * Read from the "type" argument by readArguments, and loadData reads it again if it is still
     * null.
     */
    var type: String? = null
    /**
     * Handed to the adapter once in initRecyclerView, so a value assigned after that call does not
     * reach the adapter.
     */
    var getSearchList: ((List<String>) -> Unit)? = null
    /**
     * The module that loadGameList appends games to. The adapter's changeMoreListener sets it, and
     * resetLoadState clears it.
     */
    private var selectedDataBean: UpHomeSelectIndex.DataBean? = null
    /**
     * Also set by changeMoreListener. While it is true, onLoadMore calls loadGameList instead of
     * loadData.
     */
    private var hasChangedItem: Boolean = false //标识是否有改变标签
    var sandBoxItemIsUnfold = false
    /**
     * Filled by the adapter's ext SDK listener. showExtSdkDialog shows nothing while this is null.
     */
    var extSdkBean: BeanSandboxSdkInfo.BeanInfo? = null

    // 满足条件时刷新 viewType 为 24 的条目
    fun notifyTypeChangedIfNeeded() {
        // Both conditions must hold: RefreshState asks for a refresh, and the activity is not
        // finishing.
        if (RefreshState.getInstance().isNeedRefresh() && !ActivityLauncher.isFinishing(mActivity)) {
            notifyItemByViewType(24)
        }
    }

    /**
     * Acts only on package removal, and only when SandboxMagic is waiting for an uninstall and
     * this fragment is shown. The flag is cleared first, so one removal can open the dialog at
     * most once.
     */
    private val packageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_PACKAGE_REMOVED -> {
                    val sandboxMagic = SandboxMagic
                    if (sandboxMagic.isWaitingUninstall() && isShown) {
                        sandboxMagic.setWaitingUninstall(false)
                        // For a "package:" data URI, the scheme-specific part is the removed
                        // package's name.
                        val name = intent.data?.schemeSpecificPart
                        if ("com.shouyouhui.manyu.ext" == name) {
                            // The dialog is posted 500 ms later on the list view rather than
                            // opened directly inside onReceive.
                            recyclerView?.postDelayed({ showExtSdkDialog() }, 500)
                        }
                    }
                }
            }
        }
    }

    /**
     * Redraws the first item whose viewType matches and returns its index, or -1 when no item
     * matches. It returns 0 when the adapter is not created yet. For example, with view types [5,
     * 34, 34] and a request for 34, it redraws position 1 and returns 1.
     */
    fun notifyItemByViewType(viewType: Int): Int {
        if (!::mAdapter.isInitialized) {
            return 0
        }
        val list: List<UpHomeSelectIndex.DataBean> = mAdapter.items
        var targetBean: UpHomeSelectIndex.DataBean? = null
        for (bean in list) {
            if (bean.viewType == viewType) {
                targetBean = bean
                break
            }
        }
        var position = -1
        targetBean?.let {
            position = mAdapter.items.indexOf(targetBean)
            mAdapter.notifyItemChanged(position)
        }
        return position
    }

    /**
     * Only the type "0" tab listens here. Each time the window regains focus while the tab is
     * shown, it checks the refresh condition again.
     */
    private fun initListener() {
        if ("0" == type) {
            rootView.viewTreeObserver.addOnWindowFocusChangeListener { hasFocus ->
                if (isShown && hasFocus) {
                    notifyTypeChangedIfNeeded()
                }
            }
        }
    }

    /**
     * Created in initRecyclerView. notifyItemByViewType and removeItemByViewType check
     * isInitialized because they can be called before that.
     */
    lateinit var mAdapter: UpIndexItemAdapter

    override fun getLayoutId(): Int =
        R.layout.fragment_up_recycler_index

    /**
     * initRecyclerView must run first, because the RxBus handlers and listeners set up after it
     * use mAdapter.
     */
    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        initRecyclerView()
        initRxBus()
        initListener()
    }

    override fun readArguments() {
        arguments?.let {
            type = it.getString("type")
        }
    }

    /**
     * This and the four subscriptions below are assigned in initRxBus and disposed in
     * onDestroyView.
     */
    lateinit var assistDisposable: Disposable

    lateinit var subscribe: Disposable
    lateinit var logoutSubscribe: Disposable
    lateinit var itemRefreshSubscribe: Disposable
    lateinit var sandboxFoldSubscribe: Disposable

    /**
     * Set by onRefresh and onLoadMore, and cleared in every success and failure path of both
     * requests.
     */
    var isLoading = false
    /**
     * Shared by every branch of loadData, so all tab types page the same way through the page
     * counter.
     */
    private var requestCallback = object : HttpCallback<UpHomeSelectIndex>() {

        override fun onOk(bean: UpHomeSelectIndex?) {
            // After a response on the "0" tab, the next getIndex call sends 0 instead of 1 for the
            // manual-refresh argument.
            if (type == "0") {
                UpHomeIndexFragment.isManualRefresh = false
            }
            isLoading = false
            if (bean == null) {
                // A null body is reported as a failure with code 0, and page is left unchanged.
                recyclerView?.onNg(0, "")
                return
            }
            // Page 1 replaces the list, and later pages append. page only advances on a non-null
            // response, so a failed page is requested again.
            mAdapter.addItems(bean.data, page == 1)
            // Passes whether this page had any items. For example, if page 3 comes back with an
            // empty list, it passes false, and page still moves on to 4.
            recyclerView?.onOk(!bean.data.isNullOrEmpty(), null)
            page++
        }

        override fun onNg(code: Int, msg: String) {
            isLoading = false
            recyclerView?.onNg(code, msg)
        }
    }

    /**
     * A running total of vertical scroll in pixels. It returns to 0 when the list reaches the top,
     * on refresh and on autoRefresh.
     */
    var lastScrollY = 0

    fun initRecyclerView() {
        // The parent type decides which bus code carries the back-to-top visibility. Under any
        // other parent, nothing is posted.
        if (parentFragment is MainUpHomeFragment) {
            recyclerView?.setOnScrollToTopVisibleListener { isVisible ->
                if (isShown) {
                    RxBus.getInstance().post(
                        RxBusBaseMessage(
                            10008,
                            isVisible
                        )
                    )
                }
            }
        } else if (parentFragment is MainUpGameLibraryFragment) {
            recyclerView?.setOnScrollToTopVisibleListener {
                if (isShown) {
                    RxBus.getInstance().post(
                        RxBusBaseMessage(
                            10010,
                            it
                        )
                    )
                }
            }
        }
        if (activity is MainActivity) {
            recyclerView?.setAutoScrollToTop(false) //取消自动滚动
        }
        swipeRefreshLayout?.setBackgroundResource(R.color.transparent) //透明处理
        // type.toString() gives the text "null" when type is still null at this point.
        mAdapter = UpIndexItemAdapter(mActivity)
        mAdapter.setTabType(type.toString())
        mAdapter.setIsHomeTab(true)

        // 改变所在游戏列表的 模块
        mAdapter.changeMoreListener = {
            selectedDataBean = it
            hasChangedItem = true
            gameListPage = 2
        }
        // Unfolding locks list scrolling, jumps to the item, and turns off nested scrolling and
        // pull-to-refresh so the unfolded item gets the gestures. Folding turns all of them back
        // on.
        mAdapter.sandBoxUnfoldListener = { sandBoxUnfold, position ->
            recyclerView?.setNotScroll(sandBoxUnfold)
            if (sandBoxUnfold) {
                recyclerView.scrollToPosition(position)
            }
            recyclerView?.isNestedScrollingEnabled = !sandBoxUnfold
            recyclerView?.requestLayout()
            swipeRefreshLayout?.isNestedScrollingEnabled = !sandBoxUnfold
            recyclerView?.setRefreshEnabled(!sandBoxUnfold)
        }
        mAdapter.setSandBoxExtSdkInfoListener {
            extSdkBean = it
        }
        mAdapter.setUserGuideListener { view, image, videoUrl ->
            showSandBoxUserGuidePopWindow(view, image, videoUrl)
        }
        mAdapter.setGetSearchList(getSearchList)
        recyclerView?.itemAnimator = null
        // Child views cannot take focus, so a focusable child does not make the list scroll to it.
        recyclerView?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        recyclerView?.adapter = mAdapter
        // Keeps up to 200 off-screen item views bound, so scrolling back does not rebind heavy
        // modules.
        recyclerView?.setItemViewCacheSize(200)
        mAdapter.setTopHeight(height)
        mAdapter.setFullScreen(isFullScreen)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(-1) is false only at the very top, so the running total is
                // reset there to cancel drift.
                if (!recyclerView.canScrollVertically(-1)) {
                    lastScrollY = 0
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, scrolling down 120 px and then up 40 px leaves lastScrollY at 80.
                lastScrollY += dy
                if (isShown) {
                    setMainHeaderViewAlpha()
                }
            }
        })
    }

    /**
     * The first module request asks for page 2. resetLoadState and changeMoreListener both set it
     * back to 2.
     */
    private var gameListPage = 2

    fun loadGameList() {
        GameApi.getInstance().getItemSpList(
            mActivity, selectedDataBean?.id,
            gameListPage, object : HttpCallback<BeanGameList>() {
                override fun onOk(beanGameList: BeanGameList?) {
                    isLoading = false
                    // A missing or empty page ends module paging. isLoading was just cleared, so
                    // the onLoadMore that follows goes on to load the next feed page through
                    // loadData.
                    if (beanGameList?.data == null || beanGameList.data?.gameList.isNullOrEmpty()) {
                        resetLoadState()
                        onLoadMore()
                        return
                    }

                    // The page's games go under the module's own, and the module is drawn again
                    // with them.
                    selectedDataBean?.cardList?.addAll(beanGameList.data.gameList)
                    // Redraws only the module's own row. Its position comes from its identity in
                    // the adapter list.
                    mAdapter.notifyItemChanged(mAdapter.items.indexOf(selectedDataBean))
                    recyclerView?.onOk(true, null)
                    // For example, after pages 2 and 3 load, the next request asks for page 4.
                    gameListPage++
                }

                // A failure is not retried. It leaves module paging just as an empty page does.
                override fun onNg(errCode: Int, errMsg: String) {
                    isLoading = false

                    resetLoadState()
                    onLoadMore()
                }
            })
    }

    /**
     * Puts load-more back on the feed path.
     */
    fun resetLoadState() {
        hasChangedItem = false
        gameListPage = 2
        selectedDataBean = null
    }

    fun loadData() {
        if (type == null) readArguments()
        // Types "0", "3", "7", "100" and "101" have their own endpoints. Any other value, null
        // included, goes to getSpIndexData together with the type.
        when (type) {
            "0" ->
                GameApi.getInstance()
                    .getIndex(
                        activity,
                        page,
                        if (UpHomeIndexFragment.isManualRefresh) 1 else 0,
                        requestCallback
                    )

            "3" ->
                GameApi.getInstance().getBtGameIndex(activity, page, requestCallback)

            "7" ->
                GameApi.getInstance().getOnlineGameIndex(activity, page, requestCallback)

            "100" ->
                GameApi.getInstance().getGameLibrary(activity, page, requestCallback)

            "101" ->
                GameApi.getInstance().getQqGamePage(activity, page, requestCallback)

            else ->
                GameApi.getInstance().getSpIndexData(mActivity, type, page, requestCallback)
        }
    }

    /**
     * Does nothing while a view is missing or a refresh or load is already running. Otherwise it
     * scrolls to the top, shows the spinner and then runs onRefresh.
     */
    open fun autoRefresh() {
        if (recyclerView == null || swipeRefreshLayout == null) {
            return
        }
        if (!swipeRefreshLayout.isRefreshing && !recyclerView.isLoading) {
            recyclerView.scrollToPosition(0)

            lastScrollY = 0

            swipeRefreshLayout.isRefreshing = true
            // This is the list view's own loading flag, separate from the fragment's isLoading,
            // which onRefresh sets.
            recyclerView.setLoading(true)
            onRefresh()
        }
    }

    override fun backToTop() {
        recyclerView?.let {
            it.backToTop()
        }
    }

    /**
     * The receiver is registered on the activity, so onDestroyView must unregister it there.
     */
    open fun initRxBus() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package-removed broadcasts carry a "package:" data URI. Without this scheme the filter
        // does not match them.
        intentFilter.addDataScheme("package")
        mActivity.registerReceiver(packageReceiver, intentFilter)
        subscribe = RxBus.getInstance()
            .toObservable(UserRefreshEvent::class.java)
            .subscribe { autoRefresh() }

        logoutSubscribe = RxBus.getInstance()
            .toObservable(LogoutEvent::class.java)
            .subscribe { autoRefresh() }

        // An item refresh event redraws the view types 34 and 17, if they are present.
        itemRefreshSubscribe = RxBus.getInstance()
            .toObservable(ItemRefreshEvent::class.java)
            .subscribe {
                notifyItemByViewType(34)
                notifyItemByViewType(17)
            }

        // A fold event clears both unfold flags, redraws the view type 34 item and scrolls to it
        // when found.
        sandboxFoldSubscribe = RxBus.getInstance()
            .toObservable(SandboxFoldEvent::class.java)
            .subscribe {
                sandBoxItemIsUnfold = false
                mAdapter.sandBoxIsUnfold = false
                val position = notifyItemByViewType(34)
                if (position >= 0) {
                    recyclerView.scrollToPosition(position)
                }
            }

        // Of the generic bus messages, only code 10007 is acted on, by refreshing.
        assistDisposable = RxBus.getInstance()
            .toObservable(RxBusBaseMessage::class.java)
            .subscribe {
                when (it.code) {
                    10007 -> {
                        onRefresh()
                    }
                }
            }

    }

    /**
     * Returns false. The first load instead comes from onShownChanged on the first show.
     */
    override fun isAutoRefreshFirstTime(): Boolean {
        return false
    }

    /**
     * Releases all video players through the player library's static call, including the guide
     * popup's player.
     */
    override fun onDestroy() {
        super.onDestroy()
        JCVideoPlayer.releaseAllVideos()
    }

    /**
     * Disposes every bus subscription and unregisters the receiver that initRxBus set up.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        RxBus.unsubscribe(subscribe)
        RxBus.unsubscribe(logoutSubscribe)
        RxBus.unsubscribe(itemRefreshSubscribe)
        RxBus.unsubscribe(sandboxFoldSubscribe)

        RxBus.unsubscribe(assistDisposable)

        // 注销广播接收者
        mActivity?.unregisterReceiver(packageReceiver)
        RxBus.getInstance().clear(SandboxFoldEvent::class.java)
    }

    /**
     * Skips while a request is running. Otherwise it continues module paging or loads the next
     * feed page.
     */
    override fun onLoadMore() {
        if (isLoading) return

        isLoading = true
        if (hasChangedItem) {
            loadGameList()
        } else {
            loadData()
        }
    }

    /**
     * Turns nested scrolling back on in case an unfolded sandbox item had turned it off. Setting
     * page to 1 makes requestCallback replace the list, and resetLoadState leaves module mode.
     */
    override fun onRefresh() {
        if (isLoading) return

        isLoading = true

        recyclerView?.isNestedScrollingEnabled = true
        swipeRefreshLayout?.isNestedScrollingEnabled = true

        page = 1

        lastScrollY = 0
        resetLoadState()
        loadData()
    }

    /**
     * One second after resuming, the uninstall-waiting flag is cleared, so a removal broadcast
     * that comes later opens no dialog.
     */
    override fun onResume() {
        super.onResume()
        recyclerView?.postDelayed(
            { resetSandboxState() }, 1000
        )
    }

    private fun resetSandboxState() {
        SandboxMagic.setWaitingUninstall(false)
    }

    /**
     * The first show runs the first load. Each later show redraws items for this tab type and
     * posts the back-to-top visibility again under the home parent.
     */
    override fun onShownChanged(shown: Boolean, isFirstShow: Boolean) {
        super.onShownChanged(shown, isFirstShow)

        if (isFirstShow) {
            onRefresh()
        }

        if (shown && !isFirstShow) {
            when (type) {
                "100" -> notifyItemByViewType(34)
                "0" -> {
                    notifyItemByViewType(17)
                    notifyTypeChangedIfNeeded()
                }
            }
            if (parentFragment is MainUpHomeFragment) {
                val isVisible = recyclerView?.isBackToTopVisible
                RxBus.getInstance().post(
                    RxBusBaseMessage(
                        10008,
                        isVisible
                    )
                )
            }
        }
    }

    /**
     * Removes only the first item with a matching viewType. It does nothing when no item matches
     * or the adapter is not created yet.
     */
    fun removeItemByViewType(viewType: Int) {
        if (!::mAdapter.isInitialized) {
            return
        }
        val list: List<UpHomeSelectIndex.DataBean> = mAdapter.items
        var targetBean: UpHomeSelectIndex.DataBean? = null
        for (bean in list) {
            if (bean.viewType == viewType) {
                targetBean = bean
                break
            }
        }
        targetBean?.let {
            val position = mAdapter.items.indexOf(targetBean)
            mAdapter.removeItem(targetBean)
            mAdapter.notifyItemRemoved(position)
        }
    }


    /**
     * Alpha rises from 0 at the top to 1 after scrolling 20% of height. With height 1000, a scroll
     * of 100 px gives 0.5, and 200 px or more gives 1. A height of 0 is skipped, which avoids
     * dividing by zero.
     */
    override fun setMainHeaderViewAlpha() {
        if (recyclerView != null && height != 0) {
            val alpha = Math.min(lastScrollY * 1.0f / (height * 0.2f), 1.0f);
            scrollListener?.onHeaderAlphaChanged(alpha)
        }
    }

    var scrollListener: HeaderAlphaListener? = null
    override fun setOnScrollListener(scrollListener: HeaderAlphaListener?) {
        this.scrollListener = scrollListener
    }

    /**
     * Built on demand and set back to null on dismiss, so the next call builds a fresh popup.
     */
    private var userGuidePopup: CommonPopupWindowUtils? = null

    /**
     * The work is posted to the anchor view so that both heights are measured. The popup fills the
     * width, is the list height minus the anchor height minus 15dp tall, and drops down below the
     * anchor. For example, 1800 - 200 - 45 gives 1555 px when 15dp is 45 px.
     */
    @SuppressLint("CheckResult")
    fun showSandBoxUserGuidePopWindow(
        view: View?,
        guideImg: String?, thumbUrl: String?
    ) {
        view?.let {
            it.post {
                if (userGuidePopup == null) {
                    val height = recyclerView.height - view.height - DensityUtil.dp2px(15f)
                    userGuidePopup = CommonPopupWindowUtils.Builder(mActivity)
                        .setView(R.layout.popup_sandbox_user_guide)
                        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, height)
                        .setAnimationStyle(R.style.AnimDown)
                        .setBackgroundLevel(1f)
                        .setViewOnClickListener { contentView: View, layoutResId: Int ->
                            val tvSkip = contentView.requireViewById<TextView>(R.id.tv_skip)
                            val player =
                                contentView.requireViewById<JCVideoPlayerHM2>(R.id.videoPlayer)
                            guideImg?.let {
                                // guideImg is the source given to the player, and thumbUrl only
                                // fills its thumbnail. Without guideImg, no video is set up or
                                // started.
                                player.setUp(it, 2)

                                // 设置缩略图
                                if (!TextUtils.isEmpty(thumbUrl) && thumbUrl != null) {
                                    ImageLoader.loadUrlDefault(requireActivity(), thumbUrl, player.thumbImageView)
                                }
                                // 开始播放视频
                                player.startVideo()
                            }
                            // skip
                            RxView.clicks(tvSkip)
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe {

                                    userGuidePopup?.dismiss()
                                }
                        }
                        .setOutsideTouchable(true)
                        .create()
                }
                // Cleared each time the popup is about to show, even when an existing popup is
                // reused.
                PreferenceStore.getInstance().setShowAssistSpaceNewGuide(false)
                // 设置弹窗和背景消失时的回调
                userGuidePopup?.setOnDismissListener { // 视频重置
                    JCVideoPlayer.releaseAllVideos()
                    userGuidePopup = null
                }
                userGuidePopup?.showAsDropDown(view)
            }


        }

    }

    /**
     * Opened from the package receiver after the delay.
     */
    private fun showExtSdkDialog() {
        extSdkBean?.let { SandboxExtDialog(mActivity, it).show() }
    }

    companion object {
        /**
         * Shortcut that builds the fragment with isFullScreen false and height 0.
         */
        fun newInstance(type: String?): UpIndexFragment {
            return newInstance(type, false, 0)
        }

        fun newInstance(
            type: String?,
            isFullScreen: Boolean,
            height:Int
        ): UpIndexFragment {
            val fragment = UpIndexFragment()
            // Writes "type", "is_full_screen" and "height". This class's readArguments reads only
            // "type".
            val bundle = Bundle().apply {
                putString("type", type)
                putBoolean("is_full_screen", isFullScreen)
                putInt("height", height)
            }
            fragment.arguments = bundle
            return fragment
        }
    }


}
