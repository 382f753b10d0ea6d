package com.a3733.cwbgamebox.ui.home

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import listener.BackToTopable
import maintab.MainTabScrollable
import maintab.HeaderAlphaListener
import cn.melsavio.libraries.base.HMBaseFragment
import cn.melsavio.libraries.base.HMFragmentPagerAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBTabFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanUpHomeTab
import com.a3733.gamebox.bean.homepage.BeanUnReadCount
import com.a3733.gamebox.bean.rxbus.LogoutEvent
import com.a3733.gamebox.databinding.FragmentMainUpHomeBinding
import com.a3733.gamebox.ui.MainWebViewFragment
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.etc.QRCodeActivity
import com.a3733.gamebox.ui.etc.WebViewActivity
import com.a3733.gamebox.ui.game.SearchActivity
import com.a3733.gamebox.ui.gamehall.MainHomeDownActFragment
import com.a3733.gamebox.ui.gamehall.MainHomeDownActSecFragment
import com.a3733.gamebox.ui.gamehall.MainHomeWeekWealFragment
import com.a3733.gamebox.ui.manage.AppManagerActivity
import com.a3733.gamebox.ui.user.MessageCenterActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import common.CollectionUtils
import event.HomeTabEvent
import app.view.bindClickNoFast
import app.util.ActivityRouter
import util.ClickUtil
import image.ImageLoader
import io.reactivex.disposables.Disposable
import app.account.IndexConfig
import app.account.EventLogger
import app.account.UnreadCountLoader
import app.account.UserSession
import api.GameApi
import app.api.HttpCallback
import app.api.UrlConfig
import bus.RxBus
import util.ActivityLauncher
import util.DensityUtil
class MainUpHomeFragment : BaseVBTabFragment<FragmentMainUpHomeBinding>() {

    private var tabBottom = 0
    private var currentTabIndex = 0
    lateinit var mDisposableHomeTab: Disposable
    lateinit var mDisposableLogin: Disposable
    lateinit var mDisposableLogout: Disposable
    lateinit var mDisposableUnreadCount: Disposable
    var tabInfos: MutableList<BeanUpHomeTab.ShowInfoBean> = ArrayList()
    var tabFragments: MutableList<Fragment> = ArrayList()
    var searchHints: MutableList<String> = ArrayList()
    private var isFirstLoad = true
    private var searchViewTransparent = true
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    companion object {

        fun newInstance(): MainUpHomeFragment = MainUpHomeFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_up_home
    }

    override fun onViewCreated(
        view: View?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, container, savedInstanceState)
        initView()
        initRxBus()
        initListener()

