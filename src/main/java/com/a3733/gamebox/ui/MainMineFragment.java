/*
 * Renders an account "mine" page: profile header, gold, ptb and coupon counts, an SVIP panel, a
 * clock-in button and a list of shortcut entries that open other screens. Whenever the page is
 * shown, refreshPage paints it at once from the user cached in the UserSession singleton. For a
 * logged-in user it then asks the server for fresh data: loadUserInfo saves the returned user to
 * UserSession, repaints, and chains into loadBalance, which syncs the balance and updates only the
 * stat counters. The network callbacks check the inherited destroyed flag before they touch views.
 * IndexConfig supplies feature switches such as red points, the visitor tag, coupons and the
 * platform video URL.
 */
package com.a3733.gamebox.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;
import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.etc.LimitTimeWelfareActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.etc.VideoPlayerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.ui.user.MyGiftActivity;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.SettingItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.ActivityLauncher;
import util.DialogUtil;
import util.LoadingHelper;
import util.TimeFormatter;
import util.ToastUtil;
import util.DensityUtil;

import app.api.ApiEndpoints;
import api.GameApi;
import app.api.HttpCallback;

import app.account.IndexConfig;
import app.account.UserSession;
import app.account.PreferenceStore;

import app.util.NavigationHelper;
import app.util.ActivityRouter;
import app.util.RefreshState;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.request.RequestOptions;

@Deprecated
public class MainMineFragment extends BaseFragment {

    /**
     * Top action bar whose height initView increases by the status bar height, plus a debug entry
     * shown only to logged-in official accounts.
     */
    @BindView(R.id.layoutTopAction)
    RelativeLayout layoutTopAction;
    @BindView(R.id.btnDebug)
    TextView btnDebug;

