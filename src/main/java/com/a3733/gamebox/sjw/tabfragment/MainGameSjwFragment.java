/*
 * Builds the home game screen: a pager of four child pages under a top bar with a QR code button,
 * search entries and a download badge. onCreateView binds the views with ButterKnife and
 * onDestroyView unbinds them, so the view fields are only usable between those two calls.
 * onViewCreated fills the pager and sizes the top bar to sit under a transparent status bar.
 * onShownChanged keeps the download badge registration and an RxBus subscription, which jumps to
 * the ranking page, active only while the fragment is shown. onHiddenChanged moves the pager back
 * to the page stored in currentTab.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.sjw.tabfragment.childfragment.SearchSjwActivity;
import com.a3733.gamebox.sjw.tabfragment.childfragment.TabCategorySjwFragment;
import com.a3733.gamebox.sjw.tabfragment.childfragment.TabJingxuanSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.childfragment.TabNewGameSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.childfragment.TabRankSjwFragment;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import bus.RxBus;

import util.ActivityLauncher;
import util.DensityUtil;
import util.ClickUtil;

import app.api.UrlConfig;

import app.account.HomeTabStyler;

@Deprecated
public class MainGameSjwFragment extends BaseTabFragment {

    /**
     * Puts the status-bar flag into the arguments under "trans_status_bar" so it survives fragment
     * recreation; this class's own readArguments does nothing with it.
     */
    public static MainGameSjwFragment newInstance(boolean transStatusBar) {
        MainGameSjwFragment fragment = new MainGameSjwFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_tuijian_sjw;
    }

    /**
     * Page index the pager is moved to when the view is built and whenever the fragment is
     * unhidden; it stays 0 unless other code assigns it.
     */
    public int currentTab = 0;

    @BindView(R.id.rootLayout)
    FrameLayout rootLayout;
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
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        ActivityLauncher.setStatusBarTransparent(mActivity, true);

        // The order of addItem calls fixes the page indexes: 0 carefully_chosen, 1 new_game, 2
        // tab_category, 3 tab_rank. onBackPressed depends on index 2 and the "tab_rank" bus event
        // depends on index 3.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(new TabJingxuanSjwFragment(), getString(R.string.carefully_chosen));
        pagerAdapter.addItem(new TabNewGameSjwFragment(), getString(R.string.new_game));
        // Kept in a field so that onBackPressed can pass the back key to this page.
        categoryFragment = new TabCategorySjwFragment();
        pagerAdapter.addItem(categoryFragment, getString(R.string.tab_category));
        pagerAdapter.addItem(TabRankSjwFragment.newInstance(), getString(R.string.tab_rank));
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not rebuild
        // them.
        viewPager.setOffscreenPageLimit(4);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(currentTab);
        // The listener below is added after the first selection, so onTabSelected never fires for
        // the initial tab; tab 0 gets its styled view here instead.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null)
            tab.setCustomView(getTabView(tab));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab shows the bold label built by getTabView.
                tab.setCustomView(getTabView(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view makes the tab fall back to TabLayout's default text.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // throttleFirst drops further QR taps that come within 500 ms of the first, so a double
        // tap opens only one QRCodeActivity.
        RxView.clicks(ivQrCode)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        QRCodeActivity.start(mActivity);
                    }
                });

        // The status bar is made transparent above, so the top content is pushed down by the
        // status bar height.
        topContainer.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        // Runs after layout, when ivTopBarBg has layout params, and grows the background by the
        // status bar height so it also covers the area behind the status bar. The null check
        // covers the view being unbound before the runnable runs.
        ivTopBarBg.post(new Runnable() {
            @Override
            public void run() {
                if(ivTopBarBg == null) return;

                ViewGroup.LayoutParams layoutParams = ivTopBarBg.getLayoutParams();
                if(layoutParams == null) return;
                layoutParams.height += DensityUtil.getStatusBarHeight(getResources());
                ivTopBarBg.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void readArguments() {

    }

    /**
     * Builds the label for the selected tab: fake-bold, blue_normal and centred. The size is set
     * in pixels from dp2px(18), so it follows screen density but not the user's font scale.
     */
    public TextView getTabView(TabLayout.Tab tab) {
        TextView tv = new TextView(mActivity);
        tv.getPaint().setFakeBoldText(true);
        tv.setTextColor(mActivity.getResources().getColor(R.color.blue_normal));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(18));
        tv.setText(tab.getText());
        return tv;
    }

    /**
     * Returns true only when the category page (index 2) is showing and it consumes the back
     * press. Any other page, or a missing pager, gives false so the caller handles back itself.
     */
    public boolean onBackPressed() {
        if (viewPager == null) return false;
        if (viewPager.getCurrentItem() == 2) {
            if (categoryFragment == null) return false;
            return categoryFragment.onBackPressed();
        }
        return false;
    }

    @OnClick({R.id.ivSearch, R.id.btnSearch, R.id.downloadBadgeView})
    public void onClick(View view) {
        // isFastClick drops rapid repeat taps. The search icon and the search text both open the
        // search screen and pass the tapped view.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivSearch:
            case R.id.btnSearch:
                SearchSjwActivity.start(mActivity, view);
                break;
            case R.id.downloadBadgeView: {
                ActivityLauncher.start(mActivity, AppManagerActivity.class);
                break;
            }
        }
    }

    public Unbinder unbinder;

    public TabCategorySjwFragment categoryFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, after the base class has inflated the view, fills the @BindView fields;
        // the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, which is why the posted runnables check
        // ivTopBarBg for null.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment is shown again, the pager scrolls back to currentTab with
            // animation unless it is already there.
            if (viewPager.getCurrentItem() != currentTab) {
                viewPager.setCurrentItem(currentTab, true);
            }
        }
    }

    /**
     * Holds the RxBus subscription made on each show; it is disposed when the fragment is hidden.
     */
    public Disposable rankSubscription;

    @Override
    public void onShownChanged(boolean show, boolean autoTriggered) {
        super.onShownChanged(show, autoTriggered);

        // Only automatic visibility changes re-apply the home tab style to the top bar background,
        // the tabs and the download icon.
        if (autoTriggered) {
            HomeTabStyler.getInstance().bindTabViews(mActivity,
                    ivTopBarBg,
                    tabLayout,
                    downloadBadgeView.getIconView());
        }

        if (show) {
            // The search text colour marks the server environment: green for alpha, red for
            // canary, gray120 otherwise.
            if (UrlConfig.getInstance().isAlphaEnvironment()) {
                btnSearch.setTextColor(Color.GREEN);
            } else if (UrlConfig.getInstance().isCanaryEnvironment()) {
                btnSearch.setTextColor(Color.RED);
            } else {
                btnSearch.setTextColor(mActivity.getResources().getColor(R.color.gray120));
            }
            downloadBadgeView.register(mActivity);
            // While this fragment is shown, a "tab_rank" string posted on RxBus moves the pager to
            // index 3, the ranking page. Any other string is ignored, and the null check skips the
            // move once there is no pager.
            rankSubscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
                @Override
                public void accept(@NonNull String str) throws Exception {
                    if ("tab_rank".equals(str)) {
                        if (getViewPagerFor(MainGameSjwFragment.this) != null) {
                            getViewPagerOf(MainGameSjwFragment.this).setCurrentItem(3);
                        }
                    }
                }
            });
        } else {
            // Hiding undoes both registrations made on show, so neither the badge nor the bus
            // listener runs while the fragment is off screen.
            RxBus.unsubscribe(rankSubscription);
            downloadBadgeView.unregister();
        }
    }

    /**
     * Static accessors that read fields of the given instance; both ViewPager getters return the
     * same pager.
     */
    public static ViewPager getViewPagerOf(MainGameSjwFragment fragment) {
        return fragment.viewPager;
    }

    public static ViewPager getViewPagerFor(MainGameSjwFragment fragment) {
        return fragment.viewPager;
    }

    public static FragmentActivity getActivityOf(MainGameSjwFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Scrolls to the page with animation, and does nothing when there is no pager.
     */
    public void setPagerCurrentItem(int tabIndex) {
        if (viewPager != null)
            viewPager.setCurrentItem(tabIndex, true);
    }
}
