/*
 * Runs the app's main screen: a bottom bar of four Lottie tab views plus a central gold button,
 * each of which swaps one lazily created fragment into layoutContainer through switchFragment. Tab
 * clicks go through throttled RxView listeners that select the tab, switch the fragment, set the
 * status-bar style and record a tab tag for page reporting. About 100 ms later, the back-to-top
 * indicators of the other tabs are hidden. RxBus subscriptions opened in onCreate let other
 * screens switch tabs, toggle each tab's back-to-top indicator and update the unread badge;
 * onDestroy disposes all of them. onPostCreate loads the user, opens push ads and deep links, and
 * lays out the gold button.
 */
package com.a3733.gamebox.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.a3733.cwbgamebox.ui.gameLibrary.MainUpGameLibraryFragment;
import com.a3733.cwbgamebox.ui.home.MainUpHomeFragment;
import com.a3733.cwbgamebox.ui.rank.MainUpHomeRankFragment;
import com.a3733.cwbgamebox.ui.welfareCenter.UpWelfareCenterFragment;
import com.a3733.cwbgamebox.utils.SandboxMagic;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanReadPointStatus;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanUserRegression;
import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.ui.classify.ClassifyActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.game.newgame.GameNewGameActivity;
import com.a3733.gamebox.ui.gamehall.ClassifyFragment;
import com.a3733.gamebox.ui.gamehall.MainHomePageFragment;
import com.a3733.gamebox.widget.LottieTabView;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.qqminisdk.manager.QQMiniGameManager;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import bus.HomeTabSwitch;
import bus.RxBus;

import util.ActivityLauncher;
import util.LoadingHelper;
import util.ToastUtil;
import util.DensityUtil;

import app.model.GoldTabRequestEvent;
import app.model.FuliTabRequestEvent;
import app.model.HomeTabRequestEvent;

import api.GameApi;
import app.api.HttpCallback;

import app.account.HomeTabStyler;
import app.account.IndexConfig;
import app.account.UserSession;
import app.account.Analytics;
import app.account.UnreadCountLoader;
import app.account.EventLogger;
import app.account.PreferenceStore;
import app.account.TrackingIoTracker;
import app.account.InviteLinkChecker;
import app.account.AppBootstrap;

import app.util.ChannelVisibility;
import app.util.GuideHelper;
import app.util.CustomerServiceHelper;
import app.util.VpnManager;
import app.util.PushAdJumper;
import app.util.PromoManager;
import util.PopupManager;
import util.FloatViewManager;

import badge.BadgeHelper;

public class MainActivity extends BaseTabActivity {

