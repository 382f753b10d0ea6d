/*
 * Builds a tab bar with one StrategyPageFragment per category returned by the server, and every
 * page gets the info-mode flag from this fragment's arguments. After the view exists, a new pager
 * adapter is created and the category request is sent. Every outcome (categories, no data, or
 * failure) ends in setupTabs, so tab setup runs even when no pages were added. The search button
 * opens the search screen in the same mode.
 */
package com.a3733.gamebox.tab.fragment.strategy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanStrategyCate;
import com.a3733.gamebox.tab.activity.StrategySearchActivity;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

public class StrategyTabFragment extends BaseTabFragment {

    /**
     * Argument key shared with StrategyPageFragment, which reads the same flag.
     */
    public static final String IS_STRATEGY_INFO = "is_strategy_info";
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btnSearch)
    AppCompatTextView btnSearch;

    public boolean transStatusBar;
    // 是否攻略资讯
    public boolean isStrategyInfo;
    public List<JBeanStrategyCate.DataBean> tabs;

    /**
     * isStrategyInfo is unboxed when passed to putBoolean, so null throws.
     */
    public static StrategyTabFragment newInstance(boolean transStatusBar, Boolean isStrategyInfo) {
        Bundle args = new Bundle();
        StrategyTabFragment fragment = new StrategyTabFragment();
        args.putBoolean("trans_status_bar", transStatusBar);
        args.putBoolean(IS_STRATEGY_INFO, isStrategyInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_strategy;
    }

    @Override
    public void onViewCreated(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        // Pads the top bar by the status bar height when the status bar is transparent.
        if (transStatusBar) {
            rlTop.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        transStatusBar = args.getBoolean("trans_status_bar", true);
        isStrategyInfo = args.getBoolean(IS_STRATEGY_INFO, false);
    }

    public final void createPagerAdapter() {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
    }

    public final void loadTabs() {
        GameApi.getInstance()
                .getStrategyCateList(mActivity, new HttpCallback<JBeanStrategyCate>() {
                    @Override
                    public void onOk(JBeanStrategyCate jBeanStrategyCate) {
                        // Drops a response that arrives after destruction, before it touches the
                        // pager.
                        if (destroyed) {
                            return;
                        }

                        tabs = jBeanStrategyCate.getData();
                        if (tabs == null) {
                            setupTabs();
                            return;
                        }

                        for (JBeanStrategyCate.DataBean tab : tabs) {
                            // Adds pages in server order, each titled with its category's title.
                            pagerAdapter.addItem(StrategyPageFragment.newInstance(tab, isStrategyInfo), tab.getTitle());
                        }
                        setupTabs();
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        setupTabs();
                    }
                });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createPagerAdapter();
        loadTabs();
    }

    @OnClick({R.id.btnSearch})
    public void onClick(View v) {
        // Opens search in the same info mode as this tab set.
        StrategySearchActivity.start(getActivity(), isStrategyInfo);
    }
}
