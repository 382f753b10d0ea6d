package app.api;

import android.app.Activity;
import android.text.TextUtils;
import app.account.IndexConfig;
import app.account.PreferenceStore;
import com.a3733.cwbgamebox.bean.UserPaySumData;
import com.a3733.gamebox.bean.BeanGameList;
import com.a3733.gamebox.bean.BeanHomeCollectIndex;
import com.a3733.gamebox.bean.BeanUpRankingTab;
import com.a3733.gamebox.bean.BeanUpTab;
import com.a3733.gamebox.bean.BeanWelfareCenter;
import com.a3733.gamebox.bean.JBeanAdAndCoupon;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanGoldRaffle;
import com.a3733.gamebox.bean.JBeanGoldWon;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanVideoRecommend;
import com.a3733.gamebox.bean.JBeanVideoRecommendById;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseGame;
import com.a3733.gamebox.bean.JBeanXiaoHaoCreateOrder;
import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.bean.JBeanXiaoHaoMyRecycle;
import com.a3733.gamebox.bean.JBeanXiaoHaoOrder;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.bean.JBeanXiaoHaoPayUrl;
import com.a3733.gamebox.bean.JBeanXiaoHaoStatus;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoVideo;
import com.a3733.gamebox.bean.UpHomeSelectIndex;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.bean.uc.JBeantTotalDayGold;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request starts from getCommonParams() and adds its own keys. The map is a LinkedHashMap,
 * so parameters keep the order they are put in.
 */
public class GameApi extends BaseApiClient {
    public static final String PAGE_SIZE = "10";

