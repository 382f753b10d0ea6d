package api;

import android.app.Activity;
import android.text.TextUtils;
import com.a3733.cwbgamebox.bean.BeanCloudScreenshot;
import com.a3733.cwbgamebox.bean.BeanCouponDilate;
import com.a3733.cwbgamebox.bean.BeanQQMiniGameFCM;
import com.a3733.cwbgamebox.bean.BeanSandboxInit;
import com.a3733.cwbgamebox.bean.CreateBuyGameOrder;
import com.a3733.cwbgamebox.bean.CreateBuyGameOrder2;
import com.a3733.gamebox.bean.JBeanAccountInfo;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanCardDetail;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.bean.JBeanCardTaoList;
import com.a3733.gamebox.bean.JBeanCheckBirthday;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.bean.JBeanCouponFisrtReceive;
import com.a3733.gamebox.bean.JBeanFeedBackList;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.bean.JBeanGitfCenter;
import com.a3733.gamebox.bean.JBeanInt;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.JBeanXiaoHaoCreateOrder;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 接口请求类
 */
public class GameApi extends BaseApiClient {

    /**
     * Page size sent as a string. Most list calls below use TYPE_20 or "20" instead.
     */
    public static final String PAGE_SIZE = "10";
    /**
     * The value 20 as a string. Despite its name, it serves as the listRows page size, for example
     * in getRecommendList and getTaoHaoList.
     */
    public static final String TYPE_20 = "20";

    // 单例
    public static final GameApi INSTANCE = new GameApi();

    public GameApi() {
        // Every request from this client is marked as needing a logged-in user. The flag is set in
        // the constructor, before INSTANCE can hand the object out.
        isLoginRequired = true;
    }

    public static GameApi getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the Retrofit instance for one server base URL on top of the given OkHttpClient. Calls
     * are adapted to RxJava 2 types. No converter factory is registered, so responses are not
     * converted to beans at this level.
     */
    @Override
    public Retrofit createRetrofit(OkHttpClient okHttpClient, String server) {
        // Retrofit's baseUrl rejects a server string that is not a valid HTTP or HTTPS URL, and it
        // normally requires a trailing slash when the URL has a path.
        return new Retrofit.Builder()
                .baseUrl(server)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * 推荐游戏列表
     */
    public void getRecommendList(Activity activity, int page, ApiCallback<JBeanPlayerRecommendList> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("page", String.valueOf(page));
        // Pages of 20 items; page 3 therefore covers items 41 to 60.
        params.put("listRows", GameApi.TYPE_20);
        // type is fixed to "1" for this list.
        params.put("type", "1");
        sendRequest(activity, callback, JBeanPlayerRecommendList.class, buildRequest("api/game/getRecommendList", params));
    }

    /**
     * 根据卡获取我的小号列表
     */
    public void getMyXiaoHaoListByCard(Activity activity, String cardId, ApiCallback<JBeanXiaoHaoChooseAccount> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("cardId", cardId);
        sendRequest(activity, callback, JBeanXiaoHaoChooseAccount.class, buildRequest("api/xiaohao/myListByCard", params));
    }

    /**
     * 站内信
     */
    public void getInformList(int page, Activity activity, ApiCallback<JBeanFeedBackList> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanFeedBackList.class, buildRequest("web/feedback/inform", params));
    }

    /**
     * 根据游戏ID获取我的小号列表，autoXh 为 -1 时不传
     */
    public void getXiaoHaoListByGameId(Activity activity, String gameId, int autoXh,
                                       ApiCallback<JBeanXiaoHaoChooseAccount> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("gameId", gameId);
        // -1 means "let the server decide": autoXh is left out of the request entirely instead of
        // being sent as "-1". Any other value, including 0, is sent as given.
        if (autoXh != -1) {
            params.put("autoXh", String.valueOf(autoXh));
        }
        sendRequest(activity, callback, JBeanXiaoHaoChooseAccount.class, buildRequest("api/xiaohao/myListByGameId", params));
    }

    public void getXiaoHaoListByGameIdDefault(Activity activity, String gameId,
                                              ApiCallback<JBeanXiaoHaoChooseAccount> callback) {
        // Passes the -1 sentinel, so this request never carries autoXh.
        getXiaoHaoListByGameId(activity, gameId, -1, callback);
    }

    /**
     * 领取卡密
     */
    public void getCardNumber(String cardId, String xhId, Activity activity, int autoXh, ApiCallback<JBeanGetCardNumber> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("cardId", cardId);
        params.put("xhId", xhId);
        // autoXh is always sent here, including 0. There is no -1 omission rule as in the
        // small-account lookup.
        params.put("autoXh", String.valueOf(autoXh));
        sendRequest(activity, callback, JBeanGetCardNumber.class, buildRequest("api/card/get", params));
    }

