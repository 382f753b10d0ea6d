package com.a3733.gamebox.ui.gamehall;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.MainWebViewFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.widget.NoScrollViewPager;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import bus.RxBus;

import util.ActivityLauncher;
import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;
import app.api.UrlConfig;

import app.account.IndexConfig;
import app.account.UnreadCountLoader;
import app.account.UserSession;

import app.util.HotSearchHelper;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import maintab.HeaderAlphaListener;
import maintab.MainTabScrollable;

/**
 * 首页 tab
 */

public class MainHomeTabFragment extends BaseTabFragment {

    public static final String KEY_TRANS_STATUS_BAR = "trans_status_bar";
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;


    /**
     * 是否使用透明状态栏
     */
    public boolean transStatusBar;
    public boolean topBarLight = true;

    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.btnSearch)
    AppCompatTextView btnSearch;
    @BindView(R.id.ivSearchBg)
    ImageView ivSearchBg;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.ivMessageCenter)
    ImageView ivMessageCenter;
    @BindView(R.id.redMessagePoint)
    View redMessagePoint;
    @BindView(R.id.tv_redMessagePoint)
    TextView tvRedMessagePoint;
    public Disposable collectTabSubscription;
    public Disposable logoutSubscription;
    public Disposable unReadCountSubscription;
    public MainHomeRecommendFragment recommendFragment;    // 推荐
    public MainHomeCollectionFragment collectionFragment;  // 合集
    public MainHomeWeekWealFragment weekWealFragment; //周周福利
    public int currentTabIndex = 0;
    public List<JBeanHomeDownAct.DataBean.GameListBean> gameListData = new ArrayList<>();
    public List<MainTabScrollable> tabFragments = new ArrayList<>();

    public MainHomeTabFragment() {
    }

    public static MainHomeTabFragment newInstance(boolean transStatusBar) {
        MainHomeTabFragment fragment = new MainHomeTabFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_TRANS_STATUS_BAR, transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onLogout(LogoutEvent logoutEvent) throws Exception {
        redMessagePoint.setVisibility(View.INVISIBLE);
    }

    /**
     * Ignores updates while this tab is hidden, so the badge only changes while the page is shown.
     */
    private void onUnReadCountChanged(BeanUnReadCount.DataBean data) throws Exception {
        if (data == null) return;
        if (!isShown()) return;

        // Counts above 99 collapse to an ellipsis so the badge stays small: a sum of 150 shows
        // "…", a sum of 7 shows "7".
        String count = data.getSum() > 99 ? "…" : String.valueOf(data.getSum());
        // A zero sum hides the dot rather than showing "0".
        if (data.getSum() == 0) {
            redMessagePoint.setVisibility(View.INVISIBLE);
        } else {
            redMessagePoint.setVisibility(View.VISIBLE);
            tvRedMessagePoint.setText(count);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_tab;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        initView();
        initRxBus();
        initListener();
        initPages();
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // Defaults to an opaque status bar when the flag was not passed.
        transStatusBar = bundle.getBoolean(KEY_TRANS_STATUS_BAR, false);
    }

    public final void initTabs() {
        if (tabLayout == null) {
            return;
        }

        int tabCount = pagerAdapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(pagerAdapter.getPageTitle(i));
            tab.setCustomView(getTabView(tab, i));
            tabLayout.addTab(tab);
        }
        updateTabTextStyle();
        updateTabTextColor(true);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                // tabFragments and gameListData are parallel lists indexed by tab position, so pos
                // picks the jump URL of this same tab.
                if (tabFragments.get(pos) instanceof MainWebViewFragment) { // 打开 H5 页面
                    // An H5 tab never becomes current: the previous tab is selected again and the
                    // page opens in a separate activity, leaving currentTabIndex unchanged.
                    tabLayout.selectTab(tabLayout.getTabAt(currentTabIndex));
                    WebViewActivity.startNoToolBar(mActivity, gameListData.get(pos).getJumpUrl());
                } else {
                    // currentTabIndex must be set before setSearchViewAlpha and
                    // updateTabTextStyle, because both read it.
                    currentTabIndex = pos;
                    viewPager.setCurrentItem(currentTabIndex);
                    setSearchViewAlpha();
                    updateTabTextStyle();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the pager changes page itself.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });
    }

    public final void initPages() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());

        // 推荐
        recommendFragment = MainHomeRecommendFragment.newInstance();
        recommendFragment.setOnScrollListener(new HeaderAlphaListener() {
            @Override
            public void onHeaderAlphaChanged(float headerAlpha) {
                setHeaderAlpha(headerAlpha);
            }
        });
        // Each fixed tab adds a null to gameListData so its index stays aligned with tabFragments
        // and the pager; getTabView and the H5 check depend on that.
        tabFragments.add(recommendFragment);
        gameListData.add(null);
        pagerAdapter.addItem(recommendFragment, getString(R.string.tab_recommend));

        // 状态为 3 时按配置显示合集，否则显示排行榜
        if (IndexConfig.getInstance().getAuthStatus() == 3) {
            if (IndexConfig.getInstance().isUpShowHeji()) {
                collectionFragment = MainHomeCollectionFragment.newInstance();
                collectionFragment.setOnScrollListener(new HeaderAlphaListener() {
                    @Override
                    public void onHeaderAlphaChanged(float headerAlpha) {
                        setHeaderAlpha(headerAlpha);
                    }
                });
                tabFragments.add(collectionFragment);
                gameListData.add(null);
                pagerAdapter.addItem(collectionFragment, getString(R.string.tab_collection));
            }
        } else {
            // 排行榜
            MainHomeRankFragment rankFragment = new MainHomeRankFragment();
            rankFragment.setOnScrollListener(new HeaderAlphaListener() {
                @Override
                public void onHeaderAlphaChanged(float headerAlpha) {
                    setHeaderAlpha(headerAlpha);
                }
            });
            tabFragments.add(rankFragment);
            gameListData.add(null);
            pagerAdapter.addItem(rankFragment, getString(R.string.ranking_list));
        }


        //周周福利
        if (IndexConfig.getInstance().isShowWeek()) {
            weekWealFragment = MainHomeWeekWealFragment.newInstance();
            weekWealFragment.setOnScrollListener(new HeaderAlphaListener() {
                @Override
                public void onHeaderAlphaChanged(float headerAlpha) {
                    setHeaderAlpha(headerAlpha);
                }
            });
            tabFragments.add(weekWealFragment);
            gameListData.add(null);
            // getTabView recognises this tab by this exact title, so both strings must match.
            pagerAdapter.addItem(weekWealFragment, "周周领福利");
        }


        viewPager.setAdapter(pagerAdapter);
        // Swiping is off by default; it is turned on only when an H5 tab is added.
        viewPager.setNoScroll(true);

        // Tabs are built only after the activity list request returns, so the tab strip covers
        // both fixed and server-supplied pages.
        loadGameList();
    }

    public final void loadGameList() {
        GameApi.getInstance().requestDownActivities(mActivity, new HttpCallback<JBeanHomeDownAct>() {
            @Override
            public void onOk(JBeanHomeDownAct js) {
                if (js.getData() != null &&
                        js.getData().getGameList() != null &&
                        !js.getData().getGameList().isEmpty()) {
                    // Server entries are appended after the null placeholders, so their positions
                    // follow the fixed tabs.
                    gameListData.addAll(js.getData().getGameList());
                    for (JBeanHomeDownAct.DataBean.GameListBean bean : gameListData) {
                        // Skips the placeholders of the fixed tabs, which already have pages.
                        if (bean == null) {
                            continue;
                        }

                        if (bean.getActType() == 1) {
                            MainHomeDownActFragment downActFragment = MainHomeDownActFragment.newInstance(bean);
                            downActFragment.setOnScrollListener(new HeaderAlphaListener() {
                                @Override
                                public void onHeaderAlphaChanged(float headerAlpha) {
                                    setHeaderAlpha(headerAlpha);
                                }
                            });
                            // Server tabs get an empty title, so isFixedTab is false for them and
                            // they show an icon instead of text.
                            pagerAdapter.addItem(downActFragment, "");
                            tabFragments.add(downActFragment);
                        } else if (bean.getActType() == 2) {
                            MainHomeDownActSecFragment downActSecFragment = MainHomeDownActSecFragment.newInstance(bean);
                            downActSecFragment.setOnScrollListener(new HeaderAlphaListener() {
                                @Override
                                public void onHeaderAlphaChanged(float headerAlpha) {
                                    setHeaderAlpha(headerAlpha);
                                }
                            });
                            pagerAdapter.addItem(downActSecFragment, "");
                            tabFragments.add(downActSecFragment);
                        } else if (bean.getActType() == 3) {
                            MainWebViewFragment webViewFragment = MainWebViewFragment.newInstance(bean.getJumpUrl(), transStatusBar);
                            webViewFragment.setOnScrollListener(new HeaderAlphaListener() {
                                @Override
                                public void onHeaderAlphaChanged(float headerAlpha) {
                                    setHeaderAlpha(headerAlpha);
                                }
                            });
                            pagerAdapter.addItem(webViewFragment, "");
                            tabFragments.add(webViewFragment);
                            // Once an H5 tab exists the pager may be swiped again.
                            viewPager.setNoScroll(false);
                        }
                    }

                    pagerAdapter.notifyDataSetChanged();
                }

                // Runs on both success and failure so the fixed tabs always appear, even when the
                // request fails.
                initTabs();
            }

            @Override
            public void onNg(int code, String msg) {
                initTabs();
            }
        });
    }

    /**
     * 是否为以文字显示的固定 tab
     *
     * @param tab
     */
    public final boolean isFixedTab(TabLayout.Tab tab) {
        // Fixed tabs are told apart by title text, so renaming one of these strings changes how
        // its tab is drawn.
        return getString(R.string.tab_recommend).equals(tab.getText())
                || getString(R.string.ranking_list).equals(tab.getText())
                || getString(R.string.tab_collection).equals(tab.getText());
    }

    /**
     * 根据页面滚动的透明度切换顶部栏样式
     *
     * @param headerAlpha 渐变透明比例
     */
    public final void setHeaderAlpha(float headerAlpha) {
        if (ivSearchBg != null) {
            ivSearchBg.setAlpha(headerAlpha);
        }

        // The bar stays in its light style up to alpha 0.5: 0.3 keeps the white icons, 0.6
        // switches to the dark ones.
        boolean topBarLightNew = headerAlpha <= 0.50;
        // The drawables are restyled only when the threshold is crossed, not on every scroll step.
        if (topBarLightNew == topBarLight) {
            return;
        }

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_home_page_search_white);
        drawable.setBounds(0, 0, DensityUtil.dp2px(15), DensityUtil.dp2px(15));
        Drawable drawable1 = getResources().getDrawable(R.mipmap.ic_home_page_search_gray);
        drawable1.setBounds(0, 0, DensityUtil.dp2px(16), DensityUtil.dp2px(16));
        btnSearch.setCompoundDrawables(topBarLightNew ? drawable : drawable1, null, null, null);
        // In the alpha and canary environments the search text keeps the green or red colour set
        // in onShownChanged.
        if (!UrlConfig.getInstance().isAlphaEnvironment() && !UrlConfig.getInstance().isCanaryEnvironment()) {
            btnSearch.setTextColor(topBarLightNew ? getResources().getColor(R.color.white) : getResources().getColor(R.color.gray120));
        }
        btnSearch.setBackgroundResource(topBarLightNew ? R.drawable.shape_white_solid_alpha_radius17 : R.drawable.shape_white_gray_alpha_radius17);
        llTop.setBackgroundResource(topBarLightNew ? R.color.transparent : R.color.white);
        downloadBadgeView.setIcon(topBarLightNew ? R.mipmap.ic_toolbar_download_white : R.mipmap.ic_toolbar_download_black);
        ivQrCode.setImageResource(topBarLightNew ? R.mipmap.ic_qr_white : R.mipmap.ic_qr_gray);
        ivMessageCenter.setImageResource(topBarLightNew ? R.mipmap.ic_home_page_notification_white : R.mipmap.ic_home_page_notification);

        // Stored only after restyling so the next call compares against the style now shown.
        topBarLight = topBarLightNew;
        updateTabTextColor(topBarLightNew);
    }

    public final void selectTabByTitle(String title) {
        if (tabLayout == null) {
            return;
        }

        if (TextUtils.isEmpty(title)) {
            return;
        }

        // Selects every tab whose title matches; the title is compared with equals, so the case
        // must match.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            if (title.equals(tab.getText())) {
                tab.select();
            }
        }
    }

    public final void loadTabIcon(ImageView imageView, String url) {
        if (isEmpty(url)) {
            return;
        }

        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (imageView != null) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            int showHeight = DensityUtil.dp2px(30);
                            // Keeps the aspect ratio at a fixed 30dp height: a 200x100 bitmap at
                            // 3x density gives 90px high and 180px wide.
                            int showWidth = width * showHeight / height;

                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(showWidth, showHeight);
                            imageView.setLayoutParams(params);
                            // The first load only measures the bitmap; the image is then shown
                            // through ImageLoader at the computed size.
                            ImageLoader.loadUrlDefault(mActivity, url, imageView);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * The parameter shadows the field, so colours follow the value passed in, not the stored
     * state.
     */
    public final void updateTabTextColor(boolean topBarLight) {
        tabLayout.setBackgroundColor(topBarLight ? Color.TRANSPARENT : Color.WHITE);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = tabLayout.getTabAt(i).getCustomView();
            TextView tabTitle = view.findViewById(R.id.tabTitle);
            tabTitle.setTextColor(topBarLight ? Color.WHITE : Color.BLACK);
        }
    }

    public final void updateTabTextStyle() {
        if (tabLayout == null) {
            return;
        }

        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            View customView = tab.getCustomView();
            TextView tvName = customView.findViewById(R.id.tabTitle);

            // A selected text tab grows from 16sp to 20sp and turns bold; a selected icon tab is
            // scaled up to 1.2 instead.
            if (currentTabIndex == i) {
                if (isFixedTab(tab)) {
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    tvName.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tab.view.setScaleX(1.2f);
                    tab.view.setScaleY(1.2f);
                }
            } else {
                // Unselected tabs reset both text size and scale, so switching back and forth
                // never accumulates.
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvName.setTypeface(Typeface.DEFAULT);

                tab.view.setScaleX(1f);
                tab.view.setScaleY(1f);
            }
        }
    }

    public View getTabView(TabLayout.Tab tab, int position) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_tab, null);
        TextView tvName = view.findViewById(R.id.tabTitle);
        ImageView iv = view.findViewById(R.id.tabIv);

        tvName.setText(tab.getText());
        if (isFixedTab(tab)) {
            tvName.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
        } else if ("周周领福利".equals(tab.getText())) {
            //周周福利
            tvName.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            String weekIcon = IndexConfig.getInstance().getWeekIcon();
            if (TextUtils.isEmpty(weekIcon)) {
                iv.setImageResource(R.mipmap.ic_zzfl);
            } else {
                loadTabIcon(iv, weekIcon);
            }
        } else {
            tvName.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            // A missing or null entry leaves the icon empty instead of failing.
            if (gameListData != null &&
                    !gameListData.isEmpty() &&
                    position < gameListData.size() &&
                    gameListData.get(position) != null) {
                loadTabIcon(iv, gameListData.get(position).getFontImg());
            }
        }
        return view;
    }

    public int getTopHeight() {
        if (llTop != null) {
            // Reports the top bar height less 20dp; returns 0 before the view is bound.
            return llTop.getHeight() - DensityUtil.dp2px(20);
        }

        return 0;
    }

    public final void initListener() {
        bindClick(btnSearch, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SearchActivity.start(mActivity, btnSearch);
            }
        });

        // throttleFirst ignores repeat taps within 1000 ms so the screen is not opened twice.
        RxView.clicks(downloadBadgeView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, AppManagerActivity.class);
                    }
                });

        RxView.clicks(ivMessageCenter)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Logged-out users are sent to login instead of the message center.
                        if (UserSession.getInstance().isLoggedIn()) {
                            MessageCenterActivity.start(mActivity, true);
                        } else {
                            LoginActivity.startForResult(mActivity);
                        }

                    }
                });

        RxView.clicks(ivQrCode)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        QRCodeActivity.start(mActivity);
                    }
                });
    }

    public final void initRxBus() {
        // Subscribed only once; the other two subscriptions are replaced each time this runs.
        if (collectTabSubscription == null) {
            collectTabSubscription = RxBus.getInstance().toObservable(String.class)
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            if ("home_tab_collect".equals(s)) {
                                // Another screen can post "home_tab_collect" to jump to the
                                // collection tab when it exists.
                                selectTabByTitle(getString(R.string.tab_collection));
                            }
                        }
                    });
        }

        logoutSubscription = RxBus.getInstance().toObservable(LogoutEvent.class)
                .subscribe(this::onLogout);


        unReadCountSubscription = RxBus.getInstance().toObservable(BeanUnReadCount.DataBean.class)
                .subscribe(this::onUnReadCountChanged);
    }


    public final void initView() {
        if (transStatusBar) {
            // With a transparent status bar the top bar is pushed down by the status bar height so
            // its content is not covered.
            llTop.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }
        downloadBadgeView.setIcon(R.mipmap.ic_toolbar_download_white);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each bus subscription is released here to stop events reaching a destroyed fragment.
        RxBus.unsubscribe(collectTabSubscription);
        RxBus.unsubscribe(logoutSubscription);
        RxBus.unsubscribe(unReadCountSubscription);
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isNotInit) {
        super.onShownChanged(isShown, isNotInit);
        if (isShown) {
            // Test environments replace the hint text with an environment label so they are easy
            // to tell apart.
            if (UrlConfig.getInstance().isAlphaEnvironment()) {
                btnSearch.setTextColor(Color.GREEN);
                btnSearch.setText("a环境");
            } else if (UrlConfig.getInstance().isCanaryEnvironment()) {
                btnSearch.setTextColor(Color.RED);
                btnSearch.setText("c环境");
            } else {
                String hotSearchText = HotSearchHelper.getHotSearchText(mActivity);
                // An empty hot-search text keeps the previous hint.
                if (!TextUtils.isEmpty(hotSearchText)) {
                    btnSearch.setText(hotSearchText);
                }

                btnSearch.setTextColor(topBarLight ? getResources().getColor(R.color.white) : getResources().getColor(R.color.gray120));
            }
        }

        UnreadCountLoader.getInstance().load(mActivity);
    }

    /**
     * 让当前 tab 页面重新设置头部透明度
     */
    public void setSearchViewAlpha() {
        // Guards the index so a call made before the pages exist does nothing.
        if (tabFragments != null && !tabFragments.isEmpty() && currentTabIndex < tabFragments.size()) {
            tabFragments.get(currentTabIndex).setMainHeaderViewAlpha();
        }
    }

}
