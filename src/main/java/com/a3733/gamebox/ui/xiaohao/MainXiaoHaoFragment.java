/*
 * Hosts the account trade home screen: a view pager with buy, sell and transaction-dynamics tabs
 * linked to a TabLayout, plus a top bar whose height is set from the status bar when it is
 * transparent. newInstance stores the transparency flag in the arguments, and readArguments reads
 * it into transStatusBar, defaulting to true. buyXiaoHaoWithGame selects the buy tab and passes a
 * game to the buy fragment kept in buyFragment. The help icon and "my trading" entry open a web
 * page or the user's trades, sending guests to login first.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.google.android.material.tabs.TabLayout;

import util.ActivityLauncher;
import util.DensityUtil;
import util.ClickUtil;

import app.api.ApiEndpoints;

import app.account.HomeTabStyler;
import app.account.UserSession;

/**
 * 小号主页
 */
public class MainXiaoHaoFragment extends BaseTabFragment {

    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.topContainer)
    LinearLayout topContainer;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Filled from the "trans_status_bar" argument; when true the top container is padded below the
     * status bar.
     */
    public boolean transStatusBar;
    /**
     * Worked value: 86 dp in pixels plus the status bar height, for example 258 + 72 = 330 px at
     * density 3 with a 72 px status bar.
     */
    public int topBarHeight;

    /**
     * Kept as a field so buyXiaoHaoWithGame can reach the buy page after setup.
     */
    public BuyXiaoHaoNewFragment buyFragment;

    @BindView(R.id.tvMyTrading)
    TextView tvMyTrading;
    @BindView(R.id.tvMainTrade)
    TextView tvMainTrade;

    @BindView(R.id.ivTradeToKnow)
    ImageView ivTradeToKnow;

    public static MainXiaoHaoFragment newInstance(boolean transStatusBar) {
        MainXiaoHaoFragment fragment = new MainXiaoHaoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiao_hao_tablayout;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        setupViewPager();

        // Needs getResources, so it is computed here rather than when the field is created.
        topBarHeight = DensityUtil.dp2px(86.0F) + DensityUtil.getStatusBarHeight(getResources());

        if (transStatusBar) {
            topContainer.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
            if (ivTopBarBg.getLayoutParams().height < topBarHeight) {
                // The size change is posted to run later, and the runnable checks the view and its
                // layout params again because they may be gone by then.
                ivTopBarBg.post(new Runnable() {
                    @Override
                    public void run() {
                        View ivTopBarBg = MainXiaoHaoFragment.this.ivTopBarBg;
                        if (ivTopBarBg == null) return;
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivTopBarBg.getLayoutParams();
                        if (lp == null) return;
                        // The background spans the full screen width and the computed top bar
                        // height.
                        lp.width = getResources().getDisplayMetrics().widthPixels;
                        lp.height = topBarHeight;
                        MainXiaoHaoFragment.this.ivTopBarBg.setLayoutParams(lp);
                    }
                });
            }
        }
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // Missing key defaults to true, matching a transparent status bar.
        transStatusBar = bundle.getBoolean("trans_status_bar", true);

    }

    public final void setupViewPager() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        buyFragment = new BuyXiaoHaoNewFragment(); // 买小号
        // The buy fragment is added first, so it sits at pager index 0.
        pagerAdapter.addItem(buyFragment, getString(R.string.tab_buy_account));
        pagerAdapter.addItem(new SellXiaoHaoFragment(), getString(R.string.tab_sell_account)); // 卖小号
        pagerAdapter.addItem(new BargainDynamicFragment(), getString(R.string.transaction_dynamics)); // 成交动态
        viewPager.setAdapter(pagerAdapter);

        // Linking after setAdapter lets the tabs take their titles from the pager adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 切换到买小号并展示指定游戏
     */
    public void buyXiaoHaoWithGame(BeanGame game) {
        // Index 0 is the buy tab added first in setupViewPager; a null buyFragment skips loading
        // the game.
        viewPager.setCurrentItem(0);
        if (buyFragment != null) {
            buyFragment.loadWithGame(game);
        }
    }


    @OnClick({R.id.ivTradeToKnow, R.id.tvMyTrading})
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivTradeToKnow:
                WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getTradeExplainUrl());
                break;
            case R.id.tvMyTrading:
                // Guests are sent to login and the trade screen is not opened.
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                    return;
                }
                ActivityLauncher.start(mActivity, MyTradeActivity.class);
                break;
        }

    }

    @Override
    public void onShownChanged(boolean isShown, boolean isFirstShown) {
        super.onShownChanged(isShown, isFirstShown);
        if (isShown) {
            // The tab styling is bound each time the fragment becomes visible, not just the first
            // time.
            HomeTabStyler.getInstance().bindTabViews(mActivity, ivTopBarBg, tabLayout, ivTradeToKnow, tvMyTrading, tvMainTrade);
        }
    }

    /**
     * Static accessor returning the height computed in onViewCreated, which is 0 before that runs.
     */
    public static int getTopBarHeight(MainXiaoHaoFragment fragment) {
        return fragment.topBarHeight;
    }
}
