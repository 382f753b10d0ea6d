package app.api;

import android.app.Activity;
import android.text.TextUtils;
import com.a3733.cwbgamebox.bean.OpenAccountPayResult;
import com.a3733.gamebox.bean.BeanGameList;
import com.a3733.gamebox.bean.BeanMakeGold;
import com.a3733.gamebox.bean.BeanUrlCheck;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanCardDetail;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.bean.JBeanCouponStatus;
import com.a3733.gamebox.bean.JBeanDayPay;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanGoldDial;
import com.a3733.gamebox.bean.JBeanIndexAdConfigExtra;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.bean.JBeanInviteCount;
import com.a3733.gamebox.bean.JBeanMyFanli;
import com.a3733.gamebox.bean.JBeanNewsDetail;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.bean.JBeanOnline;
import com.a3733.gamebox.bean.JBeanPlayerRecommendInfo;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.bean.JBeanPolishSaleAccount;
import com.a3733.gamebox.bean.JBeanRsaKey;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.bean.JBeanStrategyAddGold;
import com.a3733.gamebox.bean.JBeanTouTiao;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeDetail;
import com.a3733.gamebox.bean.cy.JBeanComment;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct2Info;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.a3733.gamebox.bean.homepage.JBeanHomePage;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealIndex;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealItem;
import java.util.LinkedHashMap;
import java.util.List;
import app.account.PreferenceStore;

public class GameApi extends BaseApiClient {

    /**
     * The page size is a string constant because every parameter value in these maps is a String.
     */
    public static final String PAGE_SIZE = "10";

    // 获取返利列表
    public void requestFanliList(Activity activity, int status, int page, HttpCallback<JBeanMyFanli> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("status", status + "");
        params.put("page", String.valueOf(page));
        sendRequest(activity, httpCallback, JBeanMyFanli.class, buildRequest("api/rebate/getList", params));
    }

    // 获取广告设置
    public void requestAdConfig(Activity activity, HttpCallback<JBeanIndexAdConfigExtra> callback) {
        sendRequest(activity, callback, JBeanIndexAdConfigExtra.class, buildRequest("api/index/getAd", getCommonParams()));
    }

    // 获取下载活动
    public void requestDownActivities(Activity activity, HttpCallback<JBeanHomeDownAct> callback) {
        sendRequest(activity, callback, JBeanHomeDownAct.class, buildRequest("api/index/getDownActivity", getCommonParams()));
    }

    // 金币转盘
    public void requestGoldDial(Activity activity, HttpCallback<JBeanGoldDial> callback) {
        sendRequest(activity, callback, JBeanGoldDial.class, buildRequest("api/gold_dial/goldDialList", getCommonParams()));
    }

    // 获取下载活动详情
    public void requestDownActivityDetail(Activity activity, int id,HttpCallback<JBeanHomeDownAct2Info> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", String.valueOf(id));
        sendRequest(activity, callback, JBeanHomeDownAct2Info.class, buildRequest("api/index/getDownActivityInfo", params));
    }

    // 领取卡奖励
    public void receiveCardReward(Activity activity, int id, String xiaoHaoId, HttpCallback<JBeanCardDetail> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", String.valueOf(id));
        // xh_id is added only for a non-empty xiaoHaoId. A null or "" id sends the request without
        // that key, rather than with an empty value.
        if (!TextUtils.isEmpty(xiaoHaoId)) {
            params.put("xh_id", xiaoHaoId);
        }
        sendRequest(activity, callback, JBeanCardDetail.class, buildRequest("api/index/receiveRrize", params));
    }

    // 获取周福利
    public void requestWeekWealIndex(Activity activity, HttpCallback<JBeanHomeWeekWealIndex> httpCallback) {
        sendRequest(activity, httpCallback, JBeanHomeWeekWealIndex.class, buildRequest("api/week_welfare/index", getCommonParams()));
    }

