/*
 * Shows the user's rebate applications in three tabs, each a MyfanliTabFragment given tab type 1,
 * 2 or 3 for pending, issued and rejected. The title and tab labels are literal Chinese strings
 * rather than resources.
 */
package com.a3733.gamebox.ui.fanli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;

import util.ActivityLauncher;

/**
 * 我的返利
 */
public class MyFanliActivity extends BaseTabActivity {

    public static void start(Context context) {
        ActivityLauncher.start(context, new Intent(context, MyFanliActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fanli;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("我的返利");
        setupBackButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type number passed here is what the fragment sends to the server as its list filter.
        pagerAdapter.addItem(MyfanliTabFragment.newInstance(1), "待处理");
        pagerAdapter.addItem(MyfanliTabFragment.newInstance(2), "已发放");
        pagerAdapter.addItem(MyfanliTabFragment.newInstance(3), "驳回");
        setupTabs();
    }

}
