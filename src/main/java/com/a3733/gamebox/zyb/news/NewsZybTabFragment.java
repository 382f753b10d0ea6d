/*
 * Builds the tab strip and its pages once the view exists: initPages fills the adapter with one
 * NewsZybChildFragment per news type, in the order the tabs appear, then the pager takes that
 * adapter and the TabLayout is tied to the pager.
 */
package com.a3733.gamebox.zyb.news;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMFragmentPagerAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * The news tab of the zyb home: one page of news per game (the same games as the circles tab).
 */
public class NewsZybTabFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_zyb_tablayout;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        // Runs before setAdapter, since this is what creates pagerAdapter; without it the pager
        // would get the field's earlier value.
        initPages();
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager makes one tab per adapter page and keeps tab and page selection in
        // step in both directions.
        tabLayout.setupWithViewPager(viewPager);
    }

    /** Every type must be one NewsZybChildFragment maps to a news category (1-6, 8, 9). */
    public final void initPages() {
        // The child fragment manager makes the pages belong to this fragment, so they go with it.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(1), "英雄联盟");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(2), "守望先锋");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(3), "自走棋");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(4), "地下城与勇士");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(5), "云顶之弈");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(6), "单机综合");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(8), "手游综合");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(9), "王者荣耀");
    }
}
