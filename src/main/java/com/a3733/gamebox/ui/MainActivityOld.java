/*
 * Runs the older main screen: a bottom RadioGroup of tabs plus a separate gold button, most of
 * which swap one lazily created fragment into layoutContainer through showFragment, which hides
 * the previous fragment instead of replacing it. Selection flows through onCheckedChanged and the
 * throttled click listeners from initListener. Both adjust the status bar, log a tab tag through
 * trackTab and, 100 ms later, restore the normal look of the other tabs. Other screens drive the
 * tabs through RxBus string tags, typed request events and coded RxBusBaseMessage posts, which are
 * subscribed in onCreate and released in onDestroy. The shared skipTabCheck and skipNavigation
 * flags mute logging for programmatic clicks, while onPostCreate loads the user and acts on the
 * launching intent.
 */
package com.a3733.gamebox.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanReadPointStatus;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanUserRegression;
import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.classify.ClassifyActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.game.newgame.GameNewGameActivity;
import com.a3733.gamebox.ui.gamehall.ClassifyFragment;
import com.a3733.gamebox.ui.gamehall.MainHomePageFragment;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.a3733.gamebox.widget.RedPointRadioButton;
import com.a3733.gamebox.widget.ScaleAnimRadioGroup;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.qqminisdk.manager.QQMiniGameManager;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import bus.HomeTabSwitch;
import bus.RxBus;

import util.ActivityLauncher;
import util.DensityUtil;
import util.LoadingHelper;
import util.ToastUtil;

import app.model.FuliTabRequestEvent;
import app.model.HomeTabRequestEvent;
import app.model.GoldTabRequestEvent;

import app.api.ApiEndpoints;
import api.GameApi;
import app.api.HttpCallback;

import app.account.Analytics;
import app.account.PreferenceStore;
import app.account.AppBootstrap;
import app.account.ChannelManager;
import app.account.TrackingIoTracker;
import app.account.EventLogger;
import app.account.HomeTabStyler;
import app.account.IndexConfig;
import app.account.UnreadCountLoader;
import app.account.InviteLinkChecker;
import app.account.UserSession;

import util.FloatViewManager;
import app.util.ChannelVisibility;
import app.util.CustomerServiceHelper;
import app.util.GuideHelper;
import util.PopupManager;
import app.util.PromoManager;
import app.util.PushAdJumper;
import app.util.VpnManager;

import badge.BadgeHelper;

/**
 * 旧版首页。
 */