    /**
     * 确定指定小号用户
     */
    public void appointXiaoHaoUser(Activity activity, String tradeId, String bargainId, String oldAmount, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("tradeId", tradeId);
        params.put("bargainId", bargainId);
        // oldAmount travels as a string exactly as given; no numeric formatting happens here.
        params.put("oldAmount", oldAmount);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/appointUser", params));
    }

    /**
     * 放回卡包
     */
    public void recoverCard(Activity activity, String id, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("id", id);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/card/logToRecovery", params));
    }

    /**
     * 管理员删除用户头像
     */
    public void deleteAvatar(String userId, Activity activity, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        // String.valueOf on a String returns the same text, except that a null userId becomes the
        // text "null".
        params.put("userId", String.valueOf(userId));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/admin/delAvatar", params));
    }

    /**
     * 管理员删除评论
     */
    public void deleteComment(String commentId, Activity activity, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        // String.valueOf turns a null commentId into the text "null" rather than leaving the value
        // null.
        params.put("commentId", String.valueOf(commentId));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/admin/delComment", params));
    }

    /**
     * 绑定邮箱
     */
    public void bindEmail(Activity activity, String email, String code, int step, String question1, String answer1, String password, String newPassword, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("email", email);
        params.put("code", code);
        // step is sent as its decimal string, for example 2 becomes "2".
        params.put("step", String.valueOf(step));
        params.put("question_1", question1);
        params.put("answer_1", answer1);
        params.put("password", password);
        params.put("newPassword", newPassword);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/user/bindEmail", params));
    }

    public void bindEmailDefault(Activity activity, String email, String code, int step, String question1, String answer1, ApiCallback<JBeanBase> callback) {
        // Sends "" for password and newPassword rather than leaving them out, so the server
        // receives both keys as empty values.
        bindEmail(activity, email, code, step, question1, answer1, "", "", callback);
    }

