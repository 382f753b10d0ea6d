/*
 * Activity for adding games to the sandbox, with one tab for installed apps and one for local APK
 * files. onCreate adds both pages to the pager adapter before calling setupTabs. Tabs are restyled
 * through a custom text view, which is larger and bold when selected. The toolbar's right action
 * opens sandbox management.
 */
package com.a3733.cwbgamebox.ui.gameLibrary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivityAddSandboxGameBinding
import com.google.android.material.tabs.TabLayout

class AddSandBoxGameActivity : BaseVBTabActivity<ActivityAddSandboxGameBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AddSandBoxGameActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_sandbox_game
    }

    override fun initData() {

    }

    override fun setupTabs() {
        super.setupTabs()
        // Sets the starting styles, because the listener below only reacts to later changes. With
        // two pages, tab 0 gets 20sp bold text and tab 1 gets 16sp plain text.
        for (i in 0..<pagerAdapter.count) {
            updateTabStyle(tabLayout.getTabAt(i), i == 0)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * A null tab, which getTabAt can return, is ignored. The custom layout is inflated only once
     * per tab, and later calls just change its text1 view.
     */
    fun updateTabStyle(tab: TabLayout.Tab?, isSelect: Boolean) {
        if (tab != null) {
            if (tab.customView == null) {
                tab.setCustomView(R.layout.layout_tab_text)
            }
            val textView = tab.customView?.findViewById<TextView>(android.R.id.text1)
            textView?.textSize = if (isSelect) 20f else 16f
            textView?.paint?.isFakeBoldText = isSelect
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle("添加游戏")
        initToolbarActions()
        setToolbarLineViewVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These pages must be added before setupTabs so that pagerAdapter.count already includes
        // both of them.
        pagerAdapter.addItem(UpLocalAppFragment.create(), getString(R.string.installed_apps))
        pagerAdapter.addItem(UpLocalApkFragment.create(), getString(R.string.local_apk))

        setupTabs()
    }

    /**
     * The title bar's right action opens the management of the sandbox's games.
     */
    private fun initToolbarActions() {
        toolbar?.setTextRightTitle(getString(R.string.manage))
        toolbar?.setRightTitleClickListener { SandBoxManageActivity.start(this) }
    }
}
