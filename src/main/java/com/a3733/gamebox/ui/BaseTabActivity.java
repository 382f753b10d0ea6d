package com.a3733.gamebox.ui;

import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

/**
 * Screen of tabs over a pager of pages: the layout holds tabLayout and viewPager; pages are added
 * to pagerAdapter, then setupTabs shows them.
 */
public abstract class BaseTabActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public HMFragmentPagerAdapter pagerAdapter;

    @Override
    public void findBaseViews() {
        super.findBaseViews();
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new HMFragmentPagerAdapter(getSupportFragmentManager());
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
