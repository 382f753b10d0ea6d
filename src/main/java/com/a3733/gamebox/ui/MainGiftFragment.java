/*
 * Builds a tabbed page from the card tab list that IndexConfig returns. Each entry becomes a
 * BtnCardListFragment keyed by its class id, added to the inherited pagerAdapter and viewPager,
 * and the TabLayout is then linked to that pager. The top bar is moved below the status bar. The
 * QR icon, search button and download badge each open their own screen. Each time the page is
 * shown, the top bar is restyled and the badge registered; when it is hidden, the badge is
 * unregistered.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigCardTab;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.BtnCardListFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.account.HomeTabStyler;
import app.account.IndexConfig;
import util.ActivityLauncher;
import util.ClickUtil;
import util.DensityUtil;

/**
 * Home gift tab page with a tab per configured card list.
 */
public class MainGiftFragment extends BaseTabFragment {

    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;
    @BindView(R.id.topContainer)
    LinearLayout topContainer;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;

    @BindView(R.id.lineAppBar)
    View lineAppBar;

    public boolean transStatusBar;

    /**
     * Stores the flag under "trans_status_bar" in the arguments so that readArguments can read it
     * back, even after the fragment has been recreated.
     */
    public static MainGiftFragment newInstance(boolean transStatusBar) {
        MainGiftFragment fragment = new MainGiftFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_rank;
    }

    @Override
    public void onViewCreated(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        // Built on the child fragment manager, so the card list pages live and die with this
        // fragment; a new adapter is made on each view creation.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        List<BeanConfigCardTab> cardTabs = IndexConfig.getInstance().getCardTabs(getActivity());
        for (BeanConfigCardTab tab : cardTabs) {
            // One page per configured tab, in list order. For example, three entries give three
            // pages, each titled from its entry's getTitle.
            pagerAdapter.addItem(BtnCardListFragment.newInstance(tab.getClassId()), tab.getTitle());
        }
        viewPager.setAdapter(pagerAdapter);
        // Tabs are made from the adapter's page titles; setupWithViewPager then ties tab selection
        // and paging together.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        tabLayout.setupWithViewPager(viewPager);

        // throttleFirst keeps only the first click in each 500 ms window, so a quick double tap
        // opens a single QR screen.
        RxView.clicks(ivQrCode).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        QRCodeActivity.start(mActivity);
                    }
                });

        // Top padding equal to the status bar height pushes the bar content below the status bar.
        topContainer.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        // Posted so it runs after layout has given the view its params. The null checks cover a
        // view that has been unbound or has no params by then. For example, a 150 px background
        // plus a 60 px status bar becomes 210 px tall.
        ivTopBarBg.post(new Runnable() {
            @Override
            public void run() {
                if (null == ivTopBarBg) return;
                ViewGroup.LayoutParams layoutParams = ivTopBarBg.getLayoutParams();
                if (null == layoutParams) return;
                layoutParams.height += DensityUtil.getStatusBarHeight(getResources());
                ivTopBarBg.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void readArguments() {
        // Defaults to false when the key is absent.
        transStatusBar = getArguments().getBoolean("trans_status_bar", false);
    }

    @OnClick({R.id.downloadBadgeView, R.id.btnSearch})
    public void onClick(View view) {
        // A fast repeat tap is dropped before the view id is checked, so both buttons share one
        // guard.
        if (ClickUtil.isFastClick())
            return;
        int vId = view.getId();
        if (vId == R.id.btnSearch) {
            SearchActivity.start(mActivity, view, "101");
        } else if (vId == R.id.downloadBadgeView) {
            ActivityLauncher.start(mActivity, AppManagerActivity.class);
        }
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        if (shown) {
            // The shared styler reapplies its look to the top background, the tabs and the badge
            // icon on every show, not just the first.
            HomeTabStyler.getInstance().bindTabViews(mActivity, ivTopBarBg, tabLayout, downloadBadgeView.getIconView());
        }
        // The badge listens for download changes only while the page is shown and is unregistered
        // otherwise.
        if (shown) {
            downloadBadgeView.register(mActivity);
        } else {
            downloadBadgeView.unregister();
        }
    }
}
