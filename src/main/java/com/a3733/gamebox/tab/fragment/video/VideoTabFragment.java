/*
 * Hosts a tab bar over a ViewPager whose only page is a VideoFragment titled with the app name.
 * readArguments stores the status bar flag. onViewCreated hides the action icon, builds the pager
 * adapter, binds it to the ViewPager and links the TabLayout. When the flag is set, it then pads
 * the root layout down by the status bar height.
 */
package com.a3733.gamebox.tab.fragment.video;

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

/**
 * 视频
 */
public class VideoTabFragment extends BaseTabFragment {
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    /**
     * Set from the "trans_status_bar" argument. When true, onViewCreated adds top padding equal to
     * the status bar height.
     */
    public boolean transStatusBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivAction)
    ImageView ivAction;

    public static VideoTabFragment newInstance(boolean transStatusBar) {
        VideoTabFragment fragment = new VideoTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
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
        initAdapter();
        // initAdapter must run first, because it assigns the inherited pagerAdapter handed to the
        // ViewPager here. setupWithViewPager then takes its tab titles from that attached adapter.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        if (transStatusBar) {
            rootLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }
    }

    @Override
    public void readArguments() {
        // Defaults to true when the Bundle lacks the key.
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
    }

    public final void initAdapter() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(new VideoFragment(), getResources().getString(R.string.app_name));
    }


}