    // 获取首页
    public void requestIndex(int pageNoId, Activity activity,
                             HttpCallback<JBeanIndexIndex> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(pageNoId));
        params.put("v", "1");
        sendRequest(activity, httpCallback, JBeanIndexIndex.class, buildRequest("api/index/index", params));
    }

    // 获取周福利项目
    public void requestWeekWealItems(Activity activity, int type, HttpCallback<JBeanHomeWeekWealItem> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("type", type + "");
        sendRequest(activity, httpCallback, JBeanHomeWeekWealItem.class, buildRequest("api/week_welfare/item", params));
    }

    // 获取首页
    public void requestHomePageNew(Activity activity, String use_ewm, int pageNoId, HttpCallback<JBeanHomePage> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("v", "1");
        params.put("page", String.valueOf(pageNoId));
        params.put("use_ewm",use_ewm);
        sendRequest(activity, callback, JBeanHomePage.class, buildRequest("api/index/indexNew", params));
    }


    /**
     * This is the same as requestHomePageNew but without use_ewm, and it targets indexV2.
     */
    public void requestHomePageV2(Activity activity, int pageNoId, HttpCallback<JBeanHomePage> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("v", "1");
        params.put("page", String.valueOf(pageNoId));
        sendRequest(activity, callback, JBeanHomePage.class, buildRequest("api/index/indexV2", params));
    }


    // 获取同一厂商的其他游戏
    public void requestCpOtherGames(Activity activity, String gameId, int pageNoId, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(pageNoId));
        params.put("id", gameId);
        sendRequest(activity, callback, BeanGameList.class, buildRequest("api/game/getCPOtherGame", params));
    }

    // 获取在线列表
    public void requestOnlineList(Activity activity, int id, HttpCallback<JBeanOnline> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(id));
        sendRequest(activity, callback, JBeanOnline.class, buildRequest("api/index/onlineList", params));
    }

    // 获取下载活动详情
    public void requestDownActivityInfo(Activity activity, int id,HttpCallback<JBeanHomeDownActInfo> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", String.valueOf(id));
        sendRequest(activity, callback, JBeanHomeDownActInfo.class, buildRequest("api/index/getDownActivityInfo", params));
    }

    // 获取rsa key
    public void requestRsaKey(Activity activity, HttpCallback<JBeanRsaKey> callback) {
        sendRequest(activity, callback, JBeanRsaKey.class, buildRequest("api/index/rsaKey", getCommonParams()));
    }

    // 获取资讯详情
    public void requestNewsDetail(String id, Activity activity, HttpCallback<JBeanNewsDetail> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", id);
        sendRequest(activity, httpCallback, JBeanNewsDetail.class, buildRequest("api/news/read", params));
    }

    // 获取赚金币中的应用赚列表
    public void requestIntegralApps(Activity activity, int page, HttpCallback<JBeanGameList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanGameList.class, buildRequest("api/integral/apps", params));
    }

    // 获取小号交易详情
    public void requestTradeDetail(Activity activity, String tradeId, HttpCallback<JBeanXiaoHaoTradeDetail> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("tradeId", tradeId);
        sendRequest(activity, httpCallback, JBeanXiaoHaoTradeDetail.class, buildRequest("api/xiaohao/tradeItem", params));
    }

    // 获取头条数据
    public void requestToutiao(Activity activity, int position, HttpCallback<JBeanTouTiao> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("position", String.valueOf(position));
        sendRequest(activity, httpCallback, JBeanTouTiao.class, buildRequest("api/index/toutiao", params));
    }

    // 检查是否玩过游戏
    public void checkGamePlayed(Activity activity, String gameId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/game/isPlayGame", params));
    }

    // 查询是否为svip
    public void requestSvipStatus(boolean needRefreshSvipStatus, Activity activity, HttpCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("returnErr", needRefreshSvipStatus ? "1" : "0");
        sendRequest(activity, callback, JBeanUser.class, buildRequest("api/user/memIsSvip", params));
    }

    /**
     * The whole list is serialised to one JSON string under "apps", so the server receives a
     * single form value rather than repeated keys.
     */
    public void reportInstalledApps(Activity activity, List<BeanMakeGold> apps, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("apps", JsonUtils.toJson(apps));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/integral/installedApps", params));
    }

    // 检查代金券状态
    public void  checkCoupon(Activity activity, String xhId, String couponId, String gameId, HttpCallback<JBeanCouponStatus> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("xhId", xhId);
        params.put("couponId", couponId);
        params.put("gameId", gameId);
        sendRequest(activity, callback, JBeanCouponStatus.class, buildRequest("api/coupon/checkCoupon", params));
    }

    /**
     * The callback passed to sendRequest is null, so the caller gets no result or error for this
     * reward claim. Use claimMissionRewardWithCallback when the outcome matters. Both hit the same
     * endpoint with the same parameters.
     */
    public void claimMissionReward(Activity activity, String type) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("type", type);
        sendRequest(activity, null, JBeanBase.class, buildRequest("api/mission/reward", params));
    }

    public void addMainGameGold(Activity mActivity, String gameId, HttpCallback<JBeanStrategyAddGold> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("ruleId", gameId);
        sendRequest(mActivity, callback, JBeanStrategyAddGold.class, buildRequest("api/main_game/addGold", params));
    }

    /**
     * This is the same request as claimMissionReward, but the response is delivered to the given
     * callback.
     */
    public void claimMissionRewardWithCallback(Activity activity, String type, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("type", type);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/mission/reward", params));
    }

    // 获取资讯列表
    public void requestNewsList(String gameTitle, String classId, int page, Activity activity, HttpCallback<JBeanNewsList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameTitle", gameTitle);
        params.put("classId", classId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanNewsList.class, buildRequest("api/news/index", params));
    }

    // 获取游戏资讯
    public void requestGameNewsList(Activity activity, String gameId, int classId, int page, String listRows, HttpCallback<JBeanNewsList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        params.put("type", String.valueOf(classId));
        params.put("page", String.valueOf(page));
        params.put("listRows", listRows);
        sendRequest(activity, httpCallback, JBeanNewsList.class, buildRequest("api/news/gameNewsList", params));
    }

    /**
     * This is identical to requestGameNewsList plus an isOverdue flag, which is sent as a decimal
     * string.
     */
    public void requestGameNewsListOverdue(Activity activity, String gameId, int classId, int page, String listRows, int isOverdue, HttpCallback<JBeanNewsList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        params.put("type", String.valueOf(classId));
        params.put("page", String.valueOf(page));
        params.put("listRows", listRows);
        params.put("isOverdue", String.valueOf(isOverdue));
        sendRequest(activity, httpCallback, JBeanNewsList.class, buildRequest("api/news/gameNewsList", params));
    }

    /**
     * This fixes the page size at "20" and delegates to requestGameNewsList.
     */
    public void requestGameNewsListDefault(Activity activity, String gameId, int classId, int page, HttpCallback<JBeanNewsList> httpCallback) {
        requestGameNewsList(activity, gameId, classId, page, "20", httpCallback);
    }

    // 热门资讯
    public void requestHotNews(Activity activity, String classId, String title, int page, HttpCallback<JBeanNewsMessage> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", classId);
        params.put("title", title);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanNewsMessage.class, buildRequest("api/news/hotList", params));
    }

    // 领取返利奖励
    public void obtainRebateAward(Activity activity, String activityId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("activityId", activityId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/rebate/obtainAward", params));
    }

    // 获取资讯消息列表
    public void requestNewsMessages(Activity activity, String type, int page, HttpCallback<JBeanNewsMessage> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", type);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanNewsMessage.class, buildRequest("api/news/message", params));
    }

    // 将评论设为已读
    public void markCommentsRead(Activity activity, HttpCallback<JBeanBase> callback) {
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/comment/setCommentRead", getCommonParams()));
    }

    // 购买开户
    public void purchaseOpeningAccount(Activity activity, int gameId, HttpCallback<OpenAccountPayResult> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", String.valueOf(gameId));
        sendRequest(activity, callback, OpenAccountPayResult.class, buildRequest("api/xiaohao/purchaseOpeningAccount", params));
    }

    // 参与测试
    public void participateInternalTest(Activity activity, String id, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", id);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/internal_test/participateTest", params));
    }

    /**
     * This request goes to pay/api rather than api/, unlike the other calls in this class.
     */
    public void cancelPayOrder(Activity mActivity, String orderId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("orderId", orderId);
        sendRequest(mActivity, callback, JBeanBase.class, buildRequest("pay/api/cancelOrder", params));
    }

    /**
     * score is sent under the key "status" and labelIds under the key "id". The server reads them
     * by those names, so the keys must stay as they are even though they differ from the argument
     * names.
     */
    public void addGameRecommend(Activity mActivity, String gameId, int score, String labelIds, String content, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        params.put("status", String.valueOf(score));
        params.put("id", labelIds);
        params.put("content", content);
        sendRequest(mActivity, callback, JBeanBase.class, buildRequest("api/game/addGameRecommend", params));
    }

    // 获取评论列表
    public void requestCommentList(String id, String fid, String bizType, int sort,
                                   String listRows, Activity activity,
                                   HttpCallback<JBeanComment> httpCallback) {
        // The literal "20" is passed ahead of the caller's listRows into getReplies. The argument
        // order there decides which value means what.
        getReplies(id, fid, bizType, sort, "20", listRows, activity, httpCallback);
    }

    // 获取推荐详情
    public void requestRecommendInfo(Activity activity, String gameId, String id, HttpCallback<JBeanPlayerRecommendInfo> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        params.put("id", id);
        sendRequest(activity, callback, JBeanPlayerRecommendInfo.class, buildRequest("api/game/getRecommendInfo", params));
    }

    public void requestRecommendDraft(Activity activity, HttpCallback<JBeanPlayerRecommendInfo> callback) {
        sendRequest(activity, callback, JBeanPlayerRecommendInfo.class, buildRequest("api/game/getRecommendDraft", getCommonParams()));
    }

    /**
     * listRows is hard-coded to "10" here rather than the "20" used by most list calls.
     */
    public void requestRecommendList(Activity activity, int page, String gameId, HttpCallback<JBeanPlayerRecommendList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "10");
        params.put("gameId", gameId);
        sendRequest(activity, callback, JBeanPlayerRecommendList.class, buildRequest("api/game/getRecommendList", params));
    }

    /**
     * recommendId is sent as reId, and the int type as a decimal string.
     */
    public void thumbRecommend(Activity activity, String recommendId, int type, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("reId", recommendId);
        params.put("type", String.valueOf(type));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/game/recommendThumb", params));
    }

    /**
     * pid is sent as t_id and xhId as xh_id.
     */
    public void requestPolishSaleAccount(Activity mActivity, String pid, String xhId, HttpCallback<JBeanPolishSaleAccount> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("t_id", pid);
        params.put("xh_id", xhId);
        sendRequest(mActivity, callback, JBeanPolishSaleAccount.class, buildRequest("api/xiaohao/polish", params));
    }

    /**
     * This goes through subscribeRequest with false rather than sendRequest. activityID is sent as
     * pop_id, and activityVersion is sent as pop_type.
     */
    public void logPopClose(Activity activity, int type, String activityID, int activityVersion, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("type", String.valueOf(type));
        params.put("pop_id", activityID);
        params.put("pop_type", String.valueOf(activityVersion));
        subscribeRequest(activity, callback, JBeanBase.class, buildRequest("v2024/index/popcloseLog", params), false);
    }

    /**
     * Only the password passes through rsaEncrypt before it is put in the map. The username, the
     * security question and the answer are sent as given. The inviter comes from PreferenceStore at
     * call time, not from the caller.
     */
    public void registerAccount(Activity activity, String username, String question, String answer, String password, HttpCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("username", username);
        // The password is encrypted here, while the map is built, so the plain value never becomes
        // a parameter.
        params.put("password", rsaEncrypt(password));
        params.put("question_1", question);
        params.put("answer_1", answer);
        // inviterUserId is read from the shared PreferenceStore instance, so its value depends on
        // whatever invite command is stored when registration runs.
        params.put("inviterUserId", PreferenceStore.getInstance().getInviteCommand());
        subscribeRequest(activity, callback, JBeanUser.class, buildRequest("api/user/registerNew", params), false);
    }

    /**
     * The page size is fixed at "20", and keyword is passed through as given.
     */
    public void requestRebateGameList(Activity activity, int page, String keyword, HttpCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        params.put("keyword", keyword);
        sendRequest(activity, callback, JBeanGameList.class, buildRequest("api/rebate/gameList", params));
    }

    /**
     * These three identifiers are sent under snake_case keys, matching what the cloud endpoint
     * expects.
     */
    public void reportCloudOutLine(Activity activity, String equipId, String appId, String gamePackageName, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("equip_id", equipId);
        params.put("app_id", appId);
        params.put("game_package_name", gamePackageName);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/cloud_mounted/outLine", params));
    }

    /**
     * status is always sent as "-1". Callers cannot filter by status here, unlike
     * requestFanliList, which takes status from its argument.
     */
    public void requestMyFanli(Activity activity, int page, HttpCallback<JBeanFanli> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("status", String.valueOf(-1));
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanFanli.class, buildRequest("api/rebate/mine", params));
    }

    /**
     * Exactly one of gameId or appId is sent. A non-empty gameId wins and mainGameId is then
     * ignored. appId is used only when gameId is null or "". xhId and date are always added, even
     * when they are null.
     */
    public void requestDayPay(Activity activity, String gameId, String mainGameId, String suitId, String month, HttpCallback<JBeanDayPay> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // TextUtils.isEmpty treats both null and "" as empty, so a blank gameId falls through to
        // the appId branch.
        if (!TextUtils.isEmpty(gameId)) {
            params.put("gameId", gameId);
        } else {
            params.put("appId", mainGameId);
        }
        params.put("xhId", suitId);
        params.put("date", month);
        sendRequest(activity, callback, JBeanDayPay.class, buildRequest("api/rebate/myDayPay", params));
    }

    public void requestInviteCount(Activity activity, HttpCallback<JBeanInviteCount> callback) {
        sendRequest(activity, callback, JBeanInviteCount.class, buildRequest("api/user/inviteCount", getCommonParams()));
    }

    /**
     * ids is sent as one JSON string. page is converted from int, and listRows is fixed at "20"
     * for every call.
     */
    public void requestServerList(List<String> ids, String gameId, String type, int page, Activity activity, HttpCallback<JBeanServerList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("ids", JsonUtils.toJson(ids));
        params.put("gameId", gameId);
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanServerList.class, buildRequest("api/server/index", params));
    }

    /**
     * The gameId argument is sent under the key "type".
     */
    public void addWatchLog(Activity activity, String gameId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("type", gameId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/watch_log/addWatchLog", params));
    }

    /**
     * selectDate is sent as signDate in whatever format the caller supplies. It is not parsed or
     * checked here.
     */
    public void repairSign(Activity activity, String selectDate, HttpCallback<JBeanClockIn> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("signDate", selectDate);
        sendRequest(activity, callback, JBeanClockIn.class, buildRequest("api/user/repairSign", params));
    }

    /**
     * Like popcloseLog and registerNew, this uses subscribeRequest with false rather than
     * sendRequest.
     */
    public void checkUrlRepeat(Activity activity, String old_down_url, HttpCallback<BeanUrlCheck> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("old_down_url", old_down_url);
        subscribeRequest(activity, callback, BeanUrlCheck.class, buildRequest("api/update/repeatCheck", params), false);
    }

    /**
     * The userName argument is sent as the new "email". status is sent as "step", so one endpoint
     * handles several stages of the replacement.
     */
    public void replaceEmail(Activity activity, String userName, String code, int status, String oldEmail, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("email", userName);
        params.put("code", code);
        params.put("step", String.valueOf(status));
        params.put("oldEmail", oldEmail);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/user/replaceEmail", params));
    }

}
