/*
 * Entry fragment with four image tiles, each opening a trading-related screen:
 * AccountTransactionActivity, XiaoHaoRecycleActivity, PickUpHomeActivity and
 * GameTransformMainActivity. The click listeners are attached in onViewCreated, and onLazyLoad
 * does nothing, so the fragment loads no data of its own. Only the recycle tile checks the login
 * first; a guest is sent to LoginActivity instead.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.pickup.PickUpHomeActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.a3733.gamebox.ui.zhuanyou.tab.GameTransformMainActivity;
import com.jakewharton.rxbinding2.view.RxView;

import app.account.UserSession;

import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;

public class TransactionFragment extends BaseFragment {

    @BindView(R.id.ivAccount)
    ImageView ivAccount;

    @BindView(R.id.ivRecycle)
    ImageView ivRecycle;

    @BindView(R.id.ivPickUp)
    ImageView ivPickUp;

    @BindView(R.id.ivExchange)
    ImageView ivExchange;

    /**
     * An empty arguments bundle is attached so getArguments returns a bundle rather than null for
     * fragments made here.
     */
    public static TransactionFragment newInstance() {
        TransactionFragment frg = new TransactionFragment();
        Bundle bundle = new Bundle();
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_transaction;
    }


    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        // The subscriptions need the bound image views, so they are made once the view exists.
        initListener();

    }

    @Override
    public void onLazyLoad() {

    }


    /**
     * Every tile uses a 200 ms throttleFirst, so taps at 0, 150 and 250 ms act at 0 and 250.
     */
    public final void initListener() {
        RxView.clicks(ivAccount)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(o -> ActivityLauncher.start(this.mActivity, AccountTransactionActivity.class));

        RxView.clicks(ivRecycle)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // A guest gets the login screen instead, and the recycle screen opens only on
                    // a later tap after logging in.
                    if (!UserSession.getInstance().isLoggedIn()) {
                        LoginActivity.start(mActivity);
                        return;
                    }
                    ActivityLauncher.start(this.mActivity, XiaoHaoRecycleActivity.class);
                });

        RxView.clicks(ivPickUp)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(o -> PickUpHomeActivity.start(this.mActivity));

        // Opens without a login check, unlike the recycle tile.
        RxView.clicks(ivExchange)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(o ->  ActivityLauncher.start(this.mActivity, GameTransformMainActivity.class));
    }


}
