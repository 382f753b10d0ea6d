/*
 * Static helpers shared across the app's screens. They route a push ad to a screen by its tuiType
 * code and hold back an ad that arrives before the main screen is up. They also build tag,
 * category and discount views for game lists, send SMS or email verification codes through a
 * GetCodeButton, warn when the device clock and the server clock disagree, and hash package
 * signatures. openPushAd and goJumpWithViews both end in goJumpByFlag. The static pendingPushAd is
 * shared between jump and jumpPending, and the three cachedPx fields are shared by the tag
 * builders.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.cwbgamebox.ui.home.UpCollectionDetailsActivity;
import com.a3733.cwbgamebox.ui.home.UpCouponCenterActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.TagAdapter;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanCouponGame;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.closed_beta.ClosedBetaActivity;
import com.a3733.gamebox.ui.collect.GameCollectMainActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.ui.etc.FakeLoginActivity;
import com.a3733.gamebox.ui.etc.GoldShopActivity;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.ui.game.newgame.GameNewGameActivity;
import com.a3733.gamebox.ui.game.rank.GameRankMainActivity;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.ui.pickup.PickUpHomeActivity;
import com.a3733.gamebox.ui.trial_play.TrialPlayActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.ui.user.MyRecommendListActivity;
import com.a3733.gamebox.ui.xiaohao.MyTradeActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.a3733.gamebox.ui.zhuanyou.tab.GameTransformMainActivity;
import com.a3733.gamebox.widget.GetCodeButton;
import com.a3733.gamebox.widget.dialog.VoiceCodeDialog;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import io.reactivex.functions.Consumer;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import bus.RxBus;

import util.ActivityLauncher;
import util.DensityUtil;
import util.LoadingHelper;
import util.TimeFormatter;
import util.ToastUtil;

import app.api.HttpCallback;
import api.GameApi;

import app.account.IndexConfig;
import app.account.PreferenceStore;
import app.account.UserSession;


import image.ImageLoader;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;
import androidx.core.graphics.drawable.DrawableCompat;
import com.blankj.utilcode.util.ConvertUtils;

/**
 * Holds no instance state; every member is static, so the pending ad and the cached pixel sizes
 * live for the whole process.
 */
public class PushAdJumper {
    /**
     * Fixed-size list from Arrays.asList, so add or remove throws UnsupportedOperationException;
     * contains scans it linearly, and an id listed twice matches the same way as once.
     */
    public static final List<String> PACKAGES_MAIN = Arrays.asList(
            "com.a3733.gamebox",
            "com.a3733.gameboxdytf",
            "com.a3733.gameboxdytf.haiwai",
            "com.a3733.gameboxdytf.tt",
            "com.a3733.gameboxdytf.dytf02",
            "com.a3733.gameboxdytf.tout",
            "com.a3733.gamebox.dx",
            "com.a3733.gameboxwww",
            "com.miyou.lqwyx.up",
            "com.a3733.gameboxdytf.up",
            "com.a3733.gameboxdytf.uptt",

            "com.a3733.gamebox.xt",
            "com.a3733.gameboxdytf.tt",
            "com.a3733.gameboxdytf.dytf",
            "com.a3733.gameboxdytf.xt",

            "com.a3733.gameboxdytf.ldyzyxh",
            "com.a3733.gameboxdytf.ldyzyxh01",
            "com.a3733.gameboxdytf.ldyzyxh02",

            "com.a3733.gameboxdytf.ldyzsy",
            "com.a3733.gameboxdytf.yzsy",

            "com.a3733.gameboxdytf.tayun",
            "com.a3733.gameboxdytf.ghts",
            "com.a3733.gameboxdytf.ghty",
            "com.whsqkj.app",

            "com.juliang.btyxh",
            "com.syzkw.ios",
            "com.syzkxx.discover",
            "com.gamepioneer.juliang",
            "com.shouyouhui.manyu"
    );

    /**
     * Application ids checked by exact, case-sensitive string match, like the other package lists.
     */
    public static final List<String> PACKAGES_SINGLE = Arrays.asList(
            "com.a3733.sjwyxh"
    );

    /**
     * Looked up by isDytfPackage against the running app's own package name.
     */
    public static final List<String> PACKAGES_DYTF = Arrays.asList(
            "com.a3733.gameboxdytf",
            "com.a3733.gameboxdytf.up",
            "com.a3733.gameboxdytf.tt",
            "com.a3733.gamebox.dx",
            "com.a3733.gameboxdytf.dytf02",
            "com.miyou.lqwyx.up",

            "com.a3733.zz.awyxh",
            "com.a3733.azsc",
            "com.a3733.azyxh",
            "com.a3733.gmzs",
            "com.a3733.sjwyxh",
            "com.a3733.vryxh",
            "com.a3733.xbyxh",
            "com.a3733.xzdyxh",
            "com.a3733.zbyxh",
            "com.a3733.zykyxh",
            "com.bayuol.qqss"
    );

    /**
     * Looked up by isBtPackage; a package may appear here and in the other lists at once, and each
     * check is independent.
     */
    public static final List<String> PACKAGES_BT = Arrays.asList(
            "com.xuanbing.btyxzs",
            "com.lhaihai.btsyhz",
            "com.miyou.lqwyx.up",
            "com.juliang.qsjjyxh",
            "com.fujing.btsyhz",

            "com.sqss.sqssyx",
            "com.a3733.sqssyx",
            "com.xyzx.zxsq"
    );

