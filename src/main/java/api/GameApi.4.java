package api;

import android.app.Activity;
import android.text.TextUtils;
import com.a3733.cwbgamebox.bean.BeanClassify;
import com.a3733.cwbgamebox.bean.BeanClassifyCateAll;
import com.a3733.cwbgamebox.bean.BeanQuickRegister;
import com.a3733.cwbgamebox.bean.BeanSandboxSdkInfo;
import com.a3733.cwbgamebox.bean.BeanToolbox;
import com.a3733.cwbgamebox.bean.RebateInfo;
import com.a3733.cwbgamebox.bean.SVIPCloseDialogData;
import com.a3733.cwbgamebox.bean.SearchBottomTabData;
import com.a3733.gamebox.bean.BeanGameList;
import com.a3733.gamebox.bean.BeanUpDynamic;
import com.a3733.gamebox.bean.BeanUpHomeTab;
import com.a3733.gamebox.bean.CouponCenterData;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanPermissionList;
import com.a3733.gamebox.bean.JBeanPickUp;
import com.a3733.gamebox.bean.JBeanPickUpDetail;
import com.a3733.gamebox.bean.JBeanQuickCommon;
import com.a3733.gamebox.bean.JBeanStrategyCate;
import com.a3733.gamebox.bean.JBeanStrategyCpsDetail;
import com.a3733.gamebox.bean.JBeanStrategyDetail;
import com.a3733.gamebox.bean.JBeanStrategyGame;
import com.a3733.gamebox.bean.JBeanStrategyList;
import com.a3733.gamebox.bean.JBeanStrategyNewsList;
import com.a3733.gamebox.bean.JBeanWelfare;
import com.a3733.gamebox.bean.JBeanXiaoHaoOrder;
import com.a3733.gamebox.bean.UpHomeSelectIndex;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayDetail;
import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayList;
import java.util.LinkedHashMap;

/**
 * Every request starts from a fresh getCommonParams() map, adds endpoint keys, and hands it to
 * buildRequest with a relative path. LinkedHashMap keeps keys in insertion order, so the common
 * parameters come first, followed by the endpoint keys in the order they are put.
 */
public class GameApi extends BaseApiClient {
    public static final String PAGE_SIZE = "10";

