/*
 * Drives the "my" tab screen: a header with avatar, nickname, account status, level icons and
 * asset counts, plus function lists loaded from the server. onViewCreated runs initView,
 * initListener, loadActionList and initRxBus, in that order. Later, each time the tab is shown,
 * onShownChanged redraws from the cached session user and, if logged in, fetches fresh user info
 * and actions again. refreshUserInfo saves the fetched user into UserSession, redraws through
 * refreshUserInfoViews, chains loadBalance and may open the unclaimed-coin dialog. Network
 * callbacks check the shared destroyed flag before touching views, and onDestroyView unbinds the
 * views and releases the three RxBus subscriptions.
 */
package com.a3733.gamebox.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;
import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.cwbgamebox.widget.dialog.TodayCoinUnclaimedDialog;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.myself.MySelfFunctionStore;
import com.a3733.gamebox.adapter.myself.MySelfGridAdapter;
import com.a3733.gamebox.adapter.myself.MySelfLinearAdapter;
import com.a3733.gamebox.adapter.myself.OnRecyclerItemClickListener;
import com.a3733.gamebox.adapter.myself.RecyItemTouchHelperCallback;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.BeanToutiao;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanActionList;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanTouTiao;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.bean.uc.JBeantTotalDayGold;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;
import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.rank.GameRankMainActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.github.ybq.android.spinkit.sprite.SpriteContainer;
import com.github.ybq.android.spinkit.style.Circle;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import bus.RxBus;

import util.ActivityLauncher;
import util.DensityUtil;
import util.TimeFormatter;
import util.ToastUtil;
import util.ViewPaddingUtil;

import banner.HolderCreator;
import banner.ViewHolder;

import app.api.HttpCallback;
import api.GameApi;

import app.account.IndexConfig;
import app.account.UserSession;
import app.account.Analytics;
import app.account.UnreadCountLoader;
import app.account.EventLogger;
import app.account.PreferenceStore;

import app.util.CustomerServiceHelper;
import app.util.NavigationHelper;
import app.util.ActivityRouter;
import app.util.PushAdJumper;

import image.ImageLoader;

import app.view.ViewClickKt;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * 我的页面
 */
@SuppressLint("NonConstantResourceId")
public class MainMySelfFragment extends BaseFragment {

