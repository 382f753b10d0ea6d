/*
 * Builds the ranking screen under a top bar with a QR code button, a search entry and a download
 * badge. It creates one pager page per ranking tab from IndexConfig, each a RankListSjwFragment
 * built from that tab's order and title. onViewCreated fills the pager and sizes the top bar
 * background to cover the status bar. onShownChanged re-styles the bar on automatic shows and
 * keeps the download badge registered only while the fragment is visible.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.sjw.tabfragment.childfragment.RankListSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.childfragment.SearchSjwActivity;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.DensityUtil;
import util.ClickUtil;

import app.account.IndexConfig;
import app.account.HomeTabStyler;

public class MainRankSjwFragment extends BaseTabFragment {

    public static MainRankSjwFragment newInstance(boolean transStatusBar) {
        MainRankSjwFragment fragment = new MainRankSjwFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_rank_sjw;
    }

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.topContainer)
    LinearLayout topContainer;
    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;
    @BindView(R.id.lineAppBar)
    View lineAppBar;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;

    /**
     * Target pixel height for the top bar background, set in onViewCreated as 86dp plus the status
     * bar height.
     */
    public int topBarHeight;

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // The number and order of pages follow this list; an empty list leaves the pager with no
        // pages.
        List<BeanConfigRankingTab> list = IndexConfig.getInstance().getRankingTabs(getActivity());
        for (BeanConfigRankingTab item : list) {
            RankListSjwFragment fragment = RankListSjwFragment.newInstance(item.getOrder(), item.getTitle());
            pagerAdapter.addItem(fragment, item.getTitle());
        }
        viewPager.setAdapter(pagerAdapter);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        tabLayout.setupWithViewPager(viewPager);

        // throttleFirst stops taps within 500 ms of an earlier one from opening QRCodeActivity
        // again.
        RxView.clicks(ivQrCode)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        QRCodeActivity.start(mActivity);
                    }
                });

        // For example, at density 3 with a 72 px status bar, dp2px(86) gives 258, so the target is
        // 258 + 72 = 330 px.
        topBarHeight = DensityUtil.dp2px(86) + DensityUtil.getStatusBarHeight(getResources());
        topContainer.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        // The background is resized only when its layout height is below the target; a larger
        // height from the layout is kept. Posting waits for layout, and the null checks cover a
        // view that was unbound before the runnable runs.
        if (ivTopBarBg.getLayoutParams().height < topBarHeight) {
            ivTopBarBg.post(new Runnable() {
                @Override
                public void run() {
                    if(ivTopBarBg == null) return;

                    // The cast requires ivTopBarBg's parent to be a FrameLayout. The width is set
                    // to the full screen width so the background spans the screen.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivTopBarBg.getLayoutParams();
                    if(layoutParams == null) return;
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                    layoutParams.height = getTopBarHeightOf(MainRankSjwFragment.this);
                    ivTopBarBg.setLayoutParams(layoutParams);
                }
            });
        }
    }

    @Override
    public void readArguments() {

    }

    @OnClick({R.id.downloadBadgeView, R.id.btnSearch})
    public void onClick(View view) {
        // isFastClick drops rapid repeat taps before either button acts.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btnSearch:
                SearchSjwActivity.start(mActivity, view);
                break;
            case R.id.downloadBadgeView: {
                ActivityLauncher.start(mActivity, AppManagerActivity.class);
                break;
            }
        }
    }

    @Override
    public void onShownChanged(boolean show, boolean autoTriggered) {
        super.onShownChanged(show, autoTriggered);

        // Only automatic visibility changes re-apply the home tab style to the background, the
        // tabs and the download icon.
        if (autoTriggered) {
            HomeTabStyler.getInstance().bindTabViews(mActivity,
                    ivTopBarBg,
                    tabLayout,
                    downloadBadgeView.getIconView());
        }

        // The badge listens only while the fragment is shown and unregisters when it is hidden.
        if (show) {
            downloadBadgeView.register(mActivity);
        } else {
            downloadBadgeView.unregister();
        }
    }

    public static FragmentActivity getActivityOf(MainRankSjwFragment fragment) {
        return fragment.mActivity;
    }

    public static int getTopBarHeightOf(MainRankSjwFragment fragment) {
        return fragment.topBarHeight;
    }

    /**
     * Switches pages without animation, unlike the game screen's version, and does nothing when
     * there is no pager.
     */
    public void setPagerCurrentItem(int tabIndex) {
        if (viewPager != null)
            viewPager.setCurrentItem(tabIndex);
    }
}
