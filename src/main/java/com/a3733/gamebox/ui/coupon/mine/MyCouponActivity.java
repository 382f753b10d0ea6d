/*
 * Shows the user's own coupons in three tabs, each a CouponFragment built with a status code.
 * Creating the screen clears the new-coupon flag that CouponListActivity sets after a claim. The
 * tvMore link opens the coupon center, and the toolbar's right title opens the coupon explanation
 * page. Each resume posts COUPON_REFRESH on the bus.
 */
package com.a3733.gamebox.ui.coupon.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.cwbgamebox.ui.home.UpCouponCenterActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import bus.RxBus;

import util.ActivityLauncher;
import util.ClickUtil;

import app.api.ApiEndpoints;

import app.account.IndexConfig;

// 我的优惠券
public class MyCouponActivity extends BaseTabActivity {

    /**
     * Bus payload posted on every resume; a subscriber has to match this exact string to react.
     */
    public static final String COUPON_REFRESH = "coupon_refresh";

    public static void start(Context context, boolean showBack) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        ActivityLauncher.start(context, intent);
    }

    @BindView(R.id.tvMore)
    TextView tvMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_mine;
    }

    @Override
    public void initData() {
    }

    // 0是未使用，1是已过期，2是已使用
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tabs are added in display order, so the codes go 0, 2, 1: the second tab, used, gets
        // code 2 and the third, expired, gets code 1, matching the codes in the comment above.
        pagerAdapter.addItem(CouponFragment.newInstance(0), getString(R.string.available1));
        pagerAdapter.addItem(CouponFragment.newInstance(2), getString(R.string.used));
        pagerAdapter.addItem(CouponFragment.newInstance(1), getString(R.string.expired1));
        setupTabs();
        // Opening the screen counts as seeing the new coupons.
        IndexConfig.getInstance().setNewCouponReceived(false);
        initListener();
    }

    public final void initListener() {
        // Keeps only the first click in each 1000 ms window, so the coupon center opens once per
        // burst of taps.
        RxView.clicks(tvMore)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 代金券中心
                        ActivityLauncher.start(mActivity, UpCouponCenterActivity.class);
                    }
                });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // 我的优惠券
        setTitleText(getString(R.string.my_voucher));
        // 领取说明
        toolbar.setTextRightTitle(getString(R.string.instructions))
                .setRightTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!ClickUtil.isFastClick()) {
                            // 领取优惠券说明
                            WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getCouponExplainUrl());
                        }
                    }
                });
        // Styles the right title after it has been set above.
        toolbar.tv_right_title.setTextSize(13f);
        toolbar.tv_right_title.setTextColor(mActivity.getResources().getColor(R.color.color_97));
        setupBackButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, the first one included, so data is refreshed after returning from
        // a claim.
        RxBus.getInstance().post(COUPON_REFRESH);
    }
}
