/*
 * Holds two pages for one user: a played-games list and that user's collections. readArguments
 * copies the user id from the arguments, and onViewCreated gives it to both child pages, binds
 * them to the tabs and subscribes to CollectionTabEvent. When that event arrives, the pager moves
 * to the collection page. onDestroy ends this subscription.
 */
package com.a3733.cwbgamebox.ui.home.upRes

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.model.CollectionTabEvent
import cn.melsavio.libraries.base.HMFragmentPagerAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBTabFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.FragmentUpUserGameBinding
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable
import bus.RxBus

class UpUserGameFragment : BaseVBTabFragment<FragmentUpUserGameBinding>() {

    companion object {
        fun newInstance(userId: String?): UpUserGameFragment {
            val fragment = UpUserGameFragment()
            val bundle = Bundle()
            bundle.putString("id", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_up_user_game

    var userId: String? = null

    /**
     * Assigned in initRxBus, and read again in onDestroy, so it must be set before the fragment is
     * destroyed.
     */
    lateinit var mDisposable: Disposable

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)

        // A new adapter on childFragmentManager is made each time the view is created, so the
        // pages are nested fragments owned by this one.
        pagerAdapter = HMFragmentPagerAdapter(childFragmentManager)
        // Page order is fixed here: played games at index 0 and collections at index 1, which the
        // bus handler depends on.
        pagerAdapter.addItem(UpUserGameListFragment.newInstance(1, userId), getString(R.string.up_have_played))
        pagerAdapter.addItem(UpUserCollectionFragment.newInstance(userId), getString(R.string.tab_collection))
        setupTabs()
        initRxBus()
    }

    override fun readArguments() {
        userId = arguments?.getString("id")
    }

    /**
     * Called directly from onViewCreated after both pages are added, and styles index 0 as
     * selected because the pager opens on its first page.
     */
    override fun setupTabs() {
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)

        pagerAdapter.count.let { count ->
            for (index in 0 until count) {
                tabLayout.getTabAt(index)?.let { tab ->
                    updateTabStyle(tab, index == 0)
                }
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

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Every tab keeps a bold 15 sp title, whether selected or not; only the colour changes, to
     * green when selected and grey otherwise.
     */
    fun updateTabStyle(tab: TabLayout.Tab, isSelect: Boolean) {
        if (tab.customView == null) {
            tab.setCustomView(R.layout.layout_tab_text)
        }
        tab.customView?.let { customView ->
            val textView = customView.findViewById<TextView>(android.R.id.text1)
            if (textView != null) {
                textView.setTextColor(if (isSelect) Color.parseColor("#32B768") else Color.parseColor("#666666"))
                textView.textSize = 15f
                val textPaint = textView.paint
                textPaint?.isFakeBoldText = true
            }
        }
    }

    fun initRxBus() {
        // On this event, switch to the second (collection) tab
        mDisposable = RxBus.getInstance().toObservable(
            CollectionTabEvent::class.java
        ).subscribe {
            pagerAdapter?.let { adapter ->
                if (adapter.count > 0) {
                    viewPager?.let { vp ->
                        vp.setCurrentItem(1)
                    }
                }
            }
        }
    }

    /**
     * Removes the event type from the bus and releases the subscription from initRxBus, so events
     * that arrive later do not reach this destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.getInstance().clear(CollectionTabEvent::class.java)
        RxBus.unsubscribe(mDisposable)
    }
}
