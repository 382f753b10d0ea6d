/*
 * Hosts the rebate application screen as two tabs: the game list at index 0 and the application
 * record at index 1, opened at the index passed to start. A string event on RxBus equal to
 * rebate_record switches to the record tab and refreshes it. The subscription is made in onCreate
 * and released in onDestroy before super. The toolbar's right title opens the rebate guide, and
 * the service icon opens the service center.
 */
package com.a3733.gamebox.ui.fanli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.ClickUtil;

import bus.RxBus;

import api.GameApi;

/**
 * 申请返利
 */
public class FanliMainActivity extends BaseTabActivity {

    public static final int REQUEST_CODE = 123;

    /**
     * Intent key written by start and read by initData; a missing value opens the first tab.
     */
    public static final String EXTRA_INDEX = "index";

    @BindView(R.id.ivService)
    ImageView ivService;

    public int startIndex;
    public TabFanliRecorderFragment recorderFragment;
    public Disposable subscription;

    public static void start(Context context, int index) {
        Intent intent = new Intent(context, FanliMainActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fanli_main;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        startIndex = intent.getIntExtra(EXTRA_INDEX, 0);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        setTitleText(getString(R.string.rebate_application));

        setupBackButton();
        setToolbarLineViewVisibility(View.GONE);

        toolbar.setTextRightTitle(getString(R.string.rebate_guide))
                .setRightTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isFastClick()) return;

                        // Each accepted tap sends a mission-reward claim with argument "1" before
                        // opening the guide page.
                        GameApi.getInstance().claimMissionReward(mActivity, "1");
                        FanliGuideActivity.start(mActivity);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        subscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String actionText) throws Exception {
                if ("rebate_record".equals(actionText)) {
                    viewPager.setCurrentItem(1);
                    // The subscription is made before recorderFragment is assigned below, so this
                    // check covers events that arrive before the fragment exists.
                    if (recorderFragment != null) {
                        recorderFragment.onRefresh();
                    }
                }
            }
        });
        pagerAdapter.addItem(new TabFanliGameFragment(), getString(R.string.rebate_application));
        recorderFragment = new TabFanliRecorderFragment();
        pagerAdapter.addItem(recorderFragment, getString(R.string.application_record));
        // setupTabs follows both addItem calls, and the tab index 1 used by the event handler
        // relies on this order.
        setupTabs();

        // Index 0 is already the ViewPager's default page, so only other indices are applied.
        if (startIndex != 0) {
            viewPager.setCurrentItem(startIndex);
        }


        ivService.setVisibility(View.VISIBLE);
        // Taps within 1000 ms of an accepted one are ignored.
        RxView.clicks(ivService)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ServiceCenterActivity.start(mActivity);
                    }
                });
    }

    @Override
    public void onDestroy() {
        RxBus.unsubscribe(subscription);
        super.onDestroy();
    }
}
