/*
 * Hosts a tabbed screen whose single tab, added in onCreate, is PickUpTradeFragment under the buy
 * title. The back icon closes the screen and the service icon opens ServiceCenterActivity, both
 * behind a fast-click guard.
 */
package com.a3733.gamebox.ui.pickup;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;

import util.ActivityLauncher;
import util.ClickUtil;

public class PickUpTradeActivity extends BaseTabActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_up_trade;
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.ivBack, R.id.ivKefu})
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) return;

        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivKefu:
                ServiceCenterActivity.start(mActivity);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        // Added before setupTabs so the adapter already holds the page when the tabs are set up.
        pagerAdapter.addItem(PickUpTradeFragment.newInstance(), getString(R.string.buy));
        setupTabs();
    }
}
