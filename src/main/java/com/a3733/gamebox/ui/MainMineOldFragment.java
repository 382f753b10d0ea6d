/*
 * Shows the user's profile header and a list of account and app entries, and keeps them in sync
 * with the shared UserSession, IndexConfig and PreferenceStore singletons. onViewCreated fills the
 * static item texts, wires every throttled click and sets up pull-to-refresh. When the fragment is
 * shown, onShownChanged first redraws from the cached session user. If the user is logged in, the
 * first show fetches the full profile and later shows fetch only the balance. requestUserInfo
 * saves the fetched user, then refreshUserInfoViews redraws from the session, and fetchBalance
 * merges the balance and calls bindUser again. Network callbacks that touch views first check
 * destroyed, except in performClockIn.
 */
package com.a3733.gamebox.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.SettingsOldActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.ui.user.MyGiftActivity;
import com.a3733.gamebox.ui.user.PayRecordListActivity;
import com.a3733.gamebox.widget.DynamicItems;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.SettingItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DialogUtil;
import util.ActivityLauncher;
import util.AppInstallChecker;
import util.LoadingHelper;
import util.ToastUtil;
import util.DensityUtil;
import util.CacheSizeUtils;

import app.api.ApiEndpoints;
import api.GameApi;
import app.api.HttpCallback;

import app.account.UpdateChecker;
import app.account.UserSession;
import app.account.PreferenceStore;
import app.account.IndexConfig;

