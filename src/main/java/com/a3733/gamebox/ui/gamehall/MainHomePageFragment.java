/*
 * Renders the game home page. onRefresh first draws a cached copy of page 1, if one is stored, and
 * then requests page 1 from GameApi; onLoadMore requests page 2. Page 1 also sets up the banner
 * carousel: the selected page drives a gradient behind the search bar, coloured from the banner's
 * colour value or from its image palette. Scrolling fades the search bar background in, and
 * crossing half opacity swaps its icons between a white and a grey set. Floating buttons react to
 * taps and to string events on RxBus, and the static methods at the end give helper classes in
 * this package access to the fragment's activity, list and methods.
 */
package com.a3733.gamebox.ui.gamehall;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.homepage.BannerImageAdapter;
import com.a3733.gamebox.adapter.homepage.MainHomeAdapter;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanCouponFisrtReceive;
import com.a3733.gamebox.bean.JBeanFirstCoupon;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanUserRegression;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.homepage.BeanHomeFoot;
import com.a3733.gamebox.bean.homepage.BeanHomeGameCate;
import com.a3733.gamebox.bean.homepage.BeanHomeRebate;
import com.a3733.gamebox.bean.homepage.BeanHomeSubscribeGame;
import com.a3733.gamebox.bean.homepage.JBeanHomePage;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.download.GameDownloadHelper;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.widget.AutoHeightBanner;
import com.a3733.gamebox.widget.RecentDlSwitcher;
import com.a3733.gamebox.widget.dialog.CertificationCheckDialog;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.a3733.gamebox.widget.dialog.IndexSVIPDialog;
import com.a3733.gamebox.widget.dialog.OldUserComeBackDialog;
import com.a3733.gamebox.widget.guideview.CouponGuideView;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.AlphaPageTransformer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;
import util.DensityUtil;
import util.GsonHolder;

import api.GameApi;
import app.api.HttpCallback;
import app.api.UrlConfig;

import app.account.HomeTabStyler;
import app.account.IndexConfig;
import app.account.UserSession;
import app.account.PreferenceStore;

import app.util.CommentManager;
import app.util.ChannelVisibility;
import app.util.PromoManager;
import app.util.HotSearchHelper;
import app.util.CustomerServiceHelper;
import app.util.PushAdJumper;

import bus.RxBus;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

@Deprecated
public class MainHomePageFragment extends BaseRecyclerFragment {

