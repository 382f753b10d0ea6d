/*
 * Top game-circle screen, with one tab per category, each a CircleZybChildFragment created from a
 * type code. initPages builds the pager adapter, then onViewCreated attaches it to the pager and
 * links the tabs to it.
 */
package com.a3733.gamebox.zyb.circle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

//游戏圈
public class CircleZybTabFragment extends BaseTabFragment {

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
        // initPages creates the adapter that setAdapter uses, so it must run first.
        initPages();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Takes no arguments; the pages are fixed in initPages.
     */
    @Override
    public void readArguments() {
    }

    public final void initPages() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // The type codes used are 1 to 6, 8 and 9, matching the cases CircleZybChildFragment
        // handles. A code outside them would give that page category "-1". Tabs appear in the
        // order of the addItem calls.
        pagerAdapter.addItem(CircleZybChildFragment.newInstance(1), "英雄联盟");
        pagerAdapter.addItem(CircleZybChildFragment.newInstance(2), "守望先锋");
        pagerAdapter.addItem(CircleZybChildFragment.newInstance(3), "自走棋");
        pagerAdapter.addItem(CircleZybChildFragment.newInstance(4), "地下城与勇士");
        pagerAdapter.addItem(CircleZybChildFragment.newInstance(5), "云顶之弈");
        pagerAdapter.addItem(CircleZybChildFragment.newInstance(6), "单机综合");
        pagerAdapter.addItem(CircleZybChildFragment.newInstance(8), "手游综合");
        pagerAdapter.addItem(CircleZybChildFragment.newInstance(9), "王者荣耀");
    }

}