import androidx.core.graphics.drawable.DrawableCompat;
import app.util.NavigationHelper;
import app.util.ActivityRouter;
import app.util.PushAdJumper;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class MainMineOldFragment extends BaseFragment {

    /**
     * Window for throttleFirst on every click stream: the first click passes and the rest within
     * the next 1000 ms are dropped, so taps at 0 ms and 400 ms open only one screen.
     */
    public static final long CLICK_THROTTLE_MILLIS = 1000L;

    @BindView(R.id.layoutTop)
    ViewGroup layoutTop;
    /**
     * Its height is copied from layoutTop in bindUser, so the background always covers the whole
     * header.
     */
    @BindView(R.id.ivTopBg)
    ImageView ivTopBg;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.ivSvip)
    ImageView ivSvip;
    /**
     * Both richIcon and expIcon get the session user, which may be null, in refreshUserInfoViews.
     */
    @BindView(R.id.richIcon)
    RichIcon richIcon;
    @BindView(R.id.expIcon)
    ExpIcon expIcon;
    @BindView(R.id.layoutGold)
    View layoutGold;
    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;
    /**
     * Text, colour, icon tint and background switch between two states in updateClockInButton.
     */
    @BindView(R.id.btnClockIn)
    TextView btnClockIn;
    @BindView(R.id.layoutSvip)
    View layoutSvip;
    @BindView(R.id.layoutCoupon)
    View layoutCoupon;
    @BindView(R.id.tvCouponSum)
    TextView tvCouponSum;

    @BindView(R.id.layoutPtb)
    View layoutPtb;
    @BindView(R.id.tvPtbNum)
    TextView tvPtbNum;

    @BindView(R.id.layoutPay)
    View layoutPay;
    @BindView(R.id.btnPtbCharge)
    View btnPtbCharge;

    @BindView(R.id.itemMyGame)
    SettingItem itemMyGame;
    @BindView(R.id.itemMyGift)
    SettingItem itemMyGift;
    @BindView(R.id.itemInviteFriends)
    SettingItem itemInviteFriends;
    @BindView(R.id.itemMessage)
    SettingItem itemMessage;
    @BindView(R.id.itemService)
    SettingItem itemService;
    @BindView(R.id.itemFeedback)
    SettingItem itemFeedback;

    @BindView(R.id.itemAppManager)
    SettingItem itemAppManager;
    @BindView(R.id.itemCheckUpdate)
    SettingItem itemCheckUpdate;
    @BindView(R.id.itemClearCache)
    SettingItem itemClearCache;
    @BindView(R.id.itemSettings)
    SettingItem itemSettings;
    @BindView(R.id.swipeRefreshLayout)
    HMSwipeRefreshLayout refreshLayout;
    /**
     * Filled in onViewCreated from the action list held by UserSession.
     */
    @BindView(R.id.dynamicItems)
    DynamicItems dynamicItems;
    @BindView(R.id.redPoint)
    View redPoint;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.layoutTopAction)
    View layoutTopAction;
    /**
     * Visible only while a logged-in session reports isOfficial, as decided in onShownChanged.
     */
    @BindView(R.id.btnDebug)
    TextView btnDebug;
    @BindColor(R.color.red_normal)
    int red_normal;

    /**
     * The flag goes into the arguments Bundle under "trans_status_bar" rather than a field,
     * because arguments survive fragment re-creation by the framework.
     */
    public static MainMineOldFragment newInstance(boolean isTrans) {
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", isTrans);

        MainMineOldFragment fragment = new MainMineOldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mine_old;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        // 初始化设置项的值
        itemClearCache.setRightText(CacheSizeUtils.getCacheSize(mActivity));
        // The version name is inserted into the current_version1 format string to build the
        // right-hand text of the update item.
        String version = AppInstallChecker.getVersionName(mActivity);
        itemCheckUpdate.setRightText(String.format(getString(R.string.current_version1), version));
        // Hides the invite entry completely (GONE, not INVISIBLE) when the index config turns it
        // off, so the list closes the gap.
        boolean isShowInvite = IndexConfig.getInstance().isShowInviteFriend();
        itemInviteFriends.setVisibility(isShowInvite ? View.VISIBLE : View.GONE);

        // The invite prize text comes from stored preferences, so it shows whatever was last saved
        // there.
        String ptbRule = PreferenceStore.getInstance().getInviteMaxPrize();
        itemInviteFriends.setRightText(ptbRule);

        // 初始化动态图标操作按钮
        dynamicItems.init(mActivity, UserSession.getInstance().getActions());
        // 设置昵称最大宽度
        int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels / 2.5);
        tvNickname.setMaxWidth(maxWidth);

        // Must run after the views are bound, because every subscription captures a bound view.
        bindClickListeners();
        // 顶部操作栏留出状态栏高度
        layoutTopAction.setPadding(layoutTopAction.getPaddingLeft(), DensityUtil.getStatusBarHeight(getResources()),
                layoutTopAction.getPaddingRight(), layoutTopAction.getPaddingBottom());
        // A logged-out pull stops the spinner at once, shows a toast and opens login. A logged-in
        // pull relies on requestUserInfo to stop the spinner in both its success and failure
        // callbacks.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!UserSession.getInstance().isLoggedIn()) {
                    refreshLayout.setRefreshing(false);
                    ToastUtil.showToast(mActivity, getString(R.string.please_login2));
                    LoginActivity.startForResult(mActivity);
                    return;
                }

                requestUserInfo();
            }
        });
    }

    /**
     * Does nothing; this screen's requests come from onShownChanged and the pull-to-refresh
     * listener.
     */
    @Override
    public void onLazyLoad() {
    }

    /**
     * Each view gets a one-second throttled click stream. Entries tied to account data first call
     * checkLogin(true), which opens login and aborts the click when no user is logged in. Service,
     * cache, app manager, update, settings, QR and debug open without a login.
     */
    public final void bindClickListeners() {
        /* 头像 */
        RxView.clicks(ivAvatar).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkLogin(true))
                        return;

                    ActivityLauncher.start(mActivity, MyProfileActivity.class);
                });

        /* 昵称 */
        RxView.clicks(tvNickname).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkLogin(true))
                        return;

                    ActivityLauncher.start(mActivity, MyProfileActivity.class);
                });

        /* SVIP */
        RxView.clicks(layoutSvip).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkLogin(true))
                        return;

                    ActivityRouter.openSvipRechargePage(mActivity);
                });
        // The clock-in button only opens the ClockInActivity screen; the button's look is set
        // separately by updateClockInButton.
        RxView.clicks(btnClockIn).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkLogin(true))
                        return;

                    ActivityLauncher.start(mActivity, ClockInActivity.class);
                });
        /* 金币 */
        RxView.clicks(layoutGold).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkLogin(true))
                        return;

                    // The gold page URL is read from PreferenceStore at click time, so a URL saved
                    // later is picked up without rebinding.
                    NavigationHelper.openWebPage(mActivity, PreferenceStore.getInstance().getGoldUrl());
                });
        RxView.clicks(layoutCoupon).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkLogin(true))
                        return;

                    ActivityLauncher.start(mActivity, MyCouponActivity.class);
                });
        // The balance area and btnPtbCharge below both open the same recharge URL from
        // PreferenceStore.
        RxView.clicks(layoutPtb).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkLogin(true))
                        return;

                    ActivityRouter.openRechargePage(mActivity, PreferenceStore.getInstance().getPtbChargeUrl());
                });
        RxView.clicks(layoutPay).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkLogin(true))
                        return;

                    ActivityLauncher.start(mActivity, PayRecordListActivity.class);
                });
        RxView.clicks(btnPtbCharge).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkLogin(true))
                        return;

                    ActivityRouter.openRechargePage(mActivity, PreferenceStore.getInstance().getPtbChargeUrl());
                });
        // 联系客服
        RxView.clicks(itemService).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    ServiceCenterActivity.start(mActivity);
                });
        /* 我的游戏 */
        RxView.clicks(itemMyGame).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkLogin(true))
                        return;

                    ActivityLauncher.start(mActivity, MyGameTabActivity.class);
                });
        /* 我的礼包 */
        RxView.clicks(itemMyGift).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkLogin(true))
                        return;

                    ActivityLauncher.start(mActivity, MyGiftActivity.class);
                });
        /* 消息中心 */
        RxView.clicks(itemMessage).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkLogin(true))
                        return;

                    ActivityLauncher.start(mActivity, MessageCenterActivity.class);
                });
        /* 邀请朋友 */
        RxView.clicks(itemInviteFriends).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkLogin(true))
                        return;

                    ActivityLauncher.start(mActivity, InviteFriendsActivity.class);
                });
        /* 清除缓存 */
        RxView.clicks(itemClearCache).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> DialogUtil.showConfirm(mActivity, getString(R.string.ok_to_clear_the_cache), (dialog, which) -> {
                    // Runs only after the user confirms the dialog. The loading indicator wraps
                    // the clear, and the size is re-read right after clearCache returns, so the
                    // item shows the size left after clearing.
                    LoadingHelper.show(mActivity);
                    CacheSizeUtils.clearCache(mActivity);
                    itemClearCache.getTvRight().setText(CacheSizeUtils.getCacheSize(mActivity));
                    LoadingHelper.dismiss();
                }));
        /* 应用管理 */
        RxView.clicks(itemAppManager).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    AppManagerActivity.start(mActivity, 1);
                });
        /* 检查更新 */
        RxView.clicks(itemCheckUpdate).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // A new UpdateChecker is built on every click; nothing from an earlier check
                    // is reused.
                    UpdateChecker checker = new UpdateChecker(mActivity);
                    checker.checkUpdate();
                });
        /* 设置 */
        RxView.clicks(itemSettings).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    ActivityLauncher.start(mActivity, SettingsOldActivity.class);
                });
        /* 我的反馈 */
        RxView.clicks(itemFeedback).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkLogin(true))
                        return;

                    // Opens the feedback page in a web view without a toolbar; login is checked
                    // first like the other account entries.
                    WebViewActivity.startNoToolBar(mActivity, ApiEndpoints.MiscPageUrls.getFeedbackUrl(), true);
                });
        /* 经验图标 */
        RxView.clicks(expIcon).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkLogin(true))
                        return;

                    NavigationHelper.openExpHelpPage(mActivity);
                });

        /* 财富图标 */
        RxView.clicks(richIcon).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!checkLogin(true))
                        return;

                    NavigationHelper.openPayHelpPage(mActivity);
                });
        /* 扫一扫 */
        RxView.clicks(ivQrCode).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    QRCodeActivity.start(mActivity);
                });

        /* 调试 */
        RxView.clicks(btnDebug).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    ActivityLauncher.start(mActivity, DebugActivity.class);
                });
    }

    /**
     * Loads the avatar with Glide. It shows a grey oval while loading and img_user_default on
     * failure, and circle-crops the result into ivAvatar.
     */
    public final void loadAvatar(String avatarUrl) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default)
                .transform(new CircleCrop());

        // The style suffix is passed to ImageLoader.createStyledUrl together with the raw avatar
        // URL, and the resulting GlideUrl is what Glide loads.
        GlideUrl url = ImageLoader.createStyledUrl(avatarUrl, "?x-oss-process=style/square_middle");
        Glide.with(mActivity)
                .load(url)
                .apply(options)
                .into(ivAvatar);
    }

    /**
     * Returns the session's login state. Only when that is false and isJump is true does it start
     * LoginActivity for a result, e.g. onShownChanged passes false just to test without
     * navigating.
     */
    public final boolean checkLogin(boolean isJump) {
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        if (!isLogin && isJump) {
            LoginActivity.startForResult(mActivity);
        }
        return isLogin;
    }

    /**
     * Clocked in means the tomorrow_add10_gold_coins text, grey888 text, a 0xFF888888 icon tint
     * and a light grey background. Not clocked in means the sign-in prompt with orange text and
     * tint on a white background. Padding is 3 dp in both states.
     */
    public final void updateClockInButton(boolean isClockedIn) {
        btnClockIn.setText(getString(isClockedIn ? R.string.tomorrow_add10_gold_coins : R.string.sign_in_to_get_gold_coins));
        btnClockIn.setTextColor(isClockedIn ? getResources().getColor(R.color.trade_grey888) : getResources().getColor(R.color.orange_normal));
        android.graphics.drawable.Drawable drawable = getResources().getDrawable(R.mipmap.ic_gift_small_white);
        DrawableCompat.setTint(drawable, isClockedIn ? 0xFF888888 : getResources().getColor(R.color.orange_normal));
        btnClockIn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        btnClockIn.setCompoundDrawablePadding(DensityUtil.dp2px(3.0f));
        btnClockIn.setBackgroundResource(isClockedIn ? R.drawable.shape_light_gray_radius5 : R.drawable.shape_white_radius5);
    }

    /**
     * Fills the gold, balance and coupon counts, the SVIP badge and the clock-in button; a null
     * user resets all of them to zero or the non-SVIP, not-clocked-in state.
     */
    public final void bindUser(BeanUser user) {
        // Posted to the header's queue because getHeight returns 0 before layout; running after
        // the layout pass gives the measured height to copy.
        layoutTop.post(new Runnable() {
            @Override
            public void run() {
                ivTopBg.getLayoutParams().height = layoutTop.getHeight();
                ivTopBg.requestLayout();
            }
        });

        if (user == null) {
            tvGoldNum.setText("0");
            tvPtbNum.setText("0");
            tvCouponSum.setText("0");
            ivSvip.setImageResource(R.mipmap.ic_svip_text_not);
            updateClockInButton(false);
        } else {
            tvGoldNum.setText(String.valueOf(user.getGold()));
            tvPtbNum.setText(String.valueOf(user.getPtb()));
            tvCouponSum.setText(String.valueOf(user.getCoupon()));
            if (user.getIsSvip()) {
                ivSvip.setImageResource(R.mipmap.ic_svip_text);
            } else {
                ivSvip.setImageResource(R.mipmap.ic_svip_text_not);
            }
            updateClockInButton(user.getClockedIn());
        }
    }

    /**
     * Redraws the header from the cached session user without any network call, then hands the
     * counts to bindUser so both parts agree.
     */
    public final void refreshUserInfoViews() {
        BeanUser user = UserSession.getInstance().getCurrentUser();
        // Logged out: default avatar (loadAvatar(null) ends on the error image), the
        // register/login prompt as nickname, no red dot, and the non-SVIP badge.
        if (user == null) {
            loadAvatar(null);
            tvNickname.setText(getString(R.string.register_login));
            redPoint.setVisibility(View.GONE);
            ivSvip.setImageResource(R.mipmap.ic_svip_text_not);
        } else {
            redPoint.setVisibility(IndexConfig.getInstance().isAnyRedPointOn() ? View.VISIBLE : View.GONE);
            loadAvatar(user.getAvatar());
            String nickname = user.getNickname();
            // Only an empty string is replaced by the edit-nickname prompt; a null nickname fails
            // "".equals and is passed to setText unchanged.
            if ("".equals(nickname)) {
                nickname = getString(R.string.click_Modify_nickname);
            }
            tvNickname.setText(nickname);
        }
        // The message item's dot follows the same isAnyRedPointOn flag as the header dot, but is
        // updated whether or not a user is logged in.
        itemMessage.setShowRedPoint(IndexConfig.getInstance().isAnyRedPointOn());
        expIcon.setData(mActivity, user);
        richIcon.setData(mActivity, user);

        bindUser(user);
    }

    /**
     * Fetches the balance and merges it into the session through syncBalance, which returns the
     * user that bindUser then draws.
     */
    public final void fetchBalance() {
        GameApi.getInstance().getBalance(mActivity, new HttpCallback<JBeanBalance>() {
            @Override
            public void onOk(JBeanBalance jBeanBalance) {
                // The merge into the session happens before the destroyed check, so the cached
                // user is updated even if the fragment's views are gone.
                BeanUser user = UserSession.getInstance().syncBalance(jBeanBalance.getData());
                if (destroyed) {
                    return;
                }
                bindUser(user);
            }

            // Failure is ignored; the counts keep whatever bindUser showed last.
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * Expects a current user in the session and returns at once when that user is already clocked
     * in, so no request is sent twice for the same state.
     */
    public final void performClockIn() {
        BeanUser user = UserSession.getInstance().getCurrentUser();
        if (user.getClockedIn()) {
            return;
        }

        LoadingHelper.show(mActivity);
        GameApi.getInstance().getClockInBalance(mActivity, new HttpCallback<JBeanBalance>() {
            @Override
            public void onOk(JBeanBalance jBeanBalance) {
                LoadingHelper.dismiss();
                // The gold from the response is both recorded in the session and written to the
                // gold count, and the button switches to its clocked-in look.
                int gold = jBeanBalance.getData().getGold();
                UserSession.getInstance().recordClockIn(gold);
                tvGoldNum.setText(String.valueOf(gold));
                updateClockInButton(true);
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }

            // When the response carries points, a dialog shows them as the text built by
            // HttpCallback.getPointsStr.
            @Override
            public void onPoints(Activity activity, List<BeanPoints> list) {
                DialogUtil.showMessage(MainMineOldFragment.this.mActivity,
                        getString(R.string.congratulations_on_signing_in),
                        HttpCallback.getPointsStr(list));
            }
        });
    }

    /**
     * Fetches the full user. On success it saves the user to the session, redraws from the session
     * and then fetches the balance, so views read what was just saved. Both outcomes stop the
     * refresh spinner, unless the fragment has been destroyed.
     */
    public final void requestUserInfo() {
        GameApi.getInstance().getUserInfoWithErr(true, mActivity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jBeanUser) {
                if (destroyed) {
                    return;
                }

                refreshLayout.setRefreshing(false);
                BeanUser user = jBeanUser.getData();
                UserSession.getInstance().saveUser(mActivity, user);
                refreshUserInfoViews();
                fetchBalance();
            }

            @Override
            public void onNg(int code, String msg) {
                if (destroyed) {
                    return;
                }

                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment takes part in the host's options menu.
        setHasOptionsMenu(true);
    }

    /**
     * Runs only when the fragment becomes visible. It sets the debug and coupon visibility, then
     * redraws from the cached session before any request. It then asks the server only for a
     * logged-in user: the first show (isFromInit) loads the full profile, and a later return to
     * this tab refreshes only the balance.
     */
    @Override
    public void onShownChanged(boolean isShown, boolean isFromInit) {
        super.onShownChanged(isShown, isFromInit);
        if (isShown) {
            boolean isLogin = UserSession.getInstance().isLoggedIn();
            if (isLogin && UserSession.getInstance().isOfficial()) {
                btnDebug.setVisibility(View.VISIBLE);
            } else {
                btnDebug.setVisibility(View.GONE);
            }

            layoutCoupon.setVisibility(IndexConfig.getInstance().isShowCoupon() ? View.VISIBLE : View.GONE);

            refreshUserInfoViews();
            if (checkLogin(false)) {
                if (isFromInit) {
                    requestUserInfo();
                } else {
                    fetchBalance();
                }
            }
        }
    }
}