    /**
     * Pull-to-refresh container; the refresh listener either reloads user info or, when logged
     * out, stops the spinner and sends the user to log in.
     */
    @BindView(R.id.swipeRefreshLayout)
    HMSwipeRefreshLayout refreshLayout;
    @BindView(R.id.layoutTop)
    LinearLayout layoutTop;
    @BindView(R.id.llLoginLayout)
    LinearLayout llLoginLayout;
    @BindView(R.id.tvLoginTips)
    TextView tvLoginTips;
    /**
     * Header block: avatar, visitor tag, nickname, experience and wealth icons, and the red
     * points, all repainted by refreshPage.
     */
    @BindView(R.id.llUserItemLayout)
    LinearLayout llUserItemLayout;
    @BindView(R.id.redPoint)
    View redPoint;
    @BindView(R.id.redMessagePoint)
    View redMessagePoint;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.ivVisitorTag)
    ImageView ivVisitorTag;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.llExpAndRich)
    LinearLayout llExpAndRich;
    @BindView(R.id.llExpIcon)
    LinearLayout llExpIcon;
    @BindView(R.id.expIcon)
    ExpIcon expIcon;
    @BindView(R.id.tvSvipMark)
    TextView tvSvipMark;
    @BindView(R.id.llRichIcon)
    LinearLayout llRichIcon;
    @BindView(R.id.richIcon)
    RichIcon richIcon;

    /**
     * SVIP banner whose images, text and colours updateSvipView switches between the SVIP look and
     * the grey look.
     */
    @BindView(R.id.llSvip)
    LinearLayout llSvip;
    @BindView(R.id.ivSvipIcon)
    ImageView ivSvipIcon;
    @BindView(R.id.ivSvip)
    ImageView ivSvip;
    @BindView(R.id.tvSvipTips)
    TextView tvSvipTips;
    @BindView(R.id.ivMessageCenter)
    ImageView ivMessageCenter;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;

    /**
     * Tappable stat tiles; the three TextViews hold numbers written by updateUserStats or, after a
     * clock-in, by signIn.
     */
    @BindView(R.id.layoutGold)
    LinearLayout layoutGold;
    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;
    @BindView(R.id.layoutPtb)
    LinearLayout layoutPtb;
    @BindView(R.id.tvPtbNum)
    TextView tvPtbNum;
    @BindView(R.id.layoutCoupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.tvCouponSum)
    TextView tvCouponSum;
    @BindView(R.id.layoutSvip)
    LinearLayout layoutSvip;

    /**
     * Promotion entries; the limited-time welfare and gold wheel entries open without a login
     * check, the invite entry requires login.
     */
    @BindView(R.id.llLimitWelfare)
    LinearLayout llLimitWelfare;
    @BindView(R.id.llGoldBigWheel)
    LinearLayout llGoldBigWheel;
    @BindView(R.id.ivInviteFriend)
    ImageView ivInviteFriend;

    @BindView(R.id.btnClockIn)
    TextView btnClockIn;

    /**
     * Shortcut list; itemPlatFormIntroduce is shown only while IndexConfig has a non-empty
     * platform URL.
     */
    @BindView(R.id.itemMyGame)
    SettingItem itemMyGame;
    @BindView(R.id.itemMyGift)
    SettingItem itemMyGift;
    @BindView(R.id.itemPlatFormIntroduce)
    SettingItem itemPlatFormIntroduce;
    @BindView(R.id.itemFeedback)
    SettingItem itemFeedback;
    @BindView(R.id.itemService)
    SettingItem itemService;

    /**
     * Filler view whose height initView sets so that it covers the screen space left below
     * itemService.
     */
    @BindView(R.id.empty)
    View empty;

    /**
     * Builds the fragment with its status bar flag stored in the arguments Bundle under the key
     * trans_status_bar; nothing in this class reads that key back.
     */
    public static MainMineFragment newInstance(boolean transStatusBar) {
        MainMineFragment fragment = new MainMineFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mine;
    }

    /**
     * initView runs before initListener; both dereference bound views, so neither may be moved
     * ahead of view binding.
     */
    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        initView();
        initListener();
    }

    /**
     * Builds a filled rounded rectangle used as the SVIP mark background. RoundRectShape takes
     * eight values, an x and y radius for each of the four corners, so all corners share the same
     * 2dp radius; the null inset and inner radii give a solid shape with no hole. If dp2px
     * converts at 3 px per dp, each radius is 6 px.
     */
    public final ShapeDrawable createRoundedBackground(int color) {
        int radius = DensityUtil.dp2px(2.0F);
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    /**
     * Loads the avatar into ivAvatar cropped to a circle. The grey oval placeholder shows while
     * loading and the default user image shows if the load fails; refreshPage passes null here
     * when nobody is logged in. The style suffix is handed to ImageLoader.createStyledUrl, which
     * builds the GlideUrl.
     */
    public final void loadAvatar(String url) {
        RequestOptions requestOptions = ((RequestOptions) new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default))
                .transform(new CircleCrop());

        GlideUrl glideUrl = ImageLoader.createStyledUrl(url, "?x-oss-process=style/square_middle");
        Glide.with(mActivity)
                .load(glideUrl)
                .apply(requestOptions)
                .into(ivAvatar);
    }

    /**
     * Returns whether a user is logged in. When none is and the flag is true, it also opens the
     * login screen for a result; every click handler here passes true and returns early on false,
     * so gated screens never open while logged out.
     */
    public final boolean requireLogin(boolean showToast) {
        boolean isLoggedIn = UserSession.getInstance().isLoggedIn();
        if (!isLoggedIn && showToast) LoginActivity.startForResult(mActivity);
        return isLoggedIn;
    }

    /**
     * Writes the three stat counters and the clock-in button from a user. A null user gives "0"
     * for each count, an unselected SVIP mark and the not-yet-clocked-in button; a non-null user
     * also gets its SVIP styling reapplied. Called by refreshPage and after a balance sync.
     */
    public final void updateUserStats(BeanUser user) {
        if (user == null) {
            tvGoldNum.setText("0");
            tvPtbNum.setText("0");
            tvCouponSum.setText("0");

            tvSvipMark.setSelected(false);
            updateClockInButton(false);
        } else {
            tvGoldNum.setText(String.valueOf(user.getGold()));
            tvPtbNum.setText(String.valueOf(user.getPtb()));
            tvCouponSum.setText(String.valueOf(user.getCoupon()));

            updateSvipView(user);
            updateClockInButton(user.getClockedIn());
        }
    }

    /**
     * Repaints the whole header and stat area from UserSession and IndexConfig, not from any
     * argument, so callers must store new user data in UserSession before calling it.
     */
    public final void refreshPage() {
        itemPlatFormIntroduce.setVisibility(!isEmpty(IndexConfig.getInstance().getPlatFormUrl()) ? View.VISIBLE : View.GONE);

        BeanUser user = UserSession.getInstance().getCurrentUser();
        updateVisitorTag(user);
        // Logged-out state: avatar falls back to its error image, the red point and SVIP mark are
        // hidden, and the nickname slot offers login or registration.
        if (user == null) {
            loadAvatar(null);
            redPoint.setVisibility(View.GONE);
            tvNickname.setText(R.string.login_register);
            tvSvipMark.setVisibility(View.GONE);
        } else {
            tvSvipMark.setVisibility(View.VISIBLE);
            // The header red point shows only for a logged-in user, while redMessagePoint below
            // reads the same switch regardless of login.
            redPoint.setVisibility(IndexConfig.getInstance().isAnyRedPointOn() ? View.VISIBLE : View.GONE);

            loadAvatar(user.getAvatar());
            String nickname = user.getNickname();
            // Only an empty nickname is swapped for the modify prompt; a null nickname goes
            // straight to setText, which TextView shows as empty text.
            if ("".equals(nickname)) {
                nickname = getString(R.string.click_Modify_nickname);
            }
            tvNickname.setText(nickname);
        }

        // Applied for both branches so a null user also resets the banner to grey; for a logged-in
        // user updateUserStats applies it again.
        updateSvipView(user);

        redMessagePoint.setVisibility(IndexConfig.getInstance().isAnyRedPointOn() ? View.VISIBLE : View.GONE);

        // Both icon widgets receive the user as is, including null when logged out.
        expIcon.setData(mActivity, user);
        richIcon.setData(mActivity, user);

        // Login tips and the experience/wealth row are mutually exclusive: exactly one is visible
        // depending on whether a user exists.
        tvLoginTips.setVisibility(user == null ? View.VISIBLE : View.GONE);
        llExpAndRich.setVisibility(user == null ? View.GONE : View.VISIBLE);

        updateUserStats(user);
    }

    /**
     * The visitor tag shows only when all three hold: IndexConfig enables it, a user exists and
     * that user is a visitor; every other combination hides it.
     */
    public final void updateVisitorTag(BeanUser user) {
        if (IndexConfig.getInstance().isVisitorTagEnabled()) {
            if (user != null) {
                ivVisitorTag.setVisibility(user.getIsVisitor() ? View.VISIBLE : View.GONE);
            } else {
                ivVisitorTag.setVisibility(View.GONE);
            }
        } else {
            ivVisitorTag.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses between two complete looks for the SVIP area. The SVIP branch sets orange, SVIP
     * images and yellow tips; the other branch sets gray, grey images and hides the small icon.
     * Each branch sets the same views, so switching back and forth leaves no stale styling.
     */
    public final void updateSvipView(BeanUser user) {
        if (user != null && user.getIsSvip()) {
            tvSvipMark.setBackgroundDrawable(createRoundedBackground(getResources().getColor(R.color.orange_pressed)));
            layoutSvip.setBackgroundResource(R.mipmap.tab_mine_svip_bg);
            ivSvip.setImageResource(R.mipmap.svip_text);
            ivSvipIcon.setImageResource(R.mipmap.svip_icon);
            ivSvipIcon.setVisibility(View.VISIBLE);
            tvSvipTips.setTextColor(getResources().getColor(R.color.svip_yellow));
            // A positive SVIP time is formatted as a date and placed between the validity prefix
            // and the extension suffix; zero or a negative value falls back to the same
            // return-currency text the non-SVIP branch uses.
            if (user.getSvipTime() > 0) {
                tvSvipTips.setText(getString(R.string.member_validity) + TimeFormatter.format(user.getSvipTime(), TimeFormatter.DATE_FORMAT) + getString(R.string.the_validity_period_shall_be_extended_after_purchase));
            } else {
                tvSvipTips.setText(getString(R.string.immediate_return_platform_currency));
            }
        } else {
            tvSvipMark.setBackgroundDrawable(createRoundedBackground(getResources().getColor(R.color.gray160)));
            layoutSvip.setBackgroundResource(R.drawable.svip_grey);
            ivSvip.setImageResource(R.mipmap.svip_open_grey);
            ivSvipIcon.setVisibility(View.GONE);
            tvSvipTips.setTextColor(getResources().getColor(R.color.svip_text_color_grey));
            tvSvipTips.setText(R.string.immediate_return_platform_currency);
        }
    }

    /**
     * Fetches the current balance and merges it into the cached user through syncBalance, then
     * shows the merged user's counters. On failure nothing changes, so the counters keep their
     * previous values.
     */
    public final void loadBalance() {
        GameApi.getInstance().getBalance(mActivity, new HttpCallback<JBeanBalance>() {
            @Override
            public void onOk(JBeanBalance data) {
                // The session is synced before the destroyed check, so UserSession holds the new
                // balance even when the fragment is already gone and no view is touched.
                BeanUser user = UserSession.getInstance().syncBalance(data.getData());
                if (destroyed) return;
                updateUserStats(user);
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * Switches both text and left-hand icon together: a clocked-in user sees the grey icon and the
     * tomorrow text, others the yellow icon and the sign-in prompt. The 5dp padding separates the
     * icon from the text.
     */
    public final void updateClockInButton(boolean alreadyClockIn) {
        btnClockIn.setText(getString(alreadyClockIn ?
                R.string.tomorrow_add10_gold_coins : R.string.sign_in_to_get_gold_coins));
        Drawable d = getResources().getDrawable(alreadyClockIn ? R.mipmap.clock_in_grey : R.mipmap.clock_in_yellow);
        btnClockIn.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        btnClockIn.setCompoundDrawablePadding(DensityUtil.dp2px(5.0F));
    }

    /**
     * Performs a clock-in request for the current user and returns at once if that user already
     * clocked in today. Callers must make sure a user is logged in, because the cached user is
     * dereferenced without a null check. A loading indicator covers the request and is dismissed
     * in both the success and the failure callback.
     */
    public final void signIn() {
        BeanUser user = UserSession.getInstance().getCurrentUser();
        if (user.getClockedIn()) return;

        LoadingHelper.show(mActivity);
        GameApi.getInstance().getClockInBalance(mActivity, new HttpCallback<JBeanBalance>() {

            @Override
            public void onOk(JBeanBalance data) {
                LoadingHelper.dismiss();
                // The gold value from the clock-in response is recorded in UserSession and
                // replaces the shown gold count directly, and the button flips to its clocked-in
                // look without a new user fetch.
                int gold = data.getData().getGold();
                UserSession.getInstance().recordClockIn(gold);
                tvGoldNum.setText(String.valueOf(gold));

                updateClockInButton(true);
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }

            @Override
            public void onPoints(Activity activity, List<BeanPoints> points) {
                DialogUtil.showMessage(mActivity, getString(R.string.congratulations_on_signing_in), HttpCallback.getPointsStr(points));
            }
        });
    }

    /**
     * Fetches the full user profile; on success it stops the refresh spinner, saves the user,
     * repaints, and only then requests the balance, so the two requests run one after the other
     * rather than in parallel.
     */
    public final void loadUserInfo() {
        GameApi.getInstance().getUserInfoWithErr(true, mActivity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser data) {
                // Returns before any view work if the fragment was destroyed while the request was
                // in flight; unlike loadBalance, nothing is saved in that case.
                if (destroyed) return;

                refreshLayout.setRefreshing(false);
                BeanUser user = data.getData();
                // The user is saved before refreshPage(), because refreshPage() reads the user
                // back from UserSession rather than from this response.
                UserSession.getInstance().saveUser(mActivity, user);
                refreshPage();

                loadBalance();
            }

            @Override
            public void onNg(int code, String msg) {
                if (destroyed) return;
                // On failure only the spinner is stopped; the page keeps whatever refreshPage last
                // painted.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Wires the pull-to-refresh action and every tap target. Each tap stream uses throttleFirst
     * with a 1000 ms window, so the first tap passes and taps inside the next second are dropped:
     * taps at 0, 400 and 1200 ms open the target twice, at 0 and 1200. Most targets call
     * requireLogin first and stop when it returns false.
     */
    public final void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A logged-out pull must stop the spinner itself, since no request will finish to
                // stop it.
                if (!UserSession.getInstance().isLoggedIn()) {
                    refreshLayout.setRefreshing(false);
                    ToastUtil.showToast(mActivity, getString(R.string.please_login2));
                    LoginActivity.startForResult(mActivity);
                    return;
                }

                loadUserInfo();
            }
        });

        // The clock-in button opens the clock-in screen; it does not call signIn.
        RxView.clicks(btnClockIn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        ActivityLauncher.start(mActivity, ClockInActivity.class);
                    }
                });

        RxView.clicks(ivMessageCenter)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        ActivityLauncher.start(mActivity, MessageCenterActivity.class);
                    }
                });

        // Settings open without a login check.
        RxView.clicks(ivSetting)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, SettingsActivity.class);
                    }
                });

        RxView.clicks(llUserItemLayout)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        ActivityLauncher.start(mActivity, MyProfileActivity.class);
                    }
                });

        // The visitor tag opens account safety without a login check; it is only visible for
        // logged-in visitors anyway.
        RxView.clicks(ivVisitorTag)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, AccountSafeActivity.class);
                    }
                });

        // The SVIP banner and the SVIP tile both lead to the same SVIP recharge page.
        RxView.clicks(llSvip)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        ActivityRouter.openSvipRechargePage(mActivity);
                    }
                });

        RxView.clicks(llExpIcon)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        NavigationHelper.openExpHelpPage(mActivity);
                    }
                });

        RxView.clicks(llRichIcon)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        NavigationHelper.openPayHelpPage(mActivity);
                    }
                });

        // The gold tile opens a web page whose URL is read from PreferenceStore at tap time, not
        // cached when the listener is set.
        RxView.clicks(layoutGold)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        NavigationHelper.openWebPage(mActivity, PreferenceStore.getInstance().getGoldUrl());
                    }
                });

        RxView.clicks(layoutCoupon)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        ActivityLauncher.start(mActivity, MyCouponActivity.class);
                    }
                });

        // The ptb tile opens the recharge page with the ptb charge URL, also read at tap time.
        RxView.clicks(layoutPtb)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        ActivityRouter.openRechargePage(mActivity, PreferenceStore.getInstance().getPtbChargeUrl());
                    }
                });

        RxView.clicks(layoutSvip)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        ActivityRouter.openSvipRechargePage(mActivity);
                    }
                });

        // The welfare and gold wheel entries open without a login check.
        RxView.clicks(llLimitWelfare)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, LimitTimeWelfareActivity.class);
                    }
                });

        RxView.clicks(llGoldBigWheel)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, GoldTurnTableActivity.class);
                    }
                });

        RxView.clicks(ivInviteFriend)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        ActivityLauncher.start(mActivity, InviteFriendsActivity.class);
                    }
                });

        RxView.clicks(itemMyGame)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        ActivityLauncher.start(mActivity, MyGameTabActivity.class);
                    }
                });

        RxView.clicks(itemMyGift)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        ActivityLauncher.start(mActivity, MyGiftActivity.class);
                    }
                });

        // The platform URL is read again at tap time and an empty value does nothing, so a config
        // change after refreshPage cannot start a player with no source. The URL is wrapped in a
        // VideoBean with a fixed title and handed to the video player.
        RxView.clicks(itemPlatFormIntroduce)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String introduce = IndexConfig.getInstance().getPlatFormUrl();
                        if (isEmpty(introduce)) return;
                        BeanGame.VideoBean videoBean = new BeanGame.VideoBean();
                        videoBean.setTitle("平台介绍");
                        videoBean.setUrl(introduce);
                        VideoPlayerActivity.start(mActivity, null, videoBean, true);
                    }
                });

        // Feedback requires login and opens a web view without a toolbar at the feedback URL from
        // ApiEndpoints.
        RxView.clicks(itemFeedback)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!requireLogin(true)) return;
                        WebViewActivity.startNoToolBar(mActivity,
                                ApiEndpoints.MiscPageUrls.getFeedbackUrl(), true);
                    }
                });

        // Service center and debug open without a login check; the debug button is only visible to
        // logged-in official accounts.
        RxView.clicks(itemService)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ServiceCenterActivity.start(mActivity);
                    }
                });

        RxView.clicks(btnDebug)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityLauncher.start(mActivity, DebugActivity.class);
                    }
                });
    }

    /**
     * One-time view sizing and styling that runs after binding.
     */
    public final void initView() {

        // Caps the nickname width at the screen width divided by 2.5, so long names cannot push
        // the SVIP mark off the header; on a 1080 px wide screen the cap is 432 px.
        tvNickname.setMaxWidth((int) (getResources().getDisplayMetrics().widthPixels / 2.5));
        // Starts the SVIP mark with the grey background before any user data is known.
        tvSvipMark.setBackgroundDrawable(createRoundedBackground(getResources().getColor(R.color.gray160)));

        // Posted so it runs after layout, when getHeight returns the measured height; the bar
        // grows by the status bar height so its content can sit below a translucent status bar.
        layoutTopAction.post(new Runnable() {
            @Override
            public void run() {
                layoutTopAction.getLayoutParams().height = layoutTopAction.getHeight() + DensityUtil.getStatusBarHeight(getResources());
                layoutTopAction.requestLayout();
            }
        });

        // Stretch the filler view over the screen space left below itemService
        empty.post(new Runnable() {
            @Override
            public void run() {
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                int[] loc = new int[2];
                itemService.getLocationOnScreen(loc);
                // Height left below itemService minus a 50dp margin: with a 1920 px screen,
                // itemService at y 1500, 150 px tall and 50dp equal to 150 px, the filler becomes
                // 120 px.
                int empHeight = screenHeight - loc[1] - itemService.getHeight() - DensityUtil.dp2px(50.0F);
                empty.getLayoutParams().height = empHeight;
                empty.requestLayout();
            }
        });
    }

    /**
     * Left empty; data loading is driven by onShownChanged instead.
     */
    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables options-menu callbacks for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onShownChanged(boolean shown, boolean fromCreate) {
        super.onShownChanged(shown, fromCreate);
        if (shown) {
            // The debug button needs both a logged-in user and an official account.
            btnDebug.setVisibility(UserSession.getInstance().isLoggedIn()
                    && UserSession.getInstance().isOfficial() ? View.VISIBLE : View.GONE);
            layoutCoupon.setVisibility(IndexConfig.getInstance().isShowCoupon() ? View.VISIBLE : View.GONE);

            // Paints cached data first, so the page is filled before any network reply arrives.
            refreshPage();

            // A logged-in first showing fetches the full profile, which also chains a balance
            // request; later showings only refresh the balance. When logged out, nothing is
            // requested and RefreshState is marked as needing a refresh.
            if (UserSession.getInstance().isLoggedIn()) {
                if (fromCreate) {
                    loadUserInfo();
                } else {
                    loadBalance();
                }
            } else {
                RefreshState.getInstance().setNeedRefresh(true);
            }
        }
    }

}
