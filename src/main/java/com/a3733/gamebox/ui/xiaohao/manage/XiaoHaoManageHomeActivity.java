/*
 * Hosts two tabs under a 小号 management title: one XiaoHaoManageFragment built with TYPE_ALL and
 * one built with TYPE_GAME. start(context, selected) stores the tab position in the "index" extra,
 * and initData reads it back. onCreate switches the pager to that position after setupTabs.
 */
package com.a3733.gamebox.ui.xiaohao.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;

import util.ActivityLauncher;

public class XiaoHaoManageHomeActivity extends BaseTabActivity {

    /**
     * These values are passed to each fragment to choose its list mode; they are not tab
     * positions, which start at 0.
     */
    public final static int TYPE_ALL = 1;
    public final static int TYPE_GAME = 2;

    public int selectedIndex;

    public static void start(Context context) {
        start(context, 0);
    }
    public static void start(Context context, int selected) {
        Intent intent = new Intent(context, XiaoHaoManageHomeActivity.class);
        intent.putExtra("index", selected);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fanli_main;
    }

    @Override
    public void initData() {
        selectedIndex = getIntent().getIntExtra("index", 0);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.trumpet_management));
        setToolbarLineViewVisibility(View.GONE);
        setupToolbarStyle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter.addItem(XiaoHaoManageFragment.newInstance(TYPE_ALL), getString(R.string.whole));
        pagerAdapter.addItem(XiaoHaoManageFragment.newInstance(TYPE_GAME), getString(R.string.by_game));
        setupTabs();

        // Position 0 is the pager's default, so only other values need setCurrentItem; for
        // example, 1 opens the by-game tab.
        if (selectedIndex != 0) {
            viewPager.setCurrentItem(selectedIndex);
        }
    }

}
