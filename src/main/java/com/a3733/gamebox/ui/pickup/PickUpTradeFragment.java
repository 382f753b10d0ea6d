/*
 * Hosts three order tabs (all, waiting for payment, paid) in a view pager with a tab strip.
 * initTabs creates pagerAdapter, so it must run before the adapter is set on viewPager. Each page
 * is a child fragment built with its own tab constant.
 */
package com.a3733.gamebox.ui.pickup;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的消号交易
 */
public class PickUpTradeFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    public PickUpTradeFragment() {
    }

    public static PickUpTradeFragment newInstance() {
        PickUpTradeFragment fragment = new PickUpTradeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pick_up_trade;
    }

    @Override
    public void readArguments() {
        getArguments();
    }

    @Override
    public void onViewCreated(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        initTabs();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The tab strip shows only when there is more than one page; initTabs adds three, so it is
        // shown.
        tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Each child gets its tab constant, which picks its status filter and empty text. Tab titles
     * follow the order of the addItem calls.
     */
    public final void initTabs() {
        // Using the child fragment manager ties the pages to this fragment's lifecycle.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(PickUpTradeChildFragment.newInstance(PickUpTradeChildFragment.TAB_MY_ORDER_ALL), getString(R.string.whole));
        pagerAdapter.addItem(PickUpTradeChildFragment.newInstance(PickUpTradeChildFragment.TAB_MY_ORDER_WAIT_PAY), getString(R.string.to_be_paid));
        pagerAdapter.addItem(PickUpTradeChildFragment.newInstance(PickUpTradeChildFragment.TAB_MY_ORDER_HAVE_PAY), getString(R.string.purchased));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
