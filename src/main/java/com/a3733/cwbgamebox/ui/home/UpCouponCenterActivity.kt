/*
 * Four tabs in fixed order: hot coupons, by game, highest discount and newest. Three of them are
 * AllCouponFragment with the numbers 3, 1 and 2 passed through unchanged. The "tab" extra picks
 * the page that is shown first.
 */
package com.a3733.cwbgamebox.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivityUpCouponCenterBinding
import com.a3733.gamebox.ui.coupon.all.AllCouponFragment
import com.a3733.gamebox.ui.coupon.all.AllCouponGameFragment

/**
 * The coupon centre (routes 11 and 1023): coupons to take, as hot ones, by game, by highest
 * discount and newest; tab says which page opens first.
 */
class UpCouponCenterActivity : BaseVBTabActivity<ActivityUpCouponCenterBinding>() {

    var tab = 0

    override fun getLayoutId(): Int = R.layout.activity_up_coupon_center

    override fun initData() {
        // A missing extra gives 0, the hot tab.
        tab = intent?.getIntExtra("tab", 0) ?: 0
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle(getString(R.string.up_coupon_center))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pagerAdapter.addItem(AllCouponFragment.newInstance(3), getString(R.string.coupon_all_hot))
        pagerAdapter.addItem(AllCouponGameFragment.newInstance(), getString(R.string.coupon_all_game))
        pagerAdapter.addItem(AllCouponFragment.newInstance(1), getString(R.string.coupon_all_highest_discount))
        pagerAdapter.addItem(AllCouponFragment.newInstance(2), getString(R.string.coupon_all_recently))
        setupTabs()
        // An index outside 0 to 3 is ignored and the first tab stays. For example, tab 2 opens
        // highest discount, and tab 5 opens hot.
        if (tab in 0 until pagerAdapter.count) viewPager.currentItem = tab
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, tab: Int = 0) {
            val intent = Intent(context, UpCouponCenterActivity::class.java)
            intent.putExtra("tab", tab)
            context.startActivity(intent)
        }
    }
}