    /**
     * Pull-to-refresh container; its listener either prompts for login or calls refreshUserInfo,
     * whose callbacks stop the spinner.
     */
    @BindView(R.id.swipeRefreshLayout)
    HMSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerViewLinear)
    RecyclerView mRecyclerViewLinear;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Experience level badge, fed the current user (possibly null) in refreshUserInfoViews.
     */
    @BindView(R.id.expIcon)
    ExpIcon expIcon;
    @BindView(R.id.llExpIcon)
    LinearLayout llExpIcon;
    @BindView(R.id.tvLoginTips)
    TextView tvLoginTips;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;
    @BindView(R.id.tvGameTip)
    TextView tvGameTip;
    @BindView(R.id.cardViewGame)
    View cardViewGame;
    @BindView(R.id.recyclerViewGrid)
    RecyclerView mRecyclerViewGrid;
    @BindView(R.id.cardView)
    View cardView;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvUserMobile)
    TextView tvUserMobile;
    @BindView(R.id.tvUserCertificationStatus)
    TextView tvUserCertificationStatus;
    @BindView(R.id.redPoint)
    View redPoint;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.llUserItemLayout)
    LinearLayout llUserItemLayout;
    /**
     * Small avatar in the compact header row, loaded with the same request options as ivAvatar.
     */
    @BindView(R.id.ivAvatarMini)
    ImageView ivAvatarMini;
    @BindView(R.id.tvNicknameMini)
    TextView tvNicknameMini;
    @BindView(R.id.ivSignIn)
    ImageView ivSignIn;
    /**
     * Compact header row that onScrollChanged shows only after the page scrolls past its
     * threshold.
     */
    @BindView(R.id.llUserItemLayoutMini)
    LinearLayout llUserItemLayoutMini;
    @BindView(R.id.layoutTopAction)
    RelativeLayout layoutTopAction;
    @BindView(R.id.layoutTop)
    View layoutTop;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivMessageCenter)
    ImageView ivMessageCenter;
    /**
     * Wealth level badge, fed the same user as expIcon in refreshUserInfoViews.
     */
    @BindView(R.id.richIcon)
    RichIcon richIcon;
    @BindView(R.id.llRichIcon)
    LinearLayout llRichIcon;
    @BindView(R.id.tvPtbNum)
    TextView tvPtbNum;
    @BindView(R.id.tvPtbNumBind)
    TextView tvPtbNumBind;
    @BindView(R.id.tvLjNum)
    TextView tvLjNum;
    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;
    @BindView(R.id.tvSupportDay)
    TextView tvSupportDay;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.redMessagePoint)
    View redMessagePoint;
    /**
     * Text inside the unread badge; updateUnreadCount writes either the count or "…" for values
     * above 99.
     */
    @BindView(R.id.tv_redMessagePoint)
    TextView tvRedMessagePoint;
    @BindView(R.id.rlSvipLayout)
    RelativeLayout rlSvipLayout;
    @BindView(R.id.llLoginStatus)
    LinearLayout llLoginStatus;
    @BindView(R.id.tvSvipTips)
    TextView tvSvipTips;
    @BindView(R.id.tvOpenSvipAction)
    TextView tvOpenSvipAction;
    @BindView(R.id.tvCouponSum)
    TextView tvCouponSum;
    @BindView(R.id.layoutGold)
    LinearLayout layoutGold;
    /**
     * Clock-in entry; initView shows it only when the clock-in config has a non-empty image.
     */
    @BindView(R.id.ivDktz)
    ImageView ivDktz;
    @BindView(R.id.rlSupportLayout)
    RelativeLayout rlSupportLayout;
    @BindView(R.id.layoutPtb)
    View layoutPtb;
    @BindView(R.id.ivVisitorTag)
    ImageView ivVisitorTag;
    /**
     * Visible only when the user is logged in and UserSession reports an official account, as set
     * in onShownChanged.
     */
    @BindView(R.id.btnDebug)
    TextView btnDebug;
    @BindView(R.id.layoutCoupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.llClockIn)
    LinearLayout llClockIn;
    @BindView(R.id.ivCoinExchange)
    ImageView ivCoinExchange;
    @BindView(R.id.tvGoldCenter)
    TextView tvGoldCenter;
    @BindView(R.id.ivService)
    ImageView ivService;
    /**
     * Outer scroller whose scroll offset drives the toolbar fade in onScrollChanged.
     */
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    /**
     * Used only as the view that adjustTopBarHeight posts its runnable to.
     */
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.layoutLj)
    LinearLayout layoutLj;
    @BindView(R.id.tvCoinDetail)
    View tvCoinDetail;
    @BindView(R.id.llExpAndRich)
    LinearLayout llExpAndRich;


    /**
     * Set in onCreateView and released in onDestroyView; ButterKnife nulls the bound fields on
     * unbind, which is why later callbacks check destroyed or null.
     */
    public Unbinder unbinder;

    public MySelfGridAdapter gridAdapter;
    /**
     * Backing list for the grid menu, refilled from MySelfFunctionStore.getLocalList in
     * initGridFunctions; getFunctionCount reads its size for row maths.
     */
    public final List<BeanMySelfFunction> functionList = new ArrayList<>();
    /**
     * Replaced with a new adapter on every successful loadActionList response.
     */
    public MySelfLinearAdapter linearAdapter;
    // 每行item高
    public final int itemHeight = DensityUtil.dp2px(86.0F);
    // 多少行
    public final int rowCount = 2;
    // 收起高
    public final int collapsedHeight = itemHeight * rowCount;

    @SuppressLint("CheckResult")
    public final void initListener() {
        // Runs first so the toolbar starts fully transparent before any scroll events arrive.
        initScrollListener();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // No request is made when logged out, so the spinner is stopped here; otherwise it
                // would keep spinning with nothing to end it.
                if (!UserSession.getInstance().isLoggedIn()) {
                    refreshLayout.setRefreshing(false);
                    ToastUtil.showToast(mActivity, getString(R.string.please_login2));
                    LoginActivity.startForResult(mActivity);
                } else {
                    // Both onOk and onNg in refreshUserInfo call setRefreshing(false), so the
                    // spinner ends on success or failure.
                    refreshUserInfo();
                }
            }
        });

        // The clock-in row and the sign-in icon share the tag "M5_SIGNIN" but open different
        // screens: ClockInActivity here, the coin center for ivSignIn.
        ViewClickKt.bindClickNoFast(llClockIn, getStatisticsTag("SIGNIN"), true, mActivity, this::onClockInClick);
        ViewClickKt.bindClickNoFast(ivSignIn, getStatisticsTag("SIGNIN"), true, mActivity, this::onSignInClick);
        ViewClickKt.bindClickNoFast(ivMessageCenter, getStatisticsTag("MSG"), true, mActivity, this::onMessageCenterClick);
        ViewClickKt.bindClickNoFast(downloadBadgeView, getStatisticsTag("GAMELIST"), false, mActivity, this::onDownloadClick);

        ViewClickKt.bindClickNoFast(ivSetting, getStatisticsTag("SETTING"), false, mActivity, this::onSettingClick);

        // The two header rows use RxView rather than bindClickNoFast, so no tag is passed here;
        // their handlers log "M5_LOGIN" or "M5_SELF" themselves.
        RxView.clicks(llUserItemLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onUserInfoClick);
        RxView.clicks(llUserItemLayoutMini).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onUserInfoMiniClick);

        // Opens the account security screen with no login check.
        RxView.clicks(ivVisitorTag).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, AccountSafeActivity.class);
                    }
                });
        ViewClickKt.bindClickNoFast(llExpIcon, getStatisticsTag("LEVEL"), true, mActivity, this::onLevelClick);
        ViewClickKt.bindClickNoFast(llRichIcon, getStatisticsTag("MONEY"), true, mActivity, this::onRichIconClick);
        ViewClickKt.bindClickNoFast(layoutGold, getStatisticsTag("GOLDDTL"), true, mActivity, this::onGoldDetailClick);
        ViewClickKt.bindClickNoFast(tvGoldCenter, getStatisticsTag("USEGOLD"), true, mActivity, this::onUseGoldClick);
        ViewClickKt.bindClickNoFast(layoutCoupon, getStatisticsTag("COUPON"), true, mActivity, this::onCouponClick);
        ViewClickKt.bindClickNoFast(layoutPtb, getStatisticsTag("PAYPTB"), true, mActivity, this::onPayPtbClick);
        ViewClickKt.bindClickNoFast(tvCoinDetail, getStatisticsTag("PTBDTL"), true, mActivity, this::onPtbDetailClick);
        ViewClickKt.bindClickNoFast(ivCoinExchange, getStatisticsTag("GOLDADV"), true, mActivity, this::onCoinExchangeClick);
        ViewClickKt.bindClickNoFast(layoutLj, getStatisticsTag("CASHGIFT"), true, mActivity, this::onCashGiftClick);

        // The clock-in config is read at tap time, not at setup, so the latest IndexConfig values
        // are used. When it is null, the tap does nothing after the login check.
        RxView.clicks(ivDktz).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object view) throws Exception {
                        if (!checkLogin(true)) {
                            return;
                        }

                        JBeanIndexExtra.ClockInBean clockIn = IndexConfig.getInstance().getClockIn();
                        if (clockIn != null) {
                            BeanPushAd pushAd = new BeanPushAd();
                            // Converts the numeric action to a string for the jump type; for
                            // example, action 3 becomes "3".
                            pushAd.setTuiType(clockIn.getAction() + "");
                            pushAd.setUrl(clockIn.getUrl());
                            PushAdJumper.goJumpByFlag(mActivity, pushAd, null, null, null, null, false);
                        }
                    }
                });

        ViewClickKt.bindClickNoFast(rlSvipLayout, getStatisticsTag("SVIP"), true, mActivity, this::onSvipClick);
        // The service icon has no login check and logs its own Analytics event after opening the
        // service center.
        RxView.clicks(ivService).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object view) throws Exception {
                        ServiceCenterActivity.start(mActivity);
                        Analytics.getInstance().onEvent(mActivity, "wode_gongneng_lianxikefu");
                    }
                });
        RxView.clicks(btnDebug).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, DebugActivity.class);
                    }
                });
        ViewClickKt.bindClickNoFast(rlSupportLayout, getStatisticsTag("SAVING"), true, mActivity, this::onSavingClick);
        // The arrow's selected state means collapsed, since initGridHeight selects it and
        // setGridExpanded sets it to !isExpanding. Passing isSelected therefore expands a
        // collapsed grid and collapses an expanded one.
        RxView.clicks(ivArrow)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        setGridExpanded(ivArrow.isSelected());
                    }
                });
        // Switches the grid between normal and edit mode; see toggleEditMode.
        RxView.clicks(tvEdit).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object view) throws Exception {
                        toggleEditMode();
                    }
                });
        // The frequent-games tip opens the rank screen, but only for a logged-in user.
        RxView.clicks(tvGameTip).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object view) throws Exception {
                        if (!checkLogin(true)) {
                            return;
                        }
                        ActivityLauncher.start(mActivity, GameRankMainActivity.class);
                    }
                });
    }

    /**
     * Each of the three disposables is created in initRxBus and released in onDestroyView, so bus
     * events stop reaching views that are gone.
     */
    public Disposable refreshUserInfoDisposable;
    public Disposable logoutDisposable;
    public Disposable unReadCountDisposable;

    public final void initRxBus() {
        // Listens to every String posted on the bus, but only the exact "refresh_user_info" action
        // triggers a refetch; any other string is ignored.
        refreshUserInfoDisposable = RxBus.getInstance()
                .toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String action) throws Exception {
                        if ("refresh_user_info".equals(action)) {
                            refreshUserInfo();
                        }
                    }
                });

        // Logout events only hide the message badge; the other views are redrawn the next time
        // onShownChanged runs.
        logoutDisposable = RxBus.getInstance()
                .toObservable(LogoutEvent.class)
                .subscribe(this::onLogout);

        // Unread counts arrive as BeanUnReadCount.DataBean events, typically after
        // UnreadCountLoader.load in onShownChanged.
        unReadCountDisposable = RxBus.getInstance()
                .toObservable(BeanUnReadCount.DataBean.class)
                .subscribe(this::updateUnreadCount);
    }

    /**
     * Events that arrive while the tab is hidden are dropped, and the badge keeps its old state
     * until a later event. A sum of 5 shows "5", 120 shows "…", and 0 hides the dot with INVISIBLE
     * so it keeps its layout space.
     */
    private void updateUnreadCount(BeanUnReadCount.DataBean data) throws Exception {
        if (data == null)
            return;
        if (!isShown()) return;

        String sumStr = data.getSum() > 99 ? "…" : String.valueOf(data.getSum());
        if (data.getSum() == 0) {
            redMessagePoint.setVisibility(View.INVISIBLE);
        } else {
            redMessagePoint.setVisibility(View.VISIBLE);
            tvRedMessagePoint.setText(sumStr);
        }
    }

    private void onLogout(LogoutEvent event) throws Exception {
        redMessagePoint.setVisibility(View.INVISIBLE);
    }

    /**
     * Fades the toolbar in over a distance of 1.5 times its bottom edge. If the toolbar bottom is
     * 200 px, the threshold is 300 px, and scrollY 150 gives alpha (int)(255 × 0.5) = 127. Past
     * 300 px, alpha is 255 and the compact header appears. mutate() keeps the alpha change from
     * reaching other users of the same drawable.
     */
    private void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float scrollBottom = toolbar.getBottom() * 1.5f;
        if (scrollY <= scrollBottom) {
            llUserItemLayoutMini.setVisibility(View.GONE);
            float scrollAplhe = (scrollY / scrollBottom);
            toolbar.getBackground().mutate().setAlpha((int) (255 * scrollAplhe));
        } else {
            toolbar.getBackground().mutate().setAlpha(255);
            llUserItemLayoutMini.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches today's gold total and opens the dialog only when the code is positive, the data is
     * present, and the total is non-empty and is not "0", "0.0" or "0.00". A total of "12.5" opens
     * it; "0.00" does not.
     */
    public final void showTodayCoinDialog(BeanUser user) {
        GameApi.getInstance().getUserDayGoldTotal(mActivity, new HttpCallback<JBeantTotalDayGold>() {
            @Override
            public void onOk(JBeantTotalDayGold bean) {
                // If the tab was hidden when the response arrived, the user is not marked, so a
                // later refreshUserInfo can try again.
                if (!isShown()) return;
                if (bean.getCode() > 0 && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getTotal_day_gold())
                        && !bean.getData().getTotal_day_gold().equals("0")
                        && !bean.getData().getTotal_day_gold().equals("0.0")
                        && !bean.getData().getTotal_day_gold().equals("0.00")) {

                    // The user is marked before the dialog opens. This is the flag
                    // isCoinUnclaimedDue reads in refreshUserInfo, so once marked, that path does
                    // not call here again for the same user.
                    PreferenceStore.getInstance().markTodayCoinUnclaimedShown(user.getUserId());
                    new TodayCoinUnclaimedDialog(mActivity, bean.getData().getTotal_day_gold()).show();
                }
            }

            // A failed request is ignored, and the user stays unmarked.
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /************* 事件处理 START **************/
    private Unit onCouponClick() {
        // Each handler in this block returns null on every path; the Unit return type is what lets
        // them be passed as method references to bindClickNoFast.
        if (!checkLogin(true)) {
            return null;
        }

        MyCouponActivity.start(mActivity, true);
        return null;
    }

    private Unit onSavingClick() {
        if (!checkLogin(true)) {
            return null;
        }

        // The saving-card entry opens the VIP page; the SVIP entry below opens the SVIP recharge
        // page.
        ActivityRouter.openVipPage(mActivity);
        return null;
    }

    private Unit onSvipClick() {
        if (!checkLogin(true)) {
            return null;
        }

        ActivityRouter.openSvipRechargePage(mActivity);
        return null;
    }

    private Unit onMessageCenterClick() {
        if (!checkLogin(true)) {
            return null;
        }

        MessageCenterActivity.start(mActivity, true);
        return null;
    }

    /**
     * The download manager opens without a login check.
     */
    private Unit onDownloadClick() {
        ActivityLauncher.start(mActivity, AppManagerActivity.class);
        return null;
    }

    private Unit onClockInClick() {
        if (!checkLogin(true)) {
            return null;
        }

        ActivityLauncher.start(mActivity, ClockInActivity.class);
        return null;
    }

    private Unit onCashGiftClick() {
        if (!checkLogin(true)) {
            return null;
        }
        // The cash-gift URL comes from IndexConfig; when it is empty, the tap does nothing after
        // the login check.
        String cashUrl = IndexConfig.getInstance().getLijinUrl();
        if (!TextUtils.isEmpty(cashUrl)) {
            WebViewActivity.startNoToolBar(mActivity, cashUrl);
        }
        return null;
    }

    private Unit onSignInClick() {
        if (!checkLogin(true)) {
            return null;
        }

        // The sign-in icon, the gold detail row and the coin-exchange image all lead to the same
        // coin center.
        NavigationHelper.openCoinCenter(mActivity);
        return null;
    }

    /**
     * When logged out, checkLogin has already started the login screen, and the tap is logged as
     * "M5_LOGIN" instead of "M5_SELF".
     */
    private void onUserInfoClick(Object view) throws Exception {
        if (!checkLogin(true)) {
            EventLogger.getInstance().logEvent(mActivity, getStatisticsTag("LOGIN"));
            return;
        }

        ActivityLauncher.start(mActivity, MyProfileActivity.class);
        EventLogger.getInstance().logEvent(mActivity, getStatisticsTag("SELF"));
    }

    private Unit onSettingClick() {
        ActivityLauncher.start(mActivity, SettingsActivity.class);
        return null;
    }

    /**
     * Same behaviour as onUserInfoClick, bound to the compact header that appears after scrolling.
     */
    private void onUserInfoMiniClick(Object view) throws Exception {
        if (!checkLogin(true)) {
            EventLogger.getInstance().logEvent(mActivity, getStatisticsTag("LOGIN"));
            return;
        }

        ActivityLauncher.start(mActivity, MyProfileActivity.class);
        EventLogger.getInstance().logEvent(mActivity, getStatisticsTag("SELF"));
    }

    private Unit onLevelClick() {
        if (!checkLogin(true)) {
            return null;
        }

        NavigationHelper.openExpHelpPage(mActivity);
        return null;
    }

    private Unit onRichIconClick() {
        if (!checkLogin(true)) {
            return null;
        }

        NavigationHelper.openPayHelpPage(mActivity);
        return null;
    }

    private Unit onGoldDetailClick() {
        if (!checkLogin(true)) {
            return null;
        }

        NavigationHelper.openCoinCenter(mActivity);
        return null;
    }

    private Unit onUseGoldClick() {
        if (!checkLogin(true)) {
            return null;
        }

        // The "use gold" entry opens customer service rather than a gold screen.
        CustomerServiceHelper.openService(mActivity);
        return null;
    }

    private Unit onPayPtbClick() {
        if (!checkLogin(true)) {
            return null;
        }

        ActivityRouter.openPtbPage(mActivity);
        // The Analytics event is sent after the page is opened, and only for logged-in users.
        Analytics.getInstance().onEvent(mActivity, "Platform_currency");
        return null;
    }

    private Unit onPtbDetailClick() {
        if (!checkLogin(true)) {
            return null;
        }

        ActivityRouter.openPtbDetailsPage(mActivity);
        return null;
    }

    private Unit onCoinExchangeClick() {
        if (!checkLogin(true)) {
            return null;
        }

        NavigationHelper.openCoinCenter(mActivity);
        return null;
    }
    /************* 事件处理 END **************/

    @Override
    public int getLayoutId() {
        // The layout resource for this fragment's view.
        return R.layout.fragment_main_my_self;
    }

    @Override
    public void readArguments() {
        // Reads the key written by newInstance, so the two strings must match; without arguments,
        // transStatusBar keeps its default of false.
        if (getArguments() != null) {
            transStatusBar = getArguments().getBoolean("trans_status_bar", false);
        }
    }

    public static MainMySelfFragment newInstance(boolean transStatusBar) {
        // Stores the flag in the arguments Bundle rather than a field, so readArguments can read
        // it back later.
        MainMySelfFragment fragment = new MainMySelfFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When true, adjustTopBarHeight pads the top action row and sizes the status-bar spacer to the
     * status bar height.
     */
    public boolean transStatusBar;

    /**
     * Sets up static parts of the header once per view. It gives the spinner a Circle drawable in
     * the primary colour, caps the nickname width, and shows the clock-in and coin-exchange images
     * only when IndexConfig supplies them.
     */
    public final void initView() {
        SpriteContainer spriteContainer = new Circle();
        spriteContainer.setColor(getResources().getColor(R.color.colorPrimary));
        mProgressBar.setIndeterminateDrawable(spriteContainer);

        // Caps the nickname at the screen width divided by 2.3; on a 1080 px wide screen that is
        // (int) 469.56 = 469 px.
        tvNickname.setMaxWidth((int) (getResources().getDisplayMetrics().widthPixels / 2.3));
        DensityUtil.dp2px(56.0F);
        DensityUtil.getStatusBarHeight(getResources());

        adjustTopBarHeight();

        downloadBadgeView.setIcon(R.drawable.ic_up_download_center);
        JBeanIndexExtra.ClockInBean clockInBean = IndexConfig.getInstance().getClockIn();
        if (clockInBean != null &&
                !TextUtils.isEmpty(clockInBean.getImg())) {
            ivDktz.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlDefault(mActivity, clockInBean.getImg(), ivDktz);
        } else {
            ivDktz.setVisibility(View.GONE);
        }

        String adCoinExchange = IndexConfig.getInstance().getGoldExchange();
        if (!TextUtils.isEmpty(adCoinExchange)) {
            ivCoinExchange.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlDefault(mActivity, adCoinExchange, ivCoinExchange);
        } else {
            ivCoinExchange.setVisibility(View.GONE);
        }
    }

    public final void updateSvipText(BeanUser user) {
        // An SVIP user sees "valid until" plus the formatted SVIP end time; a null or non-SVIP
        // user sees the configured SVIP description.
        if (user != null && user.getIsSvip()) {
            String endTime = TimeFormatter.format(user.getSvipTime(), TimeFormatter.DATE_FORMAT);
            tvOpenSvipAction.setText(getString(R.string.valid_until) + endTime);
        } else {
            tvOpenSvipAction.setText(IndexConfig.getInstance().getSvipDesc());
        }
    }

    /**
     * 折叠列表初始化
     *
     * @param listV2 接口返回的功能列表
     */
    public final void setupLinearList(List<List<BeanMySelfFunction>> listV2) {
        // A fresh adapter and layout manager are installed on every call, so a second response
        // replaces the list rather than appending to it.
        linearAdapter = new MySelfLinearAdapter(mActivity);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewLinear.setLayoutManager(mLayoutManager);
        mRecyclerViewLinear.setAdapter(linearAdapter);
        // The footer is turned off because the list holds only the grouped function rows.
        linearAdapter.setEnableFooter(false);
        linearAdapter.addItems(listV2, true);
    }

    @Deprecated
    public final void updateFrequentGames(BeanUser userBeanUser) {
        // Passes false so a background redraw never opens the login screen.
        if (!checkLogin(false)) {
            showGameTip(getString(R.string.please_log_in_and_check));
            return;
        }

        if (userBeanUser.getFrequentGames() == null) {
            showGameTip(getString(R.string.find_the_game));
            return;
        }

        List<BeanGame> games = userBeanUser.getFrequentGames();
        if (games.isEmpty()) {
            showGameTip(getString(R.string.find_the_game));
        } else {

            // A null tip hides the tip text without clearing the container; fillFrequentGames then
            // rebuilds the rows.
            showGameTip(null);
            if (games.size() > 3) {
                games = games.subList(0, 3);
            }
            fillFrequentGames(layoutContainer, games);
        }
    }

    @Deprecated
    public final void loadToutiaoBanner() {
        GameApi.getInstance().requestToutiao(mActivity, 2, new HttpCallback<JBeanTouTiao>() {
            @Override
            public void onOk(JBeanTouTiao data) {
                // The view may already be unbound when the response arrives, so the banner field
                // is checked for null before use.
                if (convenientBanner == null) return;

                List<BeanToutiao> list = data.getData().getList();
                if (list == null || list.isEmpty()) {
                    convenientBanner.setVisibility(View.GONE);
                    return;
                }

                convenientBanner.setVisibility(View.VISIBLE);
                convenientBanner.setPageIndicator(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused)
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                convenientBanner.setOffscreenPageLimit(5);
                convenientBanner.setPages(new HolderCreator<BeanToutiao>() {
                    @Override
                    public BannerHolderCreator createHolder() {
                        return new BannerHolderCreator();
                    }
                }, list)
                        .startTurning(5000);

                if (list.get(0).getScale() > 0) {
                    convenientBanner.setHeight(mActivity, list.get(0).getScale());
                }

                // A single page gets no indicator and no looping; two or more pages get both.
                if (list.size() > 1) {
                    convenientBanner.setIndicatorVisible(true);
                    convenientBanner.setCanLoop(true);
                } else {
                    convenientBanner.setIndicatorVisible(false);
                    convenientBanner.setCanLoop(false);
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }

        });
    }

    /**
     * Read by the grid's item click listener, which ignores taps in edit mode, and by
     * setGridExpanded, which leaves edit mode when collapsing.
     */
    public boolean editMode;
    /**
     * Null until initGridFunctions runs, which is why toggleEditMode checks it before use.
     */
    public RecyItemTouchHelperCallback touchHelperCallback;

    @Deprecated
    public final void initGridFunctions() {
        // 设置菜单项
        functionList.removeAll(functionList);
        functionList.addAll(MySelfFunctionStore.getLocalList());
        gridAdapter = new MySelfGridAdapter(mActivity, functionList); // 一次性给全量
        // 设置四列
        mRecyclerViewGrid.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerViewGrid.setHasFixedSize(true);
        // 添加菜单的拖动和编辑功能
        touchHelperCallback = new RecyItemTouchHelperCallback(gridAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerViewGrid);
        // 菜单的点击监听
        mRecyclerViewGrid.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerViewGrid) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (editMode) {
                    return;
                }
                try {
                    // If the layout position no longer matches the data, for example an
                    // out-of-range index, get throws and the catch calls reloadFunctions to clear
                    // and refetch the menu.
                    int layoutPosition = vh.getLayoutPosition();
                    BeanMySelfFunction bean = gridAdapter.getDataList().get(layoutPosition);
                    ActivityRouter.handleMySelfFunction(mActivity, bean);
                } catch (Exception e) {
                    reloadFunctions();
                }
            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // A long press always hands the holder to ItemTouchHelper; whether it actually
                // moves is decided by touchHelperCallback, whose edit flag toggleEditMode updates.
                itemTouchHelper.startDrag(vh);
            }
        });

        touchHelperCallback.setListener(new RecyItemTouchHelperCallback.OnMoveListener() {
            @Override
            public void onMoved() {
                // Saves the order after each move so the rearranged menu survives a rebuild from
                // MySelfFunctionStore.
                MySelfFunctionStore.saveList(gridAdapter.getDataList());
            }
        });

        mRecyclerViewGrid.setAdapter(gridAdapter);

        initGridHeight();
    }

    /**
     * Returns the current login state. When asked, it also launches the login screen for a
     * logged-out user, so callers can simply return on false.
     */
    public final boolean checkLogin(boolean autoAddActivity) {
        boolean login = UserSession.getInstance().isLoggedIn();
        if (!login && autoAddActivity) {
            LoginActivity.startForResult(mActivity);
        }
        return login;
    }

    public final void initScrollListener() {
        // Starts the toolbar fully transparent; onScrollChanged raises the alpha from here.
        toolbar.getBackground().mutate().setAlpha(0);
        // The cast selects the View listener overload, because the method reference would also fit
        // NestedScrollView's own listener type.
        mScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) this::onScrollChanged);
    }

    /**
     * The checks run in order: audit mode hides the tag, a disabled config hides it, and otherwise
     * it shows only for a user flagged as a visitor.
     */
    public final void updateVisitorTag(BeanUser user) {
        if (IndexConfig.getInstance().isAuditMode()) {
            ivVisitorTag.setVisibility(View.GONE);
            return;
        }

        if (!IndexConfig.getInstance().isVisitorTagEnabled()) {
            ivVisitorTag.setVisibility(View.GONE);
            return;
        }

        if (user != null) {
            ivVisitorTag.setVisibility(user.getIsVisitor() ? View.VISIBLE : View.GONE);
        } else {
            ivVisitorTag.setVisibility(View.GONE);
        }
    }

    @Deprecated
    public final void reloadFunctions() {
        PreferenceStore.getInstance().clearModuleConfig();
        loadModuleConfig();
    }

    public final void updateAssetNumbers(BeanUser user) {
        // A null user zeroes all four counts and hides the bound-currency hint.
        if (user == null) {
            tvGoldNum.setText("0");
            tvPtbNum.setText("0");
            tvLjNum.setText("0");
            tvCouponSum.setText("0");
            tvPtbNumBind.setVisibility(View.GONE);
        } else {
            tvGoldNum.setText(String.valueOf(user.getGold()));
            tvPtbNum.setText(user.getPtb());
            tvCouponSum.setText(String.valueOf(user.getCoupon()));
            tvLjNum.setText(String.valueOf(user.getLijin()));
            // The bound-currency hint is hidden when ptb_fake is empty, "0" or "0.0"; "15", for
            // example, shows "(含15绑定)".
            if (TextUtils.isEmpty(user.getPtb_fake()) ||
                    user.getPtb_fake().equals("0")
                    || user.getPtb_fake().equals("0.0")) {
                tvPtbNumBind.setVisibility(View.GONE);
            } else {
                tvPtbNumBind.setVisibility(View.VISIBLE);
                tvPtbNumBind.setText("(" + "含" + user.getPtb_fake() + "绑定" + ")");
            }
        }
    }

    public final void refreshUserInfoViews() {
        // Redraws the header from the session user rather than the network, so a null user means
        // logged out. Only an exact empty nickname is replaced with the "modify nickname" prompt.
        // The exp and wealth icons receive the user even when it is null.
        BeanUser user = UserSession.getInstance().getCurrentUser();
        updateVisitorTag(user);
        if (user == null) {
            loadAvatar(null);

            redPoint.setVisibility(View.GONE);
            showGameTip(getString(R.string.please_log_in_and_check));
            tvNickname.setText(R.string.login_register);
            tvNicknameMini.setText(R.string.login_register);
        } else {
            redPoint.setVisibility(IndexConfig.getInstance().isAnyRedPointOn() ? View.VISIBLE : View.GONE);

            loadAvatar(user.getAvatar());

            String nickname = user.getNickname();
            if ("".equals(nickname)) {
                nickname = getString(R.string.click_Modify_nickname);
            }
            tvNickname.setText(nickname);
            tvNicknameMini.setText(nickname);
            updateFrequentGames(user);
        }

        updateSvipText(user);
        updateSupportDays(user);

        // 经验等级
        expIcon.setData(mActivity, user);
        expIcon.setTextSize(10.0F);

        // 财富等级
        richIcon.setData(mActivity, user);
        richIcon.setTextSize(10.0F);

        // The login tips and the exp/wealth row are always shown in opposite states.
        tvLoginTips.setVisibility(user == null ? View.VISIBLE : View.GONE);
        llExpAndRich.setVisibility(user == null ? View.GONE : View.VISIBLE);

        updateAccountInfo(user);
        updateAssetNumbers(user);
    }

    @Deprecated
    public final void toggleEditMode() {
        if (!editMode) {
            // 开启编辑模式
            editMode = true;
            tvEdit.setText(R.string.complete);
            tvEdit.setTextColor(Color.WHITE);
            tvEdit.setBackgroundResource(R.drawable.shape_orange_radius12);
            // This call cannot loop back into toggleEditMode, because setGridExpanded does that
            // only when collapsing.
            setGridExpanded(true);
        } else {
            // 关闭编辑模式
            editMode = false;
            tvEdit.setText(R.string.edit);
            tvEdit.setTextColor(0xFF616470);
            tvEdit.setBackgroundResource(R.drawable.shape_gray_white_radius12);
        }

        if (touchHelperCallback != null) {
            touchHelperCallback.setEdit(editMode);
        }
        if (gridAdapter != null) {
            gridAdapter.setEdit(editMode);
        }
    }

    public final void adjustTopBarHeight() {
        // Posted to run from the view's message queue after the current pass, and skipped when the
        // activity is finishing.
        empty.post(new Runnable() {
            @Override
            public void run() {
                if (mActivity.isFinishing()) {
                    return;
                }

                // Only a transparent status bar needs the extra top padding and spacer height.
                if (transStatusBar && toolbar != null) {
                    int statusHeight = DensityUtil.getStatusBarHeight(getResources());
                    if (layoutTopAction != null) {
                        ViewPaddingUtil.setPaddingTop(layoutTopAction, statusHeight);
                    }
                    if (viewStatusBar != null) {
                        viewStatusBar.getLayoutParams().height = statusHeight;
                    }
                }

                if (rlSvipLayout != null)
                    if (layoutTop != null) {
                    }
            }
        });
    }

    // --------------------- 展开/收起处理 ---------------------

    @Deprecated
    public final void setGridExpanded(boolean isExpanding) {
        // Starts the height animation, marks the arrow as selected when collapsed, and leaves edit
        // mode when collapsing.
        animateGridHeight(isExpanding);
        if (ivArrow != null)
            ivArrow.setSelected(!isExpanding);
        // 如果处于编辑模式，收起时则退出编辑模式
        if (!isExpanding && editMode) {
            toggleEditMode();
        }
    }

    /**
     * A new animator is assigned on each call that gets past the height guards in
     * animateGridHeight.
     */
    public ValueAnimator heightAnimator;

    /**
     * 平滑过渡RecyclerView高度
     *
     * @param isExpanding true展开 false收起
     */
    @Deprecated
    public final void animateGridHeight(boolean isExpanding) {
        // The expanded height is the number of rows needed at four items per row. For example, 10
        // items give 2 full rows plus 1 partial row, so 3 × itemHeight; with no items, 5 rows are
        // assumed.
        int targetHeight;

        int count = getFunctionCount();

        if (count > 0) {
            // 一行4个
            int fullRows = (count / 4);
            int partialRow = (count % 4 == 0 ? 0 : 1);
            int rows = fullRows + partialRow;
            targetHeight = itemHeight * rows;
        } else {
            // 默认行数
            targetHeight = itemHeight * 5;
        }

        int startHeight = mRecyclerViewGrid.getHeight();
        if (isExpanding) {
            // Expanding only runs from a height at or below the collapsed height, and collapsing
            // only from at or above it, so a repeat request in the same direction is ignored.
            if (startHeight > collapsedHeight) return;
            heightAnimator = ValueAnimator.ofInt(collapsedHeight, targetHeight);
        } else {
            if (startHeight < collapsedHeight) return;
            heightAnimator = ValueAnimator.ofInt(targetHeight, collapsedHeight);
        }

        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each frame writes the animated value into the layout height and requests a
                // layout so the grid resizes smoothly over 300 ms.
                int currentHeight = (int) animator.getAnimatedValue();
                if (mRecyclerViewGrid != null) {
                    mRecyclerViewGrid.getLayoutParams().height = currentHeight;
                    mRecyclerViewGrid.requestLayout();
                }
            }
        });

        heightAnimator.setDuration(300);
        if (heightAnimator.isRunning()) return;
        heightAnimator.start();
    }

    @Deprecated
    public final void initGridHeight() {
        if (mRecyclerViewGrid != null) {
            // 初始化为收起状态
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.height = collapsedHeight;
            mRecyclerViewGrid.setLayoutParams(params);
            mRecyclerViewGrid.setNestedScrollingEnabled(false); // 禁止内部滚动
        }

        if (ivArrow != null) {
            ivArrow.setSelected(true);
            int count = getFunctionCount();
            // With 8 or fewer items, two rows of four already hold everything, so the arrow is
            // hidden; 9 items show it.
            ivArrow.setVisibility(count <= 8 ? View.GONE: View.VISIBLE);
        }
    }

    public final void updateSupportDays(BeanUser user) {
        // A positive remaining-day count is formatted into the surplus-day string; otherwise the
        // configured description is shown.
        if (user != null
                && user.getSqkRemainDays() > 0) {
            tvSupportDay.setText(String.format(getString(R.string.surplus_day), user.getSqkRemainDays()));
        } else {
            tvSupportDay.setText(IndexConfig.getInstance().getSqkDesc());
        }
    }

    /**
     * Fills the account row for a logged-in user. The username follows the account label, or the
     * label stands alone when the username is empty. The phone text shows only whether a mobile is
     * bound.
     */
    public final void updateAccountInfo(BeanUser user) {
        // 未登录不显示
        llLoginStatus.setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user == null) return;

        final String username = user.getUsername();
        final String mobile = user.getMobile();
        int authStatus = user.getAuthStatus();

        final String usernameText = getString(R.string.account_number);
        tvUsername.setText(usernameText + (isEmpty(username) ? "" : username));
        tvUserMobile.setText(getString(isEmpty(mobile) ? R.string.phone_not_bound : R.string.phone_bound));
        tvUserMobile.setVisibility(View.VISIBLE);

        String textState = "";
        // Auth status 1 means under review, 2 certified and 3 failed; any other value, including
        // 0, shows "not certified".
        switch (authStatus) {
            case 1:
                textState = getString(R.string.under_review);
                break;
            case 2:
                textState = getString(R.string.certified);
                break;
            case 3:
                textState = getString(R.string.authentication_failed);
                break;
            default:
                textState = getString(R.string.not_certified);
                break;
        }
        tvUserCertificationStatus.setText(String.format(getString(R.string.real_name), textState));
        // The certification line is hidden in audit mode, whatever the status.
        tvUserCertificationStatus.setVisibility(IndexConfig.getInstance().isAuditMode() ? View.GONE : View.VISIBLE);
    }

    public final void refreshUserInfo() {
        // Fetches user info. It saves the user before calling refreshUserInfoViews, because that
        // method reads the session rather than this response. Balance loading follows, then the
        // unclaimed-coin dialog when the tab is shown, the user is logged in and PreferenceStore
        // says the dialog is due.
        GameApi.getInstance().getUserInfoWithErr(true, mActivity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jBeanUser) {
                // Stops before any view access once the view is gone, since the bound fields are
                // null after unbind.
                if (destroyed) return;
                refreshLayout.setRefreshing(false);

                BeanUser user = jBeanUser.getData();
                UserSession.getInstance().saveUser(mActivity, user);
                refreshUserInfoViews();

                loadBalance();

                if (isShown()) {
                    if (UserSession.getInstance().isLoggedIn()) {
                        boolean show = PreferenceStore.getInstance().isCoinUnclaimedDue(user.getUserId());
                        if (show)
                            showTodayCoinDialog(user);
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                if (destroyed) return;

                refreshLayout.setRefreshing(false);
            }
        });
    }

    public final void updateCwkDays(BeanUser user) {
        // Needs both a positive member flag and positive remaining days; otherwise it shows the
        // daily-voucher text.
        if (user != null
                && user.getIsCwkMember() > 0
                && user.getCwkRemainDays() > 0) {
            tvSupportDay.setText(String.format(getString(R.string.surplus_day), user.getCwkRemainDays()));
        } else {
            tvSupportDay.setText(R.string.vouchers_are_given_every_day);
        }
    }

    @Deprecated
    public final void showGameTip(String tip) {
        if (tvGameTip != null) {
            if (isEmpty(tip)) {
                tvGameTip.setVisibility(View.GONE);
            } else {
                tvGameTip.setVisibility(View.VISIBLE);
                tvGameTip.setText(tip);
                if (layoutContainer != null)
                    layoutContainer.removeAllViews();
            }
        }
    }

    @Deprecated
    public final void fillFrequentGames(LinearLayout layout, List<BeanGame> gameList) {
        // An empty list hides the container; otherwise old rows are removed and one view per game
        // is added in list order.
        if (gameList == null || gameList.size() == 0) {
            layout.setVisibility(View.GONE);
            return;
        }

        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        for (int i = 0; i < gameList.size(); i++) {
            View childView = createFrequentGameView(gameList.get(i));
            layout.addView(childView);
        }
    }

    public final void loadActionList() {
        // The spinner is shown before the request and hidden in both callbacks. A non-empty listV2
        // shows the linear list and an empty one hides it. Null data leaves its visibility
        // unchanged, and a failure hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        GameApi.getInstance().getMyModularActions(mActivity, new HttpCallback<JBeanActionList>() {
            @Override
            public void onOk(JBeanActionList jBeanActionList) {
                // The spinner is hidden after the destroyed check, since it no longer exists once
                // the view is unbound.
                if (destroyed) return;
                mProgressBar.setVisibility(View.GONE);

                if (jBeanActionList.getData() != null) {
                    List<List<BeanMySelfFunction>> listV2 = jBeanActionList.getData().getListV2();
                    if (!listV2.isEmpty()) {
                        mRecyclerViewLinear.setVisibility(View.VISIBLE);
                        setupLinearList(listV2);
                    } else {
                        mRecyclerViewLinear.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                if (destroyed) return;
                mProgressBar.setVisibility(View.GONE);
                mRecyclerViewLinear.setVisibility(View.GONE);
            }

        });
    }

    public final String getStatisticsTag(String template) {
        // Prefixes the screen's tag code, so "SIGNIN" becomes "M5_SIGNIN".
        return "M5_" + template;
    }

    @Deprecated
    public final int getFunctionCount() {
        // Returns 0 for an empty list, which animateGridHeight treats as five default rows.
        if (!functionList.isEmpty()) return functionList.size();

        return 0;
    }

    public final void loadAvatar(String avatar) {
        // Both avatars share one set of options: a grey oval while loading, the default user image
        // on error, and a circle crop. The URL is built by ImageLoader.createStyledUrl with a
        // style suffix; refreshUserInfoViews passes null when logged out.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default)
                .transform(new CircleCrop());

        GlideUrl glideUrl = ImageLoader.createStyledUrl(avatar, "?x-oss-process=style/square_middle");

        Glide.with(mActivity)
                .load(glideUrl)
                .apply(options)
                .into(ivAvatar);

        Glide.with(mActivity)
                .load(glideUrl)
                .apply(options)
                .into(ivAvatarMini);
    }

    /**
     * 加载菜单配置
     */
    @Deprecated
    public final void loadModuleConfig() {
        // A pending reset clears the stored config before the request, so the response is saved
        // fresh. On success with a non-empty list, a newer modular version (say 5 over a stored 4)
        // clears the config and records 5. The list is then saved when nothing is stored or
        // MySelfFunctionStore reports a change. Both callbacks end in initGridFunctions, which
        // reads the store.
        if (PreferenceStore.getInstance().isModuleResetPending()) {
            PreferenceStore.getInstance().setModuleResetPending(false);
            PreferenceStore.getInstance().clearModuleConfig();
        }

        GameApi.getInstance().getMyModular(mActivity, new HttpCallback<JBeanActionList>() {
            @Override
            public void onOk(JBeanActionList jBeanActionList) {
                if (destroyed) return;

                if (jBeanActionList.getData() != null) {
                    List<BeanMySelfFunction> list = jBeanActionList.getData().getList();
                    if (!list.isEmpty()) {
                        int v = jBeanActionList.getData().getModularVersion();
                        if (v > PreferenceStore.getInstance().getModularVersion()) {
                            PreferenceStore.getInstance().clearModuleConfig();
                            PreferenceStore.getInstance().setModularVersion(v);
                        }

                        if (TextUtils.isEmpty(PreferenceStore.getInstance().getModuleConfig())) {
                            MySelfFunctionStore.saveList(list);
                        } else {
                            if (MySelfFunctionStore.hasChanged(list)) {
                                MySelfFunctionStore.saveList(list);
                            }
                        }

                        cardView.setVisibility(View.VISIBLE);
                    } else {
                        // An empty server list clears the stored config and hides the menu card.
                        PreferenceStore.getInstance().clearModuleConfig();
                        cardView.setVisibility(View.GONE);
                    }
                }

                initGridFunctions();
            }

            @Override
            public void onNg(int code, String msg) {
                if (destroyed) return;

                initGridFunctions();
            }

        });
    }

    @Deprecated
    public final View createFrequentGameView(BeanGame game) {

        View rootView = View.inflate(mActivity, R.layout.item_my_self_play_game_child, null);

        final View itemView = rootView.findViewById(R.id.itemView);
        ImageView ivGameIcon = rootView.findViewById(R.id.ivGameIcon);
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        DownloadButton downloadButton = rootView.findViewById(R.id.downloadButton);

        ImageLoader.loadRounded(mActivity, game.getTitlepic(), ivGameIcon, 6.0F, R.drawable.shape_place_holder);
        tvTitle.setText(game.getTitle());

        downloadButton.init(mActivity, game);

        RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(mActivity, game);
                    }
                });

        return rootView;
    }

    /************* 顶部轮播图 START **************/
    @Deprecated
    public class BannerItemView extends LinearLayout {

        public View rootView;
        public ImageView thumbView;

        public BannerItemView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            rootView = View.inflate(mActivity, R.layout.item_view_pager_tou_tiao, null);
            thumbView = rootView.findViewById(R.id.ivThumb);
            addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        public final void loadBannerUrl(String url) {
            // Reports a statistics hit for the given id with no callback; an empty id is skipped.
            if (TextUtils.isEmpty(url)) return;
            GameApi.getInstance().getToutiaoStatistics(mActivity, url, null);
        }

        /**
         * Loads the banner image and binds the click. With no type, the click needs an id and
         * opens game detail, passing the thumbnail and URL. With a type, it builds a push-ad whose
         * title doubles as its description and whose extra becomes the type id. Both branches then
         * report the id.
         */
        public void bindData(final BeanToutiao toutiao) {

            final String bannerUrl = toutiao.getBanner();
            ImageLoader.loadUrl(mActivity, bannerUrl, 95, thumbView);

            RxView.clicks(rootView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (TextUtils.isEmpty(toutiao.getType())) {
                                if (TextUtils.isEmpty(toutiao.getId()))
                                    return;
                                Analytics.getInstance().onEvent(mActivity, "ad_click_banner");

                                BeanGame game = new BeanGame();
                                game.setId(toutiao.getId());
                                GameDetailActivity.start(mActivity, game, null, thumbView, bannerUrl);
                            } else {
                                BeanPushAd tuiToutiao = new BeanPushAd();
                                tuiToutiao.setTitle(toutiao.getTitle());
                                tuiToutiao.setDesc(toutiao.getTitle());
                                tuiToutiao.setTuiType(toutiao.getType());
                                tuiToutiao.setTuiTypeId(toutiao.getExtra());
                                tuiToutiao.setUrl(toutiao.getUrl());
                                PushAdJumper.goJumpWithViews(mActivity, tuiToutiao, null, null, thumbView, bannerUrl);
                            }
                            loadBannerUrl(toutiao.getId());
                        }
                    });
        }
    }

    @Deprecated
    public class BannerHolderCreator implements ViewHolder<BeanToutiao> {

        public BannerItemView bannerView;

        @Override
        public View createView(Context context) {
            bannerView = new BannerItemView(context);
            return bannerView;
        }

        @Override
        public void bindView(Context context, int position, BeanToutiao data) {
            // 绑定数据到itemView
            if (data == null) return;
            bannerView.bindData(data);
        }
    }
    /************* 顶部轮播图 END **************/

    public MainMySelfFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The view is unbound first, then the three bus subscriptions are released so no event
        // handler writes to views that are gone.
        super.onDestroyView();
        unbinder.unbind();

        RxBus.unsubscribe(refreshUserInfoDisposable);
        RxBus.unsubscribe(logoutDisposable);
        RxBus.unsubscribe(unReadCountDisposable);
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        // initView and initListener need the bound views, and the RxBus subscriptions start last,
        // after the first action-list request is made.
        initView();
        initListener();
        loadActionList();
        initRxBus();
    }

    @Override
    public void onShownChanged(boolean shown, boolean fromUser) {
        super.onShownChanged(shown, fromUser);

        if (shown) {
            boolean userLogin = UserSession.getInstance().isLoggedIn();
            btnDebug.setVisibility(userLogin && UserSession.getInstance().isOfficial() ? View.VISIBLE : View.GONE);

            layoutCoupon.setVisibility(IndexConfig.getInstance().isShowCoupon() ? View.VISIBLE : View.GONE);

            refreshUserInfoViews();
            adjustTopBarHeight();

            if (UserSession.getInstance().isLoggedIn()) {
                refreshUserInfo();
                loadActionList();
            }
        }

        UnreadCountLoader.getInstance().load(mActivity);

        // banner自动滚动
        if (convenientBanner != null) {
            if (shown) {
                convenientBanner.startTurning(5000);
            } else {
                convenientBanner.stopTurning();
            }
        }
    }

    /**
     * syncBalance runs before the destroyed check, so the session balance is updated even after
     * the view is gone; only the screen update is skipped. A failure changes nothing.
     */
    public final void loadBalance() {
        GameApi.getInstance().getBalance(mActivity, new HttpCallback<JBeanBalance>() {
            @Override
            public void onOk(JBeanBalance jBeanBalance) {
                BeanUser user = UserSession.getInstance().syncBalance(jBeanBalance.getData());
                if (destroyed) return;
                updateAssetNumbers(user);
            }

            @Override
            public void onNg(int code, String msg) {

            }
        });
    }
}