    /**
     * These 1-based navigation numbers are matched against NavAngleBean.getNavigation(); only
     * NAVIGATION_TRAD is compared, in updateTab4Tips. They are separate from tabIndex, which
     * counts from 0.
     */
    public static final int navigationMax = 5;
    public static final int NAVIGATION_INDEX = 1; //首页
    public static final int NAVIGATION_CLASS = 2; //游戏分类
    public static final int NAVIGATION_WELFARE = 3; //福利
    public static final int NAVIGATION_TRAD = 4; //交易
    public static final int NAVIGATION_MYSELF = 5; //我的

    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.layoutContainer)
    FrameLayout layoutContainer;
    @BindView(R.id.vMask)
    View vMask;
    @BindView(R.id.tab_view_main)
    LottieTabView mLottieHomeTab;
    @BindView(R.id.tab_view_rank)
    LottieTabView mLottieRankTab;
    @BindView(R.id.tab_view_fuli)
    LottieTabView mLottieFuliTab;
    @BindView(R.id.tab_view_mine)
    LottieTabView mLottieMineTab;
    @BindView(R.id.tvTab4Tips)
    TextView tvTab4Tips;
    @BindView(R.id.ivGoldIcon)
    ImageView ivGoldIcon;
    @BindView(R.id.viewMiddle)
    View viewMiddle;
    @BindView(R.id.rlBottomBar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.rlMainGold)
    RelativeLayout rlMainGold;
    @BindView(R.id.rootView)
    View rootView;

    /**
     * currentFragment is the fragment switchFragment last showed, and it is hidden at the start of
     * the next switch. Each tab fragment is built once by its getter (or picked up again in
     * onCreate on a restore) and reused afterwards.
     */
    public Fragment currentFragment;
    public Fragment rankFragment;
    public Fragment classifyFragment;
    public Fragment welfareFragment;
    public Fragment mTab1Fragment;
    public Fragment mySelfFragment;
    public Fragment extraFragment;
    public Fragment backupFragment;

    /**
     * initTabs fills this list in the order home, rank, fuli, mine. The gold button is not in it,
     * so selectTabView unchecks all four entries when it is given the gold button.
     */
    public final List<LottieTabView> tabViews = new ArrayList<>();
    public MainUpGameLibraryFragment gameLibraryFragment;
    public BeanPushAd pushAd;


    /**
     * This is an instance field, so a recreated activity starts with true again and sets up the
     * promo dialog helper once more.
     */
    public boolean firstRun = true;

    public Disposable destroySubscription;
    public Disposable classifySubscription;
    public Disposable logoutSubscription;
    public Disposable homeTabSubscription;
    /**
     * Holds the time of the back press that showed the exit toast; a second press within 2000 ms
     * of it exits.
     */
    public long lastBackPressTime;
    public Disposable goldSubscription;
    public Disposable fuliSubscription;
    public boolean goldTabRequested;
    /**
     * When true, the next reportPage call logs nothing and clears the flag. Programmatic tab
     * switches set it so that the switch is not reported as a page view.
     */
    public boolean fuliTabRequested = false;
    public Disposable unReadCountSubscription;
    public Disposable rankMessageSubscription;
    public Disposable homeMessageSubscription;
    public Disposable goldMessageSubscription;
    public Disposable fuliMessageSubscription;

    /**
     * These cache the last applied indicator states, so that the matching setters return early
     * when the requested state has not changed.
     */
    public boolean goldIconUp;
    public boolean homeBackUpVisible;
    public boolean rankBackUpVisible;
    public boolean fuliBackUpVisible;
    public int screenWidth;
    /**
     * The page name reported by resumeTabSwitch. The tab handlers set it to "M1", "M2", "M3", "M4"
     * or "M5" before they call resumeTabSwitch.
     */
    public String tabTag = "";
    public String gameHallClassIndex;
    /**
     * While true, onBackPressed returns at once and does nothing.
     */
    public boolean dispatchBack;
    /**
     * The index of the selected tab: 0 home, 1 rank, 2 gold, 3 fuli, 4 mine. These are the same
     * values that postUpdateBackUpLayouts receives.
     */
    public int tabIndex;
    public boolean tabSwitchEnabled = true;
    /**
     * Set before a programmatic home or gold switch. While it is true, reportPage logs nothing and
     * the home click skips checkDefaultTab; resumeTabSwitch clears it at the end of the switch.
     */
    public boolean homeTabRequested = false;
    public boolean pendingRegressionCheck;
    public boolean pendingFanli;
    public boolean lockTab;

    @SuppressLint("CheckResult")
    public final void initListener() {
        // Every tab listener drops clicks within 1000 ms of the last accepted one, and
        // performClick calls from the bus handlers count too. For example, a user tap at t=0
        // followed by a home-tab event at t=600 ms means the event's click is ignored.
        RxView.clicks(mLottieHomeTab).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {

                // A repeat tap on the home tab while its back-to-top layout is showing only
                // scrolls the home fragment to the top. The fragment is not switched and no page
                // report is made.
                if (mLottieHomeTab.isBackUpShow() && tabIndex == 0) {
                    backToTopHome();
                } else {
                    selectTabView(mLottieHomeTab);
                    switchFragment(getHomeFragment());
                    // Dark status-bar icons are used unless HomeTabStyler reports a top background
                    // on the home style.
                    ActivityLauncher.setLightStatusBar(mActivity, HomeTabStyler.getInstance().hasTopBg() ? false : true);

                    // This runs only on a user tap; programmatic switches set homeTabRequested
                    // beforehand, so the fragment's default tab is left as it is.
                    if (getHomeFragment() instanceof MainUpHomeFragment && !homeTabRequested) {
                        ((MainUpHomeFragment) getHomeFragment()).checkDefaultTab();
                    }
                    tabSwitchEnabled = false;
                    // tabTag must be set before resumeTabSwitch, because that call reports
                    // whatever tabTag holds at that moment.
                    tabTag = "M1";
                    postUpdateBackUpLayouts(0);
                    resumeTabSwitch();

                    if (mTab1Fragment != null && mTab1Fragment instanceof MainHomePageFragment) {
                        if (tabSwitchEnabled) {
                            ((MainHomePageFragment) mTab1Fragment).refresh();
                        } else {
                            tabSwitchEnabled = true;
                        }
                    }
                }
                // tabIndex is updated after the branch. The back-up check at the top therefore
                // compares against the tab that was current before this tap.
                tabIndex = 0;
            }
        });

        RxView.clicks(mLottieRankTab).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The rank tab works like the home tab: a repeat tap while its back-to-top layout
                // is shown and tabIndex is 1 scrolls the rank fragment instead of switching.
                if (mLottieRankTab.isBackUpShow() && tabIndex == 1) {
                    backToTopRank();
                } else {
                    selectTabView(mLottieRankTab);
                    switchFragment(getRankFragmentInstance());
                    ActivityLauncher.setLightStatusBar(mActivity, HomeTabStyler.getInstance().hasTopBg() ? false : true);
                    goldTabRequested = false;
                    tabTag = "M2";
                    postUpdateBackUpLayouts(1);
                    resumeTabSwitch();
                }
                tabIndex = 1;
            }
        });

        // The gold button and viewMiddle both lead to switchToGoldTab. Each has its own 1000 ms
        // throttle, so a tap on each in quick succession switches twice.
        RxView.clicks(rlMainGold)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) {
                        switchToGoldTab();
                    }
                });

        RxView.clicks(viewMiddle)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) {
                        switchToGoldTab();
                    }
                });

        RxView.clicks(mLottieFuliTab).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The check uses tabIndex 3, which is the fuli tab's index, not its position (2)
                // in tabViews.
                if (mLottieFuliTab.isBackUpShow() && tabIndex == 3) {
                    backToTopWelfare();
                } else {
                    selectTabView(mLottieFuliTab);
                    switchFragment(getWelfareFragmentInstance());
                    ActivityLauncher.setLightStatusBar(mActivity, HomeTabStyler.getInstance().hasTopBg() ? false : true);
                    // Opening the fuli tab hides the trade-tab tip and records in PreferenceStore
                    // that it has been shown.
                    hideTab4Tips();
                    tabTag = "M4";
                    postUpdateBackUpLayouts(3);
                    resumeTabSwitch();
                }
                tabIndex = 3;
            }
        });

        RxView.clicks(mLottieMineTab).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The mine tab has no back-to-top branch. It always uses dark status-bar icons and
                // always switches its fragment.
                selectTabView(mLottieMineTab);
                switchFragment(getMySelfFragmentInstance());
                ActivityLauncher.setLightStatusBar(mActivity, true);
                tabTag = "M5";
                postUpdateBackUpLayouts(4);
                resumeTabSwitch();
                tabIndex = 4;
            }
        });
    }

    public final void backToTopRank() {
        if (getRankFragmentInstance() instanceof MainUpHomeRankFragment) {
            ((MainUpHomeRankFragment) getRankFragmentInstance()).backToTop();
        }
    }

    /**
     * Hides the fuli tab according to ChannelVisibility. For CPS channels only, it then pins the
     * gold button to the right edge of the bottom bar.
     */
    public final void layoutGoldButton() {

        // This call runs on every channel, before the CPS check returns.
        ChannelVisibility.hideForChannel(mActivity, mLottieFuliTab);

        if (!ChannelVisibility.isCpsChannel(mActivity)) {
            return;
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlMainGold.getLayoutParams();
        // rBarWdp is a quarter of the screen width. For example, with a width of 1080 px and
        // dp2px(30) returning 90, rBarWdp is 270 and marginR is 135 - 90 + 270 = 315 px from the
        // right edge.
        int rBarWdp = getResources().getDisplayMetrics().widthPixels / 4;
        int marginR = rBarWdp / 2 - DensityUtil.dp2px(30.0F) + rBarWdp;
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.setMargins(0, 0, marginR, 0);
        rlMainGold.setLayoutParams(lp);
    }

    /**
     * Called from onCreate before the first fragment switch. Clearing the list first keeps a
     * second call from adding the tabs twice.
     */
    public final void initTabs() {
        tabViews.clear();
        tabViews.add(mLottieHomeTab);
        tabViews.add(mLottieRankTab);
        tabViews.add(mLottieFuliTab);
        tabViews.add(mLottieMineTab);
        // The home tab starts selected, to match the home fragment that onCreate shows first.
        mLottieHomeTab.selected();
    }

    /**
     * Does nothing once the activity is finishing or the view is not bound. It also skips the view
     * call when the state is unchanged, using the cached homeBackUpVisible.
     */
    public final void setHomeBackUpVisible(boolean visible) {
        if (mActivity == null || mActivity.isFinishing() || ActivityLauncher.isFinishing(mActivity)) return;
        if (mLottieHomeTab == null) return;
        if (visible == homeBackUpVisible) return;
        homeBackUpVisible = visible;
        mLottieHomeTab.setBackUpLayoutVisible(visible);
    }

    /**
     * Defers the indicator update by 100 ms through rootView's message queue. If rootView is null,
     * nothing is scheduled.
     */
    public final void postUpdateBackUpLayouts(int index) {
        if (rootView != null) {
            rootView.postDelayed(() -> updateBackUpLayouts(index), 100);
        }
    }

    private void updateBackUpLayouts(int indexNav) {

        // The delayed run can land after the activity has started finishing, so that case is
        // checked again here.
        if (mActivity == null || mActivity.isFinishing() || ActivityLauncher.isFinishing(mActivity)) return;

        // Each case turns off the indicators of every tab except the one at indexNav. Gold (2)
        // leaves goldIconUp alone, fuli (3) leaves its own back-up layout alone, and mine (4) has
        // none of its own. Any other index does nothing.
        switch (indexNav) {
            case 0:
                setRankBackUpVisible(false);
                setGoldIconUp(false);
                setFuliBackUpVisible(false);
                break;
            case 1:
                setHomeBackUpVisible(false);
                setGoldIconUp(false);
                setFuliBackUpVisible(false);
                break;
            case 2:
                setHomeBackUpVisible(false);
                setRankBackUpVisible(false);
                setFuliBackUpVisible(false);
                break;
            case 4:
                setHomeBackUpVisible(false);
                setRankBackUpVisible(false);
                setGoldIconUp(false);
                setFuliBackUpVisible(false);
                break;
            case 3:
                // The guide is dismissed only when switching to the fuli tab, which is the tab
                // scheduleGuide anchors it to in onPostCreate.
                GuideHelper.getInstance().dismiss();
                setHomeBackUpVisible(false);
                setRankBackUpVisible(false);
                setGoldIconUp(false);
                break;
        }
    }

    /**
     * Requests read status only for a logged-in user. On success, the four read flags are copied
     * into IndexConfig and the home fragment redraws its red points. Failures and a null data
     * payload leave everything unchanged. onWindowFocusChanged calls this on every focus gain, so
     * each gain sends a request.
     */
    public final void updateNotice() {
        if (UserSession.getInstance().isLoggedIn()) {
            GameApi.getInstance().getCommentReadStatus(mActivity, new HttpCallback<JBeanReadPointStatus>() {
                @Override
                public void onOk(JBeanReadPointStatus jBeanReadPointStatus) {

                    if (jBeanReadPointStatus.getData() == null) {
                        return;
                    }

                    IndexConfig.getInstance().setCommentRead(jBeanReadPointStatus.getData().isRead());
                    IndexConfig.getInstance().setReplyRead(jBeanReadPointStatus.getData().isReply_read());
                    IndexConfig.getInstance().setFeedbackRead(jBeanReadPointStatus.getData().isFeedbackRead());
                    IndexConfig.getInstance().setInformRead(jBeanReadPointStatus.getData().isInformRead());
                    updateNoticeEmpty();
                    if (mTab1Fragment != null && mTab1Fragment instanceof MainHomePageFragment) {
                        ((MainHomePageFragment) mTab1Fragment).refreshRedPointView();
                    }
                }

                @Override
                public void onNg(int code, String msg) {

                }
            });
        }
    }

    public final void updateNoticeEmpty() {
    }

    /**
     * Switches the gold icon between its plain and "up" images. Like the other setters, it skips
     * the work when the activity is finishing, the view is not bound, or the state is unchanged.
     */
    public final void setGoldIconUp(boolean up) {

        if (mActivity == null || mActivity.isFinishing() || ActivityLauncher.isFinishing(mActivity)) return;
        if (ivGoldIcon == null) return;

        if (up == goldIconUp) return;
        goldIconUp = up;
        if (goldIconUp) {
            ivGoldIcon.setImageResource(R.mipmap.ic_main_big_game_lib_up);
        } else {
            ivGoldIcon.setImageResource(R.mipmap.ic_main_big_game_lib);
        }
    }

    public final void setRankBackUpVisible(boolean visible) {
        if (mActivity == null || mActivity.isFinishing() || ActivityLauncher.isFinishing(mActivity)) return;
        if (mLottieRankTab == null) return;
        if (visible == rankBackUpVisible) return;
        rankBackUpVisible = visible;
        mLottieRankTab.setBackUpLayoutVisible(visible);
    }

    /**
     * Shows the text tip over the trade tab when a NAVIGATION_TRAD entry exists in the nav angle
     * list. It returns early for flavor 3, when transactions are hidden, or when the list is null
     * or empty.
     */
    public final void updateTab4Tips() {
        if (PreferenceStore.getInstance().getFlavor() == 3 || !IndexConfig.getInstance().isShowTransaction()) return;
        List<JBeanIndexExtra.NavAngleBean> list = IndexConfig.getInstance().getNavAngleList();
        if (list == null || list.size() <= 0) return;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        for (JBeanIndexExtra.NavAngleBean item : list) {

            if (item.getNavigation() == NAVIGATION_TRAD) {
                if (PreferenceStore.getInstance().shouldShowTabTip()) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvTab4Tips.getLayoutParams();
                    // The division is integer division before the multiply. For example, 1080 / 5
                    // = 216 and 216 * 3.5 = 756 px; 1084 gives the same 756.
                    int m = (int) (screenWidth / 5 * 3.5);
                    lp.setMargins(m, 0, 0, 0);
                    tvTab4Tips.setVisibility(View.VISIBLE);
                    tvTab4Tips.setText(item.getAngle());
                }
            }
        }
    }

    /**
     * Views are matched by id. The tab with the matching id gets setChecked(true) and every other
     * tab gets unSelected(); a view whose id is not in tabViews leaves all four unselected.
     */
    public final void selectTabView(View view) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (view.getId() == tabViews.get(i).getId()) {
                tabViews.get(i).setChecked(true);
            } else {
                tabViews.get(i).unSelected();
            }
        }
    }

    /**
     * Fetches the user profile and saves it in UserSession, even when getData() is null. The
     * regression check and notice refresh follow, and both check UserSession login state before
     * making their own requests. A failed request saves a null user.
     */
    public final void loadUserInfo() {
        GameApi.getInstance().getUserInfoWithErr(false, mActivity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jBeanUser) {
                BeanUser user = jBeanUser.getData();
                UserSession.getInstance().saveUser(mActivity, user);

                checkRegressionPopup();

                updateNotice();

                // The profile is submitted back only when the response carried a user. Both
                // callbacks of that request are empty.
                if (user != null) {
                    GameApi.getInstance().submitUserInfo(mActivity, new HttpCallback<JBeanBase>() {
                        @Override
                        public void onOk(JBeanBase jBeanBase) {
                        }

                        @Override
                        public void onNg(int code, String msg) {
                        }
                    });
                }
            }

            @Override
            public void onNg(int code, String msg) {
                UserSession.getInstance().saveUser(mActivity, null);
            }
        });
    }

    public final void setFuliBackUpVisible(boolean visible) {

        if (mActivity == null || mActivity.isFinishing() || ActivityLauncher.isFinishing(mActivity)) return;

        if (mLottieFuliTab == null) return;

        if (visible == fuliBackUpVisible) return;

        fuliBackUpVisible = visible;

        mLottieFuliTab.setBackUpLayoutVisible(visible);

    }

    public final void backToTopWelfare() {
        if (getWelfareFragmentInstance() instanceof UpWelfareCenterFragment) {
            ((UpWelfareCenterFragment) getWelfareFragmentInstance()).backToTop();
        }
    }

    /**
     * Reports are suppressed while homeTabRequested is set. fuliTabRequested suppresses exactly
     * one report and is then cleared, so the following call logs normally.
     */
    public final void reportPage(String pageName) {
        if (homeTabRequested) return;
        if (fuliTabRequested) {
            fuliTabRequested = false;
            return;
        }
        EventLogger.getInstance().logEvent(this, pageName);
    }

    /**
     * Hides the current fragment, then shows the target if it is already added or adds it to
     * layoutContainer otherwise, all in one transaction. If the target is already current, it is
     * hidden and shown again within that same transaction.
     */
    public final void switchFragment(Fragment fragment) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (currentFragment != null) {
                ft.hide(currentFragment);
            }
            if (fragment.isAdded()) {
                ft.show(fragment);
            } else {
                ft.add(R.id.layoutContainer, fragment);
            }
            // commitAllowingStateLoss does not throw when called after onSaveInstanceState, which
            // allows bus events to switch tabs while the activity is stopped.
            ft.commitAllowingStateLoss();
            currentFragment = fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * tabIndex is set before anything else, and selectTabView(rlMainGold) unchecks all four Lottie
     * tabs because the gold button is not among them.
     */
    public final void switchToGoldTab() {
        tabIndex = 2;
        selectTabView(rlMainGold);
        rlMainGold.setSelected(true);
        tabTag = "M3";
        switchFragment(getGameLibraryFragment());
        ActivityLauncher.setLightStatusBar(mActivity, true);
        // Together with resumeTabSwitch, this reports "M3" twice. With fuliTabRequested set, the
        // first call consumes the flag and the second one logs.
        reportPage("M3");
        // Scrolls the game library to the top only while goldIconUp is true. goldIconUp follows
        // bus messages with code 10010.
        backToTopGameLibrary();
        postUpdateBackUpLayouts(2);
        resumeTabSwitch();
    }

    public final void updateGoldViews() {
        // The gold button and the middle view share the isHideJfq flag, so they are always both
        // visible or both gone.
        rlMainGold.setVisibility(IndexConfig.getInstance().isHideJfq() ? View.GONE : View.VISIBLE);
        viewMiddle.setVisibility(IndexConfig.getInstance().isHideJfq() ? View.GONE : View.VISIBLE);
    }

    /**
     * Called at the end of every tab switch. It reports tabTag if one is set, then clears
     * homeTabRequested, so the flag covers only the switch in progress.
     */
    public final void resumeTabSwitch() {
        if (!TextUtils.isEmpty(tabTag)) {
            reportPage(tabTag);
        }
        homeTabRequested = false;
    }

    /**
     * Only for a logged-in user: when the server reports a regression, the string
     * "float_image_user_regression_show" is posted on RxBus. A null data payload and failed
     * requests do nothing.
     */
    public final void checkRegressionPopup() {
        if (UserSession.getInstance().isLoggedIn()) {
            GameApi.getInstance().isRegression(mActivity, new HttpCallback<JBeanUserRegression>() {
                @Override
                public void onOk(JBeanUserRegression jBeanUserRegression) {
                    JBeanUserRegression.DataBean dataBean = jBeanUserRegression.getData();
                    if (dataBean == null) return;
                    if (dataBean.isRegression()) {
                        RxBus.getInstance().post("float_image_user_regression_show");
                    }
                }

                @Override
                public void onNg(int code, String msg) {
                }
            });
        }
    }

    public final void backToTopHome() {
        if (getHomeFragment() instanceof MainUpHomeFragment) {
            ((MainUpHomeFragment) getHomeFragment()).backToTop();
        }
    }

    /**
     * "serializable" is the extra key that initData reads back into pushAd. A null pushAd simply
     * leaves the extra out.
     */
    public static void start(Context context, BeanPushAd pushAd) {
        Intent intent = new Intent(context, MainActivity.class);
        if (pushAd != null) {
            intent.putExtra("serializable", pushAd);
        }
        ActivityLauncher.start(context, intent);
    }

    /**
     * "main_with_data" is the key that handleJumpData reads. Empty strings are not stored.
     */
    public static void start(Context context, BeanPushAd pushAd, String withData) {
        Intent intent = new Intent(context, MainActivity.class);
        if (pushAd != null) {
            intent.putExtra("serializable", pushAd);
        }
        if (!TextUtils.isEmpty(withData)) {
            intent.putExtra("main_with_data", withData);
        }
        ActivityLauncher.start(context, intent);
    }

    /**
     * A "main_with_data" URI takes priority. It is opened as an intent restricted to this app's
     * package. Only when that URI is absent does a non-empty "app_id" extra launch a mini app.
     */
    public final void handleJumpData() {

        String withData = getIntent().getStringExtra("main_with_data");

        String miniId = getIntent().getStringExtra("app_id");

        if (!TextUtils.isEmpty(withData)) {
            // A missing "inl" parameter counts as true, so login is required unless the URI sets
            // inl to false or 0.
            boolean needLogin = Uri.parse(withData).getBooleanQueryParameter("inl", true);
            if (!UserSession.getInstance().isLoggedIn() && needLogin) {
                // When not logged in, the URI is opened only after a successful one-key login; if
                // the login does not succeed, the jump is dropped.
                UserSession.getInstance().oneKeyLogin(this, false, new UserSession.SuccessCallback() {
                    @Override
                    public void onSuccess(BeanUser user) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(withData));
                        intent.setPackage(getPackageName());
                        ActivityLauncher.start(MainActivity.this, intent);
                    }
                });
            } else {
                Intent intent = new Intent();
                intent.setData(Uri.parse(withData));
                intent.setPackage(getPackageName());
                ActivityLauncher.start(this, intent);
            }
        } else if (!TextUtils.isEmpty(miniId)) {
            QQMiniGameManager.get().startMiniAppById(this, miniId);
        }
    }

    //我的
    public final Fragment getMySelfFragmentInstance() {
        // Each of these getters creates its fragment on first use and then keeps returning the
        // same instance. onCreate may assign the instance earlier, from restored fragments.
        if (mySelfFragment == null) {
            mySelfFragment = MainMySelfFragment.newInstance(mTranslucentStatusBar);
        }
        return mySelfFragment;
    }

    //排行
    public final Fragment getRankFragmentInstance() {
        if (rankFragment == null) {
            rankFragment = MainUpHomeRankFragment.Companion.newInstance();
        }
        return rankFragment;
    }

    //首页
    public final Fragment getHomeFragment() {
        if (mTab1Fragment == null) {
            mTab1Fragment = MainUpHomeFragment.Companion.newInstance();
        }
        return mTab1Fragment;
    }

    //分类游戏库
    public final MainUpGameLibraryFragment getGameLibraryFragment() {
        if (gameLibraryFragment == null) {
            gameLibraryFragment = MainUpGameLibraryFragment.Companion.newInstance();
        }
        return gameLibraryFragment;
    }

    //福利中心
    public final Fragment getWelfareFragmentInstance() {
        if (welfareFragment == null) {
            welfareFragment = UpWelfareCenterFragment.Companion.newInstance();
        }
        return welfareFragment;
    }


    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The value is read from the same "serializable" key that start writes. onPostCreate
            // opens it when it is not null.
            pushAd = (BeanPushAd) intent.getSerializableExtra("serializable");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For request code 1001, FanliMainActivity is opened at most once, and only if
        // pendingFanli was set and the user is now logged in; the flag is cleared first.
        if (requestCode == 1001) {
            if (UserSession.getInstance().isLoggedIn() && pendingFanli) {
                pendingFanli = false;
                ActivityLauncher.start(mActivity, FanliMainActivity.class);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (dispatchBack) return;
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) { //横向全屏播放
            // Going back to portrait and removing the fullscreen player view ends fullscreen
            // playback. If no fullscreen view is found, handling continues with the tab logic
            // below.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup contentView = findViewById(Window.ID_ANDROID_CONTENT);
            View currentView = findViewById(JCVideoPlayer.FULLSCREEN_ID);
            if (currentView != null) {
                contentView.removeView(currentView);
                JCVideoPlayer.backPress();
                return;
            }
        }
        // From any tab other than home, back returns to the home tab instead of exiting, unless a
        // guide is active.
        if (!GuideHelper.getInstance().isActive()
                && tabIndex != 0) {
            mLottieHomeTab.performClick();
            return;
        }

        // On the home tab, a MainGameFragment may consume the back press itself before the exit
        // logic runs.
        if (mTab1Fragment != null && tabIndex == 0
                && (mTab1Fragment instanceof MainGameFragment)) {
            if (((MainGameFragment) mTab1Fragment).onBackPressed()) {
                return;
            }
        }
        // Exit needs two presses within 2000 ms. A press at t=0 shows the toast; a press at t=1500
        // exits, while one at t=2500 shows the toast again and restarts the window.
        long curTime = System.currentTimeMillis();
        if (curTime - lastBackPressTime < 2000) {
            HomeTabStyler.getInstance().reset();
            PreferenceStore.getInstance().setXiaoHaoCouponTipsExit(true);
            PreferenceStore.getInstance().setPickUpTipsExit(true);
            super.onBackPressed();
        } else {
            lastBackPressTime = curTime;
            ToastUtil.showToast(mActivity, getString(R.string.exit_once_again));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityLauncher.setLightStatusBar(mActivity, true);

        // tabViews must be filled before any click or selectTabView call uses it.
        initTabs();

        // On a restore, the fragment manager brings back its own fragments. They are reused for
        // their tabs and hidden, and the home fragment is shown again.
        if (savedInstanceState == null) {
            switchFragment(getHomeFragment());
        } else {
            FragmentTransaction restoreFt = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof MainUpHomeFragment) {
                    mTab1Fragment = f;
                } else if (f instanceof MainUpHomeRankFragment) {
                    rankFragment = f;
                } else if (f instanceof MainUpGameLibraryFragment) {
                    gameLibraryFragment = (MainUpGameLibraryFragment) f;
                } else if (f instanceof UpWelfareCenterFragment) {
                    welfareFragment = f;
                } else if (f instanceof MainMySelfFragment) {
                    mySelfFragment = f;
                } else {
                    // Fragments of other types are neither recorded nor hidden.
                    continue;
                }
                restoreFt.hide(f);
            }
            restoreFt.commitAllowingStateLoss();
            // currentFragment is null on a new instance, so switchFragment cannot hide the
            // restored fragments itself. That is why restoreFt hides them first.
            switchFragment(getHomeFragment());
        }

        // A single String subscription handles several named commands; strings it does not know
        // are ignored.
        destroySubscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String rxMessage) throws Exception {
                if ("destroy_activity".equals(rxMessage)) {
                    finish();
                } else if ("tab_new_game".equals(rxMessage)) {
                    ActivityLauncher.start(mActivity, GameNewGameActivity.class);
                } else if ("show_notice".equals(rxMessage)) {
                    updateNoticeEmpty();
                } else if ("jump_make_gold".equals(rxMessage)) {
                    // The flag suppresses the page report for this programmatic switch. With
                    // flavor 3, the flag is set but no click follows, so it suppresses the next
                    // report instead.
                    fuliTabRequested = true;
                    if (PreferenceStore.getInstance().getFlavor() != 3) {
                        rlMainGold.performClick();
                    }
                } else if ("jump_xiao_hao_trans".equals(rxMessage)) {
                    fuliTabRequested = true;
                    mLottieFuliTab.performClick();
                } else if ("home_tab_collect".equals(rxMessage)) {
                    // Setting homeTabRequested before the click skips checkDefaultTab and the page
                    // report for this switch.
                    homeTabRequested = true;
                    mLottieHomeTab.performClick();
                } else if ("restart_vpn".equals(rxMessage)) {
                    if (VpnManager.getInstance().isVpnPrepared(mActivity)) {
                        VpnManager.getInstance().startVpn(mActivity, null);
                    }
                }
            }
        });

        classifySubscription = RxBus.getInstance().toObservable(RxBusClassifyMessage.class).subscribe(new Consumer<RxBusClassifyMessage>() {
            @Override
            public void accept(@NonNull RxBusClassifyMessage rxMessage) throws Exception {
                ClassifyActivity.start(mActivity);
            }
        });

        // Each RxBusBaseMessage subscriber receives every such message and acts only on its own
        // code: 10008 home, 10009 rank, 10010 gold, 10011 fuli.
        logoutSubscription = RxBus.getInstance().toObservable(LogoutEvent.class).subscribe(this::onLogout);
        homeTabSubscription = RxBus.getInstance().toObservable(HomeTabRequestEvent.class).subscribe(this::onHomeTabRequest);
        goldSubscription = RxBus.getInstance().toObservable(GoldTabRequestEvent.class).subscribe(this::onGoldTabRequest);
        fuliSubscription = RxBus.getInstance().toObservable(FuliTabRequestEvent.class).subscribe(this::onFuliTabRequest);
        unReadCountSubscription = RxBus.getInstance().toObservable(BeanUnReadCount.DataBean.class).subscribe(this::onUnReadCount);
        homeMessageSubscription = RxBus.getInstance().toObservable(RxBusBaseMessage.class).subscribe(this::onRxMessageHome);
        rankMessageSubscription = RxBus.getInstance().toObservable(RxBusBaseMessage.class).subscribe(this::onRxMessageRank);
        goldMessageSubscription = RxBus.getInstance().toObservable(RxBusBaseMessage.class).subscribe(this::onRxMessageGold);
        fuliMessageSubscription = RxBus.getInstance().toObservable(RxBusBaseMessage.class).subscribe(this::onRxMessageFuli);

        initListener();

        IndexConfig.getInstance().setPromoEnabled(false);
        parseIntent();
        SandboxMagic.INSTANCE.init(mActivity);

        // A logged-in user with no stored email is logged out when both the isAccessAdjustIo and
        // isBangEmail flags are on.
        if (UserSession.getInstance().isLoggedIn()
                && IndexConfig.getInstance().isAccessAdjustIo()
                && IndexConfig.getInstance().isBangEmail()) {
            if (TextUtils.isEmpty(UserSession.getInstance().getEmail())) {
                UserSession.getInstance().logout(this, null);
            }
        }

        VpnManager.getInstance().clearExpiredLogs();

        // restoreVolume is wrapped in try/catch, so any failure is only printed and startup
        // continues.
        try {
            JCVideoPlayerInner.restoreVolume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the click as programmatic so that its page report is suppressed, then switches through
     * the fuli tab's own throttled listener.
     */
    private void onFuliTabRequest(FuliTabRequestEvent eventFuliTabRequest) throws Exception {
        fuliTabRequested = true;
        mLottieFuliTab.performClick();
    }

    private void onRxMessageFuli(RxBusBaseMessage rxMessage) throws Exception {
        if (rxMessage.getCode() == 10011) {
            // The payload must be a Boolean; a null payload would fail when unboxed.
            setFuliBackUpVisible((Boolean) rxMessage.getObject());
        }
    }

    private void onRxMessageGold(RxBusBaseMessage rxMessage) throws Exception {
        if (rxMessage.getCode() == 10010) {
            setGoldIconUp((Boolean) rxMessage.getObject());
        }
    }

    private void onRxMessageRank(RxBusBaseMessage rxMessage) throws Exception {
        if (rxMessage.getCode() == 10009) {
            setRankBackUpVisible((Boolean) rxMessage.getObject());
        }
    }

    private void onRxMessageHome(RxBusBaseMessage rxMessage) throws Exception {
        if (rxMessage.getCode() == 10008) {
            setHomeBackUpVisible((Boolean) rxMessage.getObject());
        }
    }

    /**
     * The mine tab always shows the sum. The launcher badge is set for a positive sum and cleared
     * for zero or below. A null bean changes nothing.
     */
    private void onUnReadCount(BeanUnReadCount.DataBean dataBean) throws Exception {
        if (dataBean == null) return;
        mLottieMineTab.showMsg(dataBean.getSum());
        if (dataBean.getSum() > 0) {
            BadgeHelper.setCount(mActivity, dataBean.getSum());
        } else {
            BadgeHelper.clear(mActivity);
        }
    }

    /**
     * Both flags are set. homeTabRequested suppresses both "M3" reports and is cleared by
     * resumeTabSwitch, but fuliTabRequested stays set and swallows the next page report.
     */
    private void onGoldTabRequest(GoldTabRequestEvent eventGoldTabRequest) throws Exception {
        if (rlMainGold != null) {
            homeTabRequested = true;
            fuliTabRequested = true;
            rlMainGold.performClick();
        }
    }

    /**
     * On logout, the mine tab's unread count is reset to 0.
     */
    private void onLogout(LogoutEvent eventLogout) throws Exception {
        mLottieMineTab.showMsg(0);
    }

    private void onHomeTabRequest(HomeTabRequestEvent eventHomeTabRequest) throws Exception {
        homeTabRequested = true;
        mLottieHomeTab.performClick();
    }

    @Override
    public void onDestroy() {
        // Every subscription opened in onCreate is disposed here, before super.onDestroy.
        RxBus.unsubscribe(destroySubscription);
        RxBus.unsubscribe(classifySubscription);
        RxBus.unsubscribe(logoutSubscription);
        RxBus.unsubscribe(homeTabSubscription);
        RxBus.unsubscribe(goldSubscription);
        RxBus.unsubscribe(fuliSubscription);
        RxBus.unsubscribe(unReadCountSubscription);
        RxBus.unsubscribe(homeMessageSubscription);
        RxBus.unsubscribe(rankMessageSubscription);
        RxBus.unsubscribe(goldMessageSubscription);
        RxBus.unsubscribe(fuliMessageSubscription);
        ToastUtil.cancel();
        FloatViewManager.getInstance().setHost(null);
        super.onDestroy();
        TrackingIoTracker.getInstance().release();
        // The shared RxBus is cleared last, after super.onDestroy and the tracker release.
        RxBus.getInstance().clear();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, so that parseIntent and handleJumpData read the new intent.
        // pushAd is not read again here.
        setIntent(intent);
        parseIntent();
        handleJumpData();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, once the views are bound and the first fragment is in place. The
        // user load, push ad, gold-button layout, deep link and tab tip all start from here.
        FloatViewManager.getInstance().attach(mActivity);
        PopupManager.getInstance().attach(mActivity);
        InviteLinkChecker.getInstance().check(mActivity);
        loadUserInfo();
        // pushAd comes from the launch intent, read in initData.
        if (pushAd != null) {
            PushAdJumper.openPushAd(mActivity, pushAd);
        }
        AppBootstrap.getInstance().init(getApplication());
        layoutGoldButton();
        updateGoldViews();
        handleJumpData();
        updateTab4Tips();

        PushAdJumper.jumpPending(mActivity);

        if (firstRun) {
            firstRun = false;
            PromoManager.getInstance().setupDialogHelper(mActivity);
        }

        // The guide is anchored to the fuli tab view; switching to the fuli tab dismisses it.
        GuideHelper.getInstance().scheduleGuide(mActivity, mLottieFuliTab);
    }


    @Override
    public void onResume() {
        Analytics.getInstance().onResume(mActivity);

        // The loading indicator is shown once for a logged-in user while pendingRegressionCheck is
        // set, and the flag is cleared at the same time.
        if (UserSession.getInstance().isLoggedIn() && pendingRegressionCheck) {
            LoadingHelper.show(mActivity);
            pendingRegressionCheck = false;
        }
        updateNoticeEmpty();
        UnreadCountLoader.getInstance().load(mActivity);

        // A pending home-tab switch is carried out as a programmatic click, so it is not reported
        // and checkDefaultTab is skipped.
        if (HomeTabSwitch.getInstance().isPending()) {
            homeTabRequested = true;
            mLottieHomeTab.performClick();
        }

        // super.onResume runs after this activity's own resume work.
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            updateNotice();
        }
    }


    public final void backToTopGameLibrary() {
        // Scrolling happens only while the gold icon is in its "up" state.
        if (goldIconUp) {
            getGameLibraryFragment().backToTop();
        }
    }

    public final void hideTab4Tips() {
        tvTab4Tips.setVisibility(View.GONE);
        PreferenceStore.getInstance().markTabTipShown();
    }

    /**
     * When the intent carries the "com.qiyukf.nim.EXTRA.NOTIFY_CONTENT" extra, the customer
     * service screen opens. The intent is then replaced with an empty one, so later calls to
     * parseIntent or handleJumpData do not act on it again.
     */
    public final void parseIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
            CustomerServiceHelper.openService(this);
            setIntent(new Intent());
        }
    }

    public void setDispatchBack(boolean dispatchBack) {
        this.dispatchBack = dispatchBack;
    }

    /**
     * A non-empty position is stored and the rank tab is opened, with its page report suppressed.
     * The classify fragment gets the index only if it is a ClassifyFragment.
     */
    public void setGameHallFragmentClassIndex(String position) {
        if (!TextUtils.isEmpty(position)) {
            fuliTabRequested = true;
            this.gameHallClassIndex = position;
            mLottieRankTab.performClick();
            if (classifyFragment instanceof ClassifyFragment) {
                ((ClassifyFragment) classifyFragment).setGameHallViewPagerClassIndex(position);
            }
        } else {
            // With an empty position, ClassifyActivity is opened when PushAdJumper says so;
            // otherwise the rank tab is opened, with its page report suppressed.
            if (PushAdJumper.useClassifyActivity()) {
                ClassifyActivity.start(mActivity);
                return;
            }
            fuliTabRequested = true;
            mLottieRankTab.performClick();
        }
    }

    public void setLockTab(boolean lockTab) {
        this.lockTab = lockTab;
    }

}
