/*
 * Builds the account trading screen: a pager with buy, sell and transaction_dynamics pages under a
 * top bar with a trade-explanation icon and a "my trading" entry. onViewCreated creates the tabs
 * and sizes the top bar background so it also covers the status bar. buyXiaoHaoWithGame lets
 * outside code open the buy page for a chosen game. onShownChanged re-styles the bar on automatic
 * shows.
 */
package com.a3733.gamebox.sjw.tabfragment;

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
import com.a3733.gamebox.ui.xiaohao.BargainDynamicFragment;
import com.a3733.gamebox.ui.xiaohao.BuyXiaoHaoFragment;
import com.a3733.gamebox.ui.xiaohao.MyTradeActivity;
import com.a3733.gamebox.ui.xiaohao.SellXiaoHaoFragment;
import com.google.android.material.tabs.TabLayout;

import util.ActivityLauncher;
import util.DensityUtil;
import util.ClickUtil;

import app.api.ApiEndpoints;

import app.account.HomeTabStyler;
import app.account.UserSession;

public class MainXiaoHaoSjwFragment extends BaseTabFragment {

    public static MainXiaoHaoSjwFragment newInstance(boolean transStatusBar) {
        MainXiaoHaoSjwFragment fragment = new MainXiaoHaoSjwFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_tablayout_sjw;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.topContainer)
    LinearLayout topContainer;
    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;
    @BindView(R.id.ivTradeToKnow)
    ImageView ivTradeToKnow;
    @BindView(R.id.tvMainTrade)
    TextView tvMainTrade;
    @BindView(R.id.tvMyTrading)
    TextView tvMyTrading;

    /**
     * Page 0 of the pager, kept so that buyXiaoHaoWithGame can pass a game to it.
     */
    public BuyXiaoHaoFragment buyFragment;
    /**
     * Target height for the top bar background: 86dp plus the status bar. For example, at density
     * 3 with a 72 px status bar it is 258 + 72 = 330 px.
     */
    public int topBarHeight;

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        initTabs();

        topBarHeight = DensityUtil.dp2px(86) + DensityUtil.getStatusBarHeight(getResources());
        topContainer.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);

        // The background is enlarged only when its layout height is below the target, and only
        // after layout via post. The null checks cover a view that was unbound first, and the cast
        // requires a FrameLayout parent.
        if (ivTopBarBg.getLayoutParams().height < topBarHeight) {
            ivTopBarBg.post(new Runnable() {
                @Override
                public void run() {
                    if(ivTopBarBg == null) return;

                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivTopBarBg.getLayoutParams();
                    if(layoutParams == null) return;

                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                    layoutParams.height = getTopBarHeightOf(MainXiaoHaoSjwFragment.this);
                    ivTopBarBg.setLayoutParams(layoutParams);
                }
            });
        }
    }

    @Override
    public void readArguments() {

    }

    /**
     * setupWithViewPager builds the tabs from the adapter's page titles, so the tab order matches
     * the addItem order.
     */
    public final void initTabs() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        buyFragment = new BuyXiaoHaoFragment();
        pagerAdapter.addItem(buyFragment, getString(R.string.tab_buy_account));
        pagerAdapter.addItem(new SellXiaoHaoFragment(), getString(R.string.tab_sell_account));
        pagerAdapter.addItem(new BargainDynamicFragment(), getString(R.string.transaction_dynamics));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Selects page 0 first so the buy page is visible, then loads the game into it. viewPager is
     * used without a check, so this needs the view to have been created.
     */
    public void buyXiaoHaoWithGame(BeanGame game) {
        viewPager.setCurrentItem(0);
        if (buyFragment != null) {
            buyFragment.loadWithGame(game);
        }
    }

    @OnClick({R.id.ivTradeToKnow, R.id.tvMyTrading})
    public void onClick(View view) {
        // Rapid repeat taps are dropped. The explanation icon opens the trade explanation web
        // page, and "my trading" sends a logged-out user to login instead of MyTradeActivity.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivTradeToKnow:
                WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getTradeExplainUrl());
                break;
            case R.id.tvMyTrading: {
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                } else
                    ActivityLauncher.start(mActivity, MyTradeActivity.class);
                break;
            }
        }
    }

    @Override
    public void onShownChanged(boolean show, boolean autoTriggered) {
        super.onShownChanged(show, autoTriggered);
        // Automatic shows re-apply the home tab style, here also to the explanation icon and both
        // trade text views.
        if (autoTriggered) {
            HomeTabStyler.getInstance().bindTabViews(mActivity,
                    ivTopBarBg,
                    tabLayout,
                    ivTradeToKnow,
                    tvMyTrading,
                    tvMainTrade);
        }
    }

    public static int getTopBarHeightOf(MainXiaoHaoSjwFragment fragment) {
        return fragment.topBarHeight;
    }

}