    public void getCardGameList2(Activity activity, String id, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("id", id);
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanGameList.class, buildRequest("cwb/online_game/cardList", map));
    }

    public void getHomeCardList(Activity activity, int page, HttpCallback<UpHomeSelectIndex> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, UpHomeSelectIndex.class, buildRequest("cwb/online_game/card", map));
    }

    public void getZxwIndex(Activity activity, int page, HttpCallback<UpHomeSelectIndex> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, UpHomeSelectIndex.class, buildRequest("cwb/zxw/index", map));
    }

    public void getSubscribedGames(Activity activity, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        // is_h5 is fixed to "1" for this subscribed-games list.
        map.put("is_h5", "1");
        // The page size is fixed at 20 rows here, independent of PAGE_SIZE. getVideoRecommendList,
        // getGameVideoList, getManageGameList and getManageList also send "listRows" of 20.
        map.put("listRows", 20 + "");
        sendRequest(activity, callback, BeanGameList.class, buildRequest("api/game/subscribeGames", map));
    }

    public void getUpOwnerGames(Activity activity, String gameId, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        map.put("game_id", gameId);
        sendRequest(activity, callback, BeanGameList.class, buildRequest("api/game/getUpOwnerGame", map));
    }

    public void getBtGameRankTabs(Activity activity, HttpCallback<BeanUpRankingTab> callback) {
        sendRequest(activity, callback, BeanUpRankingTab.class, buildRequest("cwb/bt_game/rankTab", getCommonParams()));
    }

    public void redeemRecycle(Activity activity, String id, String price, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("recycleId", id);
        // The recycle id and the redeem price are sent as given strings, with no formatting or
        // validation here.
        map.put("redeemPrice", price);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/redeem", map));
    }

    public void getVideoRecommendList(int page,Activity activity, HttpCallback<JBeanVideoRecommend> callback){
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        map.put("listRows", "20");
        sendRequest(activity, callback, JBeanVideoRecommend.class, buildRequest("api/game/getVideoList", map));
    }

    public void getOnlineSubscribedGames(Activity activity, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanGameList.class, buildRequest("cwb/online_game/subscribeGames", map));
    }

    public void getUpListByTab(Activity activity, String tabId, int page, HttpCallback<BeanGameList> callback){
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        map.put("tab_id", tabId);
        sendRequest(activity, callback, BeanGameList.class, buildRequest("cwb/up/upList", map));
    }

    public void getWebRanking(Activity activity, String type, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("type", type);
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanGameList.class, buildRequest("api/game/webRanking", map));
    }

    public void getUpTabs(Activity activity, HttpCallback<BeanUpTab> callback) {
        sendRequest(activity, callback, BeanUpTab.class, buildRequest("cwb/up/tabList", getCommonParams()));
    }

    public void getSameNameGames(Activity activity, String gameId, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        map.put("game_id", gameId);
        sendRequest(activity, callback, BeanGameList.class, buildRequest("api/game/getSameNameGame", map));
    }

    public void getUpRankingTabs(Activity activity, HttpCallback<BeanUpRankingTab> callback) {
        sendRequest(activity, callback, BeanUpRankingTab.class, buildRequest("api/game/tabUpRanking", getCommonParams()));
    }

    public void getUpCollectList(Activity activity, String upId, int page, HttpCallback<BeanHomeCollectIndex> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("up_id", upId);
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanHomeCollectIndex.class, buildRequest("api/collect/getUpCollectList", map));
    }

    public void getUserDayGoldTotal(Activity activity, HttpCallback<JBeantTotalDayGold> callback) {
        sendRequest(activity, callback, JBeantTotalDayGold.class, buildRequest("api/user/getUserDayGoldTotal", getCommonParams()));
    }

    public void getFrequentGames(Activity activity, String userId, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        map.put("user_id", userId);
        sendRequest(activity, callback, BeanGameList.class, buildRequest("cwb/index/getFrequentGames", map));
    }

    public void getCollectStatus(String classID, String sourceID, Activity activity, HttpCallback<JBeanGameStars> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("classId", classID);
        map.put("sourceId", sourceID);
        sendRequest(activity, callback, JBeanGameStars.class, buildRequest("api/resource/collStatus", map));
    }

    /**
     * All five filters are put as given, including null values. act_id, game_id, xh_id, date and
     * role go out under the same names.
     */
    public void getUserPaySum(Activity activity, String act_id, String game_id, String xh_id, String date, String role,HttpCallback<UserPaySumData> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("act_id", act_id);
        map.put("game_id", game_id);
        map.put("xh_id", xh_id);
        map.put("date", date);
        map.put("role", role);
        sendRequest(activity, callback, UserPaySumData.class, buildRequest("api/rebate/getUserPaySum", map));
    }

    public void markCommentRead(int type, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("type", String.valueOf(type));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/comment/commentRead", map));
    }

    public void reportWeChatGameClick(Activity activity, String gameId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("game_id", gameId);
        // The click report uses subscribeRequest with false instead of sendRequest, the same call
        // getIndexExtraWithOptions makes.
        subscribeRequest(activity, callback, JBeanBase.class, buildRequest("api/game/getWeChatGameReportClick", map), false);
    }

    public void getGameVideoList(String gameId, int page,Activity activity,HttpCallback<JBeanVideoRecommendById> callback){
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        map.put("listRows", "20");
        map.put("gameId", gameId);
        sendRequest(activity, callback, JBeanVideoRecommendById.class, buildRequest("api/game/videoList", map));
    }

    public void takeWeekWelfare(Activity activity, int id, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // The id argument is sent under the key "type", not "id".
        map.put("type", String.valueOf(id));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/week_welfare/take", map));
    }

    public void getAllPlayerList(Activity activity, int page, String type, String keyword, HttpCallback<JBeanXiaoHaoAllPlayer> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        map.put("type", type);
        map.put("keyword", keyword);
        sendRequest(activity, callback, JBeanXiaoHaoAllPlayer.class, buildRequest("api/xiaohao/allPayerList", map));
    }

    public void getWelfareCenter(Activity activity, HttpCallback<BeanWelfareCenter> callback) {
        sendRequest(activity, callback, BeanWelfareCenter.class, buildRequest("cwb/index/welfareCenter", getCommonParams()));
    }

    public void changeOrderStatus(Activity activity, String orderId, String status, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("orderId", orderId);
        map.put("status", status);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/changeOrderStatus", map));
    }

    public void changeRecycleStatus(Activity activity, String recycledId, String status, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("recycleId", recycledId);
        map.put("status", status);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/changeRecycleStatus", map));
    }

    public void createXiaoHaoOrder(Activity activity, String ssId, String price, HttpCallback<JBeanXiaoHaoCreateOrder> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("ssId", ssId);
        // The price string is passed through unchanged, and ssId identifies the item being
        // ordered.
        map.put("price", price);
        sendRequest(activity, callback, JBeanXiaoHaoCreateOrder.class, buildRequest("api/xiaohao/createOrder", map));
    }

    public void changeTradeStatus(Activity activity, String tradeId, String status, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("tradeId", tradeId);
        map.put("status", status);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/changeTradeStatus", map));
    }

    public void editTrade(Activity activity, String tradeId, String price, String title, String gameArea, String desc, String secret,
                          ArrayList<String> images, String validateCode, String videoUrl, String controlledUser, String roleName, String platform, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("tradeId", tradeId);
        map.put("price", price);
        map.put("title", title);
        map.put("gameArea", gameArea);
        map.put("desc", desc);
        // The secret is passed through rsaEncrypt before it goes into the map, so the plain value
        // is never put in the request parameters.
        map.put("secret", rsaEncrypt(secret));
        // "images" is sent only when there is at least one image, as one JSON array string. A null
        // or empty list leaves the key out entirely rather than sending "[]".
        if (images != null && !images.isEmpty())
            map.put("images", JsonUtils.toJson(images));
        // The SMS code, video URL and specified user are always put, even when null or empty.
        map.put("smsCode", validateCode);
        map.put("videoUrl", videoUrl);
        map.put("specifyUser", controlledUser);
        // roleName and playFrom are added only when non-empty. With a null or blank value the key
        // is omitted, unlike the other fields, which are always put even when null.
        if (!TextUtils.isEmpty(roleName)) {
            map.put("roleName", roleName);
        }
        if (!TextUtils.isEmpty(platform)) {
            map.put("playFrom", platform);
        }

        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/editTrade", map));
    }

    public void editTradePrice(Activity activity, String tradeId, String price, String validateCode, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // This endpoint takes the trade id under the key "ssId", not "tradeId".
        map.put("ssId", tradeId);
        map.put("price", price);
        map.put("smsCode", validateCode);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/editTradePrice", map));
    }

    public void getManageGameList(Activity activity, int page, String keyword, int isPay, HttpCallback<JBeanXiaoHaoManage> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        map.put("listRows", "20");
        map.put("keyword", keyword);
        // The isPay int is sent as "tfShow", turned into a decimal string (1 becomes "1").
        map.put("tfShow", String.valueOf(isPay));
        sendRequest(activity, callback, JBeanXiaoHaoManage.class, buildRequest("api/xiaohao/getGameList", map));
    }

    public void getChooseGameList(Activity activity, int page, String keyword, HttpCallback<JBeanXiaoHaoChooseGame> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        map.put("keyword", keyword);
        sendRequest(activity, callback, JBeanXiaoHaoChooseGame.class, buildRequest("api/xiaohao/gameList", map));
    }

    public void getManageList(Activity activity, int page, String keyword, String gameId, HttpCallback<JBeanXiaoHaoManage> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        map.put("listRows", "20");
        map.put("keyword", keyword);
        map.put("appId", gameId);
        sendRequest(activity, callback, JBeanXiaoHaoManage.class, buildRequest("api/xiaohao/manage", map));
    }

    public void getManageListByKeyword(Activity activity, int page, String keyword, HttpCallback<JBeanXiaoHaoManage> callback) {
        // This delegates with an empty appId, so the manage list is filtered by keyword only.
        getManageList(activity, page, keyword, "", callback);
    }

    public void getMyOrderList(Activity activity, int page, String status, HttpCallback<JBeanXiaoHaoOrder> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        map.put("status", status);
        sendRequest(activity, callback, JBeanXiaoHaoOrder.class, buildRequest("api/xiaohao/myOrderList", map));
    }

    public void getMyAccountList(Activity activity, String isAuction, String identifyExperience, String isPay, int page, HttpCallback<JBeanXiaoHaoChooseAccount> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // The parameter called isAuction is sent as "gameId", isPay as "showRmb" and
        // identifyExperience as "type". Callers must pass values in that positional order.
        map.put("gameId", isAuction);
        map.put("showRmb", isPay);
        map.put("page", String.valueOf(page));
        map.put("type", identifyExperience);
        sendRequest(activity, callback, JBeanXiaoHaoChooseAccount.class, buildRequest("api/xiaohao/myList", map));
    }

    public void getMyRecycleList(Activity activity, int page, HttpCallback<JBeanXiaoHaoMyRecycle> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanXiaoHaoMyRecycle.class, buildRequest("api/xiaohao/myRecycleList", map));
    }

    public void getMyTradeList(Activity activity, int page, String status, HttpCallback<JBeanXiaoHaoTrade> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        map.put("status", status);
        sendRequest(activity, callback, JBeanXiaoHaoTrade.class, buildRequest("api/xiaohao/myTradeList", map));
    }

    public void getPayUrl(Activity activity, String id, String orderType, HttpCallback<JBeanXiaoHaoPayUrl> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("orderId", id);
        // orderType tells the payUrl endpoint which kind of order orderId refers to.
        map.put("orderType", orderType);
        sendRequest(activity, callback, JBeanXiaoHaoPayUrl.class, buildRequest("api/xiaohao/payUrl", map));
    }

    public void getXiaoHaoPaySum(Activity activity, String id, String manageType, HttpCallback<JBeanXiaoHaoPaySum> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("xhId", id);
        // manageType is sent as "type" alongside the account id "xhId".
        map.put("type", manageType);
        sendRequest(activity, callback, JBeanXiaoHaoPaySum.class, buildRequest("api/xiaohao/paySum", map));
    }

    public void recycleXiaoHao(Activity activity, String accountId, String price, String role,String phone_soLoginCode, String accountPassword,String identity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("xhId", accountId);
        map.put("recyclePtb", price);
        map.put("smsCode", phone_soLoginCode);
        map.put("gameArea", role);
        // The account password goes into "secret" as given, with no rsaEncrypt step here.
        map.put("secret", accountPassword);
        map.put("roleName", identity);

        // The recycle type depends on IndexConfig: "2" when isAccessAdjustIo() is true, otherwise
        // "1". It is read at call time, so a config change affects the next request.
        map.put("type", IndexConfig.getInstance().isAccessAdjustIo() ? "2" : "1");
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/recycle", map));
    }

    // 欢乐抽奖
    public void raffleGoldDial(Activity activity, int times, HttpCallback<JBeanGoldRaffle> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // The draw count is sent under "type", for example times = 10 gives type "10".
        map.put("type", String.valueOf(times));
        sendRequest(activity, callback, JBeanGoldRaffle.class, buildRequest("api/gold_dial/raffle", map));
    }

    // 查看交易列表
    public void getTradeList(Activity activity, int queryType, String order, String manage
            , String select, String orderStyle, String gameId, String tradeId, HttpCallback<JBeanXiaoHaoTrade> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // queryType is sent as the page number. The other arguments are also mapped to differently
        // named keys: order to "isDone", manage to "order", select to "deviceFrom", and orderStyle
        // to "cateType".
        map.put("page", String.valueOf(queryType));
        map.put("isDone", order);
        map.put("order", manage);
        map.put("deviceFrom", select);
        map.put("cateType", orderStyle);
        map.put("tradeId", tradeId);
        map.put("gameId", gameId);
        sendRequest(activity, callback, JBeanXiaoHaoTrade.class, buildRequest("api/xiaohao/tradeList", map));
    }

    public void getTradeStatus(Activity activity, String id, HttpCallback<JBeanXiaoHaoStatus> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("tradeId", id);
        sendRequest(activity, callback, JBeanXiaoHaoStatus.class, buildRequest("api/xiaohao/tradeStatus", map));
    }

    public void getXiaoHaoVideo(Activity activity, int page, String goodsId, HttpCallback<JBeanXiaoHaoVideo> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        map.put("xhId", goodsId);
        sendRequest(activity, callback, JBeanXiaoHaoVideo.class, buildRequest("api/xiaohao/getXiaoHaoVideo", map));
    }

    /**
     * 获取某个人的发表的留言
     *
     * @param page     page
     * @param callback callback
     */
    public void getUserComments(String userId, int page, Activity activity, HttpCallback<JBeanCommentList> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("userId", userId);
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanCommentList.class, buildRequest("api/comment/someone", map));
    }


    public void getMyWonGoldList(Activity activity, HttpCallback<JBeanGoldWon> callback) {
        sendRequest(activity, callback, JBeanGoldWon.class, buildRequest("api/gold_dial/myWonList", getCommonParams()));
    }


    /**
     * 获取回复我的评论通知
     *
     * @param page     page
     * @param callback callback
     */
    public void getReplyMeComments(int page, Activity activity, HttpCallback<JBeanCommentList> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanCommentList.class, buildRequest("api/comment/replyMe", map));
    }

    public void getAdAndCoupon(Activity activity, HttpCallback<JBeanAdAndCoupon> callback) {
        sendRequest(activity, callback, JBeanAdAndCoupon.class, buildRequest("api/index/adAndCoupon", getCommonParams()));
    }

    public void postAdInfo(Activity activity, List<Map<String, String>> adInfo, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // "adInfo" is sent only for a non-empty list, serialized as a JSON array of maps. With
        // null or empty input the request still goes out, just without that key.
        if (adInfo != null && !adInfo.isEmpty())
            map.put("adInfo", JsonUtils.toJson(adInfo));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/index/adInfo", map));
    }

    public void getIndexExtra(Activity activity, String useEwm, HttpCallback<JBeanIndexExtra> callback) {
        // This is the plain variant: startup and retry are both false.
        getIndexExtraWithOptions(activity, false, false, useEwm, callback);
    }

    public void getIndexExtraWithOptions(Activity activity, boolean startup, boolean retry,String useEwm, HttpCallback<JBeanIndexExtra> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // Booleans go out as the strings "true" or "false" from String.valueOf, not as "1" or "0".
        map.put("startup", String.valueOf(startup));
        map.put("retry", String.valueOf(retry));
        map.put("use_ewm", useEwm);
        // "fit" carries the stored first-install time of the app, converted with String.valueOf.
        // It is read fresh from PreferenceStore on every call.
        map.put("fit", String.valueOf(PreferenceStore.getInstance().getGameBoxFirstInstallTime()));
        subscribeRequest(activity, callback, JBeanIndexExtra.class, buildRequest("api/index/extra", map), false);
    }
}
