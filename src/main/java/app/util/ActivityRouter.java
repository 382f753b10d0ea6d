/*
 * Routes taps on home, welfare and personal-center entries to the matching screen, web page or
 * in-app event. handleAction switches on a numeric action code from a BeanAction and either starts
 * an Activity, opens a WebViewActivity URL, or posts an RxBus event for an already open screen to
 * react to. handleMySelfFunction handles the personal-center codes itself and converts any code it
 * does not list into a BeanAction for handleAction. Many routes first check the UserSession
 * singleton and send the user to LoginActivity instead. Page URLs come from the action itself or
 * from the PreferenceStore, IndexConfig and ApiEndpoints values.
 */
package app.util;

import com.a3733.cwbgamebox.ui.home.simulator.SimulatorZoneActivity;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.a3733.cwbgamebox.ui.gamedetail.GameDetailOpenAccountActivity;
import com.a3733.cwbgamebox.ui.gamedetail.GameDetailSignDetailActivity;
import com.a3733.cwbgamebox.ui.gamedetail.RebateApplyActivity;
import com.a3733.cwbgamebox.ui.home.MoreCollectListActivity;
import com.a3733.cwbgamebox.ui.home.OnlinePlaySynthesisActivity;
import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity;
import com.a3733.cwbgamebox.ui.home.ToolBoxActivity;
import com.a3733.cwbgamebox.ui.home.UpCollectionDetailsActivity;
import com.a3733.cwbgamebox.ui.home.UpCouponCenterActivity;
import com.a3733.cwbgamebox.ui.home.UpGameListActivity;
import com.a3733.cwbgamebox.ui.home.UpGiftBagActivity;
import com.a3733.cwbgamebox.ui.home.UpIndexActivity;
import com.a3733.cwbgamebox.ui.home.UpOnlineClassifyActivity;
import com.a3733.cwbgamebox.ui.home.UpRankActivity;
import com.a3733.cwbgamebox.ui.home.UpSubscribeGameListActivity;
import com.a3733.cwbgamebox.ui.home.upRes.UpResourcesActivity;
import com.a3733.cwbgamebox.ui.home.upRes.UpUserPageActivity;
import com.a3733.cwbgamebox.ui.login.HwForgetPwdCheckAccountActivity;
import com.a3733.cwbgamebox.ui.mine.BindEmailActivity;
import com.a3733.cwbgamebox.ui.mine.MyVideoActivity;
import com.a3733.cwbgamebox.ui.mine.QuickResetPasswordActivity;
import com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudOnHookActivity;
import com.a3733.cwbgamebox.ui.welfareCenter.Gift648Activity;
import com.a3733.cwbgamebox.ui.welfareCenter.MoreGameSignInActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.ui.account.BindPhoneActivity;
import com.a3733.gamebox.ui.account.CertificationActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.closed_beta.ClosedBetaActivity;
import com.a3733.gamebox.ui.collect.GameCollectMainActivity;
import com.a3733.gamebox.ui.collect.GameZeroMainActivity;
import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.a3733.gamebox.ui.etc.GoldShopActivity;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.fanli.MyFanliActivity;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.newgame.GameNewGameActivity;
import com.a3733.gamebox.ui.game.rank.GameRankMainActivity;
import com.a3733.gamebox.ui.gift.GiftCenterHomeActivity;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.ui.index.BtnCrackGameListActivity;
import com.a3733.gamebox.ui.index.BtnGMListActivity;
import com.a3733.gamebox.ui.index.BtnSpeedupGameListActivity;
import com.a3733.gamebox.ui.index.BtnSubscribeGameActivity;
import com.a3733.gamebox.ui.index.DynamicMainActivity;
import com.a3733.gamebox.ui.index.OnlineGameActivity;
import com.a3733.gamebox.ui.index.OtherGameActivity;
import com.a3733.gamebox.ui.index.mod.ModGameListActivity;
import com.a3733.gamebox.ui.index.up.BtUpGameListActivity;
import com.a3733.gamebox.ui.order.MyPayRecordActivity;
import com.a3733.gamebox.ui.pickup.PickUpHomeActivity;
import com.a3733.gamebox.ui.player.PlayerRecommendActivity;
import com.a3733.gamebox.ui.question.mine.MyQuestionActivity;
import com.a3733.gamebox.ui.trial_play.TrialPlayActivity;
import com.a3733.gamebox.ui.up.FocusUpActivity;
import com.a3733.gamebox.ui.up.GoToUpActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.ui.user.MyGiftActivity;
import com.a3733.gamebox.ui.user.MyRecommendListActivity;
import com.a3733.gamebox.ui.user.MyStarsActivity;
import com.a3733.gamebox.ui.video.VideoRecommendActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.a3733.gamebox.ui.xiaohao.manage.XiaoHaoManageHomeActivity;
import com.a3733.gamebox.ui.xiaohao.trade.AccountTransactionActivity;
import com.a3733.gamebox.ui.xiaohao.trade.TransactionActivity;
import com.a3733.gamebox.ui.zhuanyou.tab.GameTransformMainActivity;

