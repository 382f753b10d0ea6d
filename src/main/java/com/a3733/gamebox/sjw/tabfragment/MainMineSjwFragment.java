/*
 * Builds the "mine" tab: a pull-to-refresh page showing the signed-in user's avatar, nickname,
 * gold, ptb and coupon counts and clock-in state, plus rows that open other screens. Click
 * handlers are bound once when the view is created, and most of them pass through ensureLogin,
 * which opens the login screen instead when no user is signed in. refreshUserView paints the
 * header from the user cached in UserSession without any network call. fetchUserInfo saves a fresh
 * user from GameApi, repaints, then chains fetchBalance, which syncs balances back into the
 * session and repaints the counters. onShownChanged decides which of these run each time the
 * page's visibility changes, and the destroyed flag keeps late network callbacks from updating
 * views.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.account.IndexConfig;
import app.account.PreferenceStore;
import app.account.UpdateChecker;
import app.account.UserSession;
import app.api.HttpCallback;
import app.api.ApiEndpoints;
import api.GameApi;
import image.ImageLoader;
import app.util.ActivityRouter;
import androidx.core.graphics.drawable.DrawableCompat;
import app.util.NavigationHelper;

import util.ActivityLauncher;
import util.AppInstallChecker;
import util.CacheSizeUtils;
import util.DensityUtil;
import util.DialogUtil;
import util.LoadingHelper;
import util.ToastUtil;

/**
 * Every view field below is injected by ButterKnife by id, so each id must exist in the fragment's
 * layout or binding fails.
 */
public class MainMineSjwFragment extends BaseFragment {

    /**
     * throttleFirst passes the first click and drops any further clicks on the same view within
     * this window, so two taps 400 ms apart open only one screen.
     */
    public static final long CLICK_THROTTLE_MS = 1000L;

    @BindView(R.id.swipeRefreshLayout)
    HMSwipeRefreshLayout refreshLayout;