    public void getSandboxLastSdk(Activity context, String packageName, ApiCallback<BeanSandboxSdkInfo> callBack) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("package_name", packageName);
        sendRequest(context, callBack, BeanSandboxSdkInfo.class, buildRequest("api/Sandbox/getLastSdk", params));
    }

    /**
     * All string filters are put as given, so a null argument places a null value in the map
     * rather than omitting the key. page is the only value converted here.
     */
    public void getPickUpList(Activity context, int page, String isDone, String order, String deviceFrom, String cateType, String noAbout, String gameId, String priceId, String recycleId, ApiCallback<JBeanPickUp> callBack) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("isDone", isDone);
        params.put("order", order);
        params.put("deviceFrom", deviceFrom);
        params.put("cateType", cateType);
        params.put("noAbout", noAbout);
        params.put("gameId", gameId);
        params.put("priceId", priceId);
        params.put("recycleId", recycleId);
        sendRequest(context, callBack, JBeanPickUp.class, buildRequest("api/xiaohao/jianlouList", params));
    }

    public void getPermissionInfo(Activity context, String id, ApiCallback<JBeanPermissionList> callBack) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", id);
        sendRequest(context, callBack, JBeanPermissionList.class, buildRequest("api/game/getPermissionInfo", params));
    }

    /**
     * orderId and status are sent as given, with no validation or defaulting.
     */
    public void changePickUpOrderStatus(Activity context, String orderId, String status, ApiCallback<JBeanBase> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("orderId", orderId);
        params.put("status", status);
        sendRequest(context, callBack, JBeanBase.class, buildRequest("api/xiaohao/changeOrderStatusJL", params));
    }

    /**
     * recycleId is an int here, while getPickUpList takes it as a String.
     */
    public void getPickUpDetail(Activity context, int recycleId, ApiCallback<JBeanPickUpDetail> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("recycleId", String.valueOf(recycleId));
        sendRequest(context, callBack, JBeanPickUpDetail.class, buildRequest("api/xiaohao/jianlouItem", params));
    }

    /**
     * is_h5 is an int sent as its decimal string, such as "1".
     */
    public void getPlayedCardList(Activity context, int is_h5, int page, ApiCallback<JBeanCardList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("is_h5", String.valueOf(is_h5));
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, JBeanCardList.class, buildRequest("api/card/getPlayedCardList", params));
    }

    public void getMyXiaoHaoOrderList(Activity context, int page, String status, ApiCallback<JBeanXiaoHaoOrder> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("status", status);
        sendRequest(context, callBack, JBeanXiaoHaoOrder.class, buildRequest("api/xiaohao/myOrderListJL", params));
    }

    /**
     * The appId argument is sent as "app_id".
     */
    public void getQqGameRecommend(Activity context, String appId, ApiCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("app_id", appId);
        sendRequest(context, callBack, BeanGameList.class, buildRequest("cwb/index/qqGameRecommend", params));
    }

    /**
     * No keys beyond the common parameters are added for this call.
     */
    public void getUsername(Activity context, ApiCallback<BeanQuickRegister> callBack) {
        sendRequest(context, callBack, BeanQuickRegister.class, buildRequest("api/user/getUsername", getCommonParams()));
    }

    public void getQqGamePage(Activity context, int page, ApiCallback<UpHomeSelectIndex> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, UpHomeSelectIndex.class, buildRequest("cwb/index/qqGame", params));
    }

    /**
     * The camel-case arguments map onto the snake-case keys act_id and game_id.
     */
    public void getRebateInfo(Activity context, String actId, String gameId, ApiCallback<RebateInfo> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("act_id", actId);
        params.put("game_id", gameId);
        sendRequest(context, callBack, RebateInfo.class, buildRequest("api/rebate/getRebateInfo", params));
    }

    /**
     * Only the common parameters are sent, and the response parses into SVIPCloseDialogData.
     */
    public void hideSvipDiscounts(Activity context, ApiCallback<SVIPCloseDialogData> callBack) {
        sendRequest(context, callBack, SVIPCloseDialogData.class, buildRequest("web/svip/hideDiscounts", getCommonParams()));
    }

    public void getCateGameList(Activity context, String id, int page, ApiCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("id", id);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("v2024/simulator/getCateGameList", params));
    }

    public void getHotKeyList(Activity context, ApiCallback<JBeanGameCateNav> callBack) {
        sendRequest(context, callBack, JBeanGameCateNav.class, buildRequest("api/search/getHotKey", getCommonParams()));
    }

    public void getSearchHotData(Activity context, ApiCallback<SearchBottomTabData> callBack) {
        sendRequest(context, callBack, SearchBottomTabData.class, buildRequest("cwb/index/getSearchHotData", getCommonParams()));
    }

    public void getCouponList(Activity context, int page, String keyword, ApiCallback<JBeanAllCoupon> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        // Coupon, special-order coupon and trial-play lists fix the page size at "20" under the
        // key listRows.
        params.put("listRows", "20");
        // A null or empty keyword is normalised to "", so the keyword key is always present in
        // this request.
        params.put("keyword", TextUtils.isEmpty(keyword) ? "" : keyword);
        sendRequest(context, callBack, JBeanAllCoupon.class, buildRequest("api/coupon/couponList", params));
    }

    public void getSimulatorIndex(Activity context, ApiCallback<UpHomeSelectIndex> callBack) {
        sendRequest(context, callBack, UpHomeSelectIndex.class, buildRequest("v2024/simulator/index", getCommonParams()));
    }

    public void getNewSimulatorGameList(Activity context, int page, ApiCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("v2024/simulator/getNewGameList", params));
    }

    /**
     * id and page together select one page of the index data.
     */
    public void getSpIndexData(Activity context, String id, int page, ApiCallback<UpHomeSelectIndex> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("id", id);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, UpHomeSelectIndex.class, buildRequest("cwb/index/getSpIndexData", params));
    }

    public void getStrategyCateList(Activity context, ApiCallback<JBeanStrategyCate> callBack) {
        sendRequest(context, callBack, JBeanStrategyCate.class, buildRequest("api/info_package/cate", getCommonParams()));
    }

    /**
     * isList and type are ints sent as decimal strings, with the page size fixed at "20".
     */
    public void getSpecialOrderCouponList(Activity context, int page, int isList, int type, ApiCallback<CouponCenterData> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        params.put("is_list", String.valueOf(isList));
        params.put("type", String.valueOf(type));
        sendRequest(context, callBack, CouponCenterData.class, buildRequest("api/coupon/getSpecialOrderCouponList", params));
    }

    public void getStrategyDetail(Activity context, long id, boolean isInfo, ApiCallback<JBeanStrategyDetail> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // The long id is turned into text by concatenation, so 42L is sent as "42".
        params.put("id", id+"");
        // isInfo chooses the detail endpoint the same way getStrategyList chooses its list
        // endpoint. Both detail endpoints parse into JBeanStrategyDetail.
        String requestUrl = isInfo ? "api/info_package/infoDetail" : "api/info_package/newsDetail";
        sendRequest(context, callBack, JBeanStrategyDetail.class, buildRequest(requestUrl, params));
    }

    /**
     * newsId is sent under the same key name, "newsId", with no conversion.
     */
    public void getCpsStrategyDetail(Activity context, String newsId, ApiCallback<JBeanStrategyCpsDetail> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("newsId", newsId);
        sendRequest(context, callBack, JBeanStrategyCpsDetail.class, buildRequest("api/main_game/detail", params));
    }

    /**
     * The cate_id argument is sent under the key "page", and game_id is sent as "mgId".
     */
    public void getMainGameInfo(Activity context, int cate_id, String game_id, ApiCallback<JBeanStrategyGame> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("mgId", game_id);
        params.put("page", String.valueOf(cate_id));
        sendRequest(context, callBack, JBeanStrategyGame.class, buildRequest("api/main_game/gameInfo", params));
    }

    /**
     * As in getMainGameInfo, cate_id is sent under the key "page" and game_id as "mgId". tidStr is
     * sent as "tagId" as given, even when null.
     */
    public void getMainGameNewsList(Activity context, int cate_id, String game_id, String tidStr, ApiCallback<JBeanStrategyNewsList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(cate_id));
        params.put("mgId", game_id);
        params.put("tagId", tidStr);
        sendRequest(context, callBack, JBeanStrategyNewsList.class, buildRequest("api/main_game/newsList", params));
    }

    /**
     * The userId argument is sent under the key "memId".
     */
    public void getUpCommentList(Activity context, String userId, int page, ApiCallback<BeanUpDynamic> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("memId", userId);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanUpDynamic.class, buildRequest("api/user/getUpComment", params));
    }

    /**
     * Unlike the other methods, page comes before the Activity here, so callers must keep this
     * argument order.
     */
    public void getMyCommentList(int page, Activity context, ApiCallback<JBeanCommentList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, JBeanCommentList.class, buildRequest("api/comment/mine", params));
    }

    public void getToolCateList(Activity context, ApiCallback<BeanToolbox> callBack) {
        sendRequest(context, callBack, BeanToolbox.class, buildRequest("cwb/online_game/getToolCate", getCommonParams()));
    }

    public void getWelfare(Activity context, ApiCallback<JBeanWelfare> callBack) {
        sendRequest(context, callBack, JBeanWelfare.class, buildRequest("api/main_game/welfare", getCommonParams()));
    }

    /**
     * The trialId argument is sent as "trial_id".
     */
    public void getTrialPlayDetail(Activity context, String trialId, ApiCallback<JBeanTrialPlayDetail> callBack) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("trial_id", trialId);
        sendRequest(context, callBack, JBeanTrialPlayDetail.class, buildRequest("api/trial_play/detail", params));
    }

    public void getUnreadCommentCount(Activity context, ApiCallback<BeanUnReadCount> callBack) {
        // This is the only call here that goes through subscribeRequest, passing false as its last
        // argument. Every other method uses sendRequest.
        subscribeRequest(context, callBack, BeanUnReadCount.class, buildRequest("api/comment/getUnreadCount", getCommonParams()), false);
    }

    public void getTrialPlayList(Activity context, int page, ApiCallback<JBeanTrialPlayList> callBack) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(context, callBack, JBeanTrialPlayList.class, buildRequest("api/trial_play/index", params));
    }

    /**
     * Each optional argument adds its key only when it is non-null. An empty string is still sent,
     * as an empty value. secondKey travels under the key "id".
     */
    public void getAllCateList(Activity context, String from, String secondKey, ApiCallback<BeanClassifyCateAll> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        if(from != null) {
            params.put("from", from);
        }
        if(secondKey != null) {
            params.put("id", secondKey);
        }
        sendRequest(context, callBack, BeanClassifyCateAll.class, buildRequest("cwb/index/getAllCate", params));
    }

    /**
     * The from argument is sent as the "type" key.
     */
    public void getRankList(Activity context, String from, int page, ApiCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("type", from);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("cwb/bt_game/rankList", params));
    }

    public void getBtGameIndex(Activity context, int page, ApiCallback<UpHomeSelectIndex> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, UpHomeSelectIndex.class, buildRequest("cwb/bt_game/index", params));
    }

    public void getCateClassList(Activity context, int page, ApiCallback<BeanClassify> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanClassify.class, buildRequest("cwb/index/getCateClass", params));
    }

    public void getCollectGameList(Activity context, String collectId, int page, ApiCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("id", collectId);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("api/collect/getGameList", params));
    }

    /**
     * The from argument is sent as "classId".
     */
    public void getGameListByClass(Activity context, String from, int page, ApiCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("classId", from);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("api/game/index_v1", params));
    }

    /**
     * This call hits the same endpoint as getCommentsFiltered but sends deviceFrom under the key
     * "text" and adds no justSum or equipment keys.
     */
    public void getComments(Activity context, int type, String gameId, String deviceFrom, int page, ApiCallback<JBeanCommentList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("classId", String.valueOf(type));
        params.put("sourceId", gameId);
        params.put("text", deviceFrom);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, JBeanCommentList.class, buildRequest("api/comment/comments", params));
    }

    /**
     * The argument order differs from the key names. tagID is sent as "order", hasPic as "type",
     * and resourceID as "sourceId".
     */
    public void getCommentsFiltered(Activity context, int type, String resourceID, int tagID, int hasPic, String equip, int page, ApiCallback<JBeanCommentList> callBack){
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("classId", String.valueOf(type));
        params.put("sourceId", resourceID);
        params.put("page", String.valueOf(page));
        params.put("type", String.valueOf(hasPic));
        params.put("order", String.valueOf(tagID));
        // equipment is added only when equip is non-null and non-empty. justSum is always "0" for
        // this call.
        if(!TextUtils.isEmpty(equip)) params.put("equipment", equip);
        params.put("justSum", "0");
        sendRequest(context, callBack, JBeanCommentList.class, buildRequest("api/comment/comments", params));
    }

    /**
     * This uses the same endpoint as getGameListByClass but adds order_type and parses into
     * JBeanGameList instead of BeanGameList.
     */
    public void getGameListByClassOrder(Activity context, String from, int order, int page, ApiCallback<JBeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("classId", from);
        params.put("order_type", String.valueOf(order));
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, JBeanGameList.class, buildRequest("api/game/index_v1", params));
    }

    /**
     * As in getUpCommentList, userId is sent as "memId".
     */
    public void getUpGameList(Activity context, String userId, int page, ApiCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("memId", userId);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("api/user/getUpGameList", params));
    }

    public void getGameLibrary(Activity context, int page, ApiCallback<UpHomeSelectIndex> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, UpHomeSelectIndex.class, buildRequest("cwb/index/gameLibrary", params));
    }

    /**
     * nowTime is passed through as a string, unlike getNewGameList, which takes longs.
     */
    public void getGameList(Activity context, int page, String nowTime, ApiCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("now_time", nowTime);
        params.put("page", String.valueOf(page));
        // This endpoint takes its page size as list_rows, in snake case, unlike the listRows key
        // used by the coupon calls.
        params.put("list_rows", "20");
        sendRequest(context, callBack, BeanGameList.class, buildRequest("cwb/index/gameList", params));
    }

    /**
     * Both timestamps are sent as decimal strings of the longs, unchanged. No page key is sent for
     * this list.
     */
    public void getNewGameList(Activity context, long firstTime, long nowTimeStamp, ApiCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("first_time", String.valueOf(firstTime));
        params.put("now_time", String.valueOf(nowTimeStamp));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("cwb/index/newGameList", params));
    }

    public void getTopTab(Activity context, ApiCallback<BeanUpHomeTab> callBack) {
        sendRequest(context, callBack, BeanUpHomeTab.class, buildRequest("v2024/index/getTopTab", getCommonParams()));
    }

    /**
     * is_first is sent as a number string next to page, such as "0" or "1".
     */
    public void getIndex(Activity context, int page, int is_first, ApiCallback<UpHomeSelectIndex> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("is_first", String.valueOf(is_first));
        sendRequest(context, callBack, UpHomeSelectIndex.class, buildRequest("cwb/index/index", params));
    }

    /**
     * id and keyword are omitted when null or empty, so the server sees only the keys that carry a
     * value. page and listRows are always sent, stringified by concatenation; for example, page 2
     * and listRows 20 give "2" and "20".
     */
    public void getStrategyList(Activity context, boolean isInfo, String id, String keyword, int page, int listRows, ApiCallback<JBeanStrategyList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        if(!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if(!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("page", page + "");
        params.put("listRows", listRows + "");
        // isInfo selects between the info and news list endpoints. Both take the same parameters
        // and parse into JBeanStrategyList.
        String requestUrl = isInfo ? "api/info_package/infoList" : "api/info_package/newsList";
        sendRequest(context, callBack, JBeanStrategyList.class, buildRequest(requestUrl, params));
    }

    public void getItemSpList(Activity context, String id, int page, ApiCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("id", id);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("cwb/index/getItemSp", params));
    }

    public void getQuickCommentList(Activity context, ApiCallback<JBeanQuickCommon> callBack) {
        sendRequest(context, callBack, JBeanQuickCommon.class, buildRequest("api/comment/quickList", getCommonParams()));
    }

    /**
     * The now_time argument is sent as first_time and current_time is sent as now_time, so the two
     * long arguments swap names on the wire. With tabType 1 the request carries only list_rows,
     * now_time and type. With tabType 3 it also carries page and first_time, and with tabType 0 it
     * carries first_time but no page.
     */
    public void getGameScreenList(Activity context, int page, int tabType, long now_time, long current_time, ApiCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // page is sent only for type 3, first_time only for types 0 and 3
        if(tabType == 3) {
            params.put("page", String.valueOf(page));
        }
        // The page size here is the fixed string "10", independent of the page argument.
        params.put("list_rows", "10");
        if(tabType == 3 || tabType == 0) {
            params.put("first_time", String.valueOf(now_time));
        }
        params.put("now_time", String.valueOf(current_time));
        params.put("type", String.valueOf(tabType));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("cwb/index/gameScreenList", params));
    }

    /**
     * page is stringified by concatenation, which gives the same text as String.valueOf.
     */
    public void getOnlineGameIndex(Activity context, int page, ApiCallback<UpHomeSelectIndex> callback) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page",page+"");
        sendRequest(context, callback, UpHomeSelectIndex.class, buildRequest("cwb/online_game/index",params));
    }

    public void getOnlineNewGames(Activity context, int page, ApiCallback<UpHomeSelectIndex> callback) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page",page+"");
        sendRequest(context, callback, UpHomeSelectIndex.class, buildRequest("cwb/online_game/onlineNew",params));
    }

    public void getOnlineCouponGames(Activity context, int page, ApiCallback<BeanGameList> callback) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page",page+"");
        sendRequest(context, callback, BeanGameList.class, buildRequest("cwb/online_game/coupon",params));
    }

}
