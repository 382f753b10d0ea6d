/*
 * Shows a two-page pager, an uploader list and a resource list, under a tab strip whose tabs use a
 * custom dot layout with a title. onCreate fills the inherited pagerAdapter before it calls
 * setupTabs, which needs those pages because it makes one tab per adapter page. Two listeners keep
 * the pager and the tabs in step both ways. Selection switches each title between the selected and
 * normal text styles.
 */
package com.a3733.gamebox.ui.up;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.up.tab.UpLoaderFragment;
import com.a3733.gamebox.ui.up.tab.UpResFragment;
import com.google.android.material.tabs.TabLayout;

public class FocusUpActivity extends BaseTabActivity {

    /**
     * Static accessors to inherited fields, used from the anonymous listeners below.
     */
    public static TabLayout getTabLayout(FocusUpActivity activity) {
        return activity.tabLayout;
    }

    public static ViewPager getViewPager(FocusUpActivity activity) {
        return activity.viewPager;
    }

    public static TabLayout getTabLayoutForSelect(FocusUpActivity activity) {
        return activity.tabLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus_up;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupTabs() {
        viewPager.setAdapter(pagerAdapter);

        // Keep the tab strip in sync with the pager
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the tab indicator in proportion to the drag; at position 0 with offset 0.5
                // it sits halfway between the two tabs.
                getTabLayout(FocusUpActivity.this)
                        .setScrollPosition(position, positionOffset, true, true);
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab fires onTabSelected, which restyles the title and calls
                // setCurrentItem with the page already showing.
                getTabLayoutForSelect(FocusUpActivity.this)
                        .getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Tabs are added in adapter order, so tab index i always matches page i and
        // getPageTitle(i) gives the matching label.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tablayout_item_dot));
            TextView tv = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTitle);
            tv.setText(pagerAdapter.getPageTitle(i));
            // The first tab is styled by hand because the selection listener is added only after
            // this loop, so it misses the initial selection.
            if (i == 0) {
                tv.setTextAppearance(FocusUpActivity.this, R.style.tab_select_style);
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                // Guards against a tab without a custom view by inflating the dot layout, so the
                // tvTitle lookup below has a view to search.
                if (customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_dot);
                }
                TextView tv = tab.getCustomView().findViewById(R.id.tvTitle);
                tv.setTextAppearance(FocusUpActivity.this, R.style.tab_select_style);

                // Smooth-scrolls the pager to the chosen tab's page, which completes the
                // tab-to-pager half of the sync.
                getViewPager(FocusUpActivity.this).setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    tab.setCustomView(R.layout.tablayout_item_dot);
                }

                TextView tv = tab.getCustomView().findViewById(R.id.tvTitle);
                tv.setTextAppearance(FocusUpActivity.this, R.style.tab_normal_style);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.focus_on_up));
        initStatusBar();
        setToolbarLineViewVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Pages must be added before setupTabs, since it sizes the tab strip from
        // pagerAdapter.getCount(); these two calls give two tabs.
        super.onCreate(savedInstanceState);

        pagerAdapter.addItem(UpLoaderFragment.newInstance(), getString(R.string.up_loader));
        pagerAdapter.addItem(UpResFragment.newInstance(), getString(R.string.up_res));

        setupTabs();
    }

}
