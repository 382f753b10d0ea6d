/*
 * Shows a two-page gift list screen with tabs. onCreate fills pagerAdapter with two
 * UpGiftBagListFragment pages and then calls setupTabs, which attaches the adapter to the
 * ViewPager and adds one custom tab per page. Two listeners keep the pager and the tabs in step
 * both ways, and they swap the title styles between selected and unselected tabs. The toolbar's
 * right title opens the user's own gift bag through ActivityRouter, with its clicks throttled.
 * setupTabs reads pagerAdapter, so it must run only after the pages are added, as onCreate does.
 */
package com.a3733.cwbgamebox.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.melsavio.libraries.base.HMFragmentPagerAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanMySelfFunction
import com.a3733.gamebox.databinding.ActivityUpGiftBagBinding
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.RxView
import app.util.ActivityRouter
import java.util.concurrent.TimeUnit

class UpGiftBagActivity : BaseVBTabActivity<ActivityUpGiftBagBinding>() {
    override fun getLayoutId(): Int{
        return R.layout.activity_up_gift_bag
    }

    override fun initViews() {

    }

    override fun setupTabs(){
        // Relies on onCreate having already assigned pagerAdapter and added its pages, because the
        // tab count below is read from it.
        viewPager!!.adapter = pagerAdapter
        val count: Int = pagerAdapter.getCount()
        for (i in 0 until count) {
            // Adds one tab per adapter page, all built from the same custom layout, with each
            // title taken from the adapter's page title.
            tabLayout!!.addTab(tabLayout.newTab().setCustomView(R.layout.tablayout_up_bt))
            val tab = tabLayout.getTabAt(i)
            val v = tab?.customView
            val tvTitle = v?.findViewById<TextView>(R.id.tvTitle)
            tvTitle?.text = pagerAdapter.getPageTitle(i)
            // Only the first tab gets the selected style here, matching the pager's starting page
            // 0.
            if (i == 0) {
                tvTitle?.setTextAppearance(mActivity, R.style.tab_up_select_style_collection)
            }
        }
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // Moves the tab indicator with the swipe offset, so an offset of 0.5 from page 0
                // puts it halfway toward tab 1.
                tabLayout!!.setScrollPosition(position, positionOffset, true, true)
            }

            override fun onPageSelected(position: Int) {
                val tab = tabLayout!!.getTabAt(position)
                // Selecting the tab fires onTabSelected below, which restyles the title and calls
                // setCurrentItem on the page already shown.
                tab?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs created in setupTabs already have a custom view, so this layout is used
                // only for tabs that have none.
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_up)
                }
                val view = tab.customView
                val tvTitle = view?.findViewById<TextView>(R.id.tvTitle)
                tvTitle?.setTextAppearance(mActivity, R.style.tab_up_select_style_collection)
                // Moves the pager to the tapped tab, so tab taps and swipes lead to the same page.
                viewPager!!.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    tab.setCustomView(R.layout.tablayout_up_collection)
                }
                val view = tab.customView
                val tvTitle = view?.findViewById<TextView>(R.id.tvTitle)
                // Resets the title of the tab being left to the normal style, so only the current
                // tab looks selected.
                tvTitle?.setTextAppearance(mActivity, R.style.tab_up_normal_style_rank)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle(getString(R.string.tab_gift))
        toolbar?.setTextRightTitle(getString(R.string.my_gift_bag))
        val tvRightTitle = toolbar?.tv_right_title
        // The right title view may be absent, so styling and click handling are set up only when
        // the toolbar provides it.
        if (tvRightTitle != null) {
            tvRightTitle.setTextColor(getResources().getColor(R.color.colorPrimary))
            // throttleFirst keeps only the first click in each 500 ms window, so a quick double
            // tap opens the gift bag once.
            RxView.clicks(tvRightTitle)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { o -> openMyGiftBag(this@UpGiftBagActivity, o) }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        setToolbarLineViewVisibility(View.GONE)
        // Page order here sets tab order: type "1" becomes the played list and type "2" the
        // privilege package list, as chosen in UpGiftBagListFragment.loadData.
        pagerAdapter = HMFragmentPagerAdapter(getSupportFragmentManager())
        pagerAdapter!!.addItem(
            UpGiftBagListFragment.Companion.newInstance("1"),
            getString(R.string.have_played)
        )
        pagerAdapter!!.addItem(
            UpGiftBagListFragment.Companion.newInstance("2"),
            getString(R.string.privilege_package)
        )
        setupTabs()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UpGiftBagActivity::class.java))
        }

        private fun openMyGiftBag(activity: UpGiftBagActivity, o: Any?) {
            // Hands navigation to ActivityRouter, using a function entry built with code 4.
            val function = BeanMySelfFunction(4)
            ActivityRouter.handleMySelfFunction(activity, function)
        }
    }
}