import app.account.Analytics;
import app.account.IndexConfig;
import app.account.PreferenceStore;
import app.account.UserSession;
import app.api.ApiEndpoints;
import app.model.BusNotice;
import app.model.BusSignal;
import app.model.FuliTabRequestEvent;
import app.model.PositionHolder;
import app.model.HomeTabRequestEvent;

import bus.RxBus;

import util.ActivityLauncher;
import util.ClickUtil;
import util.ToastUtil;

/**
 * 页面路由工具类
 */
public class ActivityRouter {

    /**
     * 检查用户是否登录，未登录时可以选择是否跳转到登录页
     *
     * @param activity 当前Activity
     * @param needLogin 是否强制登录
     * @return 是否已登录
     */
    public static boolean checkLogin(Activity activity, boolean needLogin) {
        // Reads the session state once; the value returned is this snapshot, so the result stays
        // false even when the login screen is opened below.
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        // The login screen opens only when both conditions hold; with needLogin false this is a
        // silent query, as the 1001 branch of handleMySelfFunction uses it.
        if (!isLogin && needLogin) {
            LoginActivity.startForResult(activity);
        }
        // Callers treat false as "stop here": they return without opening the target, so after
        // logging in the user has to tap the entry again.
        return isLogin;
    }

    public static void openPtbDetailsPage(Context activity) {
        // The URL comes from stored preferences; whatever value is stored, including an empty one,
        // is handed to the web page unchanged.
        String url = PreferenceStore.getInstance().getPtbDetailsUrl();
        WebViewActivity.startNoToolBar(activity, url);
    }

    public static void openPtbPage(Context activity) {
        // Same flow as openPtbDetailsPage but with the other stored URL; handleAction code 5005
        // reaches this only for logged-in users.
        String url = PreferenceStore.getInstance().getPtbUrl();
        WebViewActivity.startNoToolBar(activity, url);
    }

    public static void openRechargePage(Context activity, String url) {
        // Logs the same event name as openSvipRechargePage, so both paths are counted together;
        // the page URL here is supplied by the caller instead of read from preferences.
        Analytics.getInstance().onEvent(activity, "Recharge_SVIP");
        WebViewActivity.startNoToolBar(activity, url);
    }

    public static void openSvipRechargePage(Context activity) {
        Analytics.getInstance().onEvent(activity, "Recharge_SVIP");
        // The recharge URL is read from preferences on every call, so a changed stored value takes
        // effect on the next tap.
        WebViewActivity.startNoToolBar(activity, PreferenceStore.getInstance().getVipChargeUrl());
    }

    public static void openVipPage(Context activity) {
        // Opens the stored VIP page without a toolbar and, unlike the recharge entries, logs no
        // analytics event.
        WebViewActivity.startNoToolBar(activity, PreferenceStore.getInstance().getVipPageUrl());
    }

    /**
     * 打开 SVIP 充值页面（带返回结果）
     */
    public static void openSvipRechargePageForResult(Activity activity, int requestCode) {
        // The event is logged before the page opens, matching the non-result variant.
        Analytics.getInstance().onEvent(activity, "Recharge_SVIP");
        String url = PreferenceStore.getInstance().getVipChargeUrl();
        // The requestCode is passed through so the calling Activity can match the result in its
        // own onActivityResult; the true flag is forwarded to WebViewActivity unchanged.
        WebViewActivity.startNoToolBarForResult(activity, url, true, requestCode);
    }

    /**
     * 打开周月卡页面
     */
    public static void openWeekMonthCard(Context activity) {
        // Only supplies the configured card URL; colors, analytics and the fallback are all
        // handled by openColorToolbarPage.
        String url = PreferenceStore.getInstance().getWeekMonthCardUrl();
        openColorToolbarPage(activity, url);
    }

