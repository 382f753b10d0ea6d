/*
 * Shows a single tab holding GMListFragment created with 0, titled with the GM games string like
 * the toolbar. The tab is added after super.onCreate has prepared pagerAdapter, and setupTabs runs
 * once the tab is in.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;

/**
 * GM games: the games of the GM class in one tab.
 */
public class BtnGMListActivity extends BaseTabActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.gm_games);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter.addItem(GMListFragment.newInstance(0), getString(R.string.gm_games));
        setupTabs();
    }
}