    public static MainHomePageFragment newInstance(boolean bTransStatusBar) {
        MainHomePageFragment fragment = new MainHomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", bTransStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.banner)
    AutoHeightBanner mBanner;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivSearchBg)
    ImageView ivSearchBg;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.btnSearch)
    AppCompatTextView btnSearch;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.ivMessageCenter)
    ImageView ivMessageCenter;
    @BindView(R.id.redMessagePoint)
    View redMessagePoint;
    @BindView(R.id.viewSearch)
    View viewSearch;
    @BindView(R.id.fabService)
    View fabService;
    @BindView(R.id.ivLimitWelfareCertification)
    ImageView ivLimitWelfareCertification;
    @BindView(R.id.ivFirstReceiveCoupon)
    ImageView ivFirstReceiveCoupon;
    @BindView(R.id.llWelfareEnter)
    LinearLayout llWelfareEnter;
    @BindView(R.id.ivUserRegression)
    ImageView ivUserRegression;
    @BindView(R.id.ivSvip)
    ImageView ivSvipBtn;
    @BindView(R.id.rootLayout)
    FrameLayout rootLayout;

    /**
     * Rows given to the adapter. Page 1 replaces this with the server's list and inserts extra
     * rows into it; page 2 appends to it.
     */
    public MainHomeAdapter adapter;
    public List<BeanCommon> mList = new ArrayList<>();
    /**
     * Banners from the last page-1 render.
     */
    public List<JBeanIndexIndex.BannerBean> banners;
    public Disposable mRxSubscription;
    public CommonDialog commonDialog;

    /**
     * Whether the search bar currently uses the white icon set. setSearchAlpha compares against it
     * so resources are swapped only when the style flips.
     */
    public boolean lightSearch = true;
    /**
     * Set to true when the coupon guide finishes; while it is true, showCouponGuide does nothing.
     */
    public boolean isFromHome;
    /**
     * Gradient backgrounds keyed by banner title image URL, so returning to a banner page reuses
     * its colour instead of parsing or decoding again.
     */
    public Map<String, Drawable> mBgMap = new HashMap<>();
    /**
     * Stays true until the first successful page-1 reply. While it is true, onRefresh draws the
     * cached page and a successful load shows no toast.
     */
    public boolean getCache = true;
    private boolean mBannerObserverAdded;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_page;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup parent, Bundle savedInstanceState) {
        super.onViewCreated(rootView, parent, savedInstanceState);

        ActivityLauncher.setLightStatusBar(mActivity, true);

        // viewSearch takes the status bar's height, acting as a spacer above the search row.
        int height = DensityUtil.getStatusBarHeight(getResources());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = height;
        if (viewSearch != null) {
            viewSearch.setLayoutParams(layoutParams);
        }
        downloadBadgeView.setIcon(R.mipmap.ic_toolbar_download_white_48px);
        adapter = new MainHomeAdapter(mActivity);
        adapter.setFloatingBtn(ivUserRegression, ivLimitWelfareCertification, ivFirstReceiveCoupon, ivSvipBtn);
        recyclerView.setAdapter(adapter);
        recyclerView.setAutoScrollToTop(false);

        layoutHeader();
        layoutWelfareEnter();

        initListener();
    }

    @Override
    public void readArguments() {
    }

    /**
     * Returns false; the first load comes from onRefresh, called in onActivityCreated.
     */
    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    public final void layoutHeader() {
        if (header != null) {
            header.attachTo(recyclerView);
            // Layout params are changed in a post, after the header is attached and laid out, to
            // give it a 6dp bottom margin.
            header.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)
                            header.getLayoutParams();
                    lp.bottomMargin = DensityUtil.dp2px(6);
                    header.setLayoutParams(lp);
                }
            });
        }

        if (rlSearch != null && mBanner != null) {
            // rlSearch has height 0 until it is laid out, so the banner's top margin is set in a
            // post to push the banner below the search row.
            rlSearch.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
                    layoutParams.setMargins(0, rlSearch.getHeight(), 0, 0);
                    mBanner.setLayoutParams(layoutParams);
                }
            });
        }
    }

    public final void layoutWelfareEnter() {
        if (llWelfareEnter != null) {
            // Insets the welfare entry 10dp from the right and bottom edges once it is laid out.
            llWelfareEnter.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llWelfareEnter.getLayoutParams();
                    layoutParams.setMargins(0, 0,
                            DensityUtil.dp2px(10),
                            DensityUtil.dp2px(10));
                    llWelfareEnter.setLayoutParams(layoutParams);
                }
            });
        }
    }

    public final void initListener() {
        // throttleFirst(1000 ms) passes the first tap and drops further taps for one second, so a
        // quick double tap opens only one screen.
        RxView.clicks(fabService).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CustomerServiceHelper.openService(mActivity);
            }
        });

        bindClick(btnSearch, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SearchActivity.start(mActivity, btnSearch);
            }
        });
        RxView.clicks(downloadBadgeView)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(MainHomePageFragment.this.mActivity, AppManagerActivity.class);
                    }
                });
        RxView.clicks(ivMessageCenter)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Guests are sent to login instead of the message center.
                        if (!UserSession.getInstance().isLoggedIn()) {
                            LoginActivity.startForResult(mActivity);
                        } else {
                            MessageCenterActivity.start(mActivity, true);
                        }
                    }
                });

        RxView.clicks(ivQrCode)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        QRCodeActivity.start(mActivity);
                    }
                });

        RxView.clicks(ivLimitWelfareCertification)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A logged-in user's auth status is fetched first: status 2 gets a toast,
                        // any other value opens CertificationCheckDialog, and a reply without data
                        // counts as a default BeanUserEx.
                        if (UserSession.getInstance().isLoggedIn()) {
                            LoadingHelper.show(mActivity);
                            GameApi.getInstance().getUserInfoExDefault(mActivity, new HttpCallback<JBeanUserEx>() {
                                @Override
                                public void onOk(JBeanUserEx data) {
                                    LoadingHelper.dismiss();
                                    BeanUserEx beanUserEx = data.getData();
                                    if (beanUserEx == null) {
                                        beanUserEx = new BeanUserEx();
                                    }
                                    if (beanUserEx.getAuthStatus() == 2) {
                                        ToastUtil.showToast(mActivity, "已认证的用户无法参与活动哦~");
                                    } else {
                                        new CertificationCheckDialog(mActivity).show();
                                    }
                                }

                                @Override
                                public void onNg(int code, String msg) {
                                    LoadingHelper.dismiss();
                                }
                            });
                        }
                        // The button hides on every tap, whether or not the user is logged in, and
                        // before any request returns.
                        ivLimitWelfareCertification.setVisibility(View.GONE);
                    }
                });

        RxView.clicks(ivFirstReceiveCoupon)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The button is hidden at once; loadFirstCoupon shows it again if the
                        // request fails or returns no data.
                        ivFirstReceiveCoupon.setVisibility(View.GONE);
                        loadFirstCoupon();
                    }
                });

        // This button and the SVIP button use a shorter 500 ms throttle.
        RxView.clicks(ivUserRegression)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (UserSession.getInstance().isLoggedIn()) {
                            LoadingHelper.show(mActivity);
                            GameApi.getInstance().isRegression(mActivity, new HttpCallback<JBeanUserRegression>() {
                                @Override
                                public void onOk(JBeanUserRegression data) {
                                    LoadingHelper.dismiss();
                                    JBeanUserRegression.DataBean dataBean = data.getData();
                                    // Only a reply with data marked as regression opens the
                                    // comeback dialog; any other reply just closes the loading
                                    // indicator.
                                    if (dataBean != null) {
                                        if (dataBean.isRegression()) {
                                            OldUserComeBackDialog oldUserComeBackDialog = new OldUserComeBackDialog(mActivity);
                                            oldUserComeBackDialog.initData(dataBean);
                                            oldUserComeBackDialog.show();
                                        }
                                    }
                                }

                                @Override
                                public void onNg(int code, String msg) {
                                    LoadingHelper.dismiss();
                                }
                            });
                        }
                    }
                });

        RxView.clicks(ivSvipBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showIndexSvipDialog();
                    }
                });

        // Other components toggle the floating buttons by posting plain strings on RxBus, and
        // strings not listed here are ignored. The subscription is kept so onDestroyView can
        // release it.
        mRxSubscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String event) throws Exception {
                if ("float_image_certification_show".equals(event)) {
                    if (ivLimitWelfareCertification != null) {
                        ivLimitWelfareCertification.setVisibility(View.VISIBLE);
                    }
                } else if ("float_image_certification_hide".equals(event)) {
                    if (ivLimitWelfareCertification != null) {
                        ivLimitWelfareCertification.setVisibility(View.GONE);
                    }
                } else if ("float_image_first_coupon_show".equals(event)) {
                    // On CPS channels the show event for the first-coupon button is ignored,
                    // matching updateFirstCouponState.
                    if (!ChannelVisibility.isCpsChannel(mActivity)) {
                        if (ivFirstReceiveCoupon != null) {
                            ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                        }
                    }
                } else if ("float_image_first_coupon_hide".equals(event)) {
                    if (ivFirstReceiveCoupon != null) {
                        ivFirstReceiveCoupon.setVisibility(View.GONE);
                    }
                } else if ("float_image_user_regression_show".equals(event)) {
                    if (ivUserRegression != null) {
                        ivUserRegression.setVisibility(View.VISIBLE);
                    }
                } else if ("float_image_user_regression_hide".equals(event)) {
                    if (ivUserRegression != null) {
                        ivUserRegression.setVisibility(View.GONE);
                    }
                } else if ("float_image_svip_show".equals(event)) {
                    if (ivSvipBtn != null) {
                        ivSvipBtn.setVisibility(View.VISIBLE);
                    }
                } else if ("float_image_svip_hide".equals(event)) {
                    if (ivSvipBtn != null) {
                        ivSvipBtn.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Starts one download per game. An exception ends the loop and is only printed, so games after
     * the failing one are not started.
     */
    public final void downloadGames(List<BeanGame> gameBeans) {
        try {
            if (gameBeans != null && gameBeans.size() > 0) {
                for (BeanGame beanGame : gameBeans) {
                    GameDownloadHelper.getInstance().downloadGame(mActivity, beanGame, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the row's own collect again together with the given view type; rows without a collect
     * are left as they are.
     */
    public final void applyCollect(BeanCommon beanCommon, int viewType) {
        BeanHomeCollect collect = beanCommon.getCollect();
        if (collect != null) {
            beanCommon.setCollectAndViewType(collect, viewType);
        }
    }

    /**
     * All foot entries go into a single row appended at the end, and only when the list is
     * non-empty; addGameCateItem likewise appends one row when a game category is present.
     */
    public final void addFootItem(JBeanHomePage.DataBean dataBean, List<BeanCommon> list) {
        List<BeanHomeFoot> homeFoots = dataBean.getFootList();
        if (homeFoots != null && !homeFoots.isEmpty()) {
            BeanCommon beanCommon = new BeanCommon();
            beanCommon.setFootList(homeFoots);
            list.add(beanCommon);
        }
    }

    public final void addGameCateItem(JBeanHomePage.DataBean dataBean, List<BeanCommon> list) {
        BeanHomeGameCate gameCate = dataBean.getGameCate();
        if (gameCate != null) {
            BeanCommon beanCommon = new BeanCommon();
            beanCommon.setGameCate(gameCate);
            list.add(beanCommon);
        }
    }

    /**
     * Inserts the rebate row at index and returns the next free index, so inserts can be chained:
     * with rebate data the row lands at 0 and 1 is returned; without it, 0 comes back unchanged.
     */
    public final int addRebateItem(JBeanHomePage.DataBean dataBean, List<BeanCommon> list, int index) {
        List<BeanHomeRebate> rebate = dataBean.getRebate();
        if (rebate != null && !rebate.isEmpty()) {
            BeanCommon beanCommon = new BeanCommon();
            beanCommon.setRebateAndViewType(rebate);
            list.add(index, beanCommon);
            ++index;
        }
        return index;
    }

    public final void initScrollListener() {
        // Banner autoplay runs only while the banner is on screen, and the search bar fade is
        // recomputed on every scroll step.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mBanner != null) {
                    if (mBanner.isShown()) {
                        mBanner.start();
                    } else {
                        mBanner.stop();
                    }
                }
                setSearchViewAlpha();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setSearchViewAlpha();
            }
        });
    }

    /**
     * Same contract as addRebateItem: with a rebate row already at 0, the tab-action row goes to
     * index 1 and 2 is returned.
     */
    public final int addTabActionItem(JBeanHomePage.DataBean dataBean, List<BeanCommon> list, int index) {
        List<BeanAction> tabActionList = dataBean.getTabAction();
        if (tabActionList != null && !tabActionList.isEmpty()) {
            BeanCommon beanCommon = new BeanCommon();
            beanCommon.setTabAction(tabActionList);
            list.add(index, beanCommon);
            ++index;
        }
        return index;
    }

    public final void updateSvipButton() {
        // Guests always see the SVIP button; logged-in users see it only when they are not SVIP.
        if (!UserSession.getInstance().isLoggedIn()) {
            ivSvipBtn.setVisibility(View.VISIBLE);
            return;
        }

        if (ivSvipBtn != null) {
            if (UserSession.getInstance().isSvip()) {
                ivSvipBtn.setVisibility(View.GONE);
            } else {
                ivSvipBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the first row with the given view type is updated; the loop stops after that match.
     */
    public final void applyViewType(List<BeanCommon> beanCommons, int viewType) {
        for (int i = 0; i < beanCommons.size(); i++) {
            BeanCommon beanCommon = beanCommons.get(i);
            if (beanCommon != null && beanCommon.getViewType() == viewType) {
                applyCollect(beanCommon, viewType);
                break;
            }
        }
    }

    public final void loadHomePage(int pageNo) {
        // The stored virtual-phone value is sent with every home page request.
        String requestParam = PreferenceStore.getInstance().getIsVirtualPhone();
        GameApi.getInstance().requestHomePageNew(mActivity, requestParam, pageNo, new HttpCallback<JBeanHomePage>() {
            @Override
            public void onOk(JBeanHomePage jBeanHomePage) {
                if (jBeanHomePage.getData() == null) {
                    // A reply without data is reported to the list as an error with code 0 and an
                    // empty message.
                    getRecyclerForError(MainHomePageFragment.this).onNg(0, "");
                    return;
                }

                if (pageNo == 1) {
                    // Only page 1 is cached, as JSON, so onRefresh can draw it on the next start.
                    String cacheStr = GsonHolder.getGson().toJson(jBeanHomePage);
                    PreferenceStore.getInstance().setHomePageCache(cacheStr);

                    // The first successful load after creation stays silent; later page-1 reloads
                    // show a success toast.
                    if (!getCache) {
                        ToastUtil.showToast(getActivityForBanner(MainHomePageFragment.this), "刷新成功");
                    }
                    getCache = false;

                    // The subscribe notice waits 500ms, so it opens after the page has been drawn,
                    // if the page is still on its screen by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                showSubscribeNotice(MainHomePageFragment.this, jBeanHomePage.getData().getFirstServiceAlert());
                            }
                        }
                    }, 500);
                }

                // updateBall is true for network replies, so page 1 may show the server-time
                // dialog.
                renderHomePage(MainHomePageFragment.this, jBeanHomePage, pageNo, true);
            }

            @Override
            public void onNg(int code, String msg) {
                getRecyclerForPage(MainHomePageFragment.this).onNg(code, msg);
            }
        });
    }

    public final void loadFirstCoupon() {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().getFirstCoupon(mActivity, new HttpCallback<JBeanFirstCoupon>() {
            @Override
            public void onOk(JBeanFirstCoupon jBeanCoupon) {
                LoadingHelper.dismiss();
                JBeanFirstCoupon.DataBean dataBean = jBeanCoupon.getData();
                if (dataBean != null) {
                    showCouponList(MainHomePageFragment.this, dataBean.getCoupon());
                } else {
                    // A reply without data shows the button again after the tap hid it.
                    ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                LoadingHelper.dismiss();
            }
        });
    }

    public final void loadExtraConfig() {
        String requestParam = PreferenceStore.getInstance().getIsVirtualPhone();
        GameApi.getInstance().getIndexExtra(mActivity, requestParam, new HttpCallback<JBeanIndexExtra>() {
            @Override
            public void onOk(JBeanIndexExtra data) {
                // Failures are ignored; only a reply with data updates IndexConfig and
                // HomeTabStyler.
                JBeanIndexExtra.DataBean result = data.getData();
                if (result != null) {
                    FragmentActivity activity = getActivityForExtra(MainHomePageFragment.this);
                    IndexConfig.getInstance().applyData(activity, result, false);
                    HomeTabStyler.getInstance().applyConfig(result.getConfigs());
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    public final void setupBanner(List<JBeanIndexIndex.BannerBean> banners) {
        // The observer follows this fragment's lifecycle, so it is added only once.
        if (!mBannerObserverAdded) {
            mBannerObserverAdded = true;
            mBanner.addBannerLifecycleObserver(this);
        }
        BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(getActivity(), banners);
        mBanner.setAdapter(bannerImageAdapter);
        // Banner width is the screen width minus 56dp (for example 1080 - 168 = 912 px at density
        // 3). The first banner's scale sets the height for every page.
        int bannerWidth = DensityUtil.getScreenSize(mActivity)[0] - DensityUtil.dp2px(56);
        mBanner.setHeight(bannerWidth, banners.get(0).getScale());
        mBanner.setBannerGalleryEffect(18, 10);
        mBanner.addPageTransformer(new AlphaPageTransformer());
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page selection recolours the background from the list passed in here,
                // indexed by position.
                updateBannerBg(banners.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if (ivBg != null && rlSearch != null) {
            ivBg.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
                    // Background height is banner height plus search row plus 10dp: with a width
                    // of 912, a scale of 2, a 150 px search row and 30 px for 10dp, that gives 456
                    // + 150 + 30 = 636.
                    layoutParams.height = (int) (bannerWidth / banners.get(0).getScale())
                            + rlSearch.getHeight() + DensityUtil.dp2px(10);
                    ivBg.setLayoutParams(layoutParams);
                }
            });
        }

        if (mBanner != null && rlSearch != null) {
            mBanner.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
                    layoutParams.setMargins(0, rlSearch.getHeight(), 0, 0);
                    mBanner.setLayoutParams(layoutParams);
                }
            });
        }

        // The first banner colours the background before any page change happens.
        updateBannerBg(banners.get(0));
    }

    public final void updateBannerBg(JBeanIndexIndex.BannerBean bannerBean) {
        // Nothing happens while the banner is hidden, so no colours are parsed and no images load
        // then.
        if (mBanner == null || !mBanner.isShown()) {
            return;
        }
        Drawable drawable = mBgMap.get(bannerBean.getTitleimg());
        if (drawable != null) {
            ivBg.setBackgroundDrawable(drawable);
        } else {
            // Without a colour value, the colour comes from the image's palette; otherwise the
            // given value is parsed.
            if (isEmpty(bannerBean.getColorValue())) {
                loadBannerImage(bannerBean);
            } else {
                applyBannerColor(bannerBean);
            }
        }
    }

    public final void loadBannerImage(JBeanIndexIndex.BannerBean bannerBean) {
        // AUTOMATIC lets Glide decide which forms of the image to keep on disk.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // The banner image's palette gives the gradient behind the search bar.
        Glide.with(mActivity)
                .asBitmap()
                .load(bannerBean.getTitleimg())
                .apply(requestOptions)
                .into(new BannerBitmapTarget(this, bannerBean));
    }

    /**
     * Page 1 rebuilds the list, the banner and the config; page 2 appends to the list; any other
     * page number only shows the header.
     */
    public final void renderPage(JBeanHomePage jBeanHomePage, int pageNo, boolean updateBall) {

        if (header != null) {
            header.setVisibility(View.VISIBLE);
        }

        JBeanHomePage.DataBean dataBean = jBeanHomePage.getData();

        if (pageNo == 1) {
            // A rebuilt list starts at the top, so the search bar is reset to fully transparent.
            setSearchAlpha(0);
            mList = dataBean.getGameList();
            banners = dataBean.getBanner();
            if (banners != null && !banners.isEmpty()) {
                if (mBanner != null) {
                    setupBanner(banners);
                }
            }

            initScrollListener();
            // The rebate row and then the tab-action row go ahead of the game rows.
            int i = addRebateItem(dataBean, mList, 0);
            addTabActionItem(dataBean, mList, i);

            applyViewType(mList, 2);
            adapter.addItems(mList, true);
            // The next onLoadMore requests page 2.
            page = 2;
            recyclerView.onOk(true, jBeanHomePage.getMsg());
            // updateBall is false when drawing from the cache, so a cached server time does not
            // trigger the time-error dialog.
            if (updateBall) {
                PushAdJumper.showTimeErrorDialogIfNeeded(mActivity, jBeanHomePage.getTime());
            }
            // Extra config is fetched again after every page-1 render, including the cached one.
            loadExtraConfig();
        } else if (pageNo == 2) {
            List<BeanCommon> list = dataBean.getGameList();
            if (list != null && !list.isEmpty()) {
                mList.addAll(list);
                // Only the new page's rows are checked, with at most one row each of types 4 and 5
                // updated.
                applyViewType(list, 4);
                applyViewType(list, 5);
            }
            addFootItem(dataBean, mList);
            addGameCateItem(dataBean, mList);

            // The whole accumulated list is passed to the adapter again, not just the new rows.
            adapter.addItems(mList, true);
            adapter.setMoreGameTip(true);
            recyclerView.onOk(false, jBeanHomePage.getMsg());
        }
    }

    /**
     * Fades ivSearchBg to alpha, and above 0.5 uses the grey icon set instead of the white one:
     * 0.5 stays white, 0.51 turns grey.
     */
    public final void setSearchAlpha(float alpha) {
        if (ivSearchBg != null) {
            ivSearchBg.setAlpha(alpha);
        }
        boolean light;
        if (alpha > 0.5) {
            light = false;
        } else {
            light = true;
        }
        // Returning when the style is unchanged avoids reloading drawables on every scroll frame.
        if (light == lightSearch) {
            return;
        }

        Drawable drawableLeftWhite = getResources().getDrawable(R.mipmap.ic_home_page_search_white);
        // The white search icon is bounded at 15dp square and the grey one at 16dp.
        drawableLeftWhite.setBounds(0, 0, DensityUtil.dp2px(15), DensityUtil.dp2px(15));
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.ic_home_page_search);
        drawableLeft.setBounds(0, 0, DensityUtil.dp2px(16), DensityUtil.dp2px(16));
        btnSearch.setCompoundDrawables(light ? drawableLeftWhite : drawableLeft, null, null, null);
        // In alpha and canary environments the text keeps the green or red colour set in
        // onShownChanged.
        if (!UrlConfig.getInstance().isAlphaEnvironment() && !UrlConfig.getInstance().isCanaryEnvironment()) {
            btnSearch.setTextColor(getResources().getColor(light ? R.color.white : R.color.gray120));
        }
        btnSearch.setBackgroundResource(light ? R.drawable.shape_white_solid_alpha_radius17 : R.drawable.shape_white_gray_alpha_radius17);
        downloadBadgeView.setIcon(light ? R.mipmap.ic_toolbar_download_white_48px : R.mipmap.ic_toolbar_download_grey_48px);
        ivQrCode.setImageResource(light ? R.mipmap.ic_qr_white : R.mipmap.ic_qr_gray);
        ivMessageCenter.setImageResource(light ? R.mipmap.ic_home_page_notification_white : R.mipmap.ic_home_page_notification);
        lightSearch = light;
    }

    public final void applyBannerColor(JBeanIndexIndex.BannerBean bannerBean) {
        if (isEmpty(bannerBean.getColorValue())) {
            return;
        }
        try {
            // parseColor throws on a string it cannot parse, and that case falls back to the image
            // palette.
            int color = Color.parseColor(bannerBean.getColorValue());
            int[] colors = new int[]{color, Color.TRANSPARENT};
            applyGradientBg(bannerBean, colors);
        } catch (Exception e) {
            loadBannerImage(bannerBean);
        }

    }

    public final void showCouponGuide() {
        if (isFromHome) return;
        CouponGuideView.getInstance().show(mActivity, new CouponGuideCallback(this));
    }

    public final void showCouponDialog(List<JBeanFirstCoupon.CouponBean> data) {
        CommentManager.getInstance().showFirstCouponNotice(mActivity);
    }

    public final void showIndexSvipDialog() {
        new IndexSVIPDialog(mActivity).show();
    }

    /**
     * Returns without showing anything for a null bean, a guest, an empty notice word, or notice
     * mode 2.
     */
    public final void showSubscribeDialog(BeanHomeSubscribeGame bean) {
        if (bean == null)
            return;

        if (!UserSession.getInstance().isLoggedIn())
            return;

        String noticeWord = bean.getNoticeWord();
        if (isEmpty(noticeWord)) {
            return;
        }
        boolean notSelected = PreferenceStore.getInstance().getSubscribeNoticeMode() == 2;
        if (notSelected) {
            return;
        }
        // The dialog is built once per fragment, and its title, message and buttons are set only
        // then, so later calls show the first notice text again.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(mActivity, true);
            commonDialog.setTitle("预约游戏上线通知！");
            commonDialog.setMsg(noticeWord);
            commonDialog.setPositiveBtn("立即查看", view -> {
                // A guest's tap starts nothing; a logged-in user's tap opens MyGameTabActivity
                // with tab 3.
                if (!UserSession.getInstance().isLoggedIn()) {
                } else {
                    MyGameTabActivity.start(mActivity, 3);
                }
            });
            commonDialog.setCancelBtn("我知道了", view -> {
            });
        }
        // A dialog that is already showing is not shown a second time.
        if (commonDialog != null && !commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load: the cached page, if any, and then the network request.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        // Releasing the RxBus subscription before the views go stops later events from reaching
        // unbound buttons.
        RxBus.unsubscribe(mRxSubscription);
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        // page is 2 after any page-1 render, so this loads the second page.
        loadHomePage(page);
    }

    @Override
    public void onRefresh() {
        String cacheStr = PreferenceStore.getInstance().getHomePageCache();
        // The cached page is drawn at once while the network request runs. A parse failure is
        // swallowed and the network reply still renders.
        if (getCache && !TextUtils.isEmpty(cacheStr)) {
            try {
                JBeanHomePage jBeanHomePage = GsonHolder.getGson().fromJson(cacheStr, JBeanHomePage.class);
                renderPage(jBeanHomePage, 1, false);
            } catch (Exception e) {
            }
        }

        page = 1;
        loadHomePage(1);
    }

    @Override
    public void onShownChanged(boolean shown, boolean internal) {
        super.onShownChanged(shown, internal);

        if (mBanner != null) {
            // The shown state is posted for RecentDlSwitcher listeners, but only once the banner
            // is bound.
            RxBus.getInstance().post(new RecentDlSwitcher.ShownEvent(shown));
            if (shown) {
                mBanner.start();
            } else {
                mBanner.stop();
            }
        }

        if (shown) {
            String welfareText;
            // Alpha and canary environments label the search button in green or red. Otherwise hot
            // search text replaces the label unless it is empty.
            if (UrlConfig.getInstance().isAlphaEnvironment()) {
                btnSearch.setTextColor(Color.GREEN);
                btnSearch.setText("a环境");
            } else if (UrlConfig.getInstance().isCanaryEnvironment()) {
                btnSearch.setTextColor(Color.RED);
                btnSearch.setText("c环境");
            } else {
                welfareText = HotSearchHelper.getHotSearchText(getActivity());
                if (!TextUtils.isEmpty(welfareText)) {
                    btnSearch.setText(welfareText);
                }
                // The text colour follows lightSearch so it stays in step with the icons set by
                // setSearchAlpha.
                btnSearch.setTextColor(getResources().getColor(lightSearch ? R.color.white : R.color.gray120));
            }

            // Each time the page is shown, the first-coupon and SVIP buttons are checked again.
            updateFirstCouponState();

            updateSvipButton();

            if (internal) {
                PromoManager.getInstance().setupDialogHelper(mActivity);
            }
        }
        // The red dot is refreshed both when the page is shown and when it is hidden.
        refreshRedPointView();
    }

    /**
     * Both the colour-value path and the palette path end here, so either one fills mBgMap under
     * the title image URL.
     */
    public final void applyGradientBg(JBeanIndexIndex.BannerBean bannerBean, int[] colors) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        mBgMap.put(bannerBean.getTitleimg(), gradientDrawable);
        if (ivBg != null) {
            ivBg.setBackgroundDrawable(gradientDrawable);
        }
    }

    /**
     * CPS channels never show the first-coupon button. Elsewhere it is shown until the coupon is
     * received. Failures and a reply without data leave it as it is.
     */
    public final void updateFirstCouponState() {
        GameApi.getInstance().isFirstCouponReceived(mActivity, new HttpCallback<JBeanCouponFisrtReceive>() {
            @Override
            public void onOk(JBeanCouponFisrtReceive data) {
                if (data.getData() == null) return;
                boolean isReceive = data.getData().isIsReceive();
                if (!ChannelVisibility.isCpsChannel(mActivity)) {
                    if (isReceive) {
                        ivFirstReceiveCoupon.setVisibility(View.GONE);
                    } else {
                        ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivFirstReceiveCoupon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    public void refresh() {
        // Reloads page 1 from the network without drawing the cache, and scrolls back to the top.
        swipeRefreshLayout.setRefreshing(true);
        page = 1;
        loadHomePage(1);

        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // Smooth scrolling is used only when the first row is already visible; from further
            // down the list jumps straight to the top.
            if (firstVisibleItemPosition == 0) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                recyclerView.scrollToPosition(0);
            }
            setSearchViewAlpha();
        }
    }

    public void refreshRedPointView() {
        if (redMessagePoint != null) {
            // The dot shows when IndexConfig reports any red point on.
            boolean hasEnabled = IndexConfig.getInstance().isAnyRedPointOn();
            redMessagePoint.setVisibility(hasEnabled ? View.VISIBLE : View.GONE);
        }
    }

    public final void setSearchViewAlpha() {
        // Fade amount is 1 once the first row is off screen; otherwise it is the header's scrolled
        // distance divided by its height. For example, a height of 300 and a y of -150 give 0.5,
        // and offsets under 5 px count as 0.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPosition != 0) {
            setSearchAlpha(1);
            return;
        }

        if (header == null) {
            return;
        }
        int height = header.getHeight();
        float scrollY = -header.getY();
        // Before layout the header height is 0, and the division below would fail, so nothing
        // changes.
        if (height <= 0) {
            return;
        }
        if (scrollY > height) {
            setSearchAlpha(1);
        } else {
            if (scrollY < 5) {
                scrollY = 0;
            }
            float alpha = 1f * scrollY / height;
            setSearchAlpha(alpha);
        }
    }

    /**
     * The static methods from here to the end hand helper classes the fragment's activity,
     * recycler and methods; several return the same object under different names.
     */
    public static FragmentActivity getActivityForGuideLock(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static FragmentActivity getActivityForGuideTrack(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static HMRecyclerView getRecyclerForHighlight(MainHomePageFragment f) {
        return f.recyclerView;
    }

    public static HMRecyclerView getRecyclerForGuide(MainHomePageFragment f) {
        return f.recyclerView;
    }

    public static HMRecyclerView getRecyclerForScroll(MainHomePageFragment f) {
        return f.recyclerView;
    }

    public static FragmentActivity getActivityForGuideHost(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static HMRecyclerView getRecyclerForError(MainHomePageFragment f) {
        return f.recyclerView;
    }

    public static FragmentActivity getActivityForBanner(MainHomePageFragment f) {
        return f.mActivity;
    }

    /**
     * Entry point for BannerBitmapPaletteCallback to cache and apply a palette gradient.
     */
    public static void applyBannerColors(MainHomePageFragment f, JBeanIndexIndex.BannerBean bannerBean, int[] colors) {
        f.applyGradientBg(bannerBean, colors);
    }

    public static FragmentActivity getActivityForQr(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static FragmentActivity getActivityForTab(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static FragmentActivity getActivityForMessageCenter(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static FragmentActivity getActivityForFab(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static FragmentActivity getActivityForSearch(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static FragmentActivity getActivityForDownload(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static FragmentActivity getActivityForExtra(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static HMRecyclerView getRecyclerForPage(MainHomePageFragment f) {
        return f.recyclerView;
    }

    public static FragmentActivity getActivityForCouponCheck(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static FragmentActivity getActivityForCertDialog(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static FragmentActivity getActivityForCertToast(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static FragmentActivity getActivityForCertification(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static void requestFirstCoupon(MainHomePageFragment f) {
        f.loadFirstCoupon();
    }

    public static FragmentActivity getActivityForLogin(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static FragmentActivity getActivityForUserEx(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static FragmentActivity getActivityForRegressionCheck(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static FragmentActivity getActivityForRegression(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static FragmentActivity getActivityForComeBack(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static void showCouponList(MainHomePageFragment f, List<JBeanFirstCoupon.CouponBean> data) {
        f.showCouponDialog(data);
    }

    public static FragmentActivity getActivityForCouponCheck2(MainHomePageFragment f) {
        return f.mActivity;
    }

    public static void renderHomePage(MainHomePageFragment f, JBeanHomePage jBeanHomePage, int pageNo, boolean updateBall) {
        f.renderPage(jBeanHomePage, pageNo, updateBall);
    }

    public static void showSvipDialog(MainHomePageFragment f) {
        f.showIndexSvipDialog();
    }

    public static void showSubscribeNotice(MainHomePageFragment f, BeanHomeSubscribeGame bean) {
        f.showSubscribeDialog(bean);
    }

    /**
     * Outside read and write access to getCache, which controls cached drawing in onRefresh and
     * the success toast.
     */
    public static boolean isCacheEnabled(MainHomePageFragment f) {
        return f.getCache;
    }

    public static List<JBeanIndexIndex.BannerBean> getBanners(MainHomePageFragment f) {
        return f.banners;
    }

    public static void updateBannerBackground(MainHomePageFragment f, JBeanIndexIndex.BannerBean bannerBean) {
        f.updateBannerBg(bannerBean);
    }

    /**
     * CouponGuideCallback sets this when the guide finishes, so the guide is shown only once.
     */
    public static void setFromHomeGuide(MainHomePageFragment f, boolean isFromHome) {
        f.isFromHome = isFromHome;
    }

    public static void refreshUserState(MainHomePageFragment f) {
        f.updateFirstCouponState();
    }

    public static void setCacheEnabled(MainHomePageFragment f, boolean getCache) {
        f.getCache = getCache;
    }

    public static void updateSearchViewAlpha(MainHomePageFragment f) {
        f.setSearchViewAlpha();
    }
}