    /**
     * 打开带颜色工具栏的网页
     */
    public static void openColorToolbarPage(Context activity, String url) {
        // Every caller is counted under this one event, including code 1018 with a custom URL.
        Analytics.getInstance().onEvent(activity, "click_fun_card");
        String toolbar = PreferenceStore.getInstance().getWeekMonthCardTopColor();
        String status = PreferenceStore.getInstance().getWeekMonthCardBarColor();

        // The colored toolbar is used only when both color strings are set; if either is missing,
        // the plain card-page variant opens instead.
        if (!TextUtils.isEmpty(toolbar) && !TextUtils.isEmpty(status)) {
            try {
                int toolbarColor = Color.parseColor(toolbar);
                int statusBarColor = Color.parseColor(status);
                // The Context is cast to Activity, so callers must pass an Activity.
                // Color.parseColor throws IllegalArgumentException for a string it cannot read,
                // for example "#12" or "blue-ish"; because the start call sits inside the same
                // try, any exception it throws also falls back to the default page.
                WebViewActivity.startColorToolbar((Activity) activity, url, toolbarColor, statusBarColor);
            } catch (Exception e) {
                // 解析颜色失败，使用默认方式打开
                WebViewActivity.startByWeekMonthCard((Activity) activity, url, true);
            }
        } else {
            // Same fallback as the catch block; this cast to Activity happens outside any try, so
            // a non-Activity Context fails here.
            WebViewActivity.startByWeekMonthCard((Activity) activity, url, true);
        }
    }

    /**
     * 打开微信绑定页（根据配置选择跳转方式）
     */
    public static void openWechatBindPage(Activity activity) {
        IndexConfig indexConfig = IndexConfig.getInstance();
        // A configured bind URL wins; with an empty or null value the built-in WeChat page opens
        // with a toolbar, while the configured one opens without.
        if (TextUtils.isEmpty(indexConfig.getWechatBindUrl())) {
            WebViewActivity.start(activity, ApiEndpoints.WebPageUrls.getWeixinUrl());
        } else {
            WebViewActivity.startNoToolBar(activity, indexConfig.getWechatBindUrl());
        }
    }

    // ==================== 主要路由处理 ====================

