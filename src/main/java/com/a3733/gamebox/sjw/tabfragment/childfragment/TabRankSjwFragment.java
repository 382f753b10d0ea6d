/*
 * Hosts the ranking lists as tabs: for each ranking-tab config entry it adds one
 * RankListSjwFragment, built from that entry's order and title, to a child-fragment pager. The
 * pager is then linked to the TabLayout, and each tab gets a custom text view whose look follows
 * its selection state.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

import app.account.IndexConfig;
import util.DensityUtil;

/**
 * 首页-排行-排行列表Tab容器
 */
public class TabRankSjwFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    public static TabRankSjwFragment newInstance() {
        TabRankSjwFragment fragment = new TabRankSjwFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_sjw_rank;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());

        for (BeanConfigRankingTab tab : IndexConfig.getInstance().getRankingTabs(getActivity())) {
            pagerAdapter.addItem(RankListSjwFragment.newInstance(tab.getOrder(), tab.getTitle(), true), tab.getTitle());
        }

        viewPager.setAdapter(pagerAdapter);

        // These tabs are replaced by setupWithViewPager, which rebuilds the tabs from the
        // adapter's page titles.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }

        tabLayout.setupWithViewPager(viewPager);
        // Must run after setupWithViewPager, because that call recreates the tabs and would drop
        // any custom views set earlier.
        setupTabs();
    }

    @Override
    public void readArguments() {
    }

    /**
     * Builds a centered 13sp label with padding of 10 dp horizontally and 4 dp vertically; the
     * selector color and background change its look when the tab is selected.
     */
    public final View createTabView(String text) {
        TextView textView = new TextView(mActivity);
        textView.setText(text);
        textView.setTextSize(13);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColorStateList(R.color.selector_primary_sjw_gray50));
        textView.setBackgroundResource(R.drawable.selector_index_category_radio);
        textView.setPadding(DensityUtil.dp2px(10.0F), DensityUtil.dp2px(4.0F),
                DensityUtil.dp2px(10.0F), DensityUtil.dp2px(4.0F));
        return textView;
    }

    public final void setupTabs() {
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Each custom view takes its text from the tab, which holds the matching page title.
            tab.setCustomView(createTabView(tab.getText().toString()));
        }
    }
}