    /**
     * 取消议价
     */
    public void cancelBargain(Activity activity, String tradeId, String bargainId, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("tradeId", tradeId);
        params.put("bargainId", bargainId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/cancelBargain", params));
    }

    /**
     * 屏蔽用户
     */
    public void blockUser(Activity activity, String userId, String state, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("userId", userId);
        // userFrom is always "1" for blocks made from this client.
        params.put("userFrom", "1");
        params.put("state", state);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/user/blockUser", params));
    }

    /**
     * 关闭订单
     */
    public void closeOrder(Activity activity, String orderId, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("orderId", orderId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/order/close", params));
    }

    /**
     * 查看卡详情
     */
    public void readCard(String cardId, String xhId, Activity activity, ApiCallback<JBeanCardDetail> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("cardId", cardId);
        params.put("xhId", xhId);
        sendRequest(activity, callback, JBeanCardDetail.class, buildRequest("api/card/read", params));
    }

    /**
     * 卡列表
     */
    public void getCardList(String gameId, String classId, String xhId, int isHot,
                            Activity activity, ApiCallback<JBeanCardList> callback) {
        // Always requests pages of TYPE_20 rows. For another size, call getCardIndexList directly.
        getCardIndexList(gameId, classId, xhId, isHot, GameApi.TYPE_20, activity, callback);
    }

    /**
     * 礼包中心列表
     */
    public void getGiftCenterList(int type, String keyword, int page, Activity activity, ApiCallback<JBeanGitfCenter> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("keyword", keyword);
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        // Literal "20" rather than TYPE_20; both send the same value.
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanGitfCenter.class, buildRequest("api/card/cardList", params));
    }

    public void getCardNumberDefault(String cardId, String xhId, Activity activity,
                                     ApiCallback<JBeanGetCardNumber> callback) {
        // autoXh is fixed at 0, so unlike getXiaoHaoListByGameId the key is still sent, with the
        // value "0".
        getCardNumber(cardId, xhId, activity, 0, callback);
    }

    public void getCardListDefault(String gameId, String classId, int isHot,
                                   Activity activity, ApiCallback<JBeanCardList> callback) {
        // No small-account filter: xhId is passed as null.
        getCardList(gameId, classId, null, isHot, activity, callback);
    }

    public void getCardIndexList(String gameId, String classId, String xhId, int isHot,
                                 String listRows, Activity activity, ApiCallback<JBeanCardList> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("gameId", gameId);
        params.put("classId", classId);
        params.put("xhId", xhId);
        // isHot goes out as "1" only when it equals 1; any other value puts a null value under the
        // key, so how an absent flag is sent depends on how buildRequest treats null values.
        params.put("isHot", isHot == 1 ? "1" : null);
        params.put("page", String.valueOf(isHot));
        params.put("listRows", listRows);
        sendRequest(activity, callback, JBeanCardList.class, buildRequest("api/card/index", params));
    }

    /**
     * 获取淘号列表
     */
    public void getTaoHaoList(String cardId, int page, Activity activity, ApiCallback<JBeanCardTaoList> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("cardId", cardId);
        params.put("page", String.valueOf(page));
        params.put("listRows", GameApi.TYPE_20);
        sendRequest(activity, callback, JBeanCardTaoList.class, buildRequest("api/card/taohao", params));
    }

    /**
     * 修改首页开启状态
     */
    public void changeOpenIndex(Activity activity, String status, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("status", status);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/user/changeOpenIndex", params));
    }

    /**
     * 检查议价
     */
    public void checkBargain(Activity activity, String tradeId, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("tradeId", tradeId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/checkBargain", params));
    }

    /**
     * 检测用户生日
     */
    public void checkBirthday(boolean is_close, Activity activity, ApiCallback<JBeanCheckBirthday> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        // The boolean is sent as "1" or "0", never as "true" or "false".
        params.put("is_close", is_close ? "1" : "0");
        // This call goes through subscribeRequest with false instead of sendRequest, so it uses a
        // different dispatch path from most calls here.
        subscribeRequest(activity, callback, JBeanCheckBirthday.class, buildRequest("api/user/checkBirthday", params), false);
    }

    /**
     * 评论点击统计
     */
    public void clickComment(Activity activity, String sourceId, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("sourceId", sourceId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/comment/clickComment", params));
    }

    /**
     * 获取QQ小游戏防沉迷
     */
    public void getQqMiniGameFcm(Activity activity, String appId, String link, String type, ApiCallback<BeanQQMiniGameFCM> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("type", type);
        // app_id and link are added only when non-empty, so a null or "" value never reaches the
        // server under these keys. type is always sent, even when null.
        if (!TextUtils.isEmpty(appId)) {
            params.put("app_id", appId);
        }
        if (!TextUtils.isEmpty(link)) {
            params.put("link", link);
        }
        sendRequest(activity, callback, BeanQQMiniGameFCM.class, buildRequest("api/game/qqGameFCM", params));
    }

    /**
     * 沙盒初始化
     */
    public void initSandbox(Activity activity, String packageName, String gameName, ApiCallback<BeanSandboxInit> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        // The server expects snake_case keys here, unlike the camelCase keys used by most other
        // calls.
        params.put("game_package_name", packageName);
        params.put("game_name", gameName);
        sendRequest(activity, callback, BeanSandboxInit.class, buildRequest("api/Sandbox/init", params));
    }

    /**
     * 检测用户信息
     */
    public void checkUserInfo(Activity activity, String username, ApiCallback<JBeanAccountInfo> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        // username is sent as given, with no trimming or emptiness check.
        params.put("username", username);
        sendRequest(activity, callback, JBeanAccountInfo.class, buildRequest("api/user/checkUserInfo", params));
    }

    /**
     * 观看增加点数
     */
    public void signWatchAddPoints(Activity activity, int type, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("type", String.valueOf(type));
        // type is sent as a decimal string.
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/watch_log/signWatchAddPoints", params));
    }

    /**
     * 云挂机截图
     */
    public void screenshotCloudApp(Activity activity, String equip_id, String app_id, ApiCallback<BeanCloudScreenshot> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        // The same equip_id and app_id pair identifies the target in both the screenshot and
        // uninstall calls.
        params.put("equip_id", equip_id);
        params.put("app_id", app_id);
        sendRequest(activity, callback, BeanCloudScreenshot.class, buildRequest("api/cloud_mounted/screenshot", params));
    }

    /**
     * 评论操作
     */
    public void commentAction(BeanComment comment, String action, Activity activity, ApiCallback<JBeanInt> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        // comment must not be null; its source and comment ids identify the target of the action.
        // The response carries an integer result.
        params.put("sourceId", comment.getSourceId());
        params.put("commentId", comment.getCommentId());
        params.put("action", action);
        sendRequest(activity, callback, JBeanInt.class, buildRequest("api/comment/action", params));
    }

    /**
     * 云挂机卸载应用
     */
    public void uninstallApp(Activity activity, String equip_id, String app_id, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("equip_id", equip_id);
        params.put("app_id", app_id);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/cloud_mounted/uninstallApp", params));
    }

    /**
     * 获取评论列表
     */
    public void getCommentList(String type, String id, int listRows, int maxId,
                               Activity activity, ApiCallback<JBeanCommentList> callback) {
        // A plain list is the per-user list with no user filter: userId is null.
        getCommentListBySource(null, type, id, listRows, maxId, activity, callback);
    }

    /**
     * 获取指定用户的评论列表
     */
    public void getCommentListBySource(String userId, String type, String id, int listRows, int maxId,
                                       Activity activity, ApiCallback<JBeanCommentList> callback) {
        // Fills the remaining argument with null and forwards everything to getComments.
        getComments(userId, type, id, null, listRows, maxId, activity, callback);
    }

    public void submitRebate(Activity activity, String gameId, String appId, String xhId,
                             String date, String gameArea, String gameRoleName, String gameRoleId, String contact,
                             String remark, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        // Exactly one of gameId and appId identifies the game. gameId wins whenever it is
        // non-empty; appId is sent only when gameId is null or "", even if appId is also null.
        if (!TextUtils.isEmpty(gameId)) {
            params.put("gameId", gameId);
        } else {
            params.put("appId", appId);
        }
        params.put("xhId", xhId);
        params.put("date", date);
        params.put("gameArea", gameArea);
        params.put("gameRoleName", gameRoleName);
        params.put("gameRoleId", gameRoleId);
        params.put("contact", contact);
        params.put("remark", remark);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/rebate/submit", params));
    }

    public void getPopUpExpansion(Activity activity, ApiCallback<BeanCouponDilate> callback) {
        // Sends only the default parameters, with no extra keys.
        sendRequest(activity, callback, BeanCouponDilate.class, buildRequest("v2024/beginner/popUpExpansion", getDefaultParams()));
    }

    /**
     * 游戏列表
     */
    public void getGameListDefault(String type, String listRows, String page,
                                   int areaType, Activity activity, ApiCallback<JBeanGameList> callback) {
        // areaType is passed on and the extra argument is fixed to "".
        getGameList(type, listRows, page, areaType, "", activity, callback);
    }

    /**
     * 创建小号回收订单
     */
    public void createRecycleOrder(Activity activity, int recycleId, String rmb, ApiCallback<JBeanXiaoHaoCreateOrder> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        // recycleId is sent as a decimal string, while rmb is passed through as given, so its
        // format is the caller's responsibility.
        params.put("recycleId", String.valueOf(recycleId));
        params.put("rmb", rmb);
        sendRequest(activity, callback, JBeanXiaoHaoCreateOrder.class, buildRequest("api/xiaohao/createOrderJL", params));
    }

    /**
     * 优惠券游戏列表，page 为 0 时不传
     */
    public void getGameCoupons(Activity activity, int page, ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        // Page 0 means "no page": the key is omitted so the server applies its own default. Page 1
        // and above are sent as given.
        if (page != 0) {
            params.put("page", String.valueOf(page));
        }

        sendRequest(activity, callback, JBeanGameList.class, buildRequest("api/coupon/gameCoupons", params));
    }

    /**
     * 按订单类型获取优惠券列表
     */
    public void getCouponList(Activity activity, String orderType, int page, ApiCallback<JBeanAllCoupon> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("orderType", orderType);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanAllCoupon.class, buildRequest("api/coupon/couponList", params));
    }

    /**
     * 领取当前游戏下的优惠券
     */
    public void takeCouponByGameId(Activity activity, String gameId, String xhId, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("gameId", gameId);    // 游戏ID
        params.put("xhId", xhId);   // 小号ID
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/coupon/takeByGameId", params));
    }

    /**
     * 领取新人优惠券
     */
    public void receiveNewCoupon(Activity activity, String couponIds, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        // couponIds is sent as a single string, so any separator between ids must be applied by
        // the caller.
        params.put("couponIds", couponIds);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("v2024/beginner/receiveNewCoupon", params));
    }

    /**
     * 获取推送的优惠券
     */
    public void getPushCoupon(Activity activity, ApiCallback<JBeanCoupon> callback) {
        // Needs no parameters beyond the defaults.
        sendRequest(activity, callback, JBeanCoupon.class, buildRequest("api/coupon/getPush", getDefaultParams()));
    }

    /**
     * 领取抵用券
     */
    public void takeCoupon(Activity activity, String couponId, String xhId, ApiCallback<JBeanCoupon> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("couponId", couponId);
        params.put("xhId", xhId);
        sendRequest(activity, callback, JBeanCoupon.class, buildRequest("api/coupon/take", params));
    }

    /**
     * 判断是否领过首次优惠券
     */
    public void isFirstCouponReceived(Activity activity, ApiCallback<JBeanCouponFisrtReceive> callback) {
        // Asks only for the current user's state and sends no extra keys.
        sendRequest(activity, callback, JBeanCouponFisrtReceive.class, buildRequest("api/coupon/isReceiveFirstC", getDefaultParams()));
    }

    /**
     * 根据游戏ID获取优惠券列表
     */
    public void getCouponByGame(Activity activity, String gameId, String xhId, ApiCallback<JBeanAllCoupon> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("gameId", gameId);
        params.put("xhId", xhId);
        sendRequest(activity, callback, JBeanAllCoupon.class, buildRequest("api/coupon/coupon", params));
    }

    /**
     * 获取我的优惠券列表
     */
    public void getMyCoupons(Activity activity, String state, int page, ApiCallback<JBeanCoupon> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("state", state);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanCoupon.class, buildRequest("api/coupon/mine", params));
    }