    /**
     * Maps a tag name to a 14 dp icon. A name that starts with the localized recharge string or
     * with "1:" always gets the pay icon, before the switch is reached. Any other name must match
     * one of the literal Chinese cases exactly, and several labels share one icon. Any unmatched
     * name returns null, which callers must handle. The bounds are set here because
     * setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing without them.
     */
    @Deprecated
    public static Drawable getTagDrawable(Context context, String tagName) {
        Drawable drawable;
        if (tagName.startsWith(context.getString(R.string.recharge))
                || tagName.startsWith("1:")) {
            drawable = context.getResources().getDrawable(R.mipmap.ic_tag_pay);
        } else {
            switch (tagName) {
                case "首发":
                    drawable = context.getResources().getDrawable(R.mipmap.ic_tag_publish);
                    break;
                case "返利":
                    drawable = context.getResources().getDrawable(R.mipmap.ic_tag_fanli);
                    break;
                case "礼包":
                    drawable = context.getResources().getDrawable(R.mipmap.ic_tag_gift);
                    break;
                case "加速":
                case "全局加速":
                case "加速版":
                    drawable = context.getResources().getDrawable(R.mipmap.ic_tag_speedup);
                    break;
                case "破解版":
                    drawable = context.getResources().getDrawable(R.mipmap.ic_tag_crack);
                    break;
                case "GM版":
                    drawable = context.getResources().getDrawable(R.mipmap.ic_tag_gm);
                    break;
                case "变态版":
                    drawable = context.getResources().getDrawable(R.mipmap.ic_tag_bt);
                    break;
                case "超变版":
                case "满Vip版":
                    drawable = context.getResources().getDrawable(R.mipmap.ic_tag_sbt);
                    break;
                case "应用软件":
                    drawable = context.getResources().getDrawable(R.mipmap.ic_tag_app);
                    break;
                default:
                    drawable = null;
                    break;
            }
        }

        // Bounds are set only on a found drawable, so the null result is passed through untouched.
        if (drawable != null) {
            int size = DensityUtil.dp2px(14);
            drawable.setBounds(0, 0, size, size);
        }

        return drawable;
    }

    /**
     * Shows the clock-mismatch dialog only after every guard passes: a positive server time, a
     * live activity, reminders not turned off, at least a day since the last "next time", and at
     * least an hour of difference. For example, with the stored value 0 and the device two hours
     * off the server, the dialog opens with only the set-now and next-time buttons.
     */
    public static void showTimeErrorDialogIfNeeded(Activity activity, long serverTime) {
        // A zero or negative server time means no usable value arrived, so nothing is compared.
        if (serverTime <= 0) {
            return;
        }

        if (ActivityLauncher.isFinishing(activity)) {
            return;
        }

        // The stored value has three meanings: -1 means the user chose never to be reminded, 0
        // means never postponed, and a positive value is the millisecond time of the last "next
        // time".
        long showTimeErr = PreferenceStore.getInstance().getShowTimeErr();
        if (showTimeErr < 0) {
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // Skips for 24 hours after a postponement; with the stored value 0 the difference is the
        // full current time, so this check always passes.
        if (currentTimeMillis - showTimeErr < TimeUnit.DAYS.toMillis(1)) {
            return;
        }

        Timestamp serverTimestamp = TimeFormatter.toTimestamp(serverTime);
        // Absolute difference, so a device running ahead of the server and one running behind are
        // treated the same.
        long offsetMillis = Math.abs(serverTimestamp.getTime() - currentTimeMillis);
        if (offsetMillis < TimeUnit.HOURS.toMillis(1)) {
            return;
        }

        // Opening the date settings and dismissing with the back key store nothing, so the same
        // check runs again on the next call.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.time_error);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(activity.getString(R.string.different_time))
                .append(activity.getString(R.string.time_of_this_equipment))
                .append(TimeFormatter.format(
                        currentTimeMillis, TimeFormatter.DEFAULT_FORMAT))
                .append(activity.getString(R.string.server_time))
                .append(TimeFormatter.format(
                        serverTimestamp.getTime(), TimeFormatter.DEFAULT_FORMAT));

        builder.setMessage(stringBuilder);
        builder.setPositiveButton(R.string.set_it_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent dateIntent = new Intent(Settings.ACTION_DATE_SETTINGS);
                activity.startActivity(dateIntent);
            }
        });