        // initData runs after layout so tabBottom holds the real bottom edge of the tab strip;
        // read any earlier, it would still be 0, and every page is created with that offset.
        binding.tabLayout.post {
            tabBottom = binding.tabLayout.bottom
            initData()
        }
    }

    override fun onLazyLoad() {}

    private fun refreshOnLogin() {
        // isFirstLoad turns false before initData, so setupTabs reuses the adapter already set on
        // the pager and notifies it instead of setting it again.
        binding.tabLayout.post {
            isFirstLoad = false
            tabBottom = binding.tabLayout.bottom
            initData()
        }
    }

    private fun updateSearchHints() {
        if (UrlConfig.getInstance().isAlphaEnvironment()) {
            val list = mutableListOf<String>()
            list.add("a环境")
            binding.searchView.vst.setTextColor(Color.GREEN)
            binding.searchView.vst.setTextList(list)
        } else {
            if (UrlConfig.getInstance().isCanaryEnvironment()) {
                val list = mutableListOf<String>()
                list.add("c环境")
                binding.searchView.vst.setTextColor(Color.RED)
                binding.searchView.vst.setTextList(list)
            } else {
                binding.searchView.vst.setTextList(IndexConfig.getInstance().getSearchList())
            }
        }
        // searchHints always holds the real hints, even in the A or C environment where the view
        // shows a label instead, so a click passes a real hint.
        searchHints.clear()
        searchHints.addAll(IndexConfig.getInstance().getSearchList())
    }

    fun initListener() {
        binding.searchView.llSearch.bindClickNoFast(
            buildStatisticsId("SEARCH"),
            listener = {
                SearchActivity.start(mActivity, binding.searchView.llSearch)
            }
        )

        binding.searchView.downloadBadgeView.bindClickNoFast(
            buildStatisticsId("GAMELIST"),
            listener = {
                ActivityLauncher.start(
                    mActivity,
                    AppManagerActivity::class.java
                )
            }
        )

        binding.searchView.ivMessageCenter.bindClickNoFast(
            buildStatisticsId("MSG"),
            isNeedLogin = true,
            listener = {
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(mActivity)
                } else {
                    MessageCenterActivity.start(mActivity, true)
                }
            },
        )

        binding.searchView.ivQrCode.bindClickNoFast(
            buildStatisticsId("QRCODE"),
            listener = { QRCodeActivity.start(mActivity) }
        )
    }

    fun initRxBus() {
        mDisposableLogout = RxBus.getInstance().toObservable(LogoutEvent::class.java)
            .subscribe {
                binding.searchView.tvRedMessagePoint.visibility = View.INVISIBLE
            }
        mDisposableLogin = RxBus.getInstance()
            .toObservable(UserSession.UserRefreshEvent::class.java).subscribe {
                refreshOnLogin()
            }
        mDisposableHomeTab = RxBus.getInstance().toObservable(HomeTabEvent::class.java)
            .subscribe { event ->
                if (event.pos >= 0) {
                    if (pagerAdapter.count > event.pos) {
                        viewPager.setCurrentItem(event.pos)
                    }
                } else event.id?.let { checkTabById(it) }
            }
        mDisposableUnreadCount = RxBus.getInstance()
            .toObservable(BeanUnReadCount.DataBean::class.java).subscribe {
                if (it != null && isShown) {
                    // Counts above 99 show an ellipsis instead of the number; a count of zero
                    // hides the badge, and updates are ignored while the fragment is hidden.
                    val countText =
                        if (it.sum > 99) "…" else it.sum.toString()
                    if (it.sum == 0) {
                        binding.searchView.tvRedMessagePoint.visibility = View.INVISIBLE
                    } else {
                        binding.searchView.tvRedMessagePoint.visibility = View.VISIBLE
                        binding.searchView.tvRedMessagePoint.text = countText
                    }
                }
            }
    }

    override fun initView() {
        if (!isAdded) return
        pagerAdapter = HMFragmentPagerAdapter(childFragmentManager)
        binding.llTop.setPadding(
            0,
            DensityUtil.getStatusBarHeight(resources),
            0,
            0
        )
        binding.searchView.downloadBadgeView.setIcon(R.drawable.ic_up_download_center_home)
        binding.searchView.ivQrCode.visibility = View.VISIBLE
        binding.searchView.vst.setTextStyle(14f, 0, Color.parseColor("#66666666"))
        binding.searchView.vst.setTextStillTime(10000L)
        binding.searchView.vst.setMaxLines(1)
        binding.searchView.vst.setOnItemClickListener { position: Int ->
            if (ClickUtil.isFastClick()) return@setOnItemClickListener
            // The index comes from the scrolling view and is assumed to be within searchHints; an
            // empty list gives an empty hint.
            val hint =
                if (searchHints.size > 0) searchHints[position] else ""
            SearchActivity.start(mActivity, binding.searchView.llSearch, null, hint)
            EventLogger.getInstance()
                .logEvent(mActivity, buildStatisticsId("SEARCH"))
        }
        updateSearchHints()
    }

    override fun setupTabs() {
        // A login refresh can come before the first tabs (isFirstLoad then false with no adapter on the pager yet).
        if (isFirstLoad || viewPager.adapter == null) viewPager.adapter = pagerAdapter
        else pagerAdapter?.notifyDataSetChanged()
        // Every tab page is kept alive off screen, so switching tabs does not recreate pages or
        // lose their scroll state.
        viewPager.offscreenPageLimit = tabInfos.size

        tabInfos.forEachIndexed { i, bean ->
            val tab = tabLayout.newTab()
            setupTabView(tab, bean)
            updateTabStyle(tab, false)
            tabLayout.addTab(tab)
            if (bean.isSelect) {
                currentTabIndex = i
            }
        }

        // The listeners from a previous setupTabs call are removed before new ones are added, so
        // after a tab rebuild each event reaches one listener.
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val pos = tab.position
                val fragment = if (tabFragments.size > pos) tabFragments[pos] else null
                val selectTab = tabLayout.getTabAt(currentTabIndex)
                // Web and empty tabs never become the current page: the tab only triggers its link
                // or action, then the previously selected tab at currentTabIndex is selected
                // again.
                if (fragment is MainWebViewFragment) {
                    if (tabInfos.size > pos) {
                        val act = tabInfos[pos].act
                        act?.jumpUrl?.let { url ->
                            WebViewActivity.startNoToolBar(
                                mActivity,
                                url
                            )
                        }
                    }
                    selectTab?.let { tabLayout.selectTab(it) }
                } else if (fragment is EmptyFragment) {
                    if (tabInfos.size > pos) {
                        val tabAction = tabInfos[pos].tabAction
                        tabAction?.let { ActivityRouter.handleAction(mActivity, it) }
                    }
                    selectTab?.let { tabLayout.selectTab(it) }
                } else {
                    // currentTabIndex changes only for tabs that really show a page, so style,
                    // alpha and back-to-top keep following the visible page.
                    currentTabIndex = pos
                    viewPager.setCurrentItem(tab.position, true)
                    updateTabStyle(tab, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }.also { tabLayout.addOnTabSelectedListener(it) }

        pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
                // A page change started by checkTabById skips one report; the flag is cleared
                // after the first page selection either way.
                if (tabInfos.size > position && !isIgnoreReportStatistics) {
                    EventLogger.getInstance()
                        .logEvent(mActivity, tabInfos[position].click_id)
                }
                isIgnoreReportStatistics = false
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }.also { viewPager.addOnPageChangeListener(it) }

        restoreSelectedTab()
    }

    private fun applyScrollAlpha(alpha: Float) {
        // An alpha of 0.5 or less counts as the top state: white icons and text over a transparent
        // header; anything above gives the solid white header with gray icons.
        val isTop = alpha <= 0.5
        val grayColor = Color.parseColor("#66666666")
        // In the A or C environment the hint text keeps the green or red color set in
        // updateSearchHints.
        if (!(UrlConfig.getInstance().isAlphaEnvironment() || UrlConfig.getInstance().isCanaryEnvironment())) {
            binding.searchView.vst.setTextColor(
                if (isTop) {
                    resources.getColor(R.color.white)
                } else {
                    grayColor
                }
            )
        }
        binding.searchView.llSearch.setBackgroundResource(
            if (isTop) R.drawable.shape_white_solid_alpha_radius17
            else R.drawable.shape_f7f7f7_co20
        )
        binding.llTop.setBackgroundResource(
            if (isTop) R.color.transparent
            else R.color.white
        )
        binding.searchView.ivMessage.setColorFilter(
            if (isTop) Color.WHITE
            else Color.TRANSPARENT
        )
        binding.searchView.ivQrCode.setColorFilter(
            if (isTop) Color.WHITE
            else grayColor
        )
        binding.searchView.ivSearch.setColorFilter(
            if (isTop) Color.WHITE
            else grayColor
        )
        (binding.searchView.downloadBadgeView.iconView as ImageView).setColorFilter(
            if (isTop) Color.WHITE
            else Color.parseColor("#333333")
        )
        // Stored so that a tab selected later in updateTabStyle can repaint the tab titles to
        // match the current header state.
        searchViewTransparent = isTop
        updateTabIndicator(isTop)
    }

    private fun setupTabView(tab: TabLayout.Tab, bean: BeanUpHomeTab.ShowInfoBean) {
        tab.setCustomView(R.layout.item_tab)
        val tabTitle = tab.customView?.findViewById<TextView>(R.id.tabTitle)
        val tabIv = tab.customView?.findViewById<ImageView>(R.id.tabIv)
        // Tabs with id "5" take their image from the activity data and those with id "4" fall back
        // to a bundled icon; any tab with a tag is drawn as an image and scaled on selection
        // instead of restyling text.
        if (bean.id == "5") {
            loadTabIcon(tabIv, bean.act.fontImg)
            tab.tag = bean.id
        } else if (bean.id == "4") {
            if (!bean.icon.isNullOrEmpty()) {
                loadTabIcon(tabIv, bean.icon)
            } else {
                tabIv?.setImageResource(R.mipmap.ic_zzfl)
            }
            tab.tag = bean.id
        } else {
            if (!bean.icon.isNullOrEmpty()) {
                loadTabIcon(tabIv, bean.icon)
                tab.tag = bean.id
            } else {
                tabTitle?.text = bean.name
            }
        }
    }

    private fun restoreSelectedTab() {
        tabLayout.getTabAt(currentTabIndex)?.let { updateTabStyle(it, true) }
        viewPager.setCurrentItem(currentTabIndex)
    }

    private fun updateTabStyle(tab: TabLayout.Tab, isSelect: Boolean) {
        val tabTitle = tab.customView?.findViewById<TextView>(R.id.tabTitle)
        val tag = tab.tag
        // Text tabs (no tag) grow from 16 to 22 sp and turn bold when selected; image tabs scale
        // to 1.5x and hide the selected indicator.
        if (tag == null || tag.toString().isEmpty()) {
            tabTitle?.setTextColor(Color.parseColor("#111111"))
            tabTitle?.paint?.isFakeBoldText = isSelect
            tabTitle?.textSize = if (isSelect) 22f else 16f
            if (isSelect) setSearchViewAlpha()
        } else {
            val scale = if (isSelect) 1.5f else 1.0f
            tab.view.scaleX = scale
            tab.view.scaleY = scale
            if (isSelect) {
                tabLayout.setSelectedTabIndicator(0)
                // DST tint mode leaves the indicator drawable's own colors in place, so the tint
                // color set here has no effect on it.
                tabLayout.tabSelectedIndicator.setTintMode(PorterDuff.Mode.DST)
                setSearchViewAlpha()
                updateTabIndicator(searchViewTransparent)
            }
        }
    }

    private fun loadTabIcon(iv: ImageView?, url: String?) {
        if (url.isNullOrEmpty()) return
        iv?.let { imageView ->
            Glide.with(this)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val imageWidth = resource.width
                        val imageHeight = resource.height
                        val height =
                            DensityUtil.dp2px(22f)
                        // The icon keeps the bitmap's aspect ratio at a fixed 22 dp height, for
                        // example a 300x100 image at 66 px height gets a width of 198 px. Integer
                        // math truncates, and a zero-height bitmap would throw.
                        val width = imageWidth * height / imageHeight
                        val params = FrameLayout.LayoutParams(width, height)
                        params.gravity = Gravity.CENTER
                        imageView.layoutParams = params
                        // Glide is used here only to read the bitmap size; the image itself is
                        // then shown through ImageLoader.
                        ImageLoader.loadUrlDefault(mActivity, url, imageView)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    private fun updateTabIndicator(transparent: Boolean) {
        for (i in 0 until tabLayout.tabCount) {
            val tabView =
                tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tabTitle)
            tabView?.setTextColor(
                if (transparent) Color.WHITE
                else resources.getColor(R.color.color_111111)
            )
        }

        val selectedTab = tabLayout.getTabAt(currentTabIndex)
        // Only text tabs get the visible indicator, in white over a transparent header or in the
        // primary color on a white header.
        if (selectedTab != null && selectedTab.tag?.toString().isNullOrEmpty()) {
            tabLayout.setSelectedTabIndicator(
                if (transparent) R.drawable.shape_up_home_indicator_white
                else R.drawable.shape_up_home_indicator
            )
            tabLayout.setSelectedTabIndicatorColor(
                if (transparent) Color.WHITE
                else resources.getColor(R.color.colorPrimary)
            )
            tabLayout.tabSelectedIndicator.setTintMode(PorterDuff.Mode.DST)
            tabLayout.invalidate()
            selectedTab.select()
        }
    }

    fun setSearchViewAlpha() {
        // Guards against running before the pages exist or after the list changed, since
        // currentTabIndex can point past tabFragments.
        if (!CollectionUtils.isValidIndex(tabFragments, currentTabIndex)) return
        val mainHeaderViewHelp = tabFragments[currentTabIndex]
        // The header follows the page scroll only for full-screen pages that implement
        // MainTabScrollable; every other page forces the solid header state with alpha 1.
        if (mainHeaderViewHelp is MainTabScrollable &&
            tabInfos[currentTabIndex].isFullScreen
        ) {
            // A scroll listener is attached here if none is set yet, so the header still follows
            // scrolling on an UpIndexFragment page.
            if (mainHeaderViewHelp is UpIndexFragment &&
                mainHeaderViewHelp.scrollListener == null
            ) {
                mainHeaderViewHelp.setOnScrollListener { alpha -> applyScrollAlpha(alpha) }
            }
            mainHeaderViewHelp.setMainHeaderViewAlpha()
        } else {
            applyScrollAlpha(1f)
        }
    }

    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(isShown, isFirstShown)
        UnreadCountLoader.getInstance().load(mActivity)
        // On the first show, the alpha is applied when setupTabs selects the starting tab instead.
        if (!isFirstShown) setSearchViewAlpha()
    }

    private fun buildStatisticsId(eventId: String): String {
        return "M1_$eventId"
    }

    fun checkDefaultTab() {
        val selected = tabInfos.firstOrNull { it.isSelect }
        selected?.let { checkTabById(it.id) }
    }

    fun checkTabById(tabId: String) {
        isIgnoreReportStatistics = true
        // An unknown id gives index -1, which ViewPager clamps to the first page.
        viewPager?.setCurrentItem(tabInfos.indexOfFirst { it.id == tabId })
    }

    fun backToTop() {
        if (!CollectionUtils.isValidIndex(tabFragments, currentTabIndex)) return
        val fragment = tabFragments[currentTabIndex]
        if (fragment is MainTabScrollable) {
            fragment.backToTop()
        }
        if (fragment is BackToTopable) {
            fragment.backToTop()
        }
    }

    fun initData() {
        GameApi.getInstance().getTopTab(
            activity,
            object : HttpCallback<BeanUpHomeTab>() {
                override fun onOk(bean: BeanUpHomeTab?) {
                    bean?.data?.let { showInfo ->
                        var needUpdate = tabInfos.isEmpty() || tabInfos.size != showInfo.size
                        if (!needUpdate) {
                            showInfo.forEachIndexed { i, tab ->
                                if (tab.id != tabInfos[i].id || tab.name != tabInfos[i].name) needUpdate =
                                    true
                            }
                        }

                        if (needUpdate) {
                            tabInfos.clear()
                            tabFragments.clear()
                            tabLayout.removeAllTabs()
                            tabInfos = showInfo

                            buildPagerPages()
                            setupTabs()
                        }
                    }
                }

                override fun onNg(errCode: Int, errMsg: String) {}
            })
    }

    /**
     * The adapter is cleared before the pages are rebuilt; each page goes through addToPager,
     * which keeps tabFragments index-aligned with the adapter and tabInfos.
     */
    private fun buildPagerPages() {
        pagerAdapter.clear()
        pagerAdapter.notifyDataSetChanged()

        tabInfos.forEach { bean ->
            val handled = when (bean.id) {
                "0" -> {
                    UpHomeIndexFragment.newInstance(bean.id, bean.isFullScreen, tabBottom)
                        .also { f ->
                            f.setOnScrollListener { alpha -> applyScrollAlpha(alpha) }
                            addToPager(f, bean)
                        }
                    true
                }

                "1" -> {
                    UpClassifyHomeTabSelectNewFragment.newInstance(tabBottom)
                        .also { f -> addToPager(f, bean) }
                    true
                }

                "2" -> {
                    UpHomeTabNewGame2Fragment.newInstance(tabBottom)
                        .also { f -> addToPager(f, bean) }
                    true
                }

                "4" -> {
                    MainHomeWeekWealFragment.newInstance(tabBottom)
                        .also {
                            it.setOnScrollListener { alpha -> applyScrollAlpha(alpha) }
                            addToPager(it, bean)
                        }
                    true
                }

                "5" -> {
                    val scrollListener = HeaderAlphaListener { alpha -> applyScrollAlpha(alpha) }
                    // For id "5" the page type comes from actType; an unknown type falls back to
                    // the generic page below, so every tab still gets a page.
                    val f: Pair<HMBaseFragment?, MainTabScrollable?> = when (bean.act.actType) {
                        1 -> MainHomeDownActFragment.newInstance(
                            bean.act,
                            tabBottom
                        ).let { it to it }

                        2 -> MainHomeDownActSecFragment.newInstance(
                            bean.act,
                            tabBottom
                        ).let { it to it }

                        3 -> MainWebViewFragment.newInstance(bean.act.jumpUrl, true)
                            .also {
                                // Web and empty tabs turn pager swiping back on.
                                binding.viewPager.setNoScroll(false)
                            }.let { it to it }

                        else -> null to null
                    }
                    val page = f.first
                    if (page != null) {
                        f.second?.setOnScrollListener(scrollListener)
                        addToPager(page, bean)
                    }
                    page != null
                }

                "6" -> {
                    binding.viewPager.setNoScroll(false)
                    EmptyFragment().also { f -> addToPager(f, bean) }
                    true
                }

                "20" -> {
                    HomeNewOrReturnFragment.newInstance(tabBottom)
                        .also { f -> addToPager(f, bean) }
                    true
                }

                else -> false
            }

            // Unknown tab ids fall back to a generic UpIndexFragment, so every tab still gets a
            // page.
            if (!handled) {
                createUpIndexFragment(bean).also { f -> addToPager(f, bean) }
            }
        }
    }

    private fun addToPager(fragment: HMBaseFragment, bean: BeanUpHomeTab.ShowInfoBean) {
        pagerAdapter.addItem(fragment, bean.name)
        tabFragments.add(fragment)
    }

    private fun createUpIndexFragment(
        bean: BeanUpHomeTab.ShowInfoBean
    ): UpIndexFragment {
        val fragment = UpIndexFragment.newInstance(
            bean.id,
            bean.isFullScreen,
            tabBottom
        )
        fragment.setOnScrollListener { alpha -> applyScrollAlpha(alpha) }
        return fragment
    }

    override fun onDestroy() {
        // The hint auto-scroll is stopped first, while the binding is still in use, and the bus
        // subscriptions are released after the parent teardown.
        binding.searchView.vst.stopAutoScroll()
        super.onDestroy()
        RxBus.unsubscribe(mDisposableLogout)
        RxBus.unsubscribe(mDisposableLogin)
        RxBus.unsubscribe(mDisposableHomeTab)
        RxBus.unsubscribe(mDisposableUnreadCount)
    }
}
