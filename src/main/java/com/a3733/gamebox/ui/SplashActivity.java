/*
 * Runs the app's launch screen. After an optional privacy consent it fetches the index
 * configuration and initializes tracking, VPN and other SDKs. It then shows either a
 * server-supplied splash image with a skip countdown or a third-party splash ad before opening the
 * main screen. Control flows startMainFlow → requestIndexData → handleIndexBean →
 * checkPermissionsThenInit → initSdks, and the VPN start callback leads to onStartupReady, which
 * picks the ad path. Every normal exit funnels through tryJump, whose canJump flag, toggled by
 * onPause and onResume, defers navigation while the activity is in the background.
 */
package com.a3733.gamebox.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanMedium;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.tab.MainTabActivity;
import com.a3733.gamebox.ui.etc.H5GamePipActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;
import com.a3733.gamebox.widget.dialog.UserPrivacyAndPermissionTipsDialog;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.jakewharton.rxbinding2.view.RxView;
import com.qiyukf.unicorn.api.Unicorn;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.qqminisdk.manager.QQMiniGameManager;
import com.zx.a2_quickfox.provider.QuickfoxVpn;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.DialogUtil;
import util.LoadingHelper;
import util.PermissionCallback;
import util.PermissionUtils;
import util.ToastUtil;

import ttad.AdConfig;

import gdtad.GdtAdManager;

import app.ads.AdsMagic;

import app.api.BaseApiClient;
import api.GameApi;
import app.api.HttpCallback;
import app.api.UrlConfig;

import app.account.AdjustTracker;
import manager.SplashAdImageLoader;
import app.account.AttributionTracker;
import app.account.TrackingIoTracker;
import app.account.IndexConfig;
import app.account.Analytics;
import app.account.PreferenceStore;

import service.GlideInitializer;
import app.util.VpnManager;
import app.util.PushAdJumper;

import util.DensityUtil;
import util.ClipboardUtil;

import app.statusbar.StatusBarHelper;

