/*
 * Shows the detail screen for one uploaded game resource: it loads the game detail from the
 * server, fills the header (uploader, title, size, version, tags), then builds three tab fragments
 * and wires the download button. `loadGameDetail` is the entry point. It runs on create, on a new
 * intent, on retry, on returned results and on bus events, and it replaces the shared `game` and
 * `gameDetail` fields before `bindGameDetail` and, when asked, `setupFragments` read them. A
 * download click goes through storage and install permission checks for zip packages, then
 * `handleDownload`. `handleDownload` may first show a reward ad whose callbacks end in
 * `clickDownloadButton`. Ad providers are picked by alternating a static counter when both are
 * configured.
 */
package com.a3733.gamebox.ui.up;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseFragment;
import cn.melsavio.libraries.base.HMBaseRecyclerFragment;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.cwbgamebox.ui.home.UpCommentFragment;
import com.a3733.cwbgamebox.ui.home.upRes.UpResDetailsFragment;
import com.a3733.cwbgamebox.ui.home.upRes.UpResDetailsGameFragment;
import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.PostCommentActivity;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.qiyukf.uikit.session.emoji.ImageSpanAlignCenter;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.AdError;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.account.PreferenceStore;
import app.account.UserSession;
import app.api.HttpCallback;
import api.GameApi;
import image.ImageLoader;
import app.model.UpInfo;
import app.util.CommentManager;
import common.CollectionUtils;
import app.util.PriceTextHelper;
import helper.VideoAdHelper;
import app.util.ShareHelper;

import common.OnRetryListener;
import bus.RxBus;

import util.ActivityLauncher;
import util.AppInstallChecker;
import util.DensityUtil;
import util.DialogUtil;
import util.LoadingHelper;
import util.PermissionCallback;
import util.PermissionUtils;
import util.ToastUtil;


import ttad.AdConfig;
import ad.RewardAd;
import gdt.GdtRewardAd;

import gdtad.GdtAdManager;