        builder.setNegativeButton(R.string.next_time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Captures the time read when the dialog was built, not when the button was
                // pressed, to start the one-day quiet period.
                PreferenceStore.getInstance().setShowTimeErr(currentTimeMillis);
            }
        });

        // Only a positive stored value, meaning the user postponed before, adds the option to stop
        // reminders, which stores -1 and makes every later call return early.
        if (showTimeErr > 0) {  // only show at second time
            builder.setNeutralButton(R.string.no_more_reminders, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PreferenceStore.getInstance().setShowTimeErr(-1);
                }
            });
        }

        Dialog dialog = builder.create();
        // Touching outside cannot close the dialog, but the back key still can, because cancelable
        // is left at its default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Builds a text-only radio button for a category strip. The given id lets a RadioGroup track
     * the checked one. The bean, when present, is kept as the view tag so a click handler can read
     * it back; a null bean leaves the button without text or tag.
     */
    public static RadioButton createCategoryRadioButton(
            Context context, BeanIdTitle cateBean, int id, int tagColor) {
        int padding = DensityUtil.dp2px(10);

        RadioButton rbTag = new RadioButton(context);
        rbTag.setId(id);
        rbTag.setTextSize(12.5f);
        rbTag.setPadding(padding, padding / 2, padding, padding / 2);
        // A transparent ColorDrawable replaces the round radio mark so only the text and the
        // selector background show.
        rbTag.setButtonDrawable(new ColorDrawable(0));
        rbTag.setBackgroundResource(R.drawable.selector_index_category_radio);
        rbTag.setCompoundDrawables(null, null, null, null);
        if (cateBean != null) {
            rbTag.setText(cateBean.getTitle());
            rbTag.setTag(cateBean);
        }

        // A ColorStateList takes the first state set that matches, so the empty default set must
        // stay last or it would hide the pressed, checked and selected colors.
        rbTag.setTextColor(new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_pressed},  // 按下
                new int[]{android.R.attr.state_checked},  // 选中
                new int[]{android.R.attr.state_selected},  // 选中
                new int[]{}  // 默认
        }, new int[]{
                tagColor,
                tagColor,
                tagColor,
                Color.DKGRAY
        }));

        // With 10 dp padding the button gets 10 dp left and right, 5 dp top and bottom, and a 5 dp
        // left margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = padding / 2;
        rbTag.setLayoutParams(lp);
        return rbTag;
    }

    /**
     * True only when the running package name is in PACKAGES_BT.
     */
    public static boolean isBtPackage(Context context) {
        String packageName = context.getPackageName();
        return PACKAGES_BT.contains(packageName);
    }

    /**
     * Records device identifiers in PreferenceStore. The OAID fetch is started only while no uuid
     * is stored yet, and it runs before saveUuid.
     */
    public static void initPreferences(Context context) {
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getUuid())) {
            PreferenceStore.getInstance().fetchOaid(context);
        }

        PreferenceStore.getInstance().saveSerial();
        PreferenceStore.getInstance().saveAndroidId(context);
        PreferenceStore.getInstance().saveUuid(context);
        PreferenceStore.getInstance().saveIsVirtualPhone(context);

        // Records the first install time after the identifiers; what it keeps on repeat calls
        // depends on PreferenceStore.
        PreferenceStore.getInstance().saveGameBoxFirstInstallTime(context);
    }

    /**
     * Compares the running package name against two fixed ids only, not against any of the lists
     * above.
     */
    public static boolean isUpPackage(Context context) {
        return "com.miyou.lqwyx.up".equals(context.getPackageName())
                || "com.a3733.gameboxdytf.uptt".equals(context.getPackageName());
    }

    /**
     * True only when the running package name is in PACKAGES_DYTF.
     */
    public static boolean isDytfPackage(Context context) {
        String packageName = context.getPackageName();
        return PACKAGES_DYTF.contains(packageName);
    }

    /**
     * Reads the flavor stored in PreferenceStore; only the value 3 counts as the special channel.
     */
    public static boolean isSpecialChannel() {
        return PreferenceStore.getInstance().getFlavor() == 3;
    }

    /**
     * The special-flavor box has no category tab: its category entry opens ClassifyActivity.
     */
    public static boolean useClassifyActivity() {
        return isSpecialChannel();
    }

    /**
     * From a screen shown before the main one (the welcome pages): the main screen, with a push ad
     * that waited for it, and this screen closed.
     */
    public static void jump(Activity activity) {
        // MainActivity receives the pending ad, which may be null, so the ad is opened from there
        // rather than from this screen.
        MainActivity.start(activity, pendingPushAd);
        // Cleared after the hand-off so a later jumpPending finds nothing and the same ad is not
        // opened a second time.
        pendingPushAd = null;
        activity.finish();
    }

    /**
     * A push ad that came in before the main screen was up; jumpPending opens it once it is.
     */
    public static BeanPushAd pendingPushAd;

    /**
     * Does nothing when no ad is waiting. The field is cleared before the ad is opened, so a
     * nested call or a failure inside openPushAd cannot open it again.
     */
    public static void jumpPending(Activity activity) {
        if (pendingPushAd != null) {
            BeanPushAd beanPushAd = pendingPushAd;
            pendingPushAd = null;
            openPushAd(activity, beanPushAd);
        }
    }

    /**
     * True when no app store installed this app (it came from a download link): such installs
     * get the full app (flavor 1) rather than the store build's shell.
     */
    public static boolean checkInstallSource(Context context) {
        return TextUtils.isEmpty(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }

    /**
     * Opens the ad with no shared views or image url, and web pages keep their toolbar.
     */
    public static void openPushAd(Context context, @NonNull BeanPushAd beanPushAd) {
        goJumpWithViews(context, beanPushAd, null, null, null, null);
    }

    /**
     * Passes true for isOpenUrlUseToolbar, so tuiType "3" and "4" open the web page with its
     * toolbar.
     */
    public static void goJumpWithViews(Context context, @NonNull BeanPushAd beanPushAd, View imageView, String imgUrl,
                                        View titleView, String url) {
        goJumpByFlag(context, beanPushAd, imageView, imgUrl, titleView, url, true);
    }

    /**
     * 根据 tuiType 跳转对于的页面
     *
     * @param beanPushAd 广告数据
     */
    public static void goJumpByFlag(Context context, @NonNull BeanPushAd beanPushAd, View imageView, String imgUrl,
                                       View titleView, String url, boolean isOpenUrlUseToolbar) {
        // An empty or null tuiType ends the call, and a code that matches no case below also does
        // nothing.
        String tuiType = beanPushAd.getTuiType();
        if (TextUtils.isEmpty(tuiType)) {
            return;
        }
        switch (tuiType) {
            case "1":  // 游戏详情
            case "35":  // 游戏详情
                // Unwraps the context to its Activity; when the ad already carries a game this
                // value is not used.
                Activity activity = JCUtils.scanForActivity(context);
                if (beanPushAd.getGame() != null) {
                    GameDetailActivity.start(context, beanPushAd.getGame());
                } else {
                    // Without an Activity only the id and category can be passed, so no views go
                    // to the detail screen.
                    if (activity == null) {
                        GameDetailActivity.start(context, beanPushAd.getTuiTypeId(), beanPushAd.getTuiCate());
                    } else {
                        // Builds a minimal game from the ad's id, category and the caller's image
                        // url so the detail screen can start with the given image and title views.
                        BeanGame beanGame = new BeanGame();
                        beanGame.setId(beanPushAd.getTuiTypeId());
                        beanGame.setTitlepic(imgUrl);
                        beanGame.setClassid(beanPushAd.getTuiCate());
                        GameDetailActivity.start(activity, beanGame, imageView, titleView, url);
                    }
                }
                break;
            case "2":
                GameGiftDetailActivity.start(context, beanPushAd.getTuiTypeId());
                break;
            case "3":  // 打开网址
            case "4":
                // Only "3" and "4" honour the flag; "25" and "36" below always open without a
                // toolbar.
                if (isOpenUrlUseToolbar) {
                    WebViewActivity.start(context, beanPushAd.getUrl());
                } else {
                    WebViewActivity.startNoToolBar(context, beanPushAd.getUrl());
                }
                break;
            case "5":  // 打开外链
                ActivityLauncher.openUrl(context, beanPushAd.getUrl());
                break;
            case "6":  // 消息中心
                ActivityLauncher.start(context, MessageCenterActivity.class);
                break;
            case "7":
                MyGameTabActivity.start(context, 3);
                break;
            case "8":  // 充值返利
                FanliMainActivity.start(context, 0);
                break;
            case "9":  // 签到
                // A guest is sent to login for a result and the call returns, so the sign-in
                // screen is not opened after login from here.
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult((Activity) context);
                    return;
                }
                ActivityLauncher.start(context, ClockInActivity.class);
                break;
            // The negative codes open no screen; each posts a classify message with a fixed id on
            // RxBus, and whoever subscribes handles the switch.
            case "-1":
                RxBus.getInstance().post(new RxBusClassifyMessage("1"));
                break;
            case "-2":
                RxBus.getInstance().post(new RxBusClassifyMessage("10003"));
                break;
            case "-3":
                RxBus.getInstance().post(new RxBusClassifyMessage("107"));
                break;
            case "-4":
                RxBus.getInstance().post(new RxBusClassifyMessage("110"));
                break;
            // Posts two events in order: the classify message first, then a base message with code
            // 10004 and no payload.
            case "-5":
                RxBus.getInstance().post(new RxBusClassifyMessage("40"));
                RxBus.getInstance().post(new RxBusBaseMessage(10004, null));
                break;
            case "10":  // 快捷登录
                // The url carries the login code; with an empty url nothing happens and no loading
                // dialog is shown.
                String loginUrl = beanPushAd.getUrl();
                if (!TextUtils.isEmpty(loginUrl)) {
                    // The context must be an Activity here, since it is cast both for the loading
                    // dialog and for saving the user.
                    activity = (Activity) context;
                    LoadingHelper.show(activity);
                    UserSession.getInstance().loginByCode(
                            activity, loginUrl, new UserSession.LoginCallback() {
                                @Override
                                public void onSuccess(BeanUser beanUser) {
                                    LoadingHelper.dismiss();
                                    // After saving the user, the "finish_activity" event goes out
                                    // before FakeLoginActivity starts.
                                    UserSession.getInstance().saveUser((Activity) context, beanUser);
                                    RxBus.getInstance().post("finish_activity");

                                    ActivityLauncher.start(context, FakeLoginActivity.class);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    LoadingHelper.dismiss();
                                }
                            });
                }
                break;
            case "11":  // 赚金币
                // Runs 100 ms later on the main thread, starting MainActivity with no pending ad
                // and only then posting "jump_make_gold".
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.start(context, null);
                        RxBus.getInstance().post("jump_make_gold");
                    }
                }, 100);

                break;
            case "12":  // 周月卡
                ActivityRouter.openWeekMonthCard(context);
                break;
            case "13":
                ActivityLauncher.start(context, GoldTurnTableActivity.class);
                break;
            case "15":  // 邀请有礼
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult((Activity) context);
                    return;
                }
                ActivityLauncher.start(context, InviteFriendsActivity.class);

                break;
            case "16":  // 优惠券
                ActivityLauncher.start(context, UpCouponCenterActivity.class);
                break;
            case "17":  // 游戏排行
                ActivityLauncher.start(context, GameRankMainActivity.class);
                break;
            case "18":  // 新服开服
                ActivityLauncher.start(context, GameNewGameActivity.class);
                break;
            case "19":  // BT游戏
                // The category gets an empty id and the ad's tuiTypeId as its title, and the same
                // value is passed as the list argument; context must be an Activity.
                BeanGameCate cate = new BeanGameCate();
                cate.setId("");
                cate.setTitle(beanPushAd.getTuiTypeId());
                BtnBtGameListActivity.start((Activity) context, "0", beanPushAd.getTuiTypeId(), cate);
                break;
            case "20":  // 专服
                BtnBtGameListActivity.start(
                        (Activity) context, beanPushAd.getTuiTypeId(), context.getString(R.string.play_online));
                break;
            case "21":
                ActivityLauncher.start(context, GoldShopActivity.class);
                break;
            case "22":  // 小号回收
                ActivityLauncher.start(context, XiaoHaoRecycleActivity.class);
                break;
            case "23":  // 游戏转游
                ActivityLauncher.start(context, GameTransformMainActivity.class);
                break;
            // Both codes always open the page without a toolbar, whatever isOpenUrlUseToolbar
            // says.
            case "25":
            case "36":
                WebViewActivity.startNoToolBar(context, beanPushAd.getUrl());
                break;
            case "30":
                // 捡漏
                PickUpHomeActivity.start(context);
                break;
            case "31":
                GameCollectMainActivity.start(context, beanPushAd.getId(),null);
                break;
            case "32":
                // 试玩
                TrialPlayActivity.start(context);
                break;
            case "33":
                ClosedBetaActivity.start(context);
                break;
            case "34":
                UpCollectionDetailsActivity.Companion.start(context, beanPushAd.getId(), null);
                break;
            case "100":  // 我的邀请
                MyRecommendListActivity.start(context);
                break;
            case "200":  // 小号购买
            case "300":  // 小号出售
                MyTradeActivity.startViewPager(context, 1);
                break;
            case "401":  // 我在卖
                MyTradeActivity.startViewPager(context, 2, 0);
                break;
            case "402":  // 我在买
                MyTradeActivity.startViewPager(context, 2, 1);
                break;
            case "443":
                MyCouponActivity.start(context, true);
                break;
            // Copies the ad's action, url, title, category and type id into a BeanAction so
            // ActivityRouter can dispatch on the action code.
            case "1000":
                // With a non-Activity context this code does nothing.
                if (context instanceof Activity) {
                    BeanAction action = new BeanAction();
                    action.setActionCode(beanPushAd.getAction());
                    action.setWebUrl(beanPushAd.getUrl());
                    action.setText1(beanPushAd.getTitle());
                    action.setClassId(beanPushAd.getTuiCate());
                    action.setExtraId(beanPushAd.getTuiTypeId());
                    ActivityRouter.handleAction((Activity) context, action);
                }
                break;
        }
    }

    /**
     * Builds a white-text tag on a solid background in the tag's color. Color.parseColor throws
     * IllegalArgumentException for a missing or malformed color string, so appTag must carry a
     * valid one.
     */
    public static TextView createTagTextView(Context context, BeanGame.AppTagBean appTag, int textSize) {
        // A cached value of 0 means not yet computed. Whichever of the three tag builders runs
        // first fixes all three sizes for the process, so this one's 3 dp and 5 dp apply only if
        // it runs first.
        if (cachedPaddingPx == 0) {
            cachedPaddingPx = DensityUtil.dp2px(1);
        }
        if (cachedSmallMarginPx == 0) {
            cachedSmallMarginPx = DensityUtil.dp2px(3);
        }
        if (cachedLargeMarginPx == 0) {
            cachedLargeMarginPx = DensityUtil.dp2px(5);
        }

        TextView tvTag = new TextView(context);
        tvTag.setText(appTag.getName());
        tvTag.setTextColor(Color.WHITE);
        tvTag.setBackgroundColor(Color.parseColor(appTag.getColor()));
        tvTag.setTextSize(textSize);
        tvTag.setIncludeFontPadding(false);
        tvTag.setPadding(cachedPaddingPx, 0, cachedPaddingPx, 0);
        tvTag.setSingleLine();
        tvTag.setEllipsize(null);

        LinearLayout.LayoutParams lpTag = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sizes above 10 get the larger right margin; a textSize of 12 uses cachedLargeMarginPx,
        // and exactly 10 uses the smaller one.
        if (textSize > 10) {
            lpTag.rightMargin = cachedLargeMarginPx;
        } else {
            lpTag.rightMargin = cachedSmallMarginPx;
        }
        tvTag.setLayoutParams(lpTag);

        return tvTag;
    }

    /**
     * Pixel sizes shared by createTagTextView, createTextTag and createIconTag, each filled on
     * first use and never reset.
     */
    public static int cachedPaddingPx;
    public static int cachedSmallMarginPx;
    public static int cachedLargeMarginPx;

    /**
     * Builds a colored-text tag with no background, sharing the cached sizes, so its 2 dp values
     * apply only when it is the first builder called.
     */
    public static TextView createTextTag(Context context, BeanGame.AppTagBean appTag, int textSize) {
        if (cachedPaddingPx == 0) {
            cachedPaddingPx = DensityUtil.dp2px(1);
        }
        if (cachedSmallMarginPx == 0) {
            cachedSmallMarginPx = DensityUtil.dp2px(2);
        }
        if (cachedLargeMarginPx == 0) {
            cachedLargeMarginPx = DensityUtil.dp2px(2);
        }

        TextView tvTag = new TextView(context);
        String tagName = appTag.getName();
        // A rebate tag is given text only when rebates are not hidden; otherwise an empty TextView
        // is still returned and still takes its padding and margin in the row.
        if (context.getString(R.string.tab_rebate).equals(tagName)) {
            if (!IndexConfig.getInstance().isHideRebate()) {
                tvTag.setText(tagName);
                tvTag.setTextColor(Color.parseColor(appTag.getColor()));
            }
        } else {
            // A name starting with "1" is prefixed with the localized recharge word and a space,
            // so "10x" shows as that word, a space, then "10x"; other names show as they are.
            tvTag.setText(tagName.startsWith("1") ? context.getString(R.string.recharge) + " " + tagName : tagName);
            tvTag.setTextColor(Color.parseColor(appTag.getColor()));
        }

        tvTag.setTextSize(textSize);
        tvTag.setIncludeFontPadding(false);
        tvTag.setPadding(cachedPaddingPx, 0, cachedPaddingPx, 0);
        tvTag.setSingleLine();
        tvTag.setEllipsize(null);

        LinearLayout.LayoutParams lpTag = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (textSize > 10) {
            lpTag.rightMargin = cachedLargeMarginPx;
        } else {
            lpTag.rightMargin = cachedSmallMarginPx;
        }
        tvTag.setLayoutParams(lpTag);

        return tvTag;
    }

    /**
     * Builds a horizontal row of a 14 dp icon and a colored label, sharing the cached sizes with
     * the other tag builders.
     */
    public static View createIconTag(Context context, BeanGame.AppTagBean appTag, int textSize) {
        if (cachedPaddingPx == 0) {
            cachedPaddingPx = DensityUtil.dp2px(1);
        }
        if (cachedSmallMarginPx == 0) {
            cachedSmallMarginPx = DensityUtil.dp2px(3);
        }
        if (cachedLargeMarginPx == 0) {
            cachedLargeMarginPx = DensityUtil.dp2px(5);
        }

        LinearLayout llTag = new LinearLayout(context);
        LinearLayout.LayoutParams lpLl = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llTag.setOrientation(LinearLayout.HORIZONTAL);
        llTag.setLayoutParams(lpLl);

        ImageView iconView = new ImageView(context);
        LinearLayout.LayoutParams lpIcon = new LinearLayout.LayoutParams(
                DensityUtil.dp2px(14), DensityUtil.dp2px(14));
        lpIcon.gravity = Gravity.CENTER_VERTICAL;
        iconView.setLayoutParams(lpIcon);
        String icon = appTag.getIcon();
        // The icon is cached on disk with every strategy, so repeated tags with the same icon url
        // reuse the stored file.
        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        // The listener tints the loaded drawable in the tag's color before it is shown; returning
        // false in both callbacks lets Glide still set the image or its failure state on the view.
        Glide.with(context).load(ImageLoader.buildUrl(icon)).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (iconView == null) {
                    return false;
                }
                if (iconView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                DrawableCompat.setTint(resource, Color.parseColor(appTag.getColor()));
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(iconView);
        llTag.addView(iconView);

        TextView textView = new TextView(context);
        textView.setText(appTag.getName());
        textView.setTextColor(Color.parseColor(appTag.getColor()));
        textView.setTextSize(textSize);
        textView.setIncludeFontPadding(false);
        textView.setPadding(cachedPaddingPx, 0, cachedPaddingPx, 0);
        textView.setSingleLine();
        textView.setEllipsize(null);
        // Zero width with weight 1 lets the label take whatever width the row has left after the
        // icon.
        LinearLayout.LayoutParams lpText = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        lpText.leftMargin = DensityUtil.dp2px(2);
        lpText.rightMargin = cachedLargeMarginPx;
        lpText.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(lpText);

        llTag.addView(textView);

        return llTag;
    }

    /**
     * Inflates a clickable tag for a game page, or returns null when it should not be shown, so
     * callers must check for null before adding it.
     */
    public static View createGameTag(Activity activity, BeanGame.AppTagBean appTag) {
        String tagName = appTag.getName();
        String icon = appTag.getIcon();
        // By Java precedence && binds before ||: the starting and gift tags are always dropped,
        // and the rebate tag only while rebates are hidden.
        if (activity.getString(R.string.starting).equals(tagName)
                || activity.getString(R.string.tab_gift).equals(tagName)
                || (activity.getString(R.string.tab_rebate).equals(tagName)) && IndexConfig.getInstance().isHideRebate()) {
            return null;
        }
        View tagView = View.inflate(activity, R.layout.item_game_tag, null);
        TextView tvName = tagView.findViewById(R.id.tvName);
        if (!TextUtils.isEmpty(icon)) {
            appTag.isRanking();
        }
        tvName.setText(tagName);
        // Takes only the first click in each 500 ms window, so fast taps open the ranking screen
        // once.
        RxView.clicks(tagView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A tag without a ranking type stays clickable but does nothing.
                        if (TextUtils.isEmpty(appTag.getRankingType())) return;
                        GameRankMainActivity.start(activity, appTag.getRankingType());
                    }
                });
        return tagView;
    }

    /**
     * Builds a red coupon badge whose text fills the full_minus format with the threshold amount,
     * then the discount amount, in that order.
     */
    public static View createCouponTag(Activity activity, BeanCouponGame.CouponGameItem appTag) {
        TextView tvName = new TextView(activity);
        LinearLayout.LayoutParams lpTag = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvName.setText(String.format(activity.getString(R.string.full_minus), appTag.getReachMoney(), appTag.getMoney()));
        tvName.setTextSize(10);
        tvName.setTextColor(activity.getResources().getColor(R.color.white));
        tvName.setBackgroundResource(R.drawable.shape_red_coupon_sqare);
        tvName.setPadding(DensityUtil.dp2px(4), DensityUtil.dp2px(2), DensityUtil.dp2px(4), DensityUtil.dp2px(2));
        lpTag.rightMargin = DensityUtil.dp2px(10);
        tvName.setLayoutParams(lpTag);
        return tvName;
    }

    /**
     * Uses style type 0.
     */
    public static View createTagRecycler(Activity activity, List<BeanGame.AppTagBean> appTagBeans,
                                          int viewRange) {
        return createTagRecycler(activity, appTagBeans, viewRange, 0);
    }

    public static View createTagRecycler(Activity activity, List<BeanGame.AppTagBean> appTagBeans,
                                          int viewRange, int styleType) {
        View view = View.inflate(activity, R.layout.tag_recyclerview, null);
        RecyclerView rvTag = view.findViewById(R.id.rvTag);
        TagAdapter tagAdapter = new TagAdapter(activity, viewRange);
        tagAdapter.setStyleType(styleType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(linearLayoutManager);
        rvTag.setAdapter(tagAdapter);
        // Only the first three tags are shown; subList is a view backed by the given list rather
        // than a copy.
        if (appTagBeans != null && appTagBeans.size() > 3) {
            tagAdapter.setItems(appTagBeans.subList(0, 3));
        } else {
            tagAdapter.setItems(appTagBeans);
        }
        return view;
    }

    /**
     * An empty discount and an isAcc of -1 send createTag to its plain branch with 10 sp
     * half-black text.
     */
    public static View createPlainTag(Context context, int size,
                                       String text, int tagBackgroundResId) {
        return createTag(context, size, text, "", 0, 10, tagBackgroundResId, R.color.half_black, -1);
    }

    /**
     * Returns one of three views: a discount badge, an accelerate badge, or a plain text tag. Only
     * size 0 can produce the two badges; every other size gives the plain tag. textColor is a
     * color resource id, not a color value.
     */
    public static View createTag(Context context, int size, String text, String discount, int discountColor,
                                  int textSize, int tagBackgroundResId, int textColor, int isAcc) {
        TextView tagView;
        switch (size) {
            case 0:
                // A non-empty discount wins over the accelerate check and over the plain text,
                // which is then ignored.
                if (!TextUtils.isEmpty(discount)) {
                    View dView = LayoutInflater.from(context).inflate(R.layout.tag_item_discount, null, false);
                    dView.setLayoutParams(new LinearLayout.LayoutParams(-2, DensityUtil.dp2px(18)));
                    ImageView zheIv = dView.findViewById(R.id.iv_discount);
                    TextView dTv = dView.findViewById(R.id.tv_text);
                    // A discountColor of 0 means the default light background and icons; any other
                    // value is used as a drawable resource id, with the darker icon pair.
                    if (discountColor == 0) {
                        dTv.setBackgroundResource(R.drawable.shape_fff5ed_r2);
                        // Only the exact string "0.1" picks the special icon; "0.10" or ".1" get
                        // the ordinary one.
                        if (discount.equals("0.1")) {
                            zheIv.setImageResource(R.mipmap.ic_item_01_zhe);
                        } else {
                            zheIv.setImageResource(R.mipmap.ic_item_zhe);
                        }
                    } else {
                        dTv.setBackgroundResource(discountColor);
                        if (discount.equals("0.1")) {
                            zheIv.setImageResource(R.mipmap.ic_item_01_d_zhe);
                        } else {
                            zheIv.setImageResource(R.mipmap.ic_item_d_zhe);
                        }
                    }
                    dTv.setText(String.format("%s折直充", discount));
                    dTv.setTextSize(textSize);
                    return dView;
                } else {
                    // The accelerate badge needs both isAcc equal to 1 and a non-empty accelerate
                    // text from IndexConfig; otherwise the plain tag is built.
                    if (isAcc == 1 && !TextUtils.isEmpty(IndexConfig.getInstance().getAccelerateText())) {
                        View aView = LayoutInflater.from(context).inflate(R.layout.tag_item_accelerate, null, false);
                        aView.setLayoutParams(new LinearLayout.LayoutParams(-2, DensityUtil.dp2px(18)));
                        TextView tv = aView.findViewById(R.id.tv_text);
                        tv.setText(IndexConfig.getInstance().getAccelerateText());
                        return aView;
                    } else {
                        tagView = new TextView(context);
                        // -2 is WRAP_CONTENT, so the tag is as wide as its text and 18 dp tall;
                        // gravity 17 is Gravity.CENTER.
                        tagView.setLayoutParams(new ViewGroup.LayoutParams(-2, DensityUtil.dp2px(18)));
                        tagView.setPadding(DensityUtil.dp2px(4), 0, DensityUtil.dp2px(4), 0);
                        tagView.setTextSize(textSize);
                        tagView.setGravity(17);
                        tagView.setTextColor(context.getResources().getColor(textColor));
                        tagView.setBackgroundResource(tagBackgroundResId);
                        tagView.setText(text);
                        return tagView;
                    }
                }

            // Same plain tag as the size-0 fallback above.
            default:
                tagView = new TextView(context);
                tagView.setLayoutParams(new ViewGroup.LayoutParams(-2, DensityUtil.dp2px(18)));
                tagView.setPadding(DensityUtil.dp2px(4), 0, DensityUtil.dp2px(4), 0);
                tagView.setTextSize(textSize);
                tagView.setGravity(17);
                tagView.setTextColor(context.getResources().getColor(textColor));
                tagView.setBackgroundResource(tagBackgroundResId);
                tagView.setText(text);
                return tagView;
        }
    }

    /**
     * Sends a code, or offers the voice-or-text choice when the button reports its countdown is
     * over. Voice codes are enabled only for phoneCode "86" or "0", and this is set before either
     * branch.
     */
    public static void requestCode(Activity act, String phone, String ruleId, String phoneCode, GetCodeButton getCodeButton) {
        getCodeButton.setEnableVoiceCode("86".equals(phoneCode) || "0".equals(phoneCode));
        // The dialog is not modal in code, so reset below runs as soon as it is shown, before the
        // user picks anything.
        if (getCodeButton.isCountOver()) {
            // 提示语音验证码
            VoiceCodeDialog dialog = new VoiceCodeDialog(act);
            dialog.setOnVoiceCodeDialogListener(new VoiceCodeDialog.OnVoiceCodeDialogListener() {
                @Override
                public void onVoiceCode() {
                    // Clears count-over and picks voice before performClick, so the button's own
                    // click handling sees the new mode and skips the dialog.
                    getCodeButton.setCountOver(false);
                    getCodeButton.setSendVoiceCode(true);
                    getCodeButton.performClick();
                }

                @Override
                public void onTextCode() {
                    getCodeButton.setCountOver(false);
                    getCodeButton.setSendVoiceCode(false);
                    getCodeButton.performClick();
                }

                @Override
                public void cancel() {
                    // Sets count-over back to true so the next request shows the choice dialog
                    // again.
                    getCodeButton.setCountOver(true);
                }
            });
            dialog.show();

            getCodeButton.reset();
        } else {
            // Uses the mode the button remembers, which the dialog callbacks above may have set.
            boolean isVoice = getCodeButton.isSendVoiceCode();

            sendSmsCodeWithFlag(act, phone, ruleId, phoneCode, isVoice, getCodeButton);
        }
    }

    /**
     * Sends an email code with the ticket and random string held by the button. The loading dialog
     * is dismissed on both outcomes; only failure resets the button.
     */
    public static void sendEmailCode(Activity act, String email, String ruleId, String phoneCode, GetCodeButton getCodeButton) {
        LoadingHelper.show(act);
        GameApi.getInstance().sendEmailCode(email, ruleId, phoneCode, getCodeButton.getTicket(), getCodeButton.getRanStr(), act,
                new HttpCallback<JBeanBase>() {
                    @Override
                    public void onNg(int code, String msg) {
                        LoadingHelper.dismiss();
                        // Resetting on failure lets the user ask again at once instead of waiting
                        // out a countdown.
                        getCodeButton.reset();
                    }

                    @Override
                    public void onOk(JBeanBase result) {
                        LoadingHelper.dismiss();
                        ToastUtil.showToast(act, result.getMsg());
                    }
                });
    }

    /**
     * Same flow as sendEmailCode, with isVoice choosing a voice call or a text message.
     */
    public static void sendSmsCodeWithFlag(
            Activity act, String phone, String ruleId, String phoneCode, boolean isVoice, GetCodeButton getCodeButton) {
        LoadingHelper.show(act);
        GameApi.getInstance().sendSmsWithTicket(phone, ruleId, phoneCode, isVoice,
                getCodeButton.getTicket(), getCodeButton.getRanStr(), act,
                new HttpCallback<JBeanBase>() {
                    @Override
                    public void onNg(int code, String msg) {
                        LoadingHelper.dismiss();
                        getCodeButton.reset();
                    }

                    @Override
                    public void onOk(JBeanBase result) {
                        LoadingHelper.dismiss();
                        ToastUtil.showToast(act, result.getMsg());
                    }
                });
    }

    /**
     * Stamps every server with the same time, read once before the loop, so all entries share one
     * reference point.
     */
    public static void markServersInitTime(List<BeanServer> beanServers) {
        long currentTimeMillis = System.currentTimeMillis();
        for (BeanServer beanServer : beanServers) {
            beanServer.setInitTimeMillis(currentTimeMillis);
        }
    }

    /**
     * Returns null for an empty package name or one not installed. Otherwise returns the signature
     * array from PackageInfo, which the flag GET_SIGNATURES fills.
     */
    public static Signature[] getSignatures(Context context, String packageName) {  // must flag == PackageManager.GET_SIGNATURES
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    packageName, PackageManager.GET_SIGNATURES);
            // NameNotFoundException is logged and turned into null rather than thrown to the
            // caller.
            return packageInfo != null ? packageInfo.signatures : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * MD5 digest of the package's first signature as a hex string, or "" when there is none.
     */
    public static String getMd5Signature(Context context, String packageName) {
        return getSignatureHash(context, packageName, "MD5");
    }

    /**
     * Hashes only the first signature with the named algorithm and converts the bytes to a hex
     * string. An empty name, a missing package or an empty signature array all give "".
     */
    public static String getSignatureHash(Context context, String packageName, String algorithm) {
        if (TextUtils.isEmpty(packageName)) {
            return "";
        }

        Signature[] signatures = getSignatures(context, packageName);
        if (signatures != null && signatures.length > 0) {
            byte[] digest = HashUtils.digest(signatures[0].toByteArray(), algorithm);
            return ConvertUtils.bytes2HexString(digest);
        } else {
            return "";
        }
    }

    /**
     * Loads the tag icon into the given view tinted in the tag's color, and colors the label at
     * once, before the image arrives.
     */
    public static void loadTagIcon(Activity activity, ImageView iconView, TextView textView, BeanGame.AppTagBean appTag) {
        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(activity).load(ImageLoader.buildUrl(appTag.getIcon())).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (iconView == null) {
                    return false;
                }
                if (iconView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                DrawableCompat.setTint(resource, Color.parseColor(appTag.getColor()));

                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(iconView);
        textView.setTextColor(Color.parseColor(appTag.getColor()));
    }

    /**
     * Turns paragraph markup into line breaks: null or blank input gives "". Then everything from
     * the last "</p>" on is dropped, the opening p tags go, the remaining closing ones become
     * "<br>", and div tags are removed.
     */
    public static String convertHtml(String html) {
        if (html == null) {
            return "";
        }
        html = html.trim();
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        // Only an index above 0 cuts, so text that starts with "</p>" keeps it and that tag
        // becomes "<br>" below.
        int lastPIndex = html.lastIndexOf("</p>");
        if (lastPIndex > 0) {
            html = html.substring(0, lastPIndex);
        }
        // Traced on "<p>a</p><p>b</p>": the cut gives "<p>a</p><p>b", removing "<p>" gives
        // "a</p>b", and the next step gives "a<br>b", with no trailing break.
        html = html.replace("<p>", "");
        html = html.replace("</p>", "<br>");

        html = html.replace("<div>", "");
        html = html.replace("</div>", "");

        return html;
    }
}
