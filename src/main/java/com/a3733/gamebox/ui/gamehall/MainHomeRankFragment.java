/*
 * Ranking page with one ViewPager tab per ranking tab from IndexConfig. Each tab is a
 * RankListFragment built from that entry's order and title. The root view is padded down by the
 * status bar height before the tabs are built. It has no header of its own to scroll, so any alpha
 * request reports a fully opaque value of 1.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.index.RankListFragment;

import java.util.List;

import app.account.IndexConfig;
import app.util.PriceTextHelper;

import util.DensityUtil;

import maintab.HeaderAlphaListener;
import maintab.MainTabScrollable;

public class MainHomeRankFragment extends BaseTabFragment implements MainTabScrollable {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_rank;
    }

    @BindView(R.id.rootView)
    View rootView;
    public HeaderAlphaListener headerAlphaListener;

    @Override
    public void onViewCreated(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        initView();
    }

    @Override
    public void readArguments() {

    }

    public final void setupTabs() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());

        List<BeanConfigRankingTab> config = IndexConfig.getInstance().getRankingTabs(getActivity());
        // One page is added per config entry, and its tab title is the entry's title.
        for (BeanConfigRankingTab configRankingTab : config) {
            pagerAdapter.addItem(RankListFragment.newInstance(configRankingTab.getOrder(), configRankingTab.getTitle(), true, true), configRankingTab.getTitle());
        }
        viewPager.setAdapter(pagerAdapter);

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        tabLayout.setupWithViewPager(viewPager);
        // Runs after the tabs exist so the style reaches every tab.
        PriceTextHelper.applyTabStyle(mActivity, tabLayout);
    }

    @Override
    public void backToTop() {

    }

    public final void initView() {
        // Only the top padding changes; the left, right and bottom padding are kept as they were.
        rootView.setPadding(rootView.getPaddingLeft(), DensityUtil.getStatusBarHeight(getResources()),
                rootView.getPaddingRight(), rootView.getPaddingBottom());
        setupTabs();
    }

    @Override
    public void setMainHeaderViewAlpha() {
        // Always reports 1 when a listener is set, and nothing otherwise.
        if (headerAlphaListener != null){
            headerAlphaListener.onHeaderAlphaChanged(1);
        }
    }

    @Override
    public void setOnScrollListener(HeaderAlphaListener headerAlphaListener) {
        this.headerAlphaListener = headerAlphaListener;
    }

}
