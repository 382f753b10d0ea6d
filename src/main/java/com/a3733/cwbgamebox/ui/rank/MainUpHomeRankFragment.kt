package com.a3733.cwbgamebox.ui.rank

import app.account.EventLogger
import app.account.UnreadCountLoader
import app.account.UserSession
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.api.HttpCallback
import api.GameApi
import util.ClickUtil
import cn.melsavio.libraries.base.HMFragmentPagerAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBTabFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanConfigRankingTab
import com.a3733.gamebox.bean.BeanUpRankingTab
import com.a3733.gamebox.bean.homepage.BeanUnReadCount
import com.a3733.gamebox.bean.rxbus.LogoutEvent
import com.a3733.gamebox.databinding.FragmentUpRankBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.game.SearchActivity
import com.a3733.gamebox.ui.manage.AppManagerActivity
import com.a3733.gamebox.ui.user.MessageCenterActivity
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable
import bus.RxBus
import util.ActivityLauncher
import util.DensityUtil
import app.view.bindClickNoFast

class MainUpHomeRankFragment : BaseVBTabFragment<FragmentUpRankBinding>() {

    @JvmField
    var logoutDisposable: Disposable? = null

    @JvmField
    var unreadCountDisposable: Disposable? = null

    @JvmField
    var tabList: List<BeanConfigRankingTab>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_rank
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        initView()
        initRxBus()
        initListener()
        initData()
    }

    override fun setupTabs() {
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Moves the tab indicator along with the swipe offset, e.g. position 1 with offset
                // 0.5 puts it halfway between tabs 1 and 2.
                tabLayout.setScrollPosition(position, positionOffset, true, true)
            }

            // Keeps the tab strip in step when the user swipes pages; the click event is logged
            // only while this fragment is shown and only when tabList has an entry for the
            // position.
            override fun onPageSelected(position: Int) {
                tabLayout.getTabAt(position)?.select()
                tabList?.let {
                    if (it.size > position && isShown) {
                        EventLogger.getInstance().logEvent(mActivity, it[position].click_id)
                    }
                }
            }

        })

        // One tab per page added to the adapter, so tab index i and page index i refer to the same
        // entry; the first tab starts in the selected style because no selection callback has
        // fired yet.
        for (i in 0 until pagerAdapter.count) {
            val tab = tabLayout.newTab()
                .setCustomView(R.layout.tablayout_item_up)
            tabLayout.addTab(tab)
            val customView = tabLayout.getTabAt(i)?.customView
            var tvTitle = if (customView != null)
                customView.findViewById<TextView>(R.id.tvTitle)
            else null
            tvTitle?.text = pagerAdapter.getPageTitle(i)
            if (i == 0) {
                tvTitle?.setTextAppearance(context, R.style.tab_up_select_style)
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab with no custom view gets one first so the title style can still be
                // switched.
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_up)
                }
                val customView = tab.customView
                var tvTitle = if (customView != null)
                    customView.findViewById<TextView>(R.id.tvTitle)
                else null
                tvTitle?.setTextAppearance(context, R.style.tab_up_select_style)

                // Selecting a tab drives the pager, and the pager's onPageSelected selects the tab
                // again; reselecting the same tab has no further effect, so the two listeners do
                // not loop.
                viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_up)
                }
                val customView = tab.customView
                val tvTitle = if (customView != null)
                    customView.findViewById<TextView>(R.id.tvTitle)
                else null
                tvTitle?.setTextAppearance(context, R.style.tab_up_normal_style)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    /**
     * Prefixes page event ids, e.g. "SEARCH" becomes "M2_SEARCH".
     */
    fun buildEventId(eventId: String) = "M2_${eventId}"

    /**
     * Assumes every page is an UpHomeRankListFragment; any other page type, or a missing adapter,
     * is caught and only logged.
     */
    fun backToTop() {
        try {
            val adapter = pagerAdapter
            val fragment = adapter?.getItem(viewPager.currentItem)
            val upRankListFragment = fragment as UpHomeRankListFragment
            upRankListFragment.backToTop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The adapter is created before the request, but it is attached to the pager only in setupTabs
     * after the tabs arrive. On failure nothing is added and no tabs are built.
     */
    fun initData() {
        pagerAdapter = HMFragmentPagerAdapter(childFragmentManager)
        GameApi.getInstance().getUpRankingTabs(activity, object : HttpCallback<BeanUpRankingTab?>() {
            override fun onOk(bean: BeanUpRankingTab?) {
                // A null response or null tab list leaves the adapter empty, and setupTabs then
                // builds no tabs.
                tabList = bean?.data?.tabList
                tabList?.forEach {
                    pagerAdapter.addItem(UpHomeRankListFragment.newInstance(it.order), it.title)
                }
                setupTabs()
            }

            override fun onNg(errCode: Int, errMsg: String) {
            }
        })
    }

    fun initListener() {
        binding.searchView.llSearch.bindClickNoFast(buildEventId("SEARCH")) {
            SearchActivity.start(mActivity, binding.searchView.llSearch)
        }
        binding.searchView.downloadBadgeView.bindClickNoFast(
            buildEventId("GAMELIST"),
            listener = {
                ActivityLauncher.start(mActivity, AppManagerActivity::class.java)
            }
        )

        // Opens login instead of the message center when no user is logged in.
        binding.searchView.ivMessageCenter.bindClickNoFast(buildEventId("MSG"), true) {
            if (!UserSession.getInstance().isLoggedIn) {
                LoginActivity.startForResult(mActivity)
            } else {
                MessageCenterActivity.start(mActivity, true)
            }
        }
    }

    fun initRxBus() {
        // Hides the unread badge on logout, whatever count was shown before.
        logoutDisposable = RxBus.getInstance().toObservable(LogoutEvent::class.java)
            .subscribe {
                binding.searchView.tvRedMessagePoint?.visibility = View.INVISIBLE
            }

        unreadCountDisposable = RxBus.getInstance().toObservable(BeanUnReadCount.DataBean::class.java)
            .subscribe {
                it?.let {
                    if (isShown) {
                        // Counts above 99 show an ellipsis instead of the number; zero hides the
                        // badge. Updates arriving while the fragment is not shown are ignored.
                        val count = if (it.sum > 99) "…" else "${it.sum}"
                        if (it.sum == 0) {
                            binding.searchView.tvRedMessagePoint.visibility = View.INVISIBLE
                        } else {
                            binding.searchView.tvRedMessagePoint.visibility = View.VISIBLE
                            binding.searchView.tvRedMessagePoint.text = count
                        }
                    }
                }
            }
    }

    override fun initView() {
        binding.llTop.setPadding(
            0, DensityUtil.getStatusBarHeight(resources), 0, 0
        )
        binding.searchView.downloadBadgeView
            .setIcon(R.drawable.ic_up_download_center_home)
        (binding.searchView.downloadBadgeView.iconView as ImageView)
            .setColorFilter(Color.parseColor("#333333"))
        binding.searchView.vst
            .setTextStyle(14f, 0, Color.parseColor("#66666666"))
        // The hint text stays for 10000 units between scroll steps, with a single-line,
        // single-entry list.
        binding.searchView.vst.setTextStillTime(10000)
        binding.searchView.vst.maxLines = 1
        val list = arrayListOf(getString(R.string.search_the_game_you_want_to_play))
        binding.searchView.vst.setTextList(list)
        binding.searchView.vst.setOnItemClickListener {
            // Guards against repeated quick taps opening the search screen twice.
            if (!ClickUtil.isFastClick()) {
                SearchActivity.start(mActivity, binding.searchView.llSearch)
                EventLogger.getInstance().logEvent(mActivity, buildEventId("SEARCH"))
            }
        }
    }

    /**
     * Auto-scroll is stopped while the binding is still in use; both bus subscriptions are
     * released so their callbacks no longer touch the views.
     */
    override fun onDestroy() {
        binding.searchView.vst.stopAutoScroll()
        super.onDestroy()
        RxBus.unsubscribe(logoutDisposable)
        RxBus.unsubscribe(unreadCountDisposable)
    }

    /**
     * Reports page visibility to statistics on every change, shown or hidden.
     */
    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(isShown, isFirstShown)
        UnreadCountLoader.getInstance().load(mActivity)
    }

    companion object {

        fun newInstance(): MainUpHomeRankFragment {
            return MainUpHomeRankFragment()
        }

    }
}