import app.statusbar.StatusBarInfoCallback;
import app.statusbar.StatusBarInfo;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.rlLogoHor)
    RelativeLayout rlLogoHor;
    @BindView(R.id.llSplashAd)
    LinearLayout llSplashAd;
    @BindView(R.id.flAd)
    FrameLayout flAd;

    @BindView(R.id.ivAD)
    ImageView ivAD;

    @BindView(R.id.layoutAd)
    ViewGroup layoutAd;

    @BindView(R.id.tvSkip)
    TextView tvSkip;

    /**
     * Gate for tryJump: it is false until the first onResume and false again while paused. A jump
     * requested in those windows only sets it to true, and the real navigation happens on the next
     * onResume.
     */
    public boolean canJump = false;

    /**
     * Holds the rendered CSJ splash ad once onSplashRenderSuccess delivers a non-null one.
     */
    public CSJSplashAd csjSplashAd;
    // 穿山甲开屏广告是否已有回调
    public boolean adLoaded;

    /**
     * Countdown length in milliseconds, set by showAd. It is 1000 when no pushed ad is shown,
     * otherwise 3000 or the ad's own display time if that is longer.
     */
    public long displayDuration;
    public CountDownTimer skipTimer;
    /**
     * True while an index request is in flight, so requestIndexData returns early. Both network
     * callbacks clear it so a retry can run.
     */
    public boolean dataRequested;
    /**
     * Makes startCountdown start the timer and bind click listeners only once.
     */
    public boolean countdownStarted;
    /**
     * Set by the first non-null index bean so the two index sources in requestIndexData are
     * applied only once. Once set, it also suppresses the network error dialog.
     */
    public boolean indexHandled = false;
    /**
     * Launch URL passed as an Intent extra; navigateByIntent gives it priority over every
     * deep-link query parameter.
     */
    public String intentUrl;
    public String action, data, tradeId, classId;
    /**
     * Index ad from the server config. When non-null it replaces third-party splash ads and is
     * handed to the main screen if the user taps it.
     */
    public BeanPushAd pushAd;

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }


    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean isCheckJumpGameDetails() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    public String gameId;//用于跳转到游戏详情
    public String isDownload;//是否下载
    public String index;
    public String activityClassName;
    public String webUrl;
    public String tuiType, extra;

    @Override
    public void initData() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            webUrl = uri.getQueryParameter("url");
            gameId = uri.getQueryParameter("gameId");
            isDownload = uri.getQueryParameter("isDownload");
            index = uri.getQueryParameter("index");
            activityClassName = uri.getQueryParameter("activity");
            tuiType = uri.getQueryParameter("code");
            extra = uri.getQueryParameter("extra");
            action = uri.getQueryParameter("action");
            data = uri.getQueryParameter("data");
            tradeId = uri.getQueryParameter("tradeId");
            classId = uri.getQueryParameter("classId");
        }
        // Read separately from the url query parameter (webUrl), which goes to WebViewActivity
        // instead of the H5 screen.
        intentUrl = getIntent().getStringExtra("url");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the task root, the splash flow is skipped: any captured
        // deep-link target is forwarded and the activity closes.
        if (!isTaskRoot()) {
            navigateByIntent();
            finish();
            return;
        }
        initPushSdk();
        // A signature mismatch only shows a toast; startup continues either way.
        verifySignature();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // showAd(null) resets the splash to its plain state: ad layout and skip label hidden and
        // displayDuration at 1000 ms. The real ad, if any, is shown later from onStartupReady.
        pushAd = null;
        //noinspection ConstantConditions
        showAd(pushAd);
        showPrivacyDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results go to the VPN library only when the index config enables it and
        // VpnManager reports vpnInitialized; otherwise they are ignored.
        if (IndexConfig.getInstance().isAccessAdjustIo()) {
            if (VpnManager.getInstance().vpnInitialized) {
                QuickfoxVpn.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any jump requested while paused, such as a timer finish or an ad close, will then only
        // arm canJump instead of navigating.
        canJump = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: a third-party ad opens another screen and onPause clears canJump. The ad's
        // close callback calls tryJump, which only sets canJump to true, and on return this branch
        // performs the pending jump. On the very first resume canJump is false, so this is
        // skipped.
        if (canJump) {
            tryJump(null);
        }
        canJump = true;
    }

    /**
     * Starts tracking and other SDKs, then moves on only through the VPN start callback.
     * onStartupReady runs when prepareAndStartVpn invokes startupDeferred, so the splash waits for
     * that callback.
     */
    public final void initSdks() {
        AttributionTracker.getInstance().startTracking(this);
        AdjustTracker.getInstance().init(this);
        fetchMediumDeviceId();
        TrackingIoTracker.getInstance().init(getApplication());
        VpnManager.getInstance().initVpn(getApplication());
        VpnManager.getInstance().prepareAndStartVpn(mActivity, this::startupDeferred);
        GlideInitializer.getInstance().init(getApplication());
    }

    private void startupDeferred() {
        onStartupReady();
    }

    @Override
    public void onDestroy() {
        cancelCountdown();
        super.onDestroy();
    }

    /**
     * Back is ignored; the screen closes only through the code paths that call finish.
     */
    @Override
    public void onBackPressed() {
        // Block back press during SplashActivity lifetime
    }

    /**
     * The null check covers calls from onDestroy or tryJump before any timer has been created.
     */
    public final void cancelCountdown() {
        if (skipTimer != null) {
            skipTimer.cancel();
        }
    }

    @SuppressLint("CheckResult")
    public final void bindClickListeners() {
        // Tapping the pushed-ad area jumps with pushAd so the main screen receives the ad.
        // throttleFirst drops extra taps within 1000 ms.
        RxView.clicks(layoutAd).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                tryJump(pushAd);
            }
        });
        // Skip jumps without passing an ad.
        RxView.clicks(tvSkip).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                tryJump(null);
            }
        });
    }

    /**
     * Performs the one-time READ_PHONE_STATE request when the config allows it. Whether the
     * permission is granted, denied or never asked, initSdks runs, so startup proceeds either way.
     */
    public final void checkPermissionsThenInit() {
        // 首次执行权限提醒
        if (IndexConfig.getInstance().isAccessTrackingIo()) {
            TrackingIoTracker.getInstance().init(this);
        }
        if (IndexConfig.getInstance().isAccessAuthorityIo()
                && PreferenceStore.getInstance().consumeFirstGetDevicePermission()) {
            PermissionUtils.request(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                    "是否允许访问设备信息权限，用于识别设备，进行信息推送和安全保证等功能",
                    new PermissionCallback() {
                        @Override
                        public void onGranted(boolean all) {
                            // The IMEI is saved only on grant; both branches continue to initSdks.
                            PreferenceStore.getInstance().saveImei(SplashActivity.this);
                            initSdks();
                        }

                        @Override
                        public void onDenied() {
                            initSdks();
                        }
                    });
        } else {
            initSdks();
        }
    }

    /**
     * Navigation order is main screen first, then any deep-link target on top of it, then finish
     * with a translucent transition. When canJump is false, the call only arms the flag and
     * onResume completes the jump.
     */
    public final void tryJump(BeanPushAd beanPushAd) {
        if (canJump) {
            cancelCountdown();
            navigateToMain(beanPushAd);
            navigateByIntent();
            finish();
            overridePendingTransition(R.anim.translucent_enter, R.anim.translucent_exit);
        } else {
            canJump = true;
        }
    }

    public final void initPushSdk() {
        // Requests status bar info with an empty callback, so the result is not used here.
        StatusBarHelper.getInstance().requestStatusBarInfo(this, new StatusBarInfoCallback() {
            @Override
            public void onStatusBarInfo(StatusBarInfo info) {
            }
        });
    }

    /**
     * Two sources race to supply the index bean: the IndexConfig.loadIndex callback and the
     * getIndexExtra network call. handleIndexBean keeps whichever non-null bean arrives first.
     */
    public final void requestIndexData(boolean refresh) {
        if (dataRequested) {
            return;
        }
        dataRequested = true;
        String isVirtualPhone = PreferenceStore.getInstance().getIsVirtualPhone();
        IndexConfig.getInstance().loadIndex(mActivity, refresh, isVirtualPhone,
                new IndexConfig.IndexCallback() {
                    @Override
                    public void onDataLoaded(JBeanIndexExtra.DataBean dataBean) {
                        handleIndexBean(dataBean);
                    }
                });
        GameApi.getInstance().getIndexExtra(mActivity, true, refresh, isVirtualPhone,
                new HttpCallback<JBeanIndexExtra>() {
                    @Override
                    public void onOk(JBeanIndexExtra jBeanIndexExtra) {
                        // Cleared before handling so a later retry is not blocked.
                        dataRequested = false;
                        JBeanIndexExtra.DataBean dataBean = jBeanIndexExtra.getData();

                        // The network data is stored into IndexConfig only when isFlagLoad reports
                        // no earlier load; handleIndexBean runs either way.
                        if (!IndexConfig.getInstance().isFlagLoad()) {
                            IndexConfig.getInstance().applyData(mActivity, dataBean, true);
                        }

                        handleIndexBean(dataBean);
                    }


                    @Override
                    public void onNg(int errorCode, String errorMsg) {
                        dataRequested = false;
                        showError(errorMsg);
                    }

                    // Shows a retry/quit dialog unless a bean was already handled from the other
                    // source, in which case the network failure is ignored.
                    public final void showError(String error) {
                        if (indexHandled) {
                            return;
                        }
                        DialogUtil.showConfirm(mActivity, getString(R.string.tips),
                                error,
                                getString(R.string.retry), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Retry refreshes the URL scheme and rebuilds GameApi with
                                        // the resulting base URL before requesting again with
                                        // refresh=true. dataRequested was already cleared in onNg,
                                        // so the request is not skipped.
                                        UrlConfig.getInstance().refreshScheme();
                                        String apiUrl = UrlConfig.getInstance().getApiUrl();
                                        GameApi.getInstance().init(mActivity, apiUrl);
                                        requestIndexData(true);
                                    }
                                },
                                getString(R.string.quit), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                }, false);
                    }
                });
    }

    /**
     * A null bean skips the config steps and does not set indexHandled, yet still calls
     * checkPermissionsThenInit, so a later non-null bean is still applied.
     */
    public final void handleIndexBean(JBeanIndexExtra.DataBean dataBean) {
        if (indexHandled) {
            return;
        }
        if (dataBean != null) {
            indexHandled = true;
            // A positive server timeout replaces the global BaseApiClient.TIMEOUT, and GameApi is
            // re-initialized with the same API URL afterwards. Zero or negative keeps the current
            // value.
            if (dataBean.getTimeoutSecond() > 0) {
                BaseApiClient.TIMEOUT = dataBean.getTimeoutSecond();
                GameApi.getInstance().init(getApplication(), UrlConfig.getInstance().getApiUrl());
            }

            // Overwrites the pushAd field that onStartupReady later checks to choose between this
            // ad and third-party splash ads.
            this.pushAd = dataBean.getIndexAd();
            AdsMagic.Companion.getInstance().init(mActivity, dataBean.getAdConfig(), true);

            JBeanIndexExtra.ConfigsBean configsBean = dataBean.getConfigs();
            // The copy URL goes to the clipboard once. The shown marker is set only after a
            // non-empty URL was copied, so configs without one leave it unset for later launches.
            if (!PreferenceStore.getInstance().isTipPolishSaleAccountShown()) {
                if (configsBean != null && !TextUtils.isEmpty(configsBean.getCopyUrl())) {
                    ClipboardUtil.copyText(configsBean.getCopyUrl());
                    PreferenceStore.getInstance().markTipPolishSaleAccountShown();
                }
            }
        }
        checkPermissionsThenInit();
    }

    public final void initMiniGame() {
        // QQ mini games are initialized only when the config carries an app id.
        if (IndexConfig.getInstance().hasQqMiniGameAppId()) {
            QQMiniGameManager.get().init(this);
        }

    }

    public final void initUnicorn() {
        Unicorn.initSdk();
    }

    /**
     * 初始化广告
     */
    public boolean loadAD() {
        // An SDK counts as enabled only when its switch is on and its first position id is
        // non-empty.
        boolean csjEnable = AdConfig.enabled && !TextUtils.isEmpty(AdConfig.position1);
        boolean gdtEnable = GdtAdManager.enabled && !TextUtils.isEmpty(GdtAdManager.position1);
        if (csjEnable && gdtEnable) {// 打开穿山甲和广点通开关
            // With both enabled, the value returned by toggleCsjSplashAd picks CSJ or GDT for this
            // launch.
            if (PreferenceStore.getInstance().toggleCsjSplashAd()) {
                loadCsjSplashAd(AdConfig.position1);
            } else {
                loadGdtSplashAd(GdtAdManager.position1);
            }
            return true;
        } else if (csjEnable) {
            loadCsjSplashAd(AdConfig.position1);
            return true;
        } else if (gdtEnable) {
            loadGdtSplashAd(GdtAdManager.position1);
            return true;
        }
        // false means no third-party ad was requested, and onStartupReady falls back to the
        // countdown.
        return false;
    }

    public final CountDownTimer createCountdownTimer() {
        // Ticks every 100 ms over displayDuration. Example: 2999 ms left shows 3, 1999 shows 2 and
        // 999 shows 1, while onFinish shows 0.
        return new CountDownTimer(displayDuration, 100) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                // Callbacks arriving after the activity started finishing are ignored, so views of
                // a closing screen are not touched.
                if (ActivityLauncher.isFinishing(mActivity)) return;
                TextView tv = tvSkip;
                if (tv == null) return;
                long seconds = millisUntilFinished / 1000 + 1;
                tv.setText(String.format(getString(R.string.skip_placeholder), seconds));
            }

            @Override
            public void onFinish() {
                if (ActivityLauncher.isFinishing(mActivity)) return;
                if (tvSkip != null) {
                    tvSkip.setText(String.format(getString(R.string.skip_placeholder), 0));
                }
                // The timer expiring is a jump without an ad.
                tryJump(null);
            }
        };
    }

    /**
     * The intent URL and push code are exclusive and return early. The game, activity-class, web
     * URL and trade targets are checked independently, so several can be started in turn when the
     * URI carries more than one.
     */
    public final void navigateByIntent() {
        // 先判断（intent中）url有值，否则走正常流程
        if (!isEmpty(intentUrl)){
            H5GamePipActivity.start(mActivity, intentUrl, true, null);
            return;
        }
        if (!TextUtils.isEmpty(tuiType)) {
            BeanPushAd beanPushAd = new BeanPushAd();
            beanPushAd.setTitle("");
            beanPushAd.setDesc("");
            beanPushAd.setTuiType(tuiType);
            // extra is used both as the push type id and as the URL.
            beanPushAd.setTuiTypeId(extra);
            beanPushAd.setUrl(extra);
            PushAdJumper.openPushAd(mActivity, beanPushAd);
            return;
        }

        // 处理游戏跳转
        if (!isEmpty(gameId)) {
            BeanGame beanGame = new BeanGame();
            beanGame.setId(gameId);
            beanGame.setClassid(classId);
            // A missing or non-numeric index falls back to 0; e.g. index=abc opens the game detail
            // with 0.
            int indexNub = 0;
            if (!isEmpty(index)) {
                try {
                    indexNub = Integer.parseInt(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!PreferenceStore.getInstance().isShowPrivacyAndPermissionTips()) {
                ClipboardUtil.copyText("");
            }
            GameDetailActivity.start(mActivity, beanGame, indexNub, action, isDownload);
        }

        // 通过类名打开
        if (!isEmpty(activityClassName)) {
            try {
                // The class name from the URI is loaded by reflection; an unknown name throws and
                // is only logged.
                ActivityLauncher.start(mActivity, Class.forName(activityClassName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Tested only for null, so a url parameter present with an empty value still opens
        // WebViewActivity.
        if (webUrl != null) {
            WebViewActivity.start(mActivity, webUrl);
        }

        if (!TextUtils.isEmpty(tradeId)) {
            try {
                // tradeId must parse as an int; otherwise the account-sale screen is not opened
                // and the exception is logged.
                int tradeIdNo = Integer.parseInt(tradeId);
                AccountSaleDetailActivity.startByTradeId(mActivity, tradeIdNo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 同意后的第一件事：请求服务器数据
     */
    public final void startMainFlow() {
        // Reached after consent, or directly when no consent dialog is needed.
        Analytics.getInstance().init(getApplicationContext());
        PushAdJumper.initPreferences(mActivity);
        requestIndexData(false);
    }

    /**
     * Example: an official package with an ad whose displayTime is 5000 gives 5000 ms, and a
     * displayTime of 2000 keeps 3000. A non-official package or a null ad leaves everything hidden
     * at 1000 ms.
     */
    public final void showAd(BeanPushAd needShowAd) {
        layoutAd.setVisibility(View.GONE);
        tvSkip.setVisibility(View.GONE);
        displayDuration = 1000;
        if (!IndexConfig.getInstance().isOfficialPackage() || needShowAd == null) {
            return;
        }
        rlLogoHor.setVisibility(View.VISIBLE);
        layoutAd.setVisibility(View.VISIBLE);
        displayDuration = 3000;
        long showDuration = needShowAd.getDisplayTime();
        if (showDuration > displayDuration) {
            displayDuration = showDuration;
        }
        if (needShowAd.getIsFullScreen()) {
            rlLogoHor.setVisibility(View.GONE);
        } else {
            // Non-full-screen ads keep the logo bar visible, aligned to the parent's bottom.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlLogoHor.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlLogoHor.setLayoutParams(params);
            rlLogoHor.setVisibility(View.VISIBLE);
        }
        SplashAdImageLoader.getInstance().loadPushImage(mActivity, needShowAd, ivAD);
    }

    public final void loadCsjSplashAd(String codeId) {
        // Express size is given in dp and image size in px, and the height reserves 106 dp of the
        // screen. Example: at density 3 on a 1080×2340 px screen, height is 2340-318=2022 px, i.e.
        // 674 dp, and width is 360 dp.
        TTAdNative adNative = AdConfig.getAdManager().createAdNative(this);
        int width = DensityUtil.getScreenWidth();
        int expressViewWidth = DensityUtil.pxToDp(width);
        int height = DensityUtil.getScreenHeight() - DensityUtil.dp2px(106);
        int expressViewHeight = DensityUtil.pxToDp(height);
        //创建开屏广告请求参数 AdSlot,具体参数含义参考文档
        String mCodeId = codeId;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(mCodeId)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                .build();

        // 5秒后仍无回调，自动跳转
        if (layoutAd != null) {
            // Fallback: if no SDK callback has set adLoaded within 5000 ms and the activity is not
            // finishing, jump anyway. Every listener callback below sets adLoaded, so this does
            // nothing once the SDK has answered.
            layoutAd.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!adLoaded && !isFinishing()) {
                        tryJump(null);
                    }
                }
            }, 5000);
        }

        // The trailing 3000 is passed to loadSplashAd as its load timeout in milliseconds.
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                adLoaded = true;
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                adLoaded = true;
                tryJump(null);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                adLoaded = true;
                // 如果不能就跳过
                if (ad == null) {
                    tryJump(null);
                    return;
                }
                csjSplashAd = ad;
                // The container is shown only after a successful render, and closing the ad is the
                // only callback here that ends the splash.
                llSplashAd.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(flAd);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        tryJump(null);
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                adLoaded = true;
                tryJump(null);
            }

        }, 3000);
    }

    public final void loadGdtSplashAd(String codeId) {
        // The container is made visible before fetching. Dismissal or no fill both jump, while the
        // other callbacks do nothing; the trailing 2000 is the SDK's fetch delay in milliseconds.
        llSplashAd.setVisibility(View.VISIBLE);
        //创建闪屏广告实例并获取广告，广告会展示在flAd容器里
        String appId = codeId;
        SplashAD splashAD = new SplashAD(this, appId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                tryJump(null);
            }

            @Override
            public void onNoAD(AdError error) {
                tryJump(null);
            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADTick(long l) {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADLoaded(long l) {
            }
        }, 2000);
        splashAD.fetchAndShowIn(flAd);
    }

    /**
     * 只请求，不显示
     */
    public final void fetchMediumDeviceId() {
        // Only runs when medium tracking is enabled; a failed request is ignored and nothing is
        // stored.
        if (IndexConfig.getInstance().isAccessMediumIo()) {
            GameApi.getInstance().submitMediumActivity(this, new HttpCallback<BeanMedium>() {
                @Override
                public void onOk(BeanMedium beanMedium) {
                    if (beanMedium != null &&
                            beanMedium.getData() != null) {
                        PreferenceStore.getInstance()
                                .setMediumDeviceId(beanMedium.getData().getMedium_device_id());
                    }

                }

                @Override
                public void onNg(int errorCode, String errorMsg) {
                }
            });
        }
    }

    public final void verifySignature() {
        // The MD5 of the package signature is compared to a fixed value; a mismatch only shows a
        // toast and does not block startup.
        String signature = PushAdJumper.getMd5Signature(this, getPackageName());
        Log.i("sign_md5", signature);
        String sign = "42A9D2E851494E557B84D91D6D50180B";
        Log.i("sign_md5", sign);
        if (!sign.equals(signature)) {
            ToastUtil.showToast(this, getString(R.string.inconsistent_signature));
        }
    }

    public final void onStartupReady() {
        // Posted to the UI thread because it is reached from the VPN callback in initSdks, which
        // may arrive off the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingHelper.dismiss();
                // Flavor 0 means unset. The first run stores 1 when the install-source check or
                // the official-package flag holds, otherwise 2, and navigateToMain later routes
                // flavor 2 to MainTabActivity.
                if (PreferenceStore.getInstance().getFlavor() == 0) {
                    boolean isFullAd = PushAdJumper.checkInstallSource(mActivity);
                    boolean hide = IndexConfig.getInstance().isOfficialPackage();
                    PreferenceStore.getInstance().setFlavor((isFullAd || hide) ? 1 : 2);
                }
                Analytics.getInstance().trackLaunch(mActivity);
                initUnicorn();
                initMiniGame();
                // The countdown starts only for a server ad or when no third-party SDK was
                // requested. Otherwise the SDK callbacks and the 5 s fallback drive tryJump.
                if (pushAd != null || !loadAD()) {
                    showAd(pushAd);
                    startCountdown();
                }
            }
        });
    }


    public final void navigateToMain(BeanPushAd pushed) {
        Log.i("Ghunt", "webAppUrl=: " + PreferenceStore.getInstance().getWebAppUrl());
        Log.i("Ghunt", "SharedPreferMagic.getInstance().getFlavor()==: " + PreferenceStore.getInstance().getFlavor());
        // Flavor 2 opens the tab screen; other flavors open MainActivity with the deep-link data
        // parameter.
        if (PreferenceStore.getInstance().getFlavor() == 2) {
            MainTabActivity.start(mActivity, pushed);
            return;
        }
        if (IndexConfig.getInstance().isHideRebate()) {
            MainActivity.start(mActivity, pushed, data);
            return;
        }
        // Outside the hide-rebate case, the web-app flag is reset to false before MainActivity
        // opens.
        PreferenceStore.getInstance().getWebAppUrl();
        PushAdJumper.checkInstallSource(mActivity);
        PreferenceStore.getInstance().setWebAppIs(false);
        MainActivity.start(mActivity, pushed, data);
    }

    public final void startCountdown() {
        // A fresh timer is assigned on every call, but only the first call, guarded by
        // countdownStarted, binds click listeners and starts it.
        skipTimer = createCountdownTimer();
        if (countdownStarted) {
            return;
        }
        countdownStarted = true;
        // The skip label shows only when a server ad is on screen; the plain splash counts down
        // its 1000 ms silently.
        if (pushAd != null) {
            tvSkip.setVisibility(View.VISIBLE);
        }
        bindClickListeners();
        skipTimer.start();
    }

    public final void showPrivacyDialog() {
        // Declining closes the splash; accepting, or not needing the dialog, continues to
        // startMainFlow.
        if (PreferenceStore.getInstance().isShowPrivacyAndPermissionTips()) {
            new UserPrivacyAndPermissionTipsDialog(mActivity)
                    .setOnPrivacyChoose(new UserPrivacyAndPermissionTipsDialog.PrivacyChooseListener() {
                        @Override
                        public void onChoose(boolean useApp) {
                            if (useApp) {
                                startMainFlow();
                            } else {
                                finish();
                            }
                        }
                    }).show();
        } else {
            startMainFlow();
        }
    }
}