public class MainActivityOld extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Id of the last tab that onCheckedChanged accepted. It is used to roll the group back when
     * tabs are locked or a login is required, and it starts on the home tab.
     */
    public int currentTabId = R.id.rbTab1;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.layoutContainer)
    FrameLayout layoutContainer;
    @BindView(R.id.rgTab)
    ScaleAnimRadioGroup rgTab;
    @BindView(R.id.rbTab1)
    RedPointRadioButton rbTab1;
    @BindView(R.id.rbTab5)
    RedPointRadioButton rbTab5;
    @BindView(R.id.rbTab6)
    RedPointRadioButton rbTab6;
    @BindView(R.id.rbTab7)
    RedPointRadioButton rbTab7;
    @BindView(R.id.rbTab8)
    RedPointRadioButton rbTab8;
    @BindView(R.id.rbTab9)
    RedPointRadioButton rbTab9;
    @BindView(R.id.rootView)
    View rootView;

    @BindView(R.id.rlBottomBar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.vMask)
    View vMask;
    @BindView(R.id.rlMainGold)
    RelativeLayout rlMainGold;
    @BindView(R.id.viewMiddle)
    View viewMiddle;
    public static final int NAVIGATION_INDEX = 1;
    public static final int NAVIGATION_CLASS = 2;
    public static final int NAVIGATION_WELFARE = 3;
    public static final int NAVIGATION_TRAD = 4;
    public static final int NAVIGATION_MYSELF = 5;
    public static final int NAVIGATION_SOCIAL = 5;
    /**
     * Each tab fragment is created on first use by its getter below and then kept. Switching tabs
     * therefore hides and re-shows the same instance rather than rebuilding it.
     */
    public Fragment mTab1Fragment;
    public Fragment mWelfareFragment;
    public Fragment mTab4Fragment;
    public Fragment mSocialFragment;
    public Fragment mTab5Fragment;
    public Fragment mTab6Fragment;
    /**
     * Each Disposable below holds one RxBus subscription made in onCreate, and onDestroy
     * unsubscribes every one of them.
     */
    public Disposable destroyActivitySubscription;
    public Disposable classifySubscription;
    public Disposable logoutSubscription;
    public Disposable homeEventSubscription;
    public Disposable goldEventSubscription;
    public Disposable welfareEventSubscription;

    public Disposable unreadCountSubscription;
    public Disposable redPointSubscription;
    public Fragment mMySelfFragment;
    public Fragment mServiceCenterFragment;//客服中心fragment
    public Fragment mClassifyFragment;//分类fragment
    public MainUpGameLibraryFragment mGameLibraryFragment;
    /**
     * The fragment that showFragment last made visible; the next switch hides it. If the
     * transaction throws, this field keeps its old value.
     */
    public Fragment mCurrentFragment;
    public Fragment mRankFragment;//排行榜fragment

    /**
     * When this is set and the user is logged in, onResume shows the loading helper once and then
     * clears the flag.
     */
    public boolean needVpnRestart;

    public Disposable welfareMessageSubscription;

    public Disposable newGameMessageSubscription;

    public Disposable homeTabMessageSubscription;


    /**
     * Mirrors whether ivGoldIcon shows its up image. setGoldIconState skips the work when the
     * requested state already matches, and backToTopGameLibrary scrolls only while this is true.
     */
    public boolean goldIconUp;

    /**
     * These play the same role as goldIconUp for the rank, welfare and home buttons: each records
     * whether its button currently shows the back-to-top text and icon.
     */
    public boolean rankTabChecked;
    public boolean welfareTabChecked;
    public boolean homeTabChecked;

    /**
     * Lets onPostCreate set up the promo dialog helper only on its first run.
     */
    public boolean firstResume = true;

    /**
     * While this is true, onCheckedChanged at once re-checks the previous tab, so the user stays
     * on it.
     */
    public boolean lockTab;
    public String gameHallClassIndex;
    /**
     * When set, onBackPressed returns at once and does nothing else.
     */
    public boolean dispatchBack;
    /**
     * Time of the back press that showed the exit toast. A second press within 2000 ms of it exits
     * the activity.
     */
    public long lastBackPressTime;
    /**
     * onActivityResult for request 1001 opens FanliMainActivity only when this is set and the user
     * is logged in by then, and it clears the flag first.
     */
    public boolean needFanliRedirect;
    public BeanPushAd mPushAd;

    /**
     * A one-shot mute. The next trackTab call consumes it and logs nothing, so it is set before
     * programmatic clicks such as the bus-driven gold, welfare and rank jumps.
     */
    public boolean skipNavigation = false;

    public boolean classifyTabFlag;

    /**
     * Mutes trackTab without being consumed, and also stops the home fragment's checkDefaultTab.
     * onCheckedChanged clears it at the end of every accepted switch.
     */
    public boolean skipTabCheck = false;

    /**
     * Lets a tap on the already-selected home tab refresh the feed while ignoring the tap that
     * selected it; the rbTab1 click listener shows how.
     */
    public boolean refreshHomeOnTap = true;

    public int screenWidth;

    @BindView(R.id.tvTab4Tips)
    TextView tvTab4Tips;
    @BindView(R.id.ivGoldIcon)
    ImageView ivGoldIcon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_old;
    }


    @Override
    public boolean isToolbarEnabled() {
        return false;
    }


    @Override
    public void initData() {
        // The push ad comes from the "serializable" extra written by start(), and onPostCreate
        // opens it later.
        Intent intent = getIntent();
        if (intent != null) {
            mPushAd = (BeanPushAd) intent.getSerializableExtra("serializable");
        }
    }

    // ─── Tab 状态 ────────────────────────────────────────────

    private void applyTabState(int index) {
        // Restores the normal look of every tab except the one for index. Index 0 keeps home, 1
        // keeps rank, 2 keeps the gold icon, 3 keeps welfare and 4 keeps none. Case 3 also
        // dismisses the guide. The finishing check comes first because this runs from a delayed
        // post that can fire after the activity starts finishing.
        Activity activity = mActivity;
        if (activity == null || activity.isFinishing() || ActivityLauncher.isFinishing(mActivity)) return;
        switch (index) {
            case 0:
                setRankTabState(false);
                setGoldIconState(false);
                setWelfareTabState(false);
                break;
            case 1:
                setHomeTabState(false);
                setGoldIconState(false);
                setWelfareTabState(false);
                break;
            case 2:
                setHomeTabState(false);
                setRankTabState(false);
                setWelfareTabState(false);
                break;
            case 3:
                GuideHelper.getInstance().dismiss();
                setHomeTabState(false);
                setRankTabState(false);
                setGoldIconState(false);
                break;
            case 4:
                setHomeTabState(false);
                setRankTabState(false);
                setGoldIconState(false);
                setWelfareTabState(false);
                break;
        }
    }

    public final void setHomeTabState(boolean backToTop) {
        Activity activity = mActivity;
        if (activity == null || activity.isFinishing() || ActivityLauncher.isFinishing(mActivity)) return;
        // The flag comparison makes repeated calls with the same state do nothing, and the flag
        // changes only when the button is actually restyled. A null button means the views are not
        // bound yet.
        if (rbTab1 == null || backToTop == homeTabChecked) return;
        homeTabChecked = backToTop;
        if (backToTop) {
            setBackToTopStyle(rbTab1);
        } else {
            rbTab1.setText(R.string.tab_homepage);
            // Drawables passed to setCompoundDrawables need explicit bounds. Their minimum size is
            // used so the icon draws at its natural size.
            Drawable d = getResources().getDrawable(R.drawable.selector_main_game);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            rbTab1.setCompoundDrawables(null, d, null, null);
        }
    }

    public final void setRankTabState(boolean backToTop) {
        Activity activity = mActivity;
        if (activity == null || activity.isFinishing() || ActivityLauncher.isFinishing(mActivity)) return;
        if (rbTab7 == null || backToTop == rankTabChecked) return;
        rankTabChecked = backToTop;
        if (backToTop) {
            setBackToTopStyle(rbTab7);
        } else {
            rbTab7.setText(R.string.tab_rank);
            Drawable d = getResources().getDrawable(R.drawable.selector_main_rank);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            rbTab7.setCompoundDrawables(null, d, null, null);
        }
    }

    public final void setWelfareTabState(boolean backToTop) {
        Activity activity = mActivity;
        if (activity == null || activity.isFinishing() || ActivityLauncher.isFinishing(mActivity)) return;
        if (rbTab6 == null || backToTop == welfareTabChecked) return;
        welfareTabChecked = backToTop;
        if (backToTop) {
            setBackToTopStyle(rbTab6);
        } else {
            rbTab6.setText(R.string.tab_welfare_center);
            Drawable d = getResources().getDrawable(R.drawable.selector_main_gift);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            rbTab6.setCompoundDrawables(null, d, null, null);
        }
    }

    public final void setGoldIconState(boolean backToTop) {
        Activity activity = mActivity;
        if (activity == null || activity.isFinishing() || ActivityLauncher.isFinishing(mActivity)) return;
        // Unlike the radio buttons, the gold icon keeps no text and only swaps its image.
        if (ivGoldIcon == null || backToTop == goldIconUp) return;
        goldIconUp = backToTop;
        if (backToTop) {
            ivGoldIcon.setImageResource(R.mipmap.ic_main_big_game_lib_up);
        } else {
            ivGoldIcon.setImageResource(R.mipmap.ic_main_big_game_lib);
        }
    }

    public final void setBackToTopStyle(RedPointRadioButton rb) {
        Activity activity = mActivity;
        if (activity == null || activity.isFinishing() || ActivityLauncher.isFinishing(mActivity)) return;
        if (rb == null) return;
        // Puts the back_to_top string in as the button text. The backToTop* methods detect this
        // state by comparing the text, not the flags.
        rb.setText(getResources().getString(R.string.back_to_top));
        Drawable d = getResources().getDrawable(R.mipmap.ic_home_back_to_top);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        rb.setCompoundDrawables(null, d, null, null);
    }

    public final void checkTabDelayed(int index) {
        if (rootView != null) {
            // The 100 ms delay lets the switch settle before the other tabs are restyled.
            // postDelayed runs the work on the main thread, and nothing is scheduled while
            // rootView is unbound.
            rootView.postDelayed(() -> applyTabState(index), 100L);
        }
    }

    public final void trackTab(String tag) {
        // If skipTabCheck is set, nothing is logged and the flag stays set. Otherwise
        // skipNavigation suppresses exactly one event and is cleared. Example: a bus
        // "jump_xiao_hao_trans" sets skipNavigation, the welfare switch reaches this method with
        // "M4", and the flag is consumed instead of logged.
        if (skipTabCheck) {
            return;
        } else if (skipNavigation) {
            skipNavigation = false;
            return;
        }
        EventLogger.getInstance().logEvent(this, tag);
    }

    // ─── Fragment 懒加载 ─────────────────────────────────────

    public final Fragment getHomeFragment() {
        if (mTab1Fragment == null) {
            mTab1Fragment = MainUpHomeFragment.Companion.newInstance();
        }
        return mTab1Fragment;
    }

    public final Fragment getRankFragment() {
        if (mRankFragment == null) {
            mRankFragment = MainUpHomeRankFragment.Companion.newInstance();
        }
        return mRankFragment;
    }

    public final Fragment getWelfareFragment() {
        if (mWelfareFragment == null) {
            mWelfareFragment = UpWelfareCenterFragment.Companion.newInstance();
        }
        return mWelfareFragment;
    }

    public final void backToTopHome() {
        // Scrolls the home fragment to the top only while rbTab1 shows the back-to-top text, which
        // a code-10008 bus message with true puts there. It runs both from the switch and from
        // every tap, so a tap onto the tab from elsewhere normally finds the normal text and does
        // nothing.
        if (getResources().getString(R.string.back_to_top).contentEquals(rbTab1.getText().toString()) &&
                getHomeFragment() instanceof MainUpHomeFragment) {
            ((MainUpHomeFragment) getHomeFragment()).backToTop();
        }
    }

    public final void backToTopRank() {
        if (getResources().getString(R.string.back_to_top).contentEquals(rbTab7.getText().toString()) &&
                getRankFragment() instanceof MainUpHomeRankFragment) {
            ((MainUpHomeRankFragment) getRankFragment()).backToTop();
        }
    }

    public final void backToTopWelfareTab() {
        if (getResources().getString(R.string.back_to_top).contentEquals(rbTab6.getText().toString()) &&
                getWelfareFragment() instanceof UpWelfareCenterFragment) {
            ((UpWelfareCenterFragment) getWelfareFragment()).backToTop();
        }
    }

    public final void backToTopGameLibrary() {
        // The game library has no text state to compare, so the goldIconUp flag decides instead.
        if (goldIconUp) {
            getGameLibraryFragment().backToTop();
        }
    }

    public final Fragment getMySelfFragment() {
        if (mMySelfFragment == null) {
            // mTranslucentStatusBar comes from the base activity and is passed into each fragment
            // created this way.
            mMySelfFragment = MainMySelfFragment.newInstance(mTranslucentStatusBar);
        }
        return mMySelfFragment;
    }


    public final Fragment getServiceCenterFragment() {
        if (mServiceCenterFragment == null) {
            // The customer-service web page gets the current channel as its agent_id parameter.
            Map<String, String> params = new HashMap<>();
            params.put("agent_id", ChannelManager.getInstance().getChannel());
            mServiceCenterFragment = WebViewFragment.newInstance(ApiEndpoints.MiscPageUrls.getKefuUrl(), getString(R.string.start_tab_service), mTranslucentStatusBar, params);
        }
        return mServiceCenterFragment;
    }

    public final Fragment getClassifyFragment() {
        if (mClassifyFragment == null) {
            mClassifyFragment = ClassifyFragment.newInstance(mTranslucentStatusBar);
        }
        return mClassifyFragment;
    }

    public final MainUpGameLibraryFragment getGameLibraryFragment() {
        if (mGameLibraryFragment == null) {
            mGameLibraryFragment = MainUpGameLibraryFragment.Companion.newInstance();
        }
        return mGameLibraryFragment;
    }

    public final Fragment getSocialFragment() {
        if (mSocialFragment == null) {
            mSocialFragment = MainSocialFragment.newInstance(mTranslucentStatusBar);
        }
        return mSocialFragment;
    }

    // ─── Badge / Event handlers ──────────────────────────────

    private void onUnreadCountChanged(BeanUnReadCount.DataBean data) throws Exception {
        // Shows the unread sum on the "my" tab and mirrors it on the launcher badge through
        // BadgeHelper. A sum of 0 or less clears the launcher badge, and null data is ignored.
        if (data != null) {
            rbTab5.showBadge(data.getSum());
            if (data.getSum() > 0) {
                BadgeHelper.setCount(mActivity, data.getSum());
            } else {
                BadgeHelper.clear(mActivity);
            }
        }
    }

    private void onGoldEvent(GoldTabRequestEvent event) throws Exception {
        // Both mute flags are set. If the gold click reaches onCheckedChanged through viewMiddle,
        // skipTabCheck is cleared there, but skipNavigation still keeps the later trackTab("M3")
        // from logging.
        if (rlMainGold != null) {
            skipTabCheck = true;
            skipNavigation = true;
            rlMainGold.performClick();
        }
    }

    private void onLogoutBadgeReset(LogoutEvent event) throws Exception {
        // On logout the count badge drops to 0 and the red point is hidden as well.
        rbTab5.showBadge(0);
        rbTab5.setShowRedPosint(false);
    }

    private void onHomeEvent(HomeTabRequestEvent event) throws Exception {
        if (rbTab1 != null) {
            // skipTabCheck both mutes the log and keeps checkDefaultTab from resetting the home
            // fragment's inner tab.
            skipTabCheck = true;
            rbTab1.performClick();
        }
    }

    private void onWelfareEvent(FuliTabRequestEvent event) throws Exception {
        if (rbTab6 != null) {
            skipNavigation = true;
            rbTab6.performClick();
        }
    }
    private void handleHomeTabMessage(RxBusBaseMessage msg) throws Exception {
        // Every RxBusBaseMessage reaches all four handlers. Each acts only on its own code and
        // casts the payload to Boolean, where true selects the back-to-top style. Code 10008
        // drives the home button.
        if (msg.getCode() == 10008) {
            setHomeTabState((Boolean) msg.getObject());
        }
    }

    private void handleWelfareMessage(RxBusBaseMessage msg) throws Exception {
        // Code 10011 drives the welfare button.
        if (msg.getCode() == 10011) {
            setWelfareTabState((Boolean) msg.getObject());
        }
    }

    private void handleGoldIconMessage(RxBusBaseMessage msg) throws Exception {
        // Code 10010 drives the gold icon.
        if (msg.getCode() == 10010) {
            setGoldIconState((Boolean) msg.getObject());
        }
    }

    private void handleRankBadgeMessage(RxBusBaseMessage msg) throws Exception {
        // Code 10009 drives the rank button.
        if (msg.getCode() == 10009) {
            setRankTabState((Boolean) msg.getObject());
        }
    }

    // ─── Radio Group 切换 ─────────────────────────────────────

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (lockTab) {
            // Falls back to the home tab if no id was recorded. fragments and flags are left
            // untouched.
            rgTab.check(currentTabId != 0 ? currentTabId : R.id.rbTab1);
            return;
        }
        // The gold button is deselected on every switch. Its own click handler selects it again
        // after clicking viewMiddle, so that order matters.
        rlMainGold.setSelected(false);
        // An empty tag means nothing is logged. The viewMiddle case leaves it empty because the
        // gold click handler logs "M3" itself.
        String trackTag = "";
        switch (checkedId) {
            case R.id.rbTab1:
                showFragment(getHomeFragment());
                // The status bar mode follows whether HomeTabStyler reports a top background; the
                // "my" and logged-in rbTab9 cases always pass true.
                ActivityLauncher.setLightStatusBar(mActivity, !HomeTabStyler.getInstance().hasTopBg());
                if (getHomeFragment() instanceof MainUpHomeFragment && !skipTabCheck) {
                    ((MainUpHomeFragment) getHomeFragment()).checkDefaultTab();
                }
                // A RadioButton's performClick checks the button before calling its click
                // listener, so this runs first. Example: the first tap sets false here, the rbTab1
                // listener sees false and sets it back to true, and a second tap while home is
                // checked triggers the refresh.
                refreshHomeOnTap = false;
                trackTag = "M1";
                checkTabDelayed(0);
                backToTopHome();
                break;
            case R.id.rbTab7:
                showFragment(getRankFragment());
                ActivityLauncher.setLightStatusBar(mActivity, !HomeTabStyler.getInstance().hasTopBg());
                classifyTabFlag = false;
                trackTag = "M2";
                checkTabDelayed(1);
                backToTopRank();
                break;
            case R.id.rbTab8:
                // rbTab8 shows the same rank fragment and tag as rbTab7 but resets every tab's
                // styling, index 4.
                showFragment(getRankFragment());
                trackTag = "M2";
                checkTabDelayed(4);
                break;
            case R.id.viewMiddle:
                // No fragment is shown here; the gold click handler shows the game library after
                // clicking viewMiddle.
                backToTopGameLibrary();
                checkTabDelayed(2);
                break;
            case R.id.rbTab6:
                showFragment(getWelfareFragment());
                ActivityLauncher.setLightStatusBar(mActivity, !HomeTabStyler.getInstance().hasTopBg());
                hideTab4Tips();
                trackTag = "M4";
                checkTabDelayed(3);
                backToTopWelfareTab();
                break;
            case R.id.rbTab9:
                // Logged-out users get the login screen and the group is put back on the previous
                // tab. The return skips both the currentTabId update and the skipTabCheck reset.
                if (UserSession.getInstance().isLoggedIn()) {
                    showFragment(getWelfareFragment());
                    ActivityLauncher.setLightStatusBar(mActivity, true);
                    trackTag = "M4";
                    checkTabDelayed(4);
                } else {
                    LoginActivity.startForResult(mActivity);
                    rgTab.check(currentTabId);
                    return;
                }
                break;
            case R.id.rbTab5:
                showFragment(getMySelfFragment());
                ActivityLauncher.setLightStatusBar(mActivity, true);
                trackTag = "M5";
                checkTabDelayed(4);
                break;
        }
        if (!TextUtils.isEmpty(trackTag)) {
            trackTab(trackTag);
        }
        // Cleared after each accepted switch so a mute requested for one programmatic click does
        // not leak into the next.
        skipTabCheck = false;
        currentTabId = checkedId;
    }

    // ─── Public API ──────────────────────────────────────────

    public void checkTab(int index) {
        // index is a child position in rgTab, not a tab id. Out-of-range positions and children
        // that are not RadioButtons are ignored. updateWelfareTab can reorder the children, which
        // changes the button a position reaches.
        if (index >= 0 && index < rgTab.getChildCount()) {
            View child = rgTab.getChildAt(index);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(true);
            }
        }
    }

    public void setDispatchBack(boolean dispatchBack) {
        this.dispatchBack = dispatchBack;
    }

    public void setGameHallFragmentClassIndex(String index) {
        // A non-empty index opens the rank tab silently and forwards the index to the classify
        // fragment only if that fragment already exists. Otherwise PushAdJumper decides between
        // ClassifyActivity and the rank tab.
        if (!TextUtils.isEmpty(index)) {
            // 打开游戏大厅切换到指定分类
            skipNavigation = true;
            gameHallClassIndex = index;
            rbTab7.performClick();
            if (mClassifyFragment instanceof ClassifyFragment) {
                ((ClassifyFragment) mClassifyFragment).setGameHallViewPagerClassIndex(index);
            }
        } else if (PushAdJumper.useClassifyActivity()) {
            ClassifyActivity.start(mActivity);
        } else {
            skipNavigation = true;
            rbTab7.performClick();
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling runs in order: the dispatchBack swallow, leaving a landscape video,
        // returning to home, letting the home fragment consume the press, and then double-press
        // exit.
        if (dispatchBack) {
            return;
        }
        // In sensor landscape the screen returns to portrait and drops translucent navigation
        // first. The press is consumed only if a full-screen player view was found.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup contentView = findViewById(android.R.id.content);
            // This id is the player's FULLSCREEN_ID rather than one from R. Any view added to
            // the content root under this same id is removed here.
            View tempFullView = findViewById(JCVideoPlayer.FULLSCREEN_ID);
            if (tempFullView != null) {
                contentView.removeView(tempFullView);
                JCVideoPlayer.backPress();
                return;
            }
        }
        // A back press on any tab but home first returns to home, unless the guide is active.
        if (!GuideHelper.getInstance().isActive() && !rbTab1.isChecked()) {
            rbTab1.setChecked(true);
            return;
        }
        // The home fragment gets the press only when home is checked. A true result means it
        // consumed the press.
        if (mTab1Fragment != null && rbTab1.isChecked() && mTab1Fragment instanceof MainGameFragment) {
            if (((MainGameFragment) mTab1Fragment).onBackPressed()) {
                return;
            }
        }
        // Example: a press at t=0 shows the toast and stores 0, a press at t=1500 exits, but a
        // press at t=2500 only stores the new time and shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime < 2000L) {
            // Before exiting, the home styling is reset and both tip prompts are marked as exited
            // in preferences.
            HomeTabStyler.getInstance().reset();
            PreferenceStore.getInstance().setXiaoHaoCouponTipsExit(true);
            PreferenceStore.getInstance().setPickUpTipsExit(true);
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.showToast(mActivity, getString(R.string.exit_once_again));
        }
    }

    public void setLockTab(boolean lockTab) {
        this.lockTab = lockTab;
    }

    // ─── Intent / Lifecycle ──────────────────────────────────

    public static void start(Context context, BeanPushAd pushAd) {
        // The push ad travels as the "serializable" extra that initData reads back.
        Intent intent = new Intent(context, MainActivityOld.class);
        if (pushAd != null) {
            intent.putExtra("serializable", pushAd);
        }
        ActivityLauncher.start(context, intent);
    }

    public static void start(Context context, BeanPushAd pushAd, String pathAndQuery) {
        Intent intent = new Intent(context, MainActivityOld.class);
        if (pushAd != null) {
            intent.putExtra("serializable", pushAd);
        }
        if (!TextUtils.isEmpty(pathAndQuery)) {
            // handleLaunchData later reads this extra and opens it as a URI.
            intent.putExtra("main_with_data", pathAndQuery);
        }
        ActivityLauncher.start(context, intent);
    }

    public final void parseIntent() {
        // This extra key marks a launch from a customer-service notification, so the service page
        // opens directly.
        if (getIntent().hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
            CustomerServiceHelper.openService(this);
            Intent intent = new Intent();
            // The launching intent is replaced with an empty one so the notification is not acted
            // on again. All its other extras go too, so a handleLaunchData call right after finds
            // no deep link or app id.
            setIntent(intent);
        }
    }

    public final void handleLaunchData() {
        String gotoPage = getIntent().getStringExtra("main_with_data");
        String customAppId = getIntent().getStringExtra("app_id");
        if (!TextUtils.isEmpty(gotoPage)) {
            // The "inl" query flag counts as true when absent. A logged-out user is then sent
            // through one-key login before the page opens, while false opens it directly.
            boolean isInl = Uri.parse(gotoPage).getBooleanQueryParameter("inl", true);
            if (!UserSession.getInstance().isLoggedIn() && isInl) {
                UserSession.getInstance().oneKeyLogin(this, false, user -> {
                    Intent newIntent = new Intent();
                    newIntent.setData(Uri.parse(gotoPage));
                    // setPackage keeps the deep-link intent inside this app.
                    newIntent.setPackage(this.getPackageName());
                    ActivityLauncher.start(this, newIntent);
                });
            } else {
                Intent newIntent = new Intent();
                newIntent.setData(Uri.parse(gotoPage));
                newIntent.setPackage(this.getPackageName());
                ActivityLauncher.start(this, newIntent);
            }
        } else if (!TextUtils.isEmpty(customAppId)) {
            // Only when there is no deep link does an "app_id" extra start a QQ mini app with that
            // id.
            QQMiniGameManager.get().startMiniAppById(this, customAppId);
        }
    }

    public final void showNavAngleTips() {
        // Flavor 3, a welfare center that is turned off, or an empty or null nav-angle list all
        // mean no tip is shown.
        if (PreferenceStore.getInstance().getFlavor() == 3) {
            return;
        }
        if (!IndexConfig.getInstance().isWelfareEnabled()) {
            return;
        }
        List<JBeanIndexExtra.NavAngleBean> config = IndexConfig.getInstance().getNavAngleList();
        if (config == null || config.size() <= 0) {
            return;
        }

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        for (JBeanIndexExtra.NavAngleBean item : config) {
            if (item.getNavigation() == 4 && PreferenceStore.getInstance().shouldShowTabTip()) {
                // The tip is placed 3.5 item widths from the left with the width split into 5
                // slots. Example: 1080 px gives 216 per item and a 756 px left margin.
                int itemWidth = screenWidth / 5;
                int marginStart = (int) (itemWidth * 3.5);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvTab4Tips.getLayoutParams();
                params.setMargins(marginStart, 0, 0, 0);
                tvTab4Tips.setVisibility(View.VISIBLE);
                // Each matching item overwrites the text, so with several navigation-4 entries the
                // last one wins.
                tvTab4Tips.setText(item.getAngle());
            }
        }

    }

    public final void hideTab4Tips() {
        // Hiding is also recorded in preferences; it runs whenever the welfare tab is selected.
        tvTab4Tips.setVisibility(View.GONE);
        PreferenceStore.getInstance().markTabTipShown();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so parseIntent and handleLaunchData read the new intent rather
        // than the original launch intent.
        setIntent(intent);
        parseIntent();
        handleLaunchData();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This runs after onCreate, so views are bound and the home fragment is already queued
        // when these managers attach and the launch data is handled.
        FloatViewManager.getInstance().attach(mActivity);
        PopupManager.getInstance().attach(mActivity);
        InviteLinkChecker.getInstance().check(mActivity);
        loadUserInfo();
        if (mPushAd != null) {
            PushAdJumper.openPushAd(mActivity, mPushAd);
        }
        // AppBootstrap initialisation receives the Application, not this activity.
        AppBootstrap.getInstance().init(getApplication());
        layoutGoldButton();
        updateGoldVisibility();
        handleLaunchData();
        showNavAngleTips();
        PushAdJumper.jumpPending(mActivity);
        // The promo dialog helper is set up only on the first call; firstResume is never set back
        // to true.
        if (firstResume) {
            firstResume = false;
            PromoManager.getInstance().setupDialogHelper(mActivity);
        }

        // The guide is anchored on the welfare button; updateWelfareTab schedules it again after
        // changing that button.
        GuideHelper.getInstance().scheduleGuide(mActivity, rbTab6);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Read states are refreshed every time the window regains focus, for example on
            // returning from another screen.
            refreshReadPoints();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setLightStatusBar(mActivity, true);
        // The listener is set before the first showFragment. Only checked changes that happen
        // after this point are routed through onCheckedChanged.
        rgTab.setOnCheckedChangeListener(this);
        // On restore, the fragment manager already holds fragments that the fields no longer
        // point to, so those in the container are removed before home is shown again.
        if (savedInstanceState == null) {
            showFragment(getHomeFragment());
        } else {
            FragmentTransaction restoredFt = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f != null && f.getId() == R.id.layoutContainer) {
                    restoredFt.remove(f);
                }
            }
            restoredFt.commitAllowingStateLoss();
            showFragment(getHomeFragment());
        }
        // String tags from anywhere in the app drive this activity: closing it, opening screens,
        // refreshing the badge, jumping to tabs or restarting the VPN. Tags that are not listed
        // are ignored.
        destroyActivitySubscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String tag) throws Exception {
                if ("destroy_activity".equals(tag)) {
                    finish();
                } else if ("tab_new_game".equals(tag)) {
                    ActivityLauncher.start(mActivity, GameNewGameActivity.class);
                } else if ("show_notice".equals(tag)) {
                    refreshRedPointBadge();
                } else if ("jump_make_gold".equals(tag)) {
                    skipNavigation = true;
                    // With flavor 3 the gold button is hidden by updateTab9Mode, so rbTab9 takes
                    // its place.
                    if (PreferenceStore.getInstance().getFlavor() == 3) {
                        rbTab9.performClick();
                    } else {
                        rlMainGold.performClick();
                    }
                } else if ("jump_xiao_hao_trans".equals(tag)) {
                    skipNavigation = true;
                    rbTab6.performClick();
                } else if ("home_tab_collect".equals(tag)) {
                    skipTabCheck = true;
                    rbTab1.performClick();
                } else if ("restart_vpn".equals(tag)) {
                    // The VPN restarts only if VpnManager reports it as already prepared; nothing
                    // here asks for permission.
                    if (VpnManager.getInstance().isVpnPrepared(mActivity)) {
                        VpnManager.getInstance().startVpn(mActivity, null);
                    }
                }
            }
        });
        classifySubscription = RxBus.getInstance().toObservable(RxBusClassifyMessage.class).subscribe(new Consumer<RxBusClassifyMessage>() {
            @Override
            public void accept(@NonNull RxBusClassifyMessage tag) throws Exception {
                // Any RxBusClassifyMessage opens ClassifyActivity; the message content is not
                // read.
                ClassifyActivity.start(mActivity);
            }
        });
        logoutSubscription = RxBus.getInstance().toObservable(LogoutEvent.class).subscribe(this::onLogoutBadgeReset);
        homeEventSubscription = RxBus.getInstance().toObservable(HomeTabRequestEvent.class).subscribe(this::onHomeEvent);
        goldEventSubscription = RxBus.getInstance().toObservable(GoldTabRequestEvent.class).subscribe(this::onGoldEvent);
        welfareEventSubscription = RxBus.getInstance().toObservable(FuliTabRequestEvent.class).subscribe(this::onWelfareEvent);
        unreadCountSubscription = RxBus.getInstance().toObservable(BeanUnReadCount.DataBean.class).subscribe(this::onUnreadCountChanged);
        // These four subscriptions all receive every RxBusBaseMessage. The handlers filter by
        // code, so the field names do not tell which handler each one feeds.
        homeTabMessageSubscription = RxBus.getInstance().toObservable(RxBusBaseMessage.class).subscribe(msg -> handleHomeTabMessage(msg));
        redPointSubscription = RxBus.getInstance().toObservable(RxBusBaseMessage.class).subscribe(msg -> handleRankBadgeMessage(msg));
        welfareMessageSubscription = RxBus.getInstance().toObservable(RxBusBaseMessage.class).subscribe(msg -> handleGoldIconMessage(msg));
        newGameMessageSubscription = RxBus.getInstance().toObservable(RxBusBaseMessage.class).subscribe(msg -> handleWelfareMessage(msg));
        initListener();
        // With promo turned off here, refreshRedPointBadge shows the "my" tab red point only for
        // other red-point flags.
        IndexConfig.getInstance().setPromoEnabled(false);
        parseIntent();
        SandboxMagic.INSTANCE.init(mActivity);
        // A logged-in user with no email is logged out when both the AccessAdjustIo and BangEmail
        // flags in the index config are on.
        if (UserSession.getInstance().isLoggedIn()) {
            if (IndexConfig.getInstance().isAccessAdjustIo() &&
                    IndexConfig.getInstance().isBangEmail() &&
                    TextUtils.isEmpty(UserSession.getInstance().getEmail())) {
                UserSession.getInstance().logout(this, null);
            }
        }
        VpnManager.getInstance().clearExpiredLogs();
        // Any exception from restoring the player volume is printed and does not stop onCreate.
        try {
            JCVideoPlayerInner.restoreVolume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Subscriptions are dropped before super.onDestroy so no bus event reaches views that are
        // being torn down.
        RxBus.unsubscribe(destroyActivitySubscription);
        RxBus.unsubscribe(classifySubscription);
        RxBus.unsubscribe(logoutSubscription);
        RxBus.unsubscribe(homeEventSubscription);
        RxBus.unsubscribe(goldEventSubscription);
        RxBus.unsubscribe(welfareEventSubscription);
        RxBus.unsubscribe(unreadCountSubscription);
        RxBus.unsubscribe(homeTabMessageSubscription);
        RxBus.unsubscribe(redPointSubscription);
        RxBus.unsubscribe(welfareMessageSubscription);
        RxBus.unsubscribe(newGameMessageSubscription);
        ToastUtil.cancel();
        FloatViewManager.getInstance().setHost(null);
        super.onDestroy();
        TrackingIoTracker.getInstance().release();
        // The whole bus is cleared after this activity is destroyed, not only the subscriptions
        // made here.
        RxBus.getInstance().clear();
    }

    @Override
    public void onResume() {
        // The badge and unread count are refreshed on every resume. The unread count returns
        // through the BeanUnReadCount.DataBean subscription.
        Analytics.getInstance().onResume(mActivity);
        if (UserSession.getInstance().isLoggedIn() && needVpnRestart) {
            LoadingHelper.show(mActivity);
            needVpnRestart = false;
        }
        refreshRedPointBadge();
        UnreadCountLoader.getInstance().load(mActivity);
        // A pending home switch request is served with skipTabCheck set, so it is neither logged
        // nor resets the home fragment's inner tab.
        if (HomeTabSwitch.getInstance().isPending()) {
            skipTabCheck = true;
            rbTab1.performClick();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @SuppressLint("CheckResult")
    public final void initListener() {
        // Taps after the first are dropped for 1000 ms. A tap clicks viewMiddle, selects the gold
        // button (after onCheckedChanged may have deselected it), shows the game library and logs
        // "M3". The library then scrolls to the top only while goldIconUp is set.
        RxView.clicks(rlMainGold).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                viewMiddle.performClick();
                rlMainGold.setSelected(true);
                showFragment(getGameLibraryFragment());
                ActivityLauncher.setLightStatusBar(mActivity, true);
                trackTab("M3");
                backToTopGameLibrary();
                checkTabDelayed(2);
            }
        });


        // These listeners run on every tap, including taps on an already-checked tab that raise no
        // checked change. That is where the back-to-top scroll and the home refresh come from.
        RxView.clicks(rbTab1).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                backToTopHome();
                checkTabDelayed(0);
                if (mTab1Fragment != null && mTab1Fragment instanceof MainHomePageFragment) {
                    if (refreshHomeOnTap) {
                        ((MainHomePageFragment) mTab1Fragment).refresh();
                    } else {
                        refreshHomeOnTap = true;
                    }
                }
            }
        });

        RxView.clicks(rbTab7).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                backToTopRank();
                checkTabDelayed(1);
            }
        });

        RxView.clicks(rbTab6).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                backToTopWelfareTab();
                checkTabDelayed(3);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 1001 is checked along with the login state and the redirect flag.
        if (requestCode == 1001) {
            if (UserSession.getInstance().isLoggedIn() && needFanliRedirect) {
                needFanliRedirect = false;
                ActivityLauncher.start(mActivity, FanliMainActivity.class);
            }
        }
    }

    // ─── Fragment 切换 ───────────────────────────────────────

    public final void showFragment(Fragment fragment) {
        try {
            // Fragments are hidden and shown instead of replaced, so each tab keeps its view
            // state; at most one is visible at a time.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (mCurrentFragment != null) {
                ft.hide(mCurrentFragment);
            }
            // A fragment is added to layoutContainer the first time and only shown afterwards.
            if (fragment.isAdded()) {
                ft.show(fragment);
            } else {
                ft.add(R.id.layoutContainer, fragment);
            }
            // commitAllowingStateLoss lets tab switches happen after the state is saved, for
            // example from bus events, without throwing; such a change may be lost on restore.
            ft.commitAllowingStateLoss();
            mCurrentFragment = fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ─── 用户管理 ────────────────────────────────────────────

    public final void loadUserInfo() {
        // On success the user is saved, possibly as null, and the certification, regression and
        // read-point checks follow, which rely on that saved login. The user info is submitted
        // only when data is present, and its results are ignored.
        GameApi.getInstance().getUserInfoWithErr(false, mActivity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jBeanUser) {
                BeanUser user = jBeanUser.getData();
                UserSession.getInstance().saveUser(mActivity, user);
                checkCertificationFloat();
                checkRegressionFloat();
                refreshReadPoints();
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
                // Any failure clears the saved user.
                UserSession.getInstance().saveUser(mActivity, null);
            }
        });
    }

    public final void checkCertificationFloat() {
        if (UserSession.getInstance().isLoggedIn()) {
            GameApi.getInstance().getUserInfoExDefault(mActivity, new HttpCallback<JBeanUserEx>() {
                @Override
                public void onOk(JBeanUserEx jBean) {
                    BeanUserEx user = jBean.getData();
                    // Missing data is replaced with a new BeanUserEx, which goes through the same
                    // status check.
                    if (user == null)
                        user = new BeanUserEx();
                    // Any status other than 2 posts the certification float event on the bus.
                    if (user.getAuthStatus() != 2) {
                        RxBus.getInstance().post("float_image_certification_show");
                    }
                }

                @Override
                public void onNg(int code, String msg) {
                }
            });
        }
    }

    public final void checkRegressionFloat() {
        if (UserSession.getInstance().isLoggedIn()) {
            GameApi.getInstance().isRegression(mActivity, new HttpCallback<JBeanUserRegression>() {
                @Override
                public void onOk(JBeanUserRegression jBean) {
                    JBeanUserRegression.DataBean user = jBean.getData();
                    // Missing data posts nothing; only a regression flag of true posts the float
                    // event.
                    if (user == null) {
                        return;
                    }
                    if (user.isRegression()) {
                        RxBus.getInstance().post("float_image_user_regression_show");
                    }
                }

                @Override
                public void onNg(int code, String msg) {
                }
            });
        }
    }

    public final void refreshReadPoints() {
        if (UserSession.getInstance().isLoggedIn()) {
            GameApi.getInstance().getCommentReadStatus(mActivity, new HttpCallback<JBeanReadPointStatus>() {
                @Override
                public void onOk(JBeanReadPointStatus jBean) {
                    // With no data the stored flags keep their values and no redraw happens.
                    if (jBean.getData() == null) {
                        return;
                    }
                    // The feedback flag is set before the inform flag, the opposite order to their
                    // getters.
                    IndexConfig.getInstance().setCommentRead(jBean.getData().isRead());
                    IndexConfig.getInstance().setReplyRead(jBean.getData().isReply_read());
                    IndexConfig.getInstance().setFeedbackRead(jBean.getData().isFeedbackRead());
                    IndexConfig.getInstance().setInformRead(jBean.getData().isInformRead());
                    // The badge and the home red points are redrawn only after all four flags are
                    // stored.
                    refreshRedPointBadge();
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

    // ─── 金币按钮 / 福利中心 ────────────────────────────────

    public final void layoutGoldButton() {
        // The welfare button may be hidden by channel. In a CPS channel the gold button is pinned
        // right with a computed margin.
        ChannelVisibility.hideForChannel(mActivity, rbTab6);
        if (ChannelVisibility.isCpsChannel(mActivity)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlMainGold.getLayoutParams();
            int width = getResources().getDisplayMetrics().widthPixels;
            int segmentWidth = width / 4;
            // The width is split into 4 segments, and the offset is half a segment minus 30 dp
            // plus one segment. Example: 1080 px gives 270, and with dp2px(30) returning 90 the
            // offset is 135 − 90 + 270 = 315.
            int offset = segmentWidth / 2 - DensityUtil.dp2px(30.0F) + segmentWidth;
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, 0, offset, 0);
            rlMainGold.setLayoutParams(params);
        }
    }

    public final void updateGoldVisibility() {
        // The same isHideJfq flag hides or shows both the gold button and viewMiddle together.
        rlMainGold.setVisibility(IndexConfig.getInstance().isHideJfq() ? View.GONE : View.VISIBLE);
        viewMiddle.setVisibility(IndexConfig.getInstance().isHideJfq() ? View.GONE : View.VISIBLE);
    }

    public final void updateTab9Mode() {
        // Flavor 3 swaps the floating gold button for rbTab8 and rbTab9, drops the bar background
        // and shows the mask.
        if (PreferenceStore.getInstance().getFlavor() == 3) {
            viewMiddle.setVisibility(View.GONE);
            rlMainGold.setVisibility(View.GONE);
            rbTab8.setVisibility(View.VISIBLE);
            rbTab9.setVisibility(View.VISIBLE);
            rlBottomBar.setBackgroundResource(0);
            vMask.setVisibility(View.VISIBLE);
        }
    }

    public final void updateWelfareTab() {
        if (rbTab6 == null) {
            return;
        }
        // Flavor 3 turns the welfare button into a gift tab, schedules the guide again after 1000
        // ms and rebuilds the group's children.
        if (PreferenceStore.getInstance().getFlavor() == 3) {
            rbTab6.setText("礼包库");
            Drawable d = getResources().getDrawable(R.drawable.selector_main_gift);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            rbTab6.setCompoundDrawables(null, d, null, null);
            rbTab6.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GuideHelper.getInstance().scheduleGuide(mActivity, rbTab6);
                }
            }, 1000L);
            // Rebuilding the group sets the child order to home, gift, rbTab8, rbTab9 and my.
            // rbTab7 is not added back, and checkTab positions follow this new order.
            rgTab.removeAllViews();
            rgTab.addView(rbTab1);
            rgTab.addView(rbTab6);
            rgTab.addView(rbTab8);
            rgTab.addView(rbTab9);
            rgTab.addView(rbTab5);

        } else if (IndexConfig.getInstance().isShowGiftTab()) {
            // In the gift-tab case only the text changes; the icon stays as it was.
            rbTab6.setText(getString(R.string.tab_gift));
        } else if (!IndexConfig.getInstance().isWelfareEnabled()) {
            // With the welfare center turned off, the button becomes a customer-service tab with
            // the kefu icon.
            rbTab6.setText("客服");
            Drawable d = getResources().getDrawable(R.drawable.selector_main_kefu);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            rbTab6.setCompoundDrawables(null, d, null, null);
        }
    }

    // ─── Red Point ───────────────────────────────────────────

    public final void refreshRedPointBadge() {
        if (rbTab5 == null) {
            return;
        }

        try {
            // The red point shows when promo is enabled or any red-point flag is on. An
            // OnErrorNotImplementedException is only logged, with its message when one exists.
            rbTab5.setShowRedPosint(IndexConfig.getInstance().isPromoEnabled()
                    || IndexConfig.getInstance().isAnyRedPointOn());
        } catch (OnErrorNotImplementedException e) {
            if (e.getMessage() != null) {
                Log.d("exception", e.getMessage());
            }
        }
    }
}
