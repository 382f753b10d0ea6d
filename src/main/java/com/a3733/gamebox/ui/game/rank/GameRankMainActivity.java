/*
 * Shows a tab per ranking, built from the server's tab list. initData keeps the requested ranking
 * type. init fetches the tabs and adds one RankListFragment per tab. It then builds the tab bar
 * and opens the tab whose order matches the requested type. Nothing is shown until the request
 * succeeds, and failures are ignored.
 */
package com.a3733.gamebox.ui.game.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.bean.BeanUpRankingTab;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.index.RankListFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * Game rankings: one tab per ranking the server lists; started with a ranking type, that tab is
 * shown first.
 */
public class GameRankMainActivity extends BaseTabActivity {

    /**
     * Compared with each tab's order value to choose the first visible tab. It may be null, and
     * then the first tab is used.
     */
    public String rankingType;

    public static void start(Context context, String rankingType) {
        Intent intent = new Intent(context, GameRankMainActivity.class);
        intent.putExtra("rankingType", rankingType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initData() {
        rankingType = getIntent().getStringExtra("rankingType");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.ranking_list);
        super.setupToolbar(toolbar);
    }

    @Override
    public void init() {
        GameApi.getInstance().getUpRankingTabs(this, new HttpCallback<BeanUpRankingTab>() {
            @Override
            public void onOk(BeanUpRankingTab bean) {
                // Any missing level in the reply leaves the screen with no tabs.
                if (bean == null || bean.getData() == null || bean.getData().getTabList() == null) {
                    return;
                }
                List<BeanConfigRankingTab> tabs = bean.getData().getTabList();
                // Stays 0 when no tab matches, so the first tab is shown.
                int current = 0;
                for (int i = 0; i < tabs.size(); i++) {
                    BeanConfigRankingTab tab = tabs.get(i);
                    // Each fragment gets the tab's order value as its ranking key and its title as
                    // its label.
                    pagerAdapter.addItem(RankListFragment.newInstance(tab.getOrder(), tab.getTitle()), tab.getTitle());
                    // Checked for every tab, so if several tabs share the type the last one wins.
                    // Example: with orders a, b, b and type b, current ends at 2.
                    if (tab.getOrder() != null && tab.getOrder().equals(rankingType)) {
                        current = i;
                    }
                }
                // Called only after every page is added, so the tab bar matches the full page set.
                setupTabs();
                viewPager.setCurrentItem(current);
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
            }
        });
    }
}