    /**
     * 处理系统动作路由
     */
    public static void handleAction(Activity activity, BeanAction beanAction) {
        // There is no null check on beanAction, so a null action throws NullPointerException here;
        // handleMySelfFunction guards against null before it forwards. Codes not listed fall to
        // the empty default and do nothing.
        switch (beanAction.getActionCode()) {
            case 1:
                // The action code itself is passed on, so the started screen can tell apart the
                // several codes that share it (1, 10, 18, 19, 1042 and 1043).
                UpIndexActivity.Companion.start(activity, beanAction.getActionCode(), beanAction.getText1());
                break;
            case 2:
                ToastUtil.showToast(activity, "暂未开放");
                break;
            case 3:
                // Codes 3, 4, 43 and 1049 all start the same list screen with the same arguments;
                // the list can only tell them apart by the code passed first.
                UpGameListActivity.Companion.start(activity, beanAction.getActionCode(), beanAction.getExtraId(), beanAction.getText1());
                break;
            case 4:
            case 43:
            case 1049:
                UpGameListActivity.Companion.start(activity, beanAction.getActionCode(), beanAction.getExtraId(), beanAction.getText1());
                break;
            case 5:
                UpRankActivity.Companion.start(activity, beanAction.getActionCode(), beanAction.getText1());
                // The position event is posted only when extraId is non-empty. extraId is
                // one-based, so "3" posts PositionHolder(2); a non-numeric value such as "top"
                // throws NumberFormatException out of this method after the screen has already
                // been started.
                if (!TextUtils.isEmpty(beanAction.getExtraId())) {
                    RxBus.getInstance().post(new PositionHolder(Integer.parseInt(beanAction.getExtraId()) - 1));
                }
                break;
            case 6:
                UpOnlineClassifyActivity.Companion.start(activity, beanAction.getExtraId(), beanAction.getText1());
                break;
            case 7:
                // This and the similar inline checks use LoginActivity.start, not startForResult
                // as checkLogin does, so the caller gets no result back from the login screen.
                if (UserSession.getInstance().isLoggedIn()) {
                    UpGiftBagActivity.Companion.start(activity);
                } else {
                    LoginActivity.start(activity);
                }
                break;
            case 9:
                UpSubscribeGameListActivity.Companion.start(activity);
                break;
            case 10:
                UpIndexActivity.Companion.start(activity, beanAction.getActionCode(), beanAction.getText1());
                break;
            case 102:
                // Opens nothing; it only posts a home-tab request with index -1 and the string
                // "20" for a subscriber to handle.
                RxBus.getInstance().post(new HomeTabRequestEvent(-1, "20"));
                break;
            case 11:
                // Code 11 and code 1023 both open the coupon center on tab 0.
                UpCouponCenterActivity.Companion.start(activity, 0);
                break;
            case 18:
            case 19:
                UpIndexActivity.Companion.start(activity, beanAction.getActionCode(), beanAction.getText1());
                break;
            case 21:
                if (UserSession.getInstance().isLoggedIn()) {
                    GameDetailOpenAccountActivity.Companion.start(activity, beanAction.getExtraId());
                } else {
                    LoginActivity.start(activity);
                }
                break;
            case 20:
                if (UserSession.getInstance().isLoggedIn()) {
                    Gift648Activity.Companion.start(activity);
                } else {
                    LoginActivity.start(activity);
                }
                break;
            case 23:
                GameDetailSignDetailActivity.Companion.start(activity, beanAction.getExtraId());
                break;
            case 24:
                MoreGameSignInActivity.Companion.start(activity);
                break;
            case 25:
                ToolBoxActivity.Companion.start(activity, beanAction.getText1());
                break;
            case 26:
                OnlinePlaySynthesisActivity.Companion.start(activity);
                break;
            case 28:
                MoreCollectListActivity.Companion.start(activity, beanAction.getExtraId(), beanAction.getText1());
                break;
            case 29:        // 挂机
                if (UserSession.getInstance().isLoggedIn()) {
                    CloudOnHookActivity.Companion.start(activity);
                } else {
                    LoginActivity.start(activity);
                }
                break;
            case 30:
                // Opens nothing; posts a welfare-tab request for whichever screen subscribes to
                // it.
                RxBus.getInstance().post(new FuliTabRequestEvent());
                break;
            case 42:
                SimulatorZoneActivity.Companion.start(activity);
                break;
            case 1000:
                // Both IDs go to the game detail screen as they are, with no emptiness check.
                GameDetailActivity.start(activity, beanAction.getExtraId(), beanAction.getCateId());
                break;
            case 1002:
                String cateId = beanAction.getExtraId();
                // The comparison is written as literal.equals(cateId), so a null extraId does not
                // throw and falls to the last branch. Example: "43" opens the GM list with no
                // arguments, "40" opens the crack list, and any other value such as "7" opens the
                // BT list with that value and text1.
                if ("43".equals(cateId)) {
                    ActivityLauncher.start(activity, BtnGMListActivity.class);
                } else if ("40".equals(cateId)) {
                    BtnCrackGameListActivity.start(activity, cateId, beanAction.getText1());
                } else {
                    BtnBtGameListActivity.start(activity, cateId, beanAction.getText1());
                }
                break;
            case 1004:      // 礼包
                // Posts a plain string on the bus instead of an event object; subscribers must
                // match on the exact text.
                RxBus.getInstance().post("tab_gift");
                break;
            case 1005:      // 网页
                WebViewActivity.start(activity, beanAction.getWebUrl());
                break;
            case 1007:
                ActivityLauncher.start(activity, OtherGameActivity.class);
                break;
            case 1031:      //  转游
                ActivityLauncher.start(activity, GameTransformMainActivity.class);
                break;
            case 1009:
                BtnSpeedupGameListActivity.start(activity);
                break;
            case 1010:      // 游戏动态
                ActivityLauncher.start(activity, DynamicMainActivity.class);
                break;
            case 1011:      // 游戏预约
                ActivityLauncher.start(activity, BtnSubscribeGameActivity.class);
                break;
            case 1013:      // 网游列表
                ActivityLauncher.start(activity, OnlineGameActivity.class);
                break;
            case 1014:      // 签到
                if (UserSession.getInstance().isLoggedIn()) {
                    ActivityLauncher.start(activity, ClockInActivity.class);
                } else {
                    LoginActivity.start(activity);
                }
                break;
            case 1015:
                ActivityLauncher.start(activity, GoldShopActivity.class);
                break;
            case 1016:
                RxBus.getInstance().post("jump_make_gold");
                break;
            case 1017:
                ActivityLauncher.start(activity, AccountTransactionActivity.class);
                break;
            case 1018: {    // 周月卡
                // A non-empty action URL is opened directly with the configured colors; otherwise
                // the stored card URL is used. Both paths go through openColorToolbarPage.
                String url = beanAction.getWebUrl();
                if (!TextUtils.isEmpty(url)) {
                    openColorToolbarPage(activity, url);
                } else {
                    openWeekMonthCard(activity);
                }
                break;
            }
            case 1019:
                ModGameListActivity.start(activity, beanAction);
                break;
            case 1020:
                PlayerRecommendActivity.start(activity, beanAction.getText1());
                break;
            case 1021:      // 视频推荐
                VideoRecommendActivity.start(activity);
                break;
            case 1022:      // 礼包捡漏
                PickUpHomeActivity.start(activity, beanAction.getText1());
                break;
            case 1023:      // 领券中心
                UpCouponCenterActivity.Companion.start(activity, 0);
                break;
            case 1026:      // 新游上线
                ActivityLauncher.start(activity, GameNewGameActivity.class);
                break;
            case 1027:      // 游戏排行
                ActivityLauncher.start(activity, GameRankMainActivity.class);
                break;
            case 1028:      // 游戏礼包
                GiftCenterHomeActivity.start(activity);
                break;
            case 1029:      // 金币转盘
                ActivityLauncher.start(activity, GoldTurnTableActivity.class);
                break;
            case 14:
            case 1030:      // 0元购
                GameZeroMainActivity.start(activity);
                break;
            case 1032:  // 金币商城
                ActivityLauncher.start(activity, GoldShopActivity.class);
                break;
            case 1033:  // 金币竞猜
                // Uses startForResult and returns at once, so nothing else in this case runs for a
                // logged-out user.
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(activity);
                    return;
                }
                // URL lookup order: the action's own URL first, then the stored one, and if both
                // are empty a "coming soon" toast appears instead of a page.
                String webUrl = beanAction.getWebUrl();
                if (!TextUtils.isEmpty(webUrl)) {
                    WebViewActivity.startNoToolBar(activity, webUrl);
                } else {
                    String url = PreferenceStore.getInstance().getGoldGambleUrl();
                    if (!TextUtils.isEmpty(url)) {
                        WebViewActivity.startNoToolBar(activity, url);
                    } else {
                        ToastUtil.showToast(activity, activity.getString(R.string.coming_soon));
                    }
                }
                break;
            case 1034:
                // Only the heji ID is passed; the second argument is always null from this route.
                GameCollectMainActivity.start(activity, beanAction.getHejiId(), null);
                break;
            case 1035:
                // Two events are posted in this order, a classify message carrying "40" and then a
                // base message with code 10004 and no payload; no screen is started here.
                RxBus.getInstance().post(new RxBusClassifyMessage("40"));
                RxBus.getInstance().post(new RxBusBaseMessage(10004, null));
                break;
            case 1036:
                TransactionActivity.start(activity);
                break;
            case 1038:
                BtUpGameListActivity.start(activity, beanAction);
                break;
            case 1040:
                RxBus.getInstance().post(new RxBusClassifyMessage("1"));
                break;
            case 1041:
                // Passes category, extraId and tab position separately, so a BeanAction for this
                // code must fill all three.
                SecondClassifyActivity.Companion.startWithTab(activity, beanAction.getCateId(), beanAction.getExtraId(), beanAction.getTabPos());
                break;
            case 1042:
            case 1043:
                UpIndexActivity.Companion.start(activity, beanAction.getActionCode(), beanAction.getText1());
                break;
            case 1044:
                UpResourcesActivity.Companion.start(activity);
                break;
            case 1045: // up 合集
                UpCollectionDetailsActivity.Companion.start(activity, beanAction.getExtraId(), beanAction.getText1());
                break;
            case 1047:
                UpRankActivity.Companion.start(activity, beanAction.getActionCode(), beanAction.getText1());
                if (!TextUtils.isEmpty(beanAction.getExtraId())) {
                    RxBus.getInstance().post(new PositionHolder(Integer.parseInt(beanAction.getExtraId()) - 1));
                }
                break;
            case 1048: {    // 小号回收
                // Same route as personal-center code 2, including the same analytics event, but
                // reached through handleAction codes.
                if (!checkLogin(activity, true)) {
                    return;
                }
                ActivityLauncher.start(activity, XiaoHaoRecycleActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_xiaohaohuishou");
                break;
            }
            case 5000: {    // 我的金币
                if (UserSession.getInstance().isLoggedIn()) {
                    // The gold URL comes from preferences and is opened through NavigationHelper
                    // rather than WebViewActivity directly.
                    NavigationHelper.openWebPage(activity, PreferenceStore.getInstance().getGoldUrl());
                } else {
                    LoginActivity.start(activity);
                }
                break;
            }
            case 5001:      // 客服中心
                if (UserSession.getInstance().isLoggedIn()) {
                    // Logged-in users are sent to customer service through CustomerServiceHelper;
                    // others get the plain login screen.
                    CustomerServiceHelper.openService(activity);
                } else {
                    LoginActivity.start(activity);
                }
                break;
            case 5002:      // 绑定微信
                // checkLogin(activity, true) opens the login screen for result and returns false,
                // so the bind page opens only for a user already logged in.
                if (!checkLogin(activity, true)) {
                    return;
                }
                openWechatBindPage(activity);
                break;
            case 5003:      // 绑定手机
                if (!checkLogin(activity, true)) {
                    return;
                }
                ActivityLauncher.start(activity, BindPhoneActivity.class);
                break;
            case 5010:  // 绑定邮箱
                if (!checkLogin(activity, true)) {
                    return;
                }
                BindEmailActivity.Companion.start(activity);
                break;
            case 5004:      // 实名认证
                if (!checkLogin(activity, true)) {
                    return;
                }
                ActivityLauncher.start(activity, CertificationActivity.class);
                break;
            case 5005:      // 隐私政策
                if (UserSession.getInstance().isLoggedIn()) {
                    openPtbPage(activity);
                } else {
                    LoginActivity.start(activity);
                }
                break;
            case 5009: {        // 返利申请
                if (!checkLogin(activity, true)) {
                    return;
                }
                if (!TextUtils.isEmpty(beanAction.getExtraId())) {
                    try {
                        // Expects extraId as three comma-separated parts. Example:
                        // "alipay,100,true" gives 3 parts and opens the apply screen with the
                        // third part read as a boolean; "alipay,100" gives 2 parts and nothing
                        // opens. Java's split also drops trailing empty parts, so "alipay,100,"
                        // yields 2 parts.
                        String[] args = beanAction.getExtraId().split(",");
                        if (args.length == 3) {
                            String rechargeWay = args[0];
                            String value = args[1];
                            String money = args[2];
                            // Boolean.parseBoolean is true only for "true" in any letter case; any
                            // other third part, such as "1", becomes false.
                            RebateApplyActivity.Companion.start(activity, rechargeWay, value, Boolean.parseBoolean(money));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 5006: {        // 礼包详情
                if (!TextUtils.isEmpty(beanAction.getExtraId())) {
                    try {
                        // Expects "gameId,giftCode"; a value without exactly one comma opens
                        // nothing. Only the second part reaches the gift detail screen.
                        String[] args = beanAction.getExtraId().split(",");
                        if (args.length == 2) {
                            String gameId = args[0];
                            String giftCode = args[1];
                            GameGiftDetailActivity.start(activity, giftCode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 5007:      // 优惠券列表
                // The coupon list opens only when extraId is non-empty; the whole value is passed
                // as one string.
                if (!TextUtils.isEmpty(beanAction.getExtraId())) {
                    CouponListActivity.start(activity, beanAction.getExtraId());
                }
                break;
            case 5008: {        // 游戏详情 参数：游戏id,分类id
                if (!TextUtils.isEmpty(beanAction.getExtraId())) {
                    try {
                        // Expects "gameId,cateId". Example: "123,7" opens game 123 in category 7;
                        // "123" alone splits to one part and nothing happens.
                        String[] args = beanAction.getExtraId().split(",");
                        if (args.length == 2) {
                            String gameId = args[0];
                            String cateId1 = args[1];
                            GameDetailActivity.start(activity, gameId, cateId1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 12:
                if (!TextUtils.isEmpty(beanAction.getExtraId())) {
                    // extraId is parsed as a tab index and posted with a null second field; an
                    // empty value posts nothing, and a non-numeric one throws
                    // NumberFormatException.
                    RxBus.getInstance().post(new HomeTabRequestEvent(Integer.parseInt(beanAction.getExtraId()), null));
                }
                break;
            case 13:
                WebViewActivity.startNoToolBar(activity, beanAction.getWebUrl());
                break;
            case 15:
                ClosedBetaActivity.start(activity);
                break;
            case 16:
                TrialPlayActivity.start(activity);
                break;
            case 17:
                // Posts two events in this order and opens no screen.
                RxBus.getInstance().post(new BusSignal());
                RxBus.getInstance().post(new BusNotice());
                break;
            default:
                break;
        }
    }

    // ==================== 我的页面功能处理 ====================

    /**
     * 处理个人中心功能路由
     */
    public static void handleMySelfFunction(Activity activity, BeanMySelfFunction beanAction) {
        // A null function item is ignored without any effect.
        if (beanAction == null) {
            return;
        }
        // The fast-click check runs before the switch, so codes forwarded to handleAction through
        // the default branch are throttled as well.
        if (ClickUtil.isFastClick()) {
            return;
        }

        // These codes overlap numerically with handleAction's but mean other things here: for
        // example 5 opens the gold turntable here but the rank screen there. Only codes missing
        // from this switch, such as 18 or 25, reach handleAction.
        switch (beanAction.getAction()) {
            case 1:     // 6倍返现
                // The item's own URL wins; an empty one falls back to the fixed URL from
                // ApiEndpoints. Cases 13 and 17 use the same pattern.
                if (!TextUtils.isEmpty(beanAction.getUrl())) {
                    WebViewActivity.start(activity, beanAction.getUrl());
                } else {
                    WebViewActivity.start(activity, ApiEndpoints.WebPageUrls.getRequiteUrl());
                }
                Analytics.getInstance().onEvent(activity, "wode_gongneng_6beifanhuan");
                break;
            case 2: {         // 小号回收
                // Each checkLogin(activity, true) guard returns early, so the page and its
                // analytics event happen only for a logged-in user.
                if (!checkLogin(activity, true)) {
                    return;
                }
                ActivityLauncher.start(activity, XiaoHaoRecycleActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_xiaohaohuishou");
                break;
            }
            case 3:        // 返利申请
                if (!checkLogin(activity, true)) {
                    return;
                }
                ActivityLauncher.start(activity, FanliMainActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_fanlishenqing");
                break;
            case 4:        // 我的礼包
                if (!checkLogin(activity, true)) {
                    return;
                }
                ActivityLauncher.start(activity, MyGiftActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_wodelibao");
                break;
            case 5:        //  金币转盘
                ActivityLauncher.start(activity, GoldTurnTableActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_jinbizhuanpan");
                break;
            case 6:        // 邀请赚金
                if (!checkLogin(activity, true)) {
                    return;
                }
                ActivityLauncher.start(activity, InviteFriendsActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_yaoqingzhuanjin");
                break;
            case 7:        // 商城
                ActivityLauncher.start(activity, GoldShopActivity.class);
                break;
            case 8:        //  转游
                ActivityLauncher.start(activity, GameTransformMainActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_zhuanyouzhongxin");
                break;
            case 9:        // 我的游戏
                if (!checkLogin(activity, true)) {
                    return;
                }
                ActivityLauncher.start(activity, MyGameTabActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_wodeyouxi");
                break;
            case 10:       // 小号管理
                if (!checkLogin(activity, true)) {
                    return;
                }
                XiaoHaoManageHomeActivity.start(activity);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_xiaohaoguanli");
                break;
            case 11:       // 联系客服
                ServiceCenterActivity.start(activity);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_lianxikefu");
                break;
            case 12:       // 我的收藏
                if (!checkLogin(activity, true)) {
                    return;
                }
                MyStarsActivity.start(activity);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_wodeshoucang");
                break;
            case 13:       // 使用指南
                if (!TextUtils.isEmpty(beanAction.getUrl())) {
                    WebViewActivity.start(activity, beanAction.getUrl());
                } else {
                    WebViewActivity.start(activity, ApiEndpoints.WebPageUrls.getUseGuideUrl());
                }
                Analytics.getInstance().onEvent(activity, "wode_gongneng_shiyongzhinan");
                break;
            case 14:       // 我的问答
                if (!checkLogin(activity, true)) {
                    return;
                }
                ActivityLauncher.start(activity, MyQuestionActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_wodewenda");
                break;
            case 15:       // 我的发布
                if (!checkLogin(activity, true)) {
                    return;
                }
                MyRecommendListActivity.start(activity);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_wodefabu");
                break;
            case 16:       // 投诉反馈
                if (!checkLogin(activity, true)) {
                    return;
                }
                // Feedback opens without a toolbar and passes the extra true flag; the fallback
                // URL comes from MiscPageUrls, not WebPageUrls.
                if (!TextUtils.isEmpty(beanAction.getUrl())) {
                    WebViewActivity.startNoToolBar(activity, beanAction.getUrl(), true);
                } else {
                    WebViewActivity.startNoToolBar(activity, ApiEndpoints.MiscPageUrls.getFeedbackUrl(), true);
                }
                Analytics.getInstance().onEvent(activity, "wode_gongneng_tousufankui");
                break;
            case 17:       //  微信提醒
                if (!checkLogin(activity, true)) {
                    return;
                }
                if (!TextUtils.isEmpty(beanAction.getUrl())) {
                    WebViewActivity.start(activity, beanAction.getUrl());
                } else {
                    WebViewActivity.start(activity, ApiEndpoints.WebPageUrls.getWeixinUrl());
                }
                Analytics.getInstance().onEvent(activity, "wode_gongneng_weixintixing");
                break;
            case 19:       //  我的返利
                if (!checkLogin(activity, true)) {
                    return;
                }
                ActivityLauncher.start(activity, MyFanliActivity.class);
                break;
            case 20:
            case 21:
                // Codes 20 and 21 share this branch; a logged-in user with an empty URL gets no
                // page and no message.
                if (!checkLogin(activity, true)) {
                    return;
                }
                if (!TextUtils.isEmpty(beanAction.getUrl())) {
                    WebViewActivity.startNoToolBar(activity, beanAction.getUrl());
                }
                break;
            case 22:       //  up 我要up
                if (!checkLogin(activity, true)) {
                    return;
                }
                ActivityLauncher.start(activity, GoToUpActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_woyaoup");
                break;
            case 23:       // up 关注up主
                if (!checkLogin(activity, true)) {
                    return;
                }
                ActivityLauncher.start(activity, FocusUpActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_guanzhuupzhu");
                break;
            case 24:       // up 我的个人主页
                if (!checkLogin(activity, true)) {
                    return;
                }
                // Opens the current user's own page, using the ID from the session and tab 0.
                UpUserPageActivity.Companion.start(activity, UserSession.getInstance().getUserId(), 0);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_wodezhuye");
                break;
            case 26:
                if (!checkLogin(activity, true)) {
                    return;
                }
                MyPayRecordActivity.start(activity);
                break;
            case 27:
                if (!checkLogin(activity, true)) {
                    return;
                }
                MyVideoActivity.Companion.start(activity);
                break;
            case 28:    // SVIP
                if (!checkLogin(activity, true)) {
                    return;
                }
                openSvipRechargePage(activity);
                break;

            case 1001:
                // Passes false so no login screen opens yet; whether login is required is decided
                // below by the item's own flag.
                if (checkLogin(activity, false)) {
                    if (!TextUtils.isEmpty(beanAction.getUrl())) {
                        WebViewActivity.startNoToolBar(activity, beanAction.getUrl());
                    }
                } else {
                    // Only items flagged as needing login send a logged-out user to the login
                    // screen; others open the URL either way.
                    if (beanAction.is_need_login()) {
                        LoginActivity.startForResult(activity);
                    } else {
                        // An empty URL does nothing in both the logged-in and the logged-out
                        // paths.
                        if (!TextUtils.isEmpty(beanAction.getUrl())) {
                            WebViewActivity.startNoToolBar(activity, beanAction.getUrl());
                        }
                    }
                }
                break;
            default:
                // Builds a fresh BeanAction with only the code, title and URL set. Example: action
                // 25 with title "Tools" opens ToolBoxActivity with that title. Branches in
                // handleAction that read extraId, cateId or hejiId get whatever a new BeanAction
                // holds for them.
                BeanAction action = new BeanAction();
                action.setActionCode(beanAction.getAction());
                action.setText1(beanAction.getTitle());
                action.setWebUrl(beanAction.getUrl());
                // No second fast-click check happens in handleAction, so this forwarded call runs
                // even though the tap was already counted above.
                handleAction(activity, action);
                break;
        }
    }

    // ==================== 账号安全相关 ====================

    /**
     * 打开重置密码页面
     */
    public static void openResetPassword(Context context, String phone) {
        IndexConfig indexConfig = IndexConfig.getInstance();
        // The IndexConfig flag chooses between the account-check flow, which ignores the phone
        // argument, and the quick reset screen, which receives it.
        if (indexConfig.isAccessAdjustIo()) {
            HwForgetPwdCheckAccountActivity.Companion.start(context);
        } else {
            // The context is cast to Activity only on this branch, so a non-Activity Context works
            // only when the flag above is true.
            QuickResetPasswordActivity.Companion.start((Activity) context, phone);
        }
    }

    /**
     * 处理渠道广告的页面跳转
     */
    public static void handleChannelAd(Activity activity, JBeanIndexExtra.ChannelAdInfoBean bean) {
        // showType selects the target: 0 a push ad, 1 a game detail page, 4 a web page with
        // showExtra as its URL; any other value does nothing.
        if (bean.getShowType() == 0) {
            BeanPushAd ad = new BeanPushAd();
            ad.setTuiType(bean.getShowExtra());
            // showExtra becomes the ad's type, and the heji ID is copied only when that type is
            // "31"; for other types the ad ID stays unset.
            if ("31".equals(bean.getShowExtra())) {
                ad.setId(bean.getHejiId());
            }
            // PushAdJumper then decides the destination from the ad's fields, so this route
            // depends on its handling of the type value.
            PushAdJumper.openPushAd(activity, ad);
        } else if (bean.getShowType() == 1) {
            // showExtra is reused here as the game ID, with the class ID taken from the bean, and
            // the whole BeanGame object is passed to the detail screen.
            BeanGame game = new BeanGame();
            game.setId(bean.getShowExtra());
            game.setClassid(bean.getClassId());
            GameDetailActivity.start(activity, game);
        } else if (bean.getShowType() == 4) {
            // The URL is passed as it is; an empty showExtra is not checked before the page opens.
            WebViewActivity.start(activity, bean.getShowExtra());
        }
    }

}
