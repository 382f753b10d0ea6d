package com.a3733.gamebox.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.bean.BeanUpRankingTab;
import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.up.UpRankListFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.HttpCallback;
import api.GameApi;

import bus.RxBus;

import util.ActivityLauncher;
import util.ViewPaddingUtil;
import util.DensityUtil;


import common.CollectionUtils;

import app.account.UserSession;
import app.account.UnreadCountLoader;

public class MainUpRankFragment extends BaseTabFragment {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.rlSearchContent)
    RelativeLayout rlSearchContent;
    @BindView(R.id.btnSearch)
    AppCompatTextView btnSearch;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivMessageCenter)
    ImageView ivMessageCenter;
    @BindView(R.id.redMessagePoint)
    View redMessagePoint;
    @BindView(R.id.tv_redMessagePoint)
    TextView tvRedMessagePoint;

    public Disposable logoutSubscription;
    public Disposable unreadSubscription;

    public static MainUpRankFragment newInstance() {
        return new MainUpRankFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_up_rank;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
        // The search row is pushed down by the status bar height so its content sits below the
        // status bar.
        ViewPaddingUtil.setPadding(rlSearchContent, 0, statusBarHeight, 0, 0);
        adjustAppBarHeight();
        setupDownloadBadge();
        bindTabListener();
        initListener();
        loadRankingTabs();
        // Both bus subscriptions live until onDestroy, not until the view is destroyed, so they
        // can outlast this fragment's views.
        logoutSubscription = RxBus.getInstance().toObservable(LogoutEvent.class)
                .subscribe(this::hideMessagePointOnLogout);
        unreadSubscription = RxBus.getInstance().toObservable(BeanUnReadCount.DataBean.class)
                .subscribe(this::updateMessagePoint);
    }

    @Override
    public void onLazyLoad() {

    }

    public final void setupDownloadBadge() {
        ivQrCode.setVisibility(View.GONE);
        downloadBadgeView.setIcon(R.mipmap.ic_toolbar_download_white);
    }

    public final void setTabs(List<BeanConfigRankingTab> dataList) {
        // A null or empty list leaves any existing adapter and tabs unchanged.
        if (CollectionUtils.isEmpty(dataList)) return;
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        for (BeanConfigRankingTab item : dataList) {
            // Each page is built from the tab's order value, and the tab title becomes the page
            // title.
            pagerAdapter.addItem(UpRankListFragment.newInstance(item.getOrder()), item.getTitle());
        }
        viewPager.setAdapter(pagerAdapter);
        // Tabs are created here only to inflate a title view for each page title. They are never
        // added to the tab layout, so setupWithViewPager below builds the visible tabs itself.
        for (int i = 0, count = pagerAdapter.getCount(); i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(pagerAdapter.getPageTitle(i));
            View tabCustomView = View.inflate(getContext(), R.layout.tablayout_up_ranking, null);
            tab.setCustomView(tabCustomView);
            TextView tvTitle = tabCustomView.findViewById(R.id.tvTitle);
            tvTitle.setText(tab.getText());
        }
        // This replaces the tabs with ones taken from the adapter's page titles. Those tabs have
        // no custom view until updateTabStyle gives them one on the first select or unselect.
        tabLayout.setupWithViewPager(viewPager);
    }

    public final void loadRankingTabs() {
        GameApi.getInstance().getUpRankingTabs(getActivity(), new HttpCallback<BeanUpRankingTab>() {
            @Override
            public void onOk(BeanUpRankingTab bean) {
                // A missing body or data object leaves the tabs as they are. A failed request in
                // onNg also does nothing, so no tabs appear.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                List<BeanConfigRankingTab> tabs = bean.getData().getTabList();
                setTabs(tabs);
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    public final void bindTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public final void adjustAppBarHeight() {
        ivBg.post(new Runnable() {
            @Override
            public void run() {
                // The app bar fills the background image below the status bar and the search bar
                ViewGroup.LayoutParams lp = appBarLayout.getLayoutParams();
                // Measured inside a post so the background image and search bar are laid out and
                // report real heights. Example: a 600px image, a 75px status bar, a 120px search
                // bar and 26dp at density 3 (78px) leave 327px.
                lp.height = ivBg.getHeight()
                        - DensityUtil.getStatusBarHeight(getResources())
                        - rlSearchContent.getHeight()
                        - DensityUtil.dp2px(26f);
                appBarLayout.setLayoutParams(lp);
            }
        });
    }

    public final void updateTabStyle(TabLayout.Tab tab) {
        // A tab made by setupWithViewPager has no custom view, so one is inflated the first time
        // the tab's style changes. Later calls reuse it.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tablayout_up_ranking);
        }
        View tabCustomView = tab.getCustomView();
        TextView tvTitle = tabCustomView.findViewById(R.id.tvTitle);
        tvTitle.setText(tab.getText());
        if (tab.isSelected()) {
            // The selected tab uses 20sp bold, and unselected tabs use 16sp regular.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTitle.setTypeface(Typeface.DEFAULT);
        }
    }

    public final void initListener() {
        bindClick(btnSearch, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SearchActivity.start(mActivity, btnSearch);
            }
        });
        // throttleFirst keeps only the first tap in each 1000 ms window, so a double tap opens one
        // screen.
        RxView.clicks(downloadBadgeView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, AppManagerActivity.class);
                    }
                });

        RxView.clicks(ivMessageCenter).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A user who is not logged in is sent to log in instead of the message
                        // center.
                        if (!UserSession.getInstance().isLoggedIn()) {
                            LoginActivity.startForResult(mActivity);
                        } else {
                            MessageCenterActivity.start(mActivity, true);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.unsubscribe(logoutSubscription);
        RxBus.unsubscribe(unreadSubscription);
    }

    @Override
    public void onShownChanged(boolean shown, boolean first) {
        super.onShownChanged(shown, first);
        // The unread count is reloaded on every visibility change, both when shown and when hidden.
        UnreadCountLoader.getInstance().load(mActivity);
    }

    private void updateMessagePoint(BeanUnReadCount.DataBean dataBean) throws Exception {
        // Updates that arrive while the fragment is not shown are dropped. The dot keeps its last
        // state until a later event arrives.
        if (dataBean != null && isShown()) {
            String sum = "";
            // Counts above 99 show an ellipsis, so 100 displays as "…" while 99 displays as "99".
            if (dataBean.getSum() > 99) {
                sum = "…";
            } else {
                sum = String.valueOf(dataBean.getSum());
            }
            // A zero count hides the dot without removing it from layout. The text is only updated
            // while the dot is visible.
            if (dataBean.getSum() == 0) {
                redMessagePoint.setVisibility(View.INVISIBLE);
            } else {
                redMessagePoint.setVisibility(View.VISIBLE);
                tvRedMessagePoint.setText(sum);
            }
        }
    }

    private void hideMessagePointOnLogout(LogoutEvent logoutEvent) throws Exception {
        redMessagePoint.setVisibility(View.INVISIBLE);
    }

}
