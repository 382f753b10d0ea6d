/*
 * Hosts a tab bar over a ViewPager with a single HomeWallPaperFragment page titled with the app
 * name. onViewCreated hides the action icon, builds the pager adapter, attaches it and links the
 * TabLayout so the tab titles come from the adapter.
 */
package com.a3733.gamebox.tab.fragment.wall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.tab.fragment.home.HomeWallPaperFragment;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 墙纸
 */
public class WallTabFragment extends BaseTabFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivAction)
    ImageView ivAction;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tablayout;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        ivAction.setVisibility(View.GONE);
        initAdapter();
        // Order matters: initAdapter assigns the inherited pagerAdapter before it is set here, and
        // setupWithViewPager reads titles from the adapter already attached.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void readArguments() {

    }

    public final void initAdapter() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(new HomeWallPaperFragment(), getResources().getString(R.string.app_name));
    }
}
