/*
 * Asks the server for the ranking tabs. When they arrive, it adds one RankListFragment per tab,
 * built from the tab's order and title, then calls setupTabs once. The pager has no tabs until the
 * reply comes, and a failed request leaves it empty.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.bean.BeanUpRankingTab;
import com.a3733.gamebox.ui.BaseTabFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * Rankings tab of the old home page: one ranking list per ranking the server lists.
 */
public class TabRankFragment extends BaseTabFragment {

    public static TabRankFragment newInstance() {
        return new TabRankFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_pages;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        GameApi.getInstance().getUpRankingTabs(mActivity, new HttpCallback<BeanUpRankingTab>() {
            @Override
            public void onOk(BeanUpRankingTab bean) {
                // The reply can arrive after the fragment is gone. A destroyed fragment, or any
                // missing level of the response, skips adding tabs.
                if (destroyed || bean == null || bean.getData() == null || bean.getData().getTabList() == null) {
                    return;
                }
                List<BeanConfigRankingTab> tabs = bean.getData().getTabList();
                for (BeanConfigRankingTab tab : tabs) {
                    pagerAdapter.addItem(RankListFragment.newInstance(tab.getOrder(), tab.getTitle(), true), tab.getTitle());
                }
                setupTabs();
            }

            // Failures are ignored: no tabs are added and no message is shown.
            @Override
            public void onNg(int errorCode, String errorMsg) {
            }
        });
    }
}
