/*
 * Shows the user's payment orders in two tabs, each a MyPayRecordFragment for one order status,
 * and is opened through the static start helper.
 */
package com.a3733.gamebox.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.order.fragment.MyPayRecordFragment;

import util.ActivityLauncher;

public class MyPayRecordActivity extends BaseTabActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MyPayRecordActivity.class);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pay_record;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("我的订单");
        initStatusBar();
        toolbar.setTitleBgColor(R.color.ysf_grey_F9F9F9);
        // The status bar view may be absent from the layout, so it takes the toolbar's grey only
        // when found.
        View viewStatusBar =  findViewById(R.id.viewStatusBar);
        if (viewStatusBar != null) {
            viewStatusBar.setBackgroundResource(R.color.ysf_grey_F9F9F9);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tabs appear in insertion order: status 2 (paid) first, then 1 (unpaid). These are the
        // same codes MyPayRecordAdapter checks when drawing each row.
        pagerAdapter.addItem(MyPayRecordFragment.newInstance(2), "支付成功");
        pagerAdapter.addItem(MyPayRecordFragment.newInstance(1), "未支付");
        setupTabs();
    }
}
