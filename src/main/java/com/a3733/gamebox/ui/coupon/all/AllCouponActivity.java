/*
 * Coupon collection centre: a tab screen whose transparent toolbar sits over a header image, with
 * a "my voucher" action on the right. onCreate adds four tabs (hot, per-game, highest discount and
 * recent coupons), selects the first one and subscribes to RxBusBaseMessage. That subscription is
 * disposed in onDestroy.
 */
package com.a3733.gamebox.ui.coupon.all;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import bus.RxBus;

import util.ActivityLauncher;
import util.DensityUtil;

import app.account.UserSession;


/**
 * 优惠券领券中心
 */
public class AllCouponActivity extends BaseTabActivity {

    @BindView(R.id.ivTopBg)
    ImageView ivTopBg;

    /**
     * Disposed before each new subscription and again in onDestroy, so at most one subscription
     * from this activity stays live.
     */
    public Disposable subscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_all;
    }

    @Override
    public void initData() {

    }

    public final void subscribeMessages() {
        RxBus.unsubscribe(subscription);
        subscription = RxBus.getInstance()
                .toObservable(RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                        switch (rxBusBaseMessage.getCode()) {

                        }
                    }
                });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.coupon_collection_center));
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbar.setTitleBgColor(R.color.transparent);
        toolbar.setTextRightTitle(getString(R.string.my_voucher));
        toolbar.setLineViewVisibility(View.GONE);
        toolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged out, the right title opens login; otherwise it opens
                // MyCouponActivity.
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(mActivity);
                } else {
                    ActivityLauncher.start(mActivity, MyCouponActivity.class);
                }
            }
        });

        ActivityLauncher.setLightStatusBar(mActivity, true);
        // The status bar spacer is given the real status bar height and a transparent background,
        // so the content below starts where the status bar ends.
        int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
        View viewStatusBar = findViewById(R.id.viewStatusBar);
        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewStatusBar.getLayoutParams().height = statusBarHeight;

        int width = DensityUtil.getScreenWidth();
        // Header height is scaled from screen width by 488/750 in integer arithmetic. For example,
        // a 1080 px width gives 1080 * 488 / 750 = 702, with the .72 dropped.
        ivTopBg.getLayoutParams().height = width * 488 / 750;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The number given to AllCouponFragment picks the list and the empty text: 3 is hot, 1 is
        // highest discount and 2 is recent. The game tab uses its own fragment. The order of these
        // calls is the tab order, so setCurrentItem(0) opens on the hot tab.
        pagerAdapter.addItem(AllCouponFragment.newInstance(3), getString(R.string.coupon_all_hot));
        pagerAdapter.addItem(AllCouponGameFragment.newInstance(), getString(R.string.coupon_all_game));
        pagerAdapter.addItem(AllCouponFragment.newInstance(1), getString(R.string.coupon_all_highest_discount));
        pagerAdapter.addItem(AllCouponFragment.newInstance(2), getString(R.string.coupon_all_recently));

        setupTabs();
        viewPager.setCurrentItem(0);

        subscribeMessages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RxBus.unsubscribe(subscription);
    }

}