    /**
     * 创建购买游戏订单
     */
    public void createBuyGameOrder(Activity activity, String gameId, String payway, ApiCallback<CreateBuyGameOrder> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("game_id", gameId);
        params.put("payWay", payway);
        // Unlike most calls in this class, the order request goes through
        // buildRequestBodyWithEncryption instead of buildRequest. The trailing false is passed to
        // that builder unchanged.
        sendRequest(activity, callback, CreateBuyGameOrder.class,
                buildRequestBodyWithEncryption("api/game/createBuyGameOrder", params, false));
    }

    /**
     * 获取支付链接
     */
    public void getPayUrl(Activity activity, String oid, String type, String payway, ApiCallback<CreateBuyGameOrder2> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("orderId", oid);
        params.put("orderType", type);
        params.put("payWay", payway);
        // The payment-link request also uses buildRequestBodyWithEncryption with false, matching
        // createBuyGameOrder, so both steps of a purchase share the same request form.
        sendRequest(activity, callback, CreateBuyGameOrder2.class,
                buildRequestBodyWithEncryption("pay/api/getPayUrl", params, false));
    }

    /**
     * 统计轮播图点击
     */
    public void getBannerStatistics(Activity activity, String bannerId, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("id", bannerId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/statistics/banner", params));
    }

    /**
     * 删除模拟器作弊码
     */
    public void deleteCheatCode(Activity activity, int id, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        // The int id is converted to its decimal string, for example 15 becomes "15".
        params.put("id", String.valueOf(id));
        // Like checkBirthday, this call is dispatched with subscribeRequest and false rather than
        // sendRequest.
        subscribeRequest(activity, callback, JBeanBase.class, buildRequest("v2024/simulator/delCheatCode", params), false);
    }

    public void createTrade(Activity activity, String xhId, String price, String title,
                            String gameArea, String desc, String secret, ArrayList<String> images,
                            String smsCode, String videoUrl, String specifyUser, String roleName, String playFrom,
                            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("xhId", xhId);
        params.put("price", price);
        params.put("title", title);
        params.put("gameArea", gameArea);
        params.put("desc", desc);
        // The trade secret goes through encrypt before being placed in the map; every other field
        // in this request is sent as given.
        params.put("secret", encrypt(secret));
        // images is sent as one JSON array string, for example ["a.png","b.png"]. A null or empty
        // list leaves the key out rather than sending "[]".
        if (images != null && !images.isEmpty()) {
            params.put("images", gson.toJson(images));
        }
        params.put("smsCode", smsCode);
        params.put("videoUrl", videoUrl);
        params.put("roleName", roleName);
        params.put("specifyUser", specifyUser);
        // playFrom is optional and is only sent when non-empty.
        if (!TextUtils.isEmpty(playFrom)) {
            params.put("playFrom", playFrom);
        }

        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/createTrade", params));
    }

    /**
     * 删除草稿
     */
    public void deleteDraft(Activity activity, int class_id, String ids, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        // class_id is sent as a decimal string. ids is passed through unchanged, so its list
        // format is set by the caller.
        params.put("class_id", String.valueOf(class_id));
        params.put("ids", ids);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/comment/delDraft", params));
    }

    /**
     * 统计头条点击
     */
    public void getToutiaoStatistics(Activity activity, String toutiaoId, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getDefaultParams();
        params.put("id", toutiaoId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/statistics/toutiao", params));
    }

    /**
     * 查询是否是新用户
     */
    public void getNewUser(Activity activity, ApiCallback<JBeanBase> callback) {
        // Sends the defaults only. The answer is read from the base bean.
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/user/newUser", getDefaultParams()));
    }
}