import ad.RewardAd;
import gdt.GdtRewardAd;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class UpGameDetailActivity extends BaseTabActivity {
    public BeanGame game;
    public RewardVideoAD rewardVideoAD;
    public UnifiedInterstitialAD interstitialAD;
    public JBeanGameDetail.DataBean gameDetail;
    public final int fixedRequestCode = 1122;
    public SwipeRefreshLayout swipeRefreshLayout;
    public DownloadButton downloadButton;
    /**
     * Static, so the alternation state is shared by every instance of this screen for the life of
     * the process; read and advanced by both loadAD and loadRewardAD.
     */
    public static int adTimes;
    public Disposable eventDisposable;
    public Disposable secondEventDisposable;
    public CommonDialog downloadDialog;
    public static final String DOWNLOAD_EXTRA_KEY = "IS_DOWNLOAD";
    public static final int REQUEST_CODE_TO_UP = 1;
    @BindView(R.id.clToolbar)
    ConstraintLayout clToolbar;
    @BindView(R.id.ivDetailMore)
    ImageView ivDetailMore;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.tvUp)
    TextView tvUp;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.sandBoxButton)
    SandBoxButton sandBoxButton;
    /**
     * Launch flag read from the intent: "2" auto-clicks download, "1" asks for confirmation first,
     * anything else does nothing; cleared after its first use in bindGameDetail.
     */
    public String downloadFlag;
    @BindView(R.id.scrollViewTag)
    HorizontalScrollView scrollViewTag;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    public boolean isLoaded;
    /**
     * Attached to each recycler fragment in setupTabs so the end of any fragment load stops the
     * overlay spinner.
     */
    public HMRecyclerView.OnLoadStateListener loadStateListener = new HMRecyclerView.OnLoadStateListener() {
        @Override
        public void onLoadStart() {

        }

        @Override
        public void onLoadEnd() {
            swipeRefreshLayout.setRefreshing(false);
        }
    };
    /**
     * Tab selected after fragments are built; a negative value keeps the pager's default page.
     */
    public int initialTabIndex;

    /**
     * Delegates with flag "0", which matches neither case handled in bindGameDetail, so no
     * automatic download happens.
     */
    public static void start(Context context, BeanGame beanGame) {
        start(context, beanGame, "0");
    }

    /**
     * Builds a bare game holding only the id; the remaining fields are filled when loadGameDetail
     * replaces `game` with the server copy.
     */
    public static void start(Context context, String gameId) {
        if (isAdHidden()) {
            return;
        }
        BeanGame beanGame = new BeanGame();
        beanGame.setId(gameId);
        start(context, beanGame);
    }

    /**
     * Every start path ends here, so the flavor check in isAdHidden blocks all launches when it
     * holds.
     */
    public static void start(Context context, BeanGame beanGame, String isDownload) {
        if (isAdHidden()) {
            return;
        }
        Intent intent = new Intent(context, UpGameDetailActivity.class);
        intent.putExtra("item", beanGame);
        intent.putExtra(DOWNLOAD_EXTRA_KEY, isDownload);
        ActivityLauncher.start(context, intent);
    }

    /**
     * True when the stored flavor value is 2; each start overload then returns without opening the
     * screen.
     */
    public static boolean isAdHidden() {
        return PreferenceStore.getInstance().getFlavor() == 2;
    }

    /**
     * Returns false because the first load is started explicitly in onPostCreate instead.
     */
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_detail;
    }

    /**
     * Reads the game and download flag from the current intent; onNewIntent calls setIntent first
     * so this picks up the new extras.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            game = (BeanGame) intent.getSerializableExtra("item");
            downloadFlag = intent.getStringExtra(DOWNLOAD_EXTRA_KEY);
        }
    }

    /**
     * Rebuilds all tabs from the adapter, giving each a custom view whose title style marks tab 0
     * as selected and the rest as normal.
     */
    @Override
    public void setupTabs() {
        viewPager.setAdapter(pagerAdapter);
        if (null == tabLayout) {
            return;
        }
        // Cleared first because this runs again whenever setupFragments rebuilds the adapter after
        // a reload.
        tabLayout.removeAllTabs();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tablayout_up_item_dot));
            TextView textView = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTitle);
            textView.setText(pagerAdapter.getPageTitle(i));
            if (i == 0) {
                textView.setTextAppearance(this, R.style.tab_up_select_game_detail_style);
            } else {
                textView.setTextAppearance(this, R.style.tab_up_normal_game_detail_style);
            }
        }

        // With a single page the tab strip would be redundant, so it is hidden; the count here is
        // 3 after setupFragments.
        tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (null == tab.getCustomView()) {
                    tab.setCustomView(R.layout.tablayout_up_item_dot);
                }
                ((TextView) tab.getCustomView().findViewById(R.id.tvTitle)).setTextAppearance(UpGameDetailActivity.this, R.style.tab_up_select_game_detail_style);
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null == tab.getCustomView()) {
                    tab.setCustomView(R.layout.tablayout_up_item_dot);
                }
                ((TextView) tab.getCustomView().findViewById(R.id.tvTitle)).setTextAppearance(UpGameDetailActivity.this, R.style.tab_up_normal_game_detail_style);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Only recycler-based fragments report load start/end; the detail fragment has no such
        // listener and its refresh is handled in init.
        for (int i = 0, n = pagerAdapter.getCount(); i < n; i++) {
            HMBaseFragment fragment = pagerAdapter.getItem(i);
            if (fragment instanceof HMBaseRecyclerFragment) {
                ((HMBaseRecyclerFragment) fragment).setOnLoadStateListener(loadStateListener);
            }
        }
    }

    /**
     * Builds an overlay refresh spinner and hooks the retry, share and favorite controls.
     */
    @Override
    public void init() {
        super.init();
        downloadButton = sandBoxButton.downloadButton;
        // Returning false from dispatchTouchEvent means the layout never consumes touches, so it
        // cannot be pulled; it only displays a spinner driven by setRefreshing and the load
        // listener.
        swipeRefreshLayout = new SwipeRefreshLayout(mActivity) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                return false;
            }
        };
        swipeRefreshLayout.setEnabled(false);
        // Gives the layout a child view to act as its target, since nothing else is placed inside
        // it.
        swipeRefreshLayout.addView(new LinearLayout(mActivity));
        // Sized 50dp by 200dp and centered horizontally, so the spinner floats over the top middle
        // of the content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.dp2px(50), DensityUtil.dp2px(200));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        addContentView(swipeRefreshLayout, layoutParams);
        // Refreshes the fragment on the current page; the detail page (position 0) has nothing to
        // refresh, so the spinner is simply turned off.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                HMBaseFragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
                if (fragment instanceof HMBaseRecyclerFragment) { // 刷新Recycler Fragment
                    ((HMBaseRecyclerFragment) fragment).onRefresh();
                } else { // 刷新 详情 Fragment
                    swipeRefreshLayout.setEnabled(false);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // A failed load shows an error in the empty layout; retrying repeats the full load and
        // rebuilds the fragments.
        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                loadGameDetail(true);
            }
        });
        // throttleFirst drops further clicks within 1000 ms of an accepted one, so a double tap
        // sends only one share or favorite request.
        RxView.clicks(ivDetailMore)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        shareGame();
                    }
                });
        RxView.clicks(ivCollection)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        toggleFavorite();
                    }
                });
    }

    @Override
    public void initToolbar() {
        // Top padding equal to the status bar height keeps the toolbar below the status bar.
        clToolbar.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        RxView.clicks(ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onBackClicked);
    }

    @Override
    public boolean isCheckJumpGameDetails() {
        return false;
    }

    /**
     * Chooses between the full-screen ad from AdConfig and the interstitial from GdtAdManager;
     * each is used only when enabled and given a non-empty position4 id.
     */
    public void loadAD() {
        boolean showNative = AdConfig.enabled && !TextUtils.isEmpty(AdConfig.position4);
        boolean showReward = GdtAdManager.enabled && !TextUtils.isEmpty(GdtAdManager.position4);

        // When both are usable they alternate. Example: the first call with adTimes 0 draws 0 or
        // 1; a draw of 1 picks the native ad, the next call makes it 2 and picks the interstitial.
        // A draw of 0 leaves adTimes at 0, so the next call draws again.
        if (showNative && showReward) {
            if (adTimes == 0) {
                adTimes = new Random().nextInt(2);
            } else {
                adTimes = adTimes + 1;
            }

            if (adTimes % 2 == 0) {
                loadInterstitialAd(true); // 插屏广告（带后备）
            } else {
                loadNativeAd(true);
            }
        } else {
            // With a single provider no fallback is requested, since there is nothing else to fall
            // back to.
            if (showNative) {
                loadNativeAd(false);
            } else if (showReward) {
                loadInterstitialAd(false);
            }
        }
    }

    /**
     * Picks the reward ad shown before a download; each ad path ends by calling
     * clickDownloadButton.
     */
    public void loadRewardAD() {
        boolean useWAdsAsRewarded = RewardAd.enabled && !TextUtils.isEmpty(RewardAd.codeId);
        boolean useRewardVideo = GdtRewardAd.enabled && !TextUtils.isEmpty(GdtRewardAd.codeId);

        // Same alternation as loadAD on the shared adTimes counter: even values pick the GDT
        // reward video, odd values pick RewardAd.
        if (useWAdsAsRewarded && useRewardVideo) {
            if (adTimes == 0) {
                adTimes = new Random().nextInt(2);
            } else {
                adTimes += 1;
            }

            if (adTimes % 2 == 0) {
                loadRewardVideoAd(true);
            } else {
                loadRewardAdOnly(true);
            }
        } else if (useWAdsAsRewarded) {
            loadRewardAdOnly(false);
        } else if (useRewardVideo) {
            loadRewardVideoAd(false);
        } else {
            // Neither provider is configured, so the download starts at once instead of waiting
            // for an ad.
            clickDownloadButton();
        }
    }

    /**
     * Shows the interstitial as soon as it arrives and is still valid; the returned ad is kept so
     * onDestroy can close and destroy it.
     */
    public final void loadInterstitialAd(boolean isFallBack) {
        interstitialAD = GdtAdManager.loadInterstitial(mActivity, GdtAdManager.position4, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                if (interstitialAD != null && interstitialAD.isValid()) {
                    interstitialAD.show();
                }
            }

            @Override
            public void onVideoCached() {

            }

            // A missing ad or a failed render falls back to the native ad with isFallBack false,
            // so the chain stops after one fallback instead of switching back and forth.
            @Override
            public void onNoAD(AdError adError) {
                if (isFallBack) {
                    loadNativeAd(false);
                }
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onRenderFail() {
                if (isFallBack) {
                    loadNativeAd(false);
                }
            }

            @Override
            public void onRenderSuccess() {
            }
        });
    }

    /**
     * Loads the full-screen ad; only a load failure has handling here, falling back once to the
     * interstitial when allowed.
     */
    public final void loadNativeAd(boolean isFallBack) {
        AdConfig.loadFullScreenAd(mActivity, AdConfig.position4, new AdConfig.FullScreenListener() {

            @Override
            public void onLoadFailed() {
                if (isFallBack) {
                    loadInterstitialAd(false);
                }
            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onExpressAdLoaded(TTNativeExpressAd ad) {

            }

            @Override
            public void onFullScreenVideoLoaded(TTFullScreenVideoAd ad) {

            }
        });
    }

    /**
     * Stored in a field so onAdLoaded can check it; a failed show still continues to the download.
     */
    public final void loadRewardVideoAd(boolean isFallBack) {
        rewardVideoAD = GdtRewardAd.load(mActivity, GdtRewardAd.codeId,
                new GdtRewardAd.Listener() {
                    @Override
                    public void onAdLoaded() {
                        // If the ad was already shown or its video is not valid, onFinish runs
                        // right away, so the download is never blocked by an unusable ad.
                        if (rewardVideoAD != null && !rewardVideoAD.hasShown()) {
                            if (rewardVideoAD.isValid()) {
                                rewardVideoAD.showAD();
                            } else { // video not cached
                                onFinish(); // go to download
                            }
                        } else {
                            onFinish(); // go to download
                        }
                    }

                    @Override
                    public void onFinish() {
                        clickDownloadButton();
                    }
                });
    }

    /**
     * RewardAd handles showing itself; the download starts only from onFinish.
     */
    public final void loadRewardAdOnly(boolean isFallBack) {
        RewardAd.show(mActivity, RewardAd.codeId, new RewardAd.Listener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onFinish() {
                clickDownloadButton();
            }
        });
    }

    /**
     * Opens the system page for this package's "install unknown apps" permission; that setting
     * exists only from Android O, hence the API requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void openInstallPermissionSettings() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivity(intent);
    }

    /**
     * Guards against a closed screen and against a missing game or unbound views, then shows the
     * loading state until the response arrives.
     */
    public final void loadGameDetail(boolean initFragments) {
        if (isClosed()) {
            return;
        }
        if (null == game || null == emptyLayout) {
            return;
        }
        emptyLayout.startLoading(true);
        GameApi.getInstance().getGameDetail(game.getId(),
                game.getPackageName(), mActivity, new HttpCallback<JBeanGameDetail>() {
                    @Override
                    public void onOk(JBeanGameDetail result) {
                        if (isClosed()) {
                            return;
                        }
                        // The server copy replaces the launch object, so fields the intent lacked
                        // (download URL, favorite state, title) are present before binding.
                        gameDetail = result.getData();
                        game = gameDetail.getDetail();
                        bindGameDetail();
                        // Fragments are rebuilt only when asked; follow toggles and returned
                        // results pass false to refresh just the header and button.
                        if (initFragments) {
                            setupFragments();
                        }
                    }

                    // The empty layout's retry listener from init handles recovery from this error
                    // state.
                    @Override
                    public void onNg(int code, String message) {
                        if (null != emptyLayout) {
                            emptyLayout.onNg(true, message);
                        }
                    }
                });
    }

    /**
     * On Android O and above, checks whether this app may install packages. If it may, the
     * download goes ahead; otherwise the user is sent to the settings page.
     */
    public final void checkInstallPermission(boolean alreadyHasAuth) {
        boolean hasInstallPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            hasInstallPermission = false;
        }

        if (!hasInstallPermission) {
            PreferenceStore.getInstance().setHasShowExitDialog(false);
            // If storage was already granted, the user saw no message about the install switch, so
            // a confirm dialog explains before opening settings. Otherwise the permission request
            // message already said it, so settings open directly.
            if (alreadyHasAuth) {
                DialogUtil.showConfirm(this, "该游戏含有数据包，请打开“允许安装未知应用”后才能下载安装",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openInstallPermissionSettings();
                            }
                        });
            } else {
                openInstallPermissionSettings();
            }
        } else {
            handleDownload();
        }
    }

    /**
     * Fetches only the first page of 3 comments; just the total count in the response is used, to
     * badge tab 1.
     */
    public final void loadCommentCount() {
        if (gameDetail == null) {
            return;
        }
        // Tab index 1 is the comments tab because setupFragments adds fragments in the order
        // detail, comments, resources.
        GameApi.getInstance().getCommentList(gameDetail.getDetail().getId(), null, 1, 3, mActivity,
                new HttpCallback<JBeanCommentList>() {
                    @Override
                    public void onOk(JBeanCommentList data) {
                        JBeanCommentList.DataBean jBean = data.getData();
                        setTabCount(1, jBean.getCmtSum());
                    }

                    @Override
                    public void onNg(int code, String msg) {

                    }
                });
    }

    /**
     * Writes the badge into the tab's custom tvCount view. A count of 0 or less leaves the badge
     * untouched rather than hiding it.
     */
    public final void setTabCount(int position, int count) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            // Counts above 999 are capped in the text. Example: 1500 shows "999+", 42 shows "42".
            String countText = count > 999 ? "999+" : "" + count;
            if (tab.getCustomView() != null) {
                TextView tvCount = (TextView) tab.getCustomView().findViewById(R.id.tvCount);
                if (tvCount != null && count > 0) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(countText);
                }
            }
        }
    }

    /**
     * Fills the header from gameDetail and sets up the download button. It can run repeatedly
     * after reloads, so it replaces views rather than appending.
     */
    public final void bindGameDetail() {
        if (null != gameDetail && null != gameDetail.getUpInfo() && null != gameDetail.getUpInfo().getUp()) {
            tvUp.setText(String.format(getString(R.string.up_nickname), gameDetail.getUpInfo().getUp().getNickname()));
            // The text is "由", three spaces, then "分享"; the middle space (index 2 to 3) is later
            // replaced by the avatar image.
            SpannableString spannable = new SpannableString("由   分享");
            RequestOptions glideOptions = ((RequestOptions) new RequestOptions().placeholder(R.drawable.shape_oval_gray).error(R.drawable.shape_oval_gray))
                    .transform(new CircleCrop());
            // Until the avatar loads, the nickname text set above is shown. Once it is ready, the
            // spannable with the circular 20dp avatar replaces it.
            Glide.with(this).asDrawable().apply(glideOptions).load(gameDetail.getUpInfo().getUp().getAvatar()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    resource.setBounds(0, 0, DensityUtil.dp2px(20), DensityUtil.dp2px(20));
                    ImageSpanAlignCenter imageSpan = new ImageSpanAlignCenter(resource);
                    spannable.setSpan(imageSpan, 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvUp.setText(spannable);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }

        // Title, size, version, icon and tags are bound only when the detail object exists; the
        // button setup below runs either way.
        if (null != gameDetail && null != gameDetail.getDetail()) {
            tvTitle.setText(gameDetail.getDetail().getTitle());
            tvGameName.setText(gameDetail.getDetail().getTitle());
            tvSize.setText(gameDetail.getDetail().getSizeA());
            tvVersion.setText(getString(R.string.version1) + gameDetail.getDetail().getVersion());
            ImageLoader.loadRounded(mActivity, gameDetail.getDetail().getTitlepic(), ivGameIcon, 16f, R.drawable.shape_place_holder);
            List<BeanGame.AppTagBean> tags = gameDetail.getDetail().getExtraTag();
            // Removing old views first keeps repeated binds from duplicating tags; a null list
            // leaves the previous views in place.
            if (tags != null) {
                layoutTag.removeAllViews();
                for (BeanGame.AppTagBean tag : tags) {
                    TextView textView = new TextView(this);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(20));
                    textView.setLayoutParams(params);
                    textView.setText(tag.getName());
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(11);
                    textView.setTextColor(getColor(R.color.white));
                    textView.setBackgroundResource(R.drawable.shape_white_str_50_co4);
                    textView.setPadding(DensityUtil.dp2px(4), 0, DensityUtil.dp2px(4), 0);
                    layoutTag.addView(textView);
                    // The first tag gets no left margin and every later one gets 8dp, so gaps
                    // appear only between tags.
                    if (tags.indexOf(tag) > 0) {
                        PriceTextHelper.setMargins(textView, DensityUtil.dp2px(8), 0, 0, 0);
                    } else {
                        PriceTextHelper.setMargins(textView, 0, 0, 0, 0);
                    }
                }
            }
            // Hidden when the tag list is null or empty.
            scrollViewTag.setVisibility(CollectionUtils.isEmpty(tags) ? View.GONE : View.VISIBLE);
        }

        downloadButton.setDownloadText("立即下载");
        downloadButton.setMode(1);
        downloadButton.setIsShowVideoAdIcon(VideoAdHelper.isShowVideoAd(mActivity));
        // The sandbox button is initialised with the server copy of the game, so it must follow
        // loadGameDetail's replacement of `game`.
        sandBoxButton.init(game);
        // Zip packages need storage permission and, on Android O and above, the unknown-app
        // install permission before downloading. Other packages go straight to handleDownload.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (game.getDownA().contains(".zip")) {
                    boolean hasInstallPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls();
                    String msg = "该游戏含有数据包，需要申请存储权限" + (hasInstallPermission ? "" : "并且打开“允许安装未知应用”后")
                            + "才能进行下载安装";
                    // Captured before the request so checkInstallPermission knows whether the user
                    // has just seen the permission message.
                    boolean alreadyHasAuth = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED;
                    PermissionUtils.request(UpGameDetailActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            msg, new PermissionCallback() {
                                @Override
                                public void onGranted(boolean allGranted) {
                                    checkInstallPermission(alreadyHasAuth);
                                }

                                @Override
                                public void onDenied() {
                                    PermissionUtils.showDeniedDialog(UpGameDetailActivity.this,
                                            getString(R.string.authorization_denied1), "没有权限无法进行下载安装");
                                }
                            });
                } else {
                    handleDownload();
                }
            }
        });

        // This separate listener opens the app manager screen (tab 0) rather than starting a
        // download.
        downloadButton.setOnClickDownloadListener(new DownloadButton.DownloadClickListener() {
            @Override
            public void onClick() {
                AppManagerActivity.start(mActivity, 0, false, true);
            }
        });
        // Delayed by 1000 ms and skipped if the activity is finishing, so the launch flag acts
        // only on a live screen after the button is initialised.
        downloadButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(downloadFlag) && !ActivityLauncher.isFinishing(mActivity)) {
                    switch (downloadFlag) {
                        // "2" starts the download with no prompt, through the same click path a
                        // user tap would take.
                        case "2":
                            downloadButton.performClick();
                            break;
                        // "1" asks for confirmation only when there is a download URL and the
                        // package is not installed yet; otherwise nothing is shown.
                        case "1":
                            if (null != game
                                    && !TextUtils.isEmpty(game.getDownA())
                                    && !AppInstallChecker.isInstalled(mActivity,
                                    game.getPackageName())) {
                                downloadDialog = new CommonDialog(mActivity, true);
                                downloadDialog.setMsg("是否开始下载该游戏？");
                                downloadDialog.setPositiveBtn(getString(com.a3733.gamebox.R.string.sure), view -> clickDownload(view));
                                downloadDialog.show();
                            }
                            break;
                    }
                    // Cleared so later binds, after a reload or a bus event, do not repeat the
                    // automatic action.
                    downloadFlag = "";
                }
            }
            private void clickDownload(View view){
                downloadButton.performClick();
            }
        }, 1000L);
        // Syncs the collection icon with the favorite state from the server copy.
        if (null != game) {
            ivCollection.setSelected(game.isFavorite());
        }
    }

    /**
     * Returning from a request with code REQUEST_CODE_TO_UP reloads the detail but keeps the
     * existing fragments.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TO_UP) {
            loadGameDetail(false);
        }
    }

    /**
     * Calls the button's own onClick when it implements the listener interface. Unlike
     * performClick, this does not run the listener set in bindGameDetail, so the permission and ad
     * steps are not entered again.
     */
    public final void clickDownloadButton() {
        if (null == downloadButton) {
            return;
        }
        if (downloadButton instanceof View.OnClickListener) {
            ((View.OnClickListener) downloadButton).onClick(downloadButton);
        }
    }

    /**
     * Fetches share data for this game (type "1") and opens the share dialog; a failure is
     * ignored.
     */
    public final void shareGame() {
        if (null == game) {
            return;
        }
        GameApi.getInstance().getShareInfo(mActivity, "1", game.getId(),
                new HttpCallback<JBeanShareInfo>() {
                    @Override
                    public void onOk(JBeanShareInfo result) {
                        ShareHelper.showShareDialog(mActivity, result.getData().getShareInfo());
                    }

                    @Override
                    public void onNg(int code, String message) {

                    }
                });
    }

    /**
     * Hides the empty layout and rebuilds the pager with three pages. Tab indexes used elsewhere
     * (1 for comments) depend on this order.
     */
    public final void setupFragments() {
        emptyLayout.onOk();
        emptyLayout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        // Clearing the adapter first lets repeated full reloads replace pages instead of adding
        // duplicates.
        pagerAdapter.clear();
        UpResDetailsFragment upResDetailsFragment = UpResDetailsFragment.Companion.newInstance(gameDetail);
        upResDetailsFragment.setTabJumpListener(this::onTabJump);
        upResDetailsFragment.setDownGameListener(this::onDownloadClick);
        // The detail fragment can ask to switch tabs or start a download; onTabJump and
        // onDownloadClick carry those requests back here.
        pagerAdapter.addItem(upResDetailsFragment, getString(com.a3733.gamebox.R.string.introdution));

        pagerAdapter.addItem(UpCommentFragment.Companion.createWithGame(game, false, false), getString(com.a3733.gamebox.R.string.tab_dynamic));
        pagerAdapter.addItem(UpResDetailsGameFragment.Companion.newInstance(game.getId()), getString(com.a3733.gamebox.R.string.up_resource));
        setupTabs();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.setScrollPosition(position, positionOffset, true, true);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabAt(position).select();
                pagerAdapter.getItem(viewPager.getCurrentItem());
                // Pull-to-refresh is allowed only off the detail page, matching the refresh
                // listener in init, which has nothing to refresh on page 0.
                swipeRefreshLayout.setEnabled(position != 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            public final void disableButton(FloatingActionButton button) {
                button.setEnabled(false);
                button.hide();
            }

            public final void enableButton(FloatingActionButton button) {
                button.setEnabled(true);
                button.show();
            }
        });
        // Set after the listener is attached so the page change also syncs the tab selection.
        if (initialTabIndex >= 0) {
            viewPager.setCurrentItem(initialTabIndex);
        }
        // Runs after setupTabs so tab 1's custom view exists when its badge is written.
        loadCommentCount();
    }

    /**
     * Kotlin callback from the detail fragment; an index with no tab is ignored. Returns null to
     * satisfy the Kotlin Unit return type.
     */
    private Unit onTabJump(Integer index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tabLayout.selectTab(tab);
        }
        return null;
    }

    /**
     * Kotlin callback; performClick runs the full click flow from bindGameDetail, including the
     * zip permission checks.
     */
    private Unit onDownloadClick() {
        if (downloadButton != null) {
            downloadButton.performClick();
        }
        return null;
    }

    /**
     * Sends the current favorite state. The server's boolean reply decides the new state for both
     * the model and the icon, so the UI follows the server rather than a local toggle.
     */
    public final void toggleFavorite() {
        if (game != null) {
            GameApi.getInstance().setFavoriteGame(game.getClassid(), game.getId(), game.isFavorite(), mActivity,
                    new HttpCallback<JBeanBaseBoolean>() {
                        @Override
                        public void onOk(JBeanBaseBoolean result) {
                            LoadingHelper.dismiss();
                            game.setFavorite(result.isData());
                            ivCollection.setSelected(result.isData());
                            ToastUtil.showToast(mActivity, result.getMsg());
                        }

                        @Override
                        public void onNg(int code, String message) {
                            LoadingHelper.dismiss();
                        }
                    });
        }
    }

    /**
     * Requires both objects so comment handling has a loaded game. A code of 0 shows a tip; any
     * other code opens the post-comment page, passing true unless the game state is "2".
     */
    public final void openCommentPage() {
        if (game == null || gameDetail == null) {
            return;
        }
        LoadingHelper.show(mActivity);
        GameApi.getInstance().clickComment(mActivity, game.getId(),
                new HttpCallback<JBeanBase>() {
                    @Override
                    public void onOk(JBeanBase result) {
                        LoadingHelper.dismiss();
                        if (result.getCode() == 0) {
                            CommentManager.getInstance().showCommentTip(mActivity, game, 2);
                        } else {
                            PostCommentActivity.start(mActivity, game.getId(),
                                    game.getPackageName(), 0, !"2".equals(game.getState()));
                        }
                    }

                    @Override
                    public void onNg(int code, String message) {
                        LoadingHelper.dismiss();
                        CommentManager.getInstance().showCommentError(mActivity, game,
                                3, code, message);
                    }
                });
    }

    /**
     * Follows or unfollows the uploader. The request sends 1 when not followed and 0 when
     * followed, and the local flag flips only after success.
     */
    public final void toggleFollowUp() {
        if (gameDetail == null || gameDetail.getUpInfo() == null || gameDetail.getUpInfo().getUp() == null) {
            return;
        }
        String upId = gameDetail.getUpInfo().getUp().getUserId();
        GameApi.getInstance().focusUser(this, upId,
                String.valueOf(gameDetail.getUpInfo().getIsFocus() == 0 ? 1 : 0),
                new HttpCallback<JBeanBase>() {
                    @Override
                    public void onOk(JBeanBase result) {
                        gameDetail.getUpInfo().setIsFocus(gameDetail.getUpInfo().getIsFocus() == 0 ? 1 : 0);
                        ToastUtil.showToast(mActivity, result.getMsg());
                        // Reloads header data without rebuilding fragments so the new follow state
                        // comes from the server.
                        loadGameDetail(false);
                    }

                    @Override
                    public void onNg(int code, String message) {

                    }
                });
    }

    private void onBackClicked(Object o) throws Exception {
        finish();
    }

    /**
     * The dialog is dismissed before super.onDestroy so it does not outlive its window. The
     * interstitial is then closed and destroyed, and both bus subscriptions are released.
     */
    @Override
    public void onDestroy() {
        if (null != downloadDialog && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        super.onDestroy();
        if (interstitialAD != null) {
            interstitialAD.close();
            interstitialAD.destroy();
            interstitialAD = null;
        }
        RxBus.unsubscribe(eventDisposable);
        RxBus.unsubscribe(secondEventDisposable);
        this.rewardVideoAD = null;
    }

    /**
     * Lets callers drive the overlay spinner created in init; it must not be called before init
     * has run.
     */
    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * A reused instance replaces its intent so initData reads the new extras, then reloads with
     * fragments rebuilt.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
        loadGameDetail(true);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // First load happens here, after views are bound, since isAutoRefreshFirstTime returns
        // false.
        loadGameDetail(true);
        // A user refresh event or a new UpInfo posted on the bus triggers a full reload,
        // rebuilding fragments.
        eventDisposable = RxBus.getInstance()
                .toObservable(UserSession.UserRefreshEvent.class)
                .subscribe(new Consumer<UserSession.UserRefreshEvent>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull UserSession.UserRefreshEvent evt) throws Exception {
                        loadGameDetail(true);
                    }
                });
        secondEventDisposable = RxBus.getInstance().toObservable(UpInfo.class).subscribe(new Consumer<UpInfo>() {
            @Override
            public void accept(UpInfo upInfo) {
                loadGameDetail(true);
            }
        });
    }

    /**
     * A reward ad is inserted only when the button is in its download state and video ads are
     * enabled; every other case, such as a started download or a disabled ad, clicks straight
     * through.
     */
    public final void handleDownload() {
        if (downloadButton.isDownloadState()) {
            if (VideoAdHelper.isShowVideoAd(mActivity)) {
                loadRewardAD();
            } else {
                clickDownloadButton();
            }
        } else {
            clickDownloadButton();
        }
    }
}
