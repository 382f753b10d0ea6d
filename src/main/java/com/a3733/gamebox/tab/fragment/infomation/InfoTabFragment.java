/*
 * Hosts the information channels as pages of a ViewPager linked to a TabLayout, with an action
 * icon that opens search. onViewCreated calls initPagerAdapter first, then sets the pager adapter
 * and links the tabs, so the adapter exists before the ViewPager uses it. Only one child page is
 * added: the TYPE_NOTICE channel, titled with the strategy string.
 */
package com.a3733.gamebox.tab.fragment.infomation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.google.android.material.tabs.TabLayout;

import util.ActivityLauncher;
import util.ClickUtil;

public class InfoTabFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.ivAction)
    ImageView ivAction;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info_tablayout;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);
        // Must run before setAdapter, which reads the pagerAdapter field it assigns.
        initPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Tab titles come from the titles passed to addItem.
        tabLayout.setupWithViewPager(viewPager); //自动关联
    }

    @Override
    public void readArguments() {

    }


    public final void initPagerAdapter() {
        // Uses the child fragment manager, so the pages are managed by this fragment rather than
        // by the activity.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(InfoChildFragment.newInstance(InfoChildFragment.TYPE_NOTICE), getString(R.string.strategy));
    }

    @OnClick({R.id.ivAction})
    public void onClick(View v) {
        // Ignores repeated taps that come too quickly after the previous one.
        if (ClickUtil.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.ivAction:
                ActivityLauncher.start(mActivity, SearchActivity.class);
                break;
        }
    }
}
