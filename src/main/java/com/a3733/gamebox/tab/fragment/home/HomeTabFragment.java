/*
 * Hosts a tab strip over a single pager page whose fragment is chosen by the item style argument.
 * newInstance packs the status-bar flag and the style into arguments, and readArguments unpacks
 * them with defaults. onViewCreated hides the action icon, builds the pager adapter, links the
 * tabs to the pager and, when the flag is set, pads the top by the status bar height.
 * setupPagerAdapter and the padding check both depend on the fields readArguments sets.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

import util.DensityUtil;

public class HomeTabFragment extends BaseTabFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.ivAction)
    ImageView ivAction;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public boolean transStatusBar;
    public int itemStyle;

    /**
     * These argument keys must match the ones readArguments reads.
     */
    public static HomeTabFragment newInstance(boolean transStatusBar, int itemStyle) {
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        args.putInt("item_style", itemStyle);
        HomeTabFragment fragment = new HomeTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tablayout;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        ivAction.setVisibility(View.GONE);
        // The adapter must be built before it is handed to the pager on the next line.
        setupPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Linking after setAdapter lets the tab strip take its tabs from the pager's pages, one
        // titled with the app name.
        tabLayout.setupWithViewPager(viewPager);

        // Top padding equal to the status bar height keeps the content below a transparent status
        // bar.
        if (transStatusBar)
            rootLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
    }

    @Override
    public void readArguments() {
        // Needs an arguments Bundle, so build this fragment with newInstance. The defaults (true
        // and 1) apply only to keys missing from that Bundle.
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
        itemStyle = getArguments().getInt("item_style", 1);
    }

    public final void setupPagerAdapter() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // Style 1 picks the left page, 2 the middle and 3 the right; any other value, such as 7,
        // falls back to the left page.
        switch (itemStyle) {
            case 1:
                ((HMFragmentPagerAdapter)pagerAdapter).addItem(new HomeStrategyLeftFragment(), getResources().getString(R.string.app_name));
                break;
            case 2:
                ((HMFragmentPagerAdapter)pagerAdapter).addItem(new HomeStrategyMiddleFragment(), getResources().getString(R.string.app_name));
                break;
            case 3:
                ((HMFragmentPagerAdapter)pagerAdapter).addItem(new HomeStrategyRightFragment(), getResources().getString(R.string.app_name));
                break;
            default:
                ((HMFragmentPagerAdapter)pagerAdapter).addItem(new HomeStrategyLeftFragment(), getResources().getString(R.string.app_name));
                break;
        }
    }
}
