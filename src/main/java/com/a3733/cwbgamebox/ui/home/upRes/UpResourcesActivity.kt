/*
 * Shows a screen whose tabs come from the server, and builds the pages only after that response
 * arrives, so setupTabs and initViews stay empty. onCreate attaches throttled click handlers for
 * search and upload, then calls loadTabs. loadTabs maps each known tab id to a page fragment in
 * pagerAdapter and passes the matching tabs to setupViewPager. setupViewPager binds the pager to
 * the TabLayout, tags each tab with its id, selects the flagged tab and styles every tab. Tab
 * changes then go through updateTabStyle, which also shows or hides the upload button based on the
 * selected tab's tag.
 */
package com.a3733.cwbgamebox.ui.home.upRes

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.api.HttpCallback
import api.GameApi
import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.cwbgamebox.ui.home.UpIndexFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanUpTab
import com.a3733.gamebox.databinding.ActivityUpResourcesBinding
import com.a3733.gamebox.ui.game.SearchActivity
import com.a3733.gamebox.ui.up.GoToUpActivity
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.RxView
import util.ActivityLauncher
import java.util.concurrent.TimeUnit

class UpResourcesActivity : BaseVBTabActivity<ActivityUpResourcesBinding>() {

    companion object {
        /**
         * Opens the screen with a plain intent that carries no extras, because every tab is
         * fetched after launch.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, UpResourcesActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_up_resources

    override fun setupTabs() {

    }

    override fun initViews() {

    }

    fun loadTabs() {
        GameApi.getInstance().getUpTabs(mActivity, object : HttpCallback<BeanUpTab>() {
            override fun onOk(bean: BeanUpTab?) {
                if (bean == null) {
                    return
                }
                bean.data?.let { tabs ->
                    if (tabs.size >= 5) {
                        // A row of five or more tabs becomes scrollable so the titles are not
                        // squeezed; with four tabs the mode set by the layout stays as it is.
                        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                    }
                    // Tabs with a null or unknown id add no page, so they are left out of the
                    // list passed to setupViewPager, which indexes by position.
                    tabs.forEach { tab ->
                        tab.tabId?.let { tabId ->
                            when (tabId) {
                                "1", "3" -> {
                                    // Ids "1" and "3" share one list fragment, and the id it
                                    // receives tells the two lists apart.
                                    pagerAdapter.addItem(UpResGameListFragment.newInstance(tabId), tab.title)
                                }

                                "2" -> {
                                    // The tab's extra value is handed to the page as it arrived
                                    // from the server.
                                    pagerAdapter.addItem(UpResSelectFragment.newInstance(tab.extra), tab.title)
                                }

                                "4" -> {
                                    pagerAdapter.addItem(UpResClassifyFragment.newInstance(), tab.title)
                                }

                                "5" -> {
                                    pagerAdapter.addItem(UpIndexFragment.newInstance(tab.extra), tab.title)
                                }

                                else -> {}
                            }
                        }
                    }
                    // The filter keeps the server order, so entry i here lines up with page i in
                    // pagerAdapter; for example, ids [1, 7, 2] give pages for 1 and 2, and the tab
                    // at index 1 is tagged "2".
                    setupViewPager(tabs.filter { it.tabId in setOf("1", "2", "3", "4", "5") })
                }
            }

            // On a failed request nothing is built, since setupViewPager is only reached from
            // onOk.
            override fun onNg(errCode: Int, errMsg: String) {}
        })
    }

    /**
     * Inflates the custom tab view once, on first use, then shows a selected tab in bold black and
     * an unselected one in normal grey.
     */
    fun updateTabStyle(tab: TabLayout.Tab, isSelect: Boolean) {
        if (tab.customView == null) {
            tab.setCustomView(R.layout.layout_tab_text)
        }
        tab.customView?.let { customView ->
            val textView = customView.findViewById<TextView>(android.R.id.text1)
            if (textView != null) {
                textView.setTextColor(if (isSelect) Color.parseColor("#000000") else Color.parseColor("#666666"))
                val textPaint = textView.paint
                textPaint?.isFakeBoldText = isSelect
            }
        }
        // Unselecting a tab leaves the button alone, because the call for the newly selected tab
        // sets its visibility.
        if (isSelect) {
            // The upload button is only shown on the tabs with id "2" and "4"
            if ("${tab.tag}" == "2" || "${tab.tag}" == "4") {
                binding.ivUp.visibility = View.VISIBLE
            } else {
                binding.ivUp.visibility = View.GONE
            }
        }
    }

    fun initListener() {
        // throttleFirst lets the first tap through and drops further taps within 500 ms, so a
        // quick double tap opens one screen, not two.
        RxView.clicks(binding.llSearch).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            onSearchClick(it)
        }
        RxView.clicks(binding.ivUp).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            onUpClick(it)
        }
    }

    /**
     * The click value sent by RxView is not used.
     */
    private fun onSearchClick(ignored: Any?) {
        SearchActivity.start(mActivity, binding.llSearch)
    }

    private fun onUpClick(ignored: Any?) {
        ActivityLauncher.start(mActivity, GoToUpActivity::class.java)
    }

    /**
     * Sets the title and the back button, and hides the toolbar's divider line.
     */
    override fun initToolbar() {
        super.initToolbar()
        setTitleText(getString(R.string.up_res))
        setupBackButton()
        setToolbarLineViewVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Click handlers are attached before the request starts, so they work while the tabs are
        // still loading.
        initListener()
        loadTabs()
    }

    /**
     * Expects tabs in the same order and count as the pages already added to pagerAdapter, because
     * tabs are matched to pages by index.
     */
    fun setupViewPager(tabs: List<BeanUpTab.BeanUpConfigTab>) {
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)

        tabs.forEachIndexed { index, beanUpConfigTab ->
            tabLayout.getTabAt(index)?.let { tab ->
                tab.tag = beanUpConfigTab.tabId
                if (beanUpConfigTab.isSelect == 1) {
                    // If several tabs are flagged, each select() call replaces the one before, so
                    // the last flagged tab ends up selected.
                    tab.select()
                }
                // Styling is applied directly here because the selection listener is only added
                // below, so select() above does not restyle any tab.
                updateTabStyle(tab, beanUpConfigTab.isSelect == 1)
            }
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab, true)
                viewPager.setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            // Tapping the current tab again does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }
}
