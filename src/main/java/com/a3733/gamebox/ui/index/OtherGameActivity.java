/*
 * Tab screen, titled with the best-selling online games string, holding a single TabUcGameFragment
 * tab. onCreate adds the tab to pagerAdapter after super.onCreate and only then calls setupTabs.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;

public class OtherGameActivity extends BaseTabActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.best_selling_online_games);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter.addItem(new TabUcGameFragment(), getString(R.string.hottest_online_games));
        setupTabs();
    }

}