    @BindView(R.id.layoutTop)
    ViewGroup layoutTop;

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvSvipMark)
    TextView tvSvipMark;
    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;
    @BindView(R.id.layoutGold)
    View layoutGold;
    @BindView(R.id.tvCouponSum)
    TextView tvCouponSum;
    @BindView(R.id.layoutCoupon)
    View layoutCoupon;
    @BindView(R.id.btnClockIn)
    TextView btnClockIn;

    @BindView(R.id.tvPtbNum)
    TextView tvPtbNum;
    @BindView(R.id.btnPtbCharge)
    View btnPtbCharge;
    @BindView(R.id.layoutPtb)
    View layoutPtb;

    @BindView(R.id.itemService)
    SettingItem itemService;
    @BindView(R.id.itemMyGame)
    SettingItem itemMyGame;
    @BindView(R.id.itemMyGift)
    SettingItem itemMyGift;
    @BindView(R.id.layoutPay)
    View layoutPay;
    @BindView(R.id.itemMessage)
    SettingItem itemMessage;
    @BindView(R.id.itemInviteFriends)
    SettingItem itemInviteFriends;
    @BindView(R.id.itemClearCache)
    SettingItem itemClearCache;
    @BindView(R.id.itemAppManager)
    SettingItem itemAppManager;

    @BindView(R.id.redPoint)
    View redPoint;
    @BindView(R.id.itemCheckUpdate)
    SettingItem itemCheckUpdate;
    @BindView(R.id.itemSettings)
    SettingItem itemSettings;
    @BindView(R.id.itemFeedback)
    SettingItem itemFeedback;

    @BindView(R.id.dynamicItems)
    DynamicItems dynamicItems;

    @BindView(R.id.expIcon)
    ExpIcon expIcon;
    @BindView(R.id.richIcon)
    RichIcon richIcon;

    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.btnDebug)
    TextView btnDebug;

    @BindColor(R.color.red_normal)
    int red_normal;

    /**
     * The flag is stored in the argument bundle rather than a field, so Android restores it with
     * the fragment after recreation.
     */
    public static MainMineSjwFragment newInstance(boolean transStatusBar) {
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        MainMineSjwFragment fragment = new MainMineSjwFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_sjw_mine;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        // Right-hand texts are filled once per view creation; only the cache size is recomputed
        // later, after a clear.
        itemClearCache.setRightText(CacheSizeUtils.getCacheSize(mActivity));
        // The current_version1 string is a format pattern whose placeholder receives the installed
        // version name.
        itemCheckUpdate.setRightText(String.format(getString(R.string.current_version1), AppInstallChecker.getVersionName(mActivity)));

        itemInviteFriends.setRightText(PreferenceStore.getInstance().getInviteMaxPrize());

        // The dynamic rows are built from the actions cached in the session at this moment and are
        // not rebuilt on refresh.
        dynamicItems.init(mActivity, UserSession.getInstance().getActions());

        // Listeners are bound here, after ButterKnife has injected the views, because every
        // RxView.clicks call needs a non-null view.
        bindClickListeners();

        // Top padding equal to the status bar height keeps the refresh spinner and header below
        // the status bar.
        refreshLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Signed out, no request is sent, so the spinner is stopped here; otherwise it
                // would keep spinning with nothing left to stop it.
                if (!UserSession.getInstance().isLoggedIn()) {
                    refreshLayout.setRefreshing(false);
                    ToastUtil.showToast(mActivity, getString(R.string.please_login));
                    LoginActivity.startForResult(mActivity);
                } else {
                    // Both outcomes of fetchUserInfo stop the spinner, so pulling while signed in
                    // always ends the refresh.
                    fetchUserInfo();
                }
            }
        });
    }

    @Override
    public void onLazyLoad() {
    }

    // ── Click listeners ──────────────────────────────────────────────────

    public final void bindClickListeners() {
        // Avatar -> profile
        RxView.clicks(ivAvatar).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // ensureLogin(true) returns false and starts the login screen when signed
                        // out, so the handler stops before launching the profile.
                        if (!ensureLogin(true)) return;
                        ActivityLauncher.start(mActivity, MyProfileActivity.class);
                    }
                });
        // Nickname -> profile
        RxView.clicks(tvNickname).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!ensureLogin(true)) return;
                        ActivityLauncher.start(mActivity, MyProfileActivity.class);
                    }
                });
        // SVIP mark -> SVIP recharge
        RxView.clicks(tvSvipMark).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!ensureLogin(true)) return;
                        // SVIP recharge opens through ActivityRouter rather than ActivityLauncher,
                        // still behind the same login check.
                        ActivityRouter.openSvipRechargePage(mActivity);
                    }
                });
        // Sign-in button -> clock-in page
        RxView.clicks(btnClockIn).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!ensureLogin(true)) return;
                        ActivityLauncher.start(mActivity, ClockInActivity.class);
                    }
                });

        // Gold -> web page
        RxView.clicks(layoutGold).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!ensureLogin(true)) return;
                        // The gold page address comes from PreferenceStore at click time, so a
                        // changed value applies without rebinding.
                        NavigationHelper.openWebPage(mActivity, PreferenceStore.getInstance().getGoldUrl());
                    }
                });
        // Coupon -> my coupons
        RxView.clicks(layoutCoupon).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!ensureLogin(true)) return;
                        ActivityLauncher.start(mActivity, MyCouponActivity.class);
                    }
                });
        // PTB
        RxView.clicks(layoutPtb).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!ensureLogin(true)) return;
                        // The ptb area and the recharge button further down both open the same ptb
                        // page.
                        ActivityRouter.openPtbPage(mActivity);
                    }
                });
        // Pay records
        RxView.clicks(layoutPay).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!ensureLogin(true)) return;
                        ActivityLauncher.start(mActivity, PayRecordListActivity.class);
                    }
                });
        // PTB recharge
        RxView.clicks(btnPtbCharge).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!ensureLogin(true)) return;
                        ActivityRouter.openPtbPage(mActivity);
                    }
                });

        // Service center
        RxView.clicks(itemService).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The service center opens without a login check, so signed-out users can
                        // reach it.
                        ServiceCenterActivity.start(mActivity);
                    }
                });
        // My games
        RxView.clicks(itemMyGame).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!ensureLogin(true)) return;
                        ActivityLauncher.start(mActivity, MyGameTabActivity.class);
                    }
                });
        // My gifts
        RxView.clicks(itemMyGift).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!ensureLogin(true)) return;
                        ActivityLauncher.start(mActivity, MyGiftActivity.class);
                    }
                });
        // Messages
        RxView.clicks(itemMessage).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!ensureLogin(true)) return;
                        ActivityLauncher.start(mActivity, MessageCenterActivity.class);
                    }
                });
        // Invite friends
        RxView.clicks(itemInviteFriends).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!ensureLogin(true)) return;
                        ActivityLauncher.start(mActivity, InviteFriendsActivity.class);
                    }
                });
        // Clear cache
        RxView.clicks(itemClearCache).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Nothing is cleared unless the user confirms in the dialog; cancelling
                        // leaves the cache and the shown size unchanged.
                        DialogUtil.showConfirm(mActivity, getString(R.string.ok_to_clear_the_cache),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The loading view is shown, the cache cleared, and the
                                        // size read again only after clearCache returns, so the
                                        // row shows the size left after clearing.
                                        LoadingHelper.show(mActivity);
                                        CacheSizeUtils.clearCache(mActivity);
                                        itemClearCache.getTvRight().setText(CacheSizeUtils.getCacheSize(mActivity));
                                        LoadingHelper.dismiss();
                                    }
                                });
                    }
                });
        // App manager
        RxView.clicks(itemAppManager).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // This row also skips the login check.
                        AppManagerActivity.start(mActivity, 1);
                    }
                });
        // Check update
        RxView.clicks(itemCheckUpdate).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A new UpdateChecker is created on each click; the throttle limits this
                        // to one check per second.
                        new UpdateChecker(mActivity).checkUpdate();
                    }
                });
        // Settings
        RxView.clicks(itemSettings).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Settings opens for signed-out users as well.
                        ActivityLauncher.start(mActivity, SettingsActivity.class);
                    }
                });
        // Feedback
        RxView.clicks(itemFeedback).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!ensureLogin(true)) return;
                        // The feedback page requires login and opens in a web view without a
                        // toolbar, using the address from ApiEndpoints.
                        WebViewActivity.startNoToolBar(mActivity, ApiEndpoints.MiscPageUrls.getFeedbackUrl(), true);
                    }
                });
        // Exp icon -> promo
        RxView.clicks(expIcon).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!ensureLogin(true)) return;
                        // The exp and rich icons open help pages, each behind the login check.
                        NavigationHelper.openExpHelpPage(mActivity);
                    }
                });
        // Rich icon -> help page
        RxView.clicks(richIcon).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!ensureLogin(true)) return;
                        NavigationHelper.openPayHelpPage(mActivity);
                    }
                });
        // QR code
        RxView.clicks(ivQrCode).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The QR code screen opens without a login check.
                        QRCodeActivity.start(mActivity);
                    }
                });
        // Debug
        RxView.clicks(btnDebug).throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // This handler has no check of its own; the button can only be tapped
                        // while onShownChanged has made it visible, which it does only for a
                        // signed-in official user.
                        ActivityLauncher.start(mActivity, DebugActivity.class);
                    }
                });
    }

    // ── Avatar loading ───────────────────────────────────────────────────

    public final void loadAvatar(String avatarUrl) {
        // A gray oval shows while loading, the default user image replaces it on failure, and
        // CircleCrop makes both the loaded image and its placeholders round.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default).transform(new CircleCrop());
        // The avatar address and a style query are combined by ImageLoader.createStyledUrl into
        // the GlideUrl that Glide loads; refreshUserView passes null here for signed-out users.
        GlideUrl url = ImageLoader.createStyledUrl(avatarUrl, "?x-oss-process=style/square_middle");
        // Glide.with(mActivity) ties the request to the activity's lifecycle, so a load still in
        // flight is dropped when the activity is destroyed.
        Glide.with(mActivity)
                .load(url)
                .apply(options)
                .listener(createAvatarListener())
                .into(ivAvatar);
    }

    @NonNull
    public final RequestListener<Drawable> createAvatarListener() {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide, which then shows the error
                // drawable set in loadAvatar.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide put the loaded drawable into ivAvatar itself.
                return false;
            }

            public final void onSizeReady(int width, int height) {}
        };
    }

    // ── Login guard ──────────────────────────────────────────────────────

    public final boolean ensureLogin(boolean promptIfMissing) {
        // With promptIfMissing false this only reports the session state; with true, a signed-out
        // call also starts the login screen for a result.
        boolean loggedIn = UserSession.getInstance().isLoggedIn();
        if (!loggedIn && promptIfMissing) {
            LoginActivity.startForResult(mActivity);
        }
        return loggedIn;
    }

    // ── Clock-in button state ────────────────────────────────────────────

    public final void updateClockInButton(boolean clockedIn) {
        // Text, text colour, icon tint and background all switch on the one flag, so the button's
        // whole look changes together.
        btnClockIn.setText(getString(clockedIn
                ? R.string.tomorrow_add10_gold_coins
                : R.string.sign_in_to_get_gold_coins));
        btnClockIn.setTextColor(getResources().getColor(clockedIn
                ? R.color.trade_grey888
                : R.color.white));

        // The gift icon is white by default; it is tinted the same grey as the text only once
        // clocked in.
        Drawable giftIcon = getResources().getDrawable(R.mipmap.ic_gift_small_white);
        if (clockedIn) {
            DrawableCompat.setTint(giftIcon, 0xff888888);
        }
        btnClockIn.setCompoundDrawablesWithIntrinsicBounds(giftIcon, null, null, null);
        // The 3 dp gap between icon and text is converted to pixels for the current screen
        // density.
        btnClockIn.setCompoundDrawablePadding(DensityUtil.dp2px(3.0f));
        btnClockIn.setBackgroundResource(clockedIn
                ? R.drawable.shape_tomorow_clock_in_mine
                : R.drawable.shape_today_clock_in_mine);
    }

    // ── User info view ───────────────────────────────────────────────────

    public final void updateUserInfo(BeanUser user) {
        // With no user, both counters show "0", the SVIP mark is deselected and the button shows
        // the not-yet-clocked-in state.
        if (user == null) {
            tvGoldNum.setText("0");
            tvPtbNum.setText("0");
            tvSvipMark.setSelected(false);
            updateClockInButton(false);
        } else {
            // Gold and ptb are shown as plain integers, for example gold 120 shows as "120".
            tvGoldNum.setText(String.valueOf(user.getGold()));
            tvPtbNum.setText(String.valueOf(user.getPtb()));

            // The selected state of the SVIP mark follows the user's SVIP flag, so it updates on
            // every call and never stays set from an earlier user.
            if (user.getIsSvip()) {
                tvSvipMark.setSelected(true);
            } else {
                tvSvipMark.setSelected(false);
            }

            // The clock-in button always reflects the flag of the user passed in, so a balance
            // sync that returns a clocked-in user switches it to the clocked-in look.
            if (user.getClockedIn()) {
                updateClockInButton(true);
            } else {
                updateClockInButton(false);
            }
        }
    }

    public final void refreshUserView() {
        // Only the cached session user is read here, so this can run without any network call.
        BeanUser user = UserSession.getInstance().getCurrentUser();
        if (user == null) {
            // Signed out, the header shows the register/login text in black and hides the SVIP
            // mark.
            loadAvatar(null);
            tvNickname.setText(R.string.register_login);
            tvNickname.setTextColor(0xff000000);
            tvSvipMark.setVisibility(View.GONE);
        } else {
            // The SVIP mark is made visible for every signed-in user; whether it appears selected
            // is decided in updateUserInfo.
            tvSvipMark.setVisibility(View.VISIBLE);
            loadAvatar(user.getAvatar());
            String nickname = user.getNickname();
            // Only an empty nickname is replaced by the prompt to edit it; a null nickname is not
            // equal to "" and is passed through unchanged.
            if ("".equals(nickname)) {
                nickname = getString(R.string.click_Modify_nickname);
            }
            tvNickname.setText(nickname);
            // Official accounts get the red name colour and all others black.
            tvNickname.setTextColor(user.getIsOfficial() ? red_normal : 0xff000000);
        }

        // The exp and rich icons are given the user even when it is null, so they repaint for both
        // signed-in and signed-out states.
        expIcon.setData(mActivity, user);
        richIcon.setData(mActivity, user);

        // The counters and clock-in button are painted last, from the same user object as the
        // header above.
        updateUserInfo(user);
    }

    // ── Network calls ────────────────────────────────────────────────────

    public final void fetchBalance() {
        GameApi.getInstance(). getBalance(mActivity, new HttpCallback<JBeanBalance>() {
            @Override
            public void onOk(JBeanBalance balance) {
                // Once destroyed is set the reply is dropped, so no view is touched after the
                // fragment's views are gone.
                if (destroyed) {
                    return;
                }
                // syncBalance returns the session user with the new balance applied, and that user
                // is painted at once.
                BeanUser user = UserSession.getInstance().syncBalance(balance.getData());
                updateUserInfo(user);
                // The coupon count comes only from this reply; updateUserInfo never sets it.
                int couponCount = balance.getData().getCoupon();
                tvCouponSum.setText(String.valueOf(couponCount));
            }

            @Override
            public void onNg(int errorCode, String msg) {
            }
        });
    }

    public final void signIn() {
        // If the cached user is already clocked in, no request is made and no loading view is
        // shown.
        if (UserSession.getInstance().getCurrentUser().getClockedIn()) {
            return;
        }

        // The loading view stays up until either onOk or onNg dismisses it.
        LoadingHelper.show(mActivity);
        GameApi.getInstance(). getClockInBalance(mActivity, new HttpCallback<JBeanBalance>() {
            @Override
            public void onOk(JBeanBalance balance) {
                LoadingHelper.dismiss();
                int currentGold = balance.getData().getGold();
                // The new gold total is written to the session before the view, so later repaints
                // from the session show the same number.
                UserSession.getInstance().recordClockIn(currentGold);
                tvGoldNum.setText(String.valueOf(currentGold));
                // The button switches to the clocked-in state straight away instead of waiting for
                // the next user fetch.
                updateClockInButton(true);
            }

            @Override
            public void onNg(int errorCode, String msg) {
                // On failure only the loading view is dismissed; the button stays in the
                // not-clocked-in state, so the user can try again.
                LoadingHelper.dismiss();
            }

            @Override
            public void onPoints(Activity activity, List<BeanPoints> list) {
                // When the callback reports points earned, they are shown in a congratulation
                // dialog, with the text built by HttpCallback.getPointsStr.
                DialogUtil.showMessage(MainMineSjwFragment.this.mActivity,
                        getString(R.string.congratulations_on_signing_in),
                        HttpCallback.getPointsStr(list));
            }
        });
    }

    public final void fetchUserInfo() {
        GameApi.getInstance(). getUserInfoWithErr(true, mActivity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser response) {
                // A reply that arrives after destroy is dropped before it can touch the spinner or
                // the header.
                if (destroyed) {
                    return;
                }

                // The spinner stops as soon as a reply arrives, whether the later steps succeed or
                // not.
                refreshLayout.setRefreshing(false);
                // The user is saved first so that refreshUserView, which reads the session, paints
                // the new data, and fetchBalance runs last so its balance sync applies to the
                // newly saved user.
                UserSession.getInstance().saveUser(mActivity, response.getData());
                refreshUserView();
                fetchBalance();
            }

            @Override
            public void onNg(int errorCode, String msg) {
                if (destroyed) {
                    return;
                }
                // On failure only the spinner stops, and the header keeps its cached data.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    // ── Lifecycle ────────────────────────────────────────────────────────

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment asks to take part in the host activity's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onShownChanged(boolean hidden, boolean isOnStop) {
        super.onShownChanged(hidden, isOnStop);

        // The red point follows the promo setting from IndexConfig.
        redPoint.setVisibility(IndexConfig.getInstance().isPromoEnabled() ? View.VISIBLE : View.GONE);
        // Everything below runs only when the first flag (the shown flag, named hidden here) is
        // true, so the debug button, coupon row and user data refresh when the page is shown; the
        // red point above is updated on every call regardless.
        if (!hidden) {
            return;
        }

        // The debug button is shown only when the session is both signed in and official; in every
        // other case it is hidden.
        if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().isOfficial()) {
            btnDebug.setVisibility(View.VISIBLE);
        } else {
            btnDebug.setVisibility(View.GONE);
        }

        // The coupon area is shown or hidden by IndexConfig's coupon setting each time this part
        // runs.
        layoutCoupon.setVisibility(IndexConfig.getInstance().isShowCoupon() ? View.VISIBLE : View.GONE);

        // The header is first painted from the cached user, so it shows at once while any request
        // below is still pending.
        refreshUserView();
        if (UserSession.getInstance().isLoggedIn()) {
            // With isOnStop true, the full user info is fetched, which then also fetches the
            // balance; otherwise only the balance is refreshed, one request instead of two.
            if (isOnStop) {
                fetchUserInfo();
            } else {
                fetchBalance();
            }
        }
    }
}
