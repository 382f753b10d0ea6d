/*
 * Hosts the account-trading area as a two-page tab pager, a buy page and a transaction-dynamics
 * page, under a header whose background can be stretched beneath a translucent status bar.
 * newInstance stores the status-bar flag in the arguments, readArguments copies it into
 * transStatusBar, and onViewCreated builds the pages and then pads and resizes the header from
 * that flag. The buy page instance is kept so buyXiaoHaoWithGame can switch to it and load a given
 * game. Header clicks open selling, the user's trades (after login) or an explanation web page,
 * and on first show the header views are handed to a shared styler.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.util.DisplayMetrics;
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

public class MainXiaoHaoNewFragment extends BaseTabFragment {

    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ivTradeToKnow)
    ImageView ivTradeToKnow;
    @BindView(R.id.tvMyTrading)
    TextView tvMyTrading;
    @BindView(R.id.tvMainTrade)
    TextView tvMainTrade;

    @BindView(R.id.topContainer)
    LinearLayout topContainer;

    /**
     * Filled by readArguments; when true, onViewCreated pads the top container by the status bar
     * height and may enlarge the background image.
     */
    public boolean transStatusBar;

    /**
     * Target header height in pixels, set in onViewCreated: 86dp plus the status bar. If 86dp
     * converts to 258px and the status bar is 72px, the target is 330px.
     */
    public int topBarHeight;
    /**
     * Kept so buyXiaoHaoWithGame can reach the buy page; it stays null until initTabs runs.
     */
    public BuyXiaoHaoNewFragment buyFragment;

    public static MainXiaoHaoNewFragment newInstance(boolean transStatusBar) {
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        MainXiaoHaoNewFragment fragment = new MainXiaoHaoNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiao_hao_tablayout_new;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);

        initTabs();

        // Computed whether or not transStatusBar is set, but only the translucent branch below
        // reads it.
        topBarHeight = DensityUtil.dp2px(86.0F) + DensityUtil.getStatusBarHeight(getResources());
        if (transStatusBar) {
            topContainer.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
            // The resize runs only when the declared height is below the target; MATCH_PARENT (-1)
            // and WRAP_CONTENT (-2) are negative, so they also count as smaller.
            int h = ivTopBarBg.getLayoutParams().height;
            if (h < topBarHeight) {
                // Posted so the new size is applied on a later pass of the message queue; by then
                // the view or its params may be null, in which case nothing changes.
                ivTopBarBg.post(new Runnable() {
                    @Override
                    public void run() {
                        View v = ivTopBarBg;
                        if (v == null) {
                            return;
                        }
                        // The cast requires the background image to sit directly inside a
                        // FrameLayout.
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
                        if (lp == null) {
                            return;
                        }

                        DisplayMetrics dm = getResources().getDisplayMetrics();
                        // The background spans the full screen width and the computed header
                        // height, e.g. 330px in the example above.
                        lp.width = dm.widthPixels;
                        lp.height = topBarHeight;
                        ivTopBarBg.setLayoutParams(lp);
                    }
                });
            }
        }
    }

    @Override
    public void readArguments() {
        // Missing key defaults to true; getArguments must be non-null, which newInstance
        // guarantees.
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
    }

    public final void initTabs() {
        // Page order fixes the indexes: 0 is the buy page and 1 the dynamics page, and
        // buyXiaoHaoWithGame relies on index 0.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());

        buyFragment = new BuyXiaoHaoNewFragment();
        pagerAdapter.addItem(buyFragment, getString(R.string.tab_buy_account));

        // 交易动态 Tab
        pagerAdapter.addItem(new BargainDynamicFragment(), getString(R.string.transaction_dynamics));

        viewPager.setAdapter(pagerAdapter);
        // The tab titles come from the titles passed to addItem.
        tabLayout.setupWithViewPager(viewPager);
    }

    // 切到买号页并按游戏加载
    public void buyXiaoHaoWithGame(BeanGame game) {
        // Index 0 is the buy page given the order in initTabs; the game is loaded only when the
        // buy fragment exists.
        viewPager.setCurrentItem(0);
        if (buyFragment != null) {
            buyFragment.loadWithGame(game);
        }
    }
    @OnClick({R.id.btnSaleAccount, R.id.tvMyTrading, R.id.ivTradeToKnow})
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any navigation.
        if (ClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.btnSaleAccount) {
            ActivityLauncher.start(getActivity(), AccountSaleIndexActivity.class);
        } else if (id == R.id.tvMyTrading) {
            // A signed-out user is sent to login instead, and the trade screen is not opened
            // afterwards by this method.
            if (!UserSession.getInstance().isLoggedIn()) {
                LoginActivity.start(mActivity);
                return;
            }
            ActivityLauncher.start(mActivity, MyTradeActivity.class);
        } else if (id == R.id.ivTradeToKnow) {
            WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getTradeExplainUrl());
        }
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isFirstShown) {
        super.onShownChanged(isShown, isFirstShown);

        // Styling is bound only on the first show, so the styler receives these views once per
        // fragment instance.
        if (isFirstShown) {
            // 首次显示时绑定顶部视图
            HomeTabStyler.getInstance().bindTabViews(
                    mActivity,
                    ivTopBarBg,
                    tabLayout,
                    ivTradeToKnow,
                    tvMyTrading,
                    tvMainTrade
            );
        }
    }
}
