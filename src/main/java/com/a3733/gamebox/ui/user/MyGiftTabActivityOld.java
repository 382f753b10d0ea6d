/*
 * Tabbed gift screen with one tab labelled "whole" holding a GameGiftListFragment created with a
 * null argument, under a toolbar whose right-hand title reads recycle bin.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;

public class MyGiftTabActivityOld extends BaseTabActivity{
    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout_new;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_gift_bag));
        setupToolbarStyle();
        setToolbarLineViewVisibility(View.GONE);
        toolbar.setTextRightTitle(getString(R.string.recycle_bin));

        toolbar.setRightTitleClickListener(v -> {
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tab is added before setupTabs so it exists when the tabs are built.
        pagerAdapter.addItem(GameGiftListFragment.newInstance(null), getString(R.string.whole));
        setupTabs();
    }
}
