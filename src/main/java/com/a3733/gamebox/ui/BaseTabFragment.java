package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

/**
 * Page of tabs over a pager of child pages: the layout holds tabLayout and viewPager; pages are
 * added to pagerAdapter, then setupTabs shows them.
 */
public abstract class BaseTabFragment extends BaseFragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public HMFragmentPagerAdapter pagerAdapter;

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
    }

    public void setupTabs() {
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
            }
        }
    }
}
