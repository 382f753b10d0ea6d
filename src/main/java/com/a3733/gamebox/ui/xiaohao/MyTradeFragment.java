/*
 * A pager of trade lists for one side of the user's trades: built with TYPE_ORDER it shows three
 * buy-side pages, with TYPE_TRADE five sale-side pages, each a TabMyTradeChildFragment with its
 * own status code. newInstance stores the type under one of two argument keys, readArguments reads
 * both keys with -1 for the missing one, and initTabs adds pages for whichever key matched. On the
 * first show of the sale side, a polish tip dialog may appear; it is skipped for the rest of the
 * day after acknowledgement and suppressed for good after the opt-out button.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.widget.dialog.Common3Dialog;
import com.google.android.material.tabs.TabLayout;

import util.ActivityLauncher;
import util.LogUtil;

import app.account.PreferenceStore;

import com.blankj.utilcode.util.TimeUtils;

/**
 * 我的交易 Fragment（支持订单 / 交易 切换）
 */
public class MyTradeFragment extends BaseTabFragment {
    public static final String ARG_MY_ORDER = "pager_my_order";  // 订单
    public static final String ARG_MY_TRADE= "pager_my_trade";   // 交易

    public static final int TYPE_ORDER = 1;
    public static final int TYPE_TRADE = 2;

    /**
     * After readArguments only one of these holds its type; the other stays -1.
     */
    public int orderType;
    public int tradeType;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    public static MyTradeFragment newInstance(int tabPosition) {
        MyTradeFragment fragment = new MyTradeFragment();
        Bundle args = new Bundle();
        // Any other value leaves the arguments empty, so both fields become -1 and initTabs adds
        // no pages.
        switch (tabPosition) {
            case TYPE_ORDER:
                args.putInt(ARG_MY_ORDER, tabPosition);
                break;
            case TYPE_TRADE:
                args.putInt(ARG_MY_TRADE, tabPosition);
                break;
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiao_hao_my_new_trade_tablayout;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);

        initTabs();

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With zero or one page the tab strip is hidden.
        tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // getArguments must be non-null, which newInstance guarantees.
        orderType = bundle.getInt(ARG_MY_ORDER, -1);
        tradeType = bundle.getInt(ARG_MY_TRADE, -1);
    }

    /**
     * 擦亮的提示
     */
    public final void showPolishTip() {
        // Once the opt-out flag is set, the tip never shows again.
        if (!PreferenceStore.getInstance().isTipPolishSaleAccountShown()) {

            long lastTipTime = PreferenceStore.getInstance().getTipPolishSaleAccountLastTime();

            // The stored time is written only when the user taps the acknowledge button, so after
            // that tap the tip is skipped until the next day.
            if (TimeUtils.isToday(lastTipTime)) {
                return;
            }

            Common3Dialog dialog = new Common3Dialog(mActivity, true);
            dialog.setMsg(getString(R.string.polish_trumpet_msg));
            dialog.setPositiveBtn(getString(R.string.i_got_it), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this button records the time; closing the dialog any other way records
                    // nothing, and the tip returns on a later first show.
                    PreferenceStore.getInstance().setTipPolishSaleAccountLastTime(System.currentTimeMillis());
                }
            });
            dialog.setCancelBtn(getString(R.string.do_not_prompt_again), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the permanent opt-out flag checked at the top of this method.
                    PreferenceStore.getInstance().markTipPolishSaleAccountRead();
                }
            });
            // Shown 500ms later through the tab layout's queue, and dropped if the activity is
            // finishing by then.
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!ActivityLauncher.isFinishing(mActivity)) {
                        dialog.show();
                    }
                }
            }, 500);
        }
    }

    public final void initTabs() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());

        if (orderType == TYPE_ORDER) {
            // Buy-side pages pass status codes 1 to 3 and sale-side pages codes 4 to 8; each child
            // fragment receives its code through newInstance.
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(1), getString(R.string.whole));
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(2), getString(R.string.to_be_paid));
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(3), getString(R.string.purchased));
        }

        if (tradeType == TYPE_TRADE) {
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(4), getString(R.string.whole));
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(5), getString(R.string.under_review));
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(6), getString(R.string.under_sale));
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(7), getString(R.string.sold));
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(8), getString(R.string.removed_from_the_shelf));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        LogUtil.d("isShown >>> " + shown);
        LogUtil.d("isFirstShown >>> " + firstShown);
        // The tip applies only to the sale side and only on its first show.
        if (tradeType == TYPE_TRADE && firstShown) {
            showPolishTip();
        }
    }
}
