package api;

import android.app.Activity;
import android.text.TextUtils;

import com.a3733.cwbgamebox.bean.BeanBountyTaskGet;
import com.a3733.cwbgamebox.bean.BeanClassifyCate;
import com.a3733.cwbgamebox.bean.BeanClassifyCateGames;
import com.a3733.cwbgamebox.bean.BeanCloudEquipment;
import com.a3733.cwbgamebox.bean.BeanCloudFeedback;
import com.a3733.cwbgamebox.bean.BeanCloudOnHook;
import com.a3733.cwbgamebox.bean.BeanCouponBag;
import com.a3733.cwbgamebox.bean.BeanGift648Log;
import com.a3733.cwbgamebox.bean.BeanHotSearch;
import com.a3733.cwbgamebox.bean.BeanIndexDialog;
import com.a3733.cwbgamebox.bean.BeanNewMiniGameInfo;
import com.a3733.cwbgamebox.bean.BeanNewUserPop;
import com.a3733.cwbgamebox.bean.BeanSignIn;
import com.a3733.cwbgamebox.bean.BuyGameInfo;
import com.a3733.cwbgamebox.bean.CreateBuyGameOrder2;
import com.a3733.cwbgamebox.bean.GameSignInHomeData;
import com.a3733.cwbgamebox.bean.OpenAccountClassicInfo;
import com.a3733.cwbgamebox.bean.OpenAccountInfo;
import com.a3733.cwbgamebox.bean.OpenAccountTransRecord;
import com.a3733.gamebox.bean.BeanGameClassId;
import com.a3733.gamebox.bean.BeanGameLibraryIndex;
import com.a3733.gamebox.bean.BeanGameLibraryMore;
import com.a3733.gamebox.bean.BeanGameList;
import com.a3733.gamebox.bean.BeanHomeCollectIndex;
import com.a3733.gamebox.bean.BeanPics;
import com.a3733.gamebox.bean.BeanUpDrafts;
import com.a3733.gamebox.bean.BeanUpRes;
import com.a3733.gamebox.bean.CateOtherCateData;
import com.a3733.gamebox.bean.ClockInDataIndex;
import com.a3733.gamebox.bean.CouponCenterData;
import com.a3733.gamebox.bean.JBeanActionList;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.bean.JBeanFastComment;
import com.a3733.gamebox.bean.JBeanFirstCoupon;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanMyBargain;
import com.a3733.gamebox.bean.JBeanMyOrder;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.bean.JBeanStrategyTagSet;
import com.a3733.gamebox.bean.UpHomeSelectIndex;
import com.a3733.gamebox.bean.closed_beta.JBeanClosedBetaList;
import com.a3733.gamebox.bean.closed_beta.JBeanClosedBetaMemberList;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.bean.homepage.JBeanGameCollect;
import com.a3733.gamebox.bean.pay.record.JBeanPayRecord;
import java.util.HashMap;
import java.util.LinkedHashMap;

// Request methods that fetch game, card, cloud, coupon, comment and open-account data from the server.
public class GameApi extends BaseApiClient {

    /**
     * Shared instance. The request methods keep no per-call state outside the map built inside
     * each call.
     */
    public static final GameApi INSTANCE = new GameApi();
    /**
     * String constant for a page size of ten. Methods here that fix a page size send "20" or take
     * listRows as an argument instead.
     */
    public static final String PAGE_SIZE = "10";

    public void getBountyTaskReward(Activity activity, String id, HttpCallback<BeanBountyTaskGet> callback) {
        // Every request starts from a fresh getCommonParams() map and adds its own keys. A key put
        // here with the same name as a common parameter replaces it for this request only.
        var params = getCommonParams();
        params.put("id", id);
        sendRequest(activity, callback, BeanBountyTaskGet.class, buildRequest("api/bounty_task/getTaskReward", params));
    }

    public void getBoutiqueOnlineGames(Activity activity, int pageIndex, HttpCallback<UpHomeSelectIndex> callback) {
        var params = getCommonParams();
        params.put("page", String.valueOf(pageIndex));
        sendRequest(activity, callback, UpHomeSelectIndex.class, buildRequest("cwb/index/boutiqueOnlineGames", params));
    }

    public void getBuyGameInfo(Activity activity, String id, HttpCallback<BuyGameInfo> callback) {
        var params = getCommonParams();
        params.put("game_id", id);
        sendRequest(activity, callback, BuyGameInfo.class, buildRequest("api/game/buyGameInfo", params));
    }

    public void getBtUpGameList(Activity activity, int page, String order, String sizeId, HttpCallback<JBeanGameList> callback) {
        var params = getCommonParams();
        params.put("order", order);
        params.put("sizeId", sizeId);
        params.put("page", String.valueOf(page));
        // The page size is fixed at 20 here, independent of PAGE_SIZE. Paging callers should
        // expect up to 20 rows per page.
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanGameList.class, buildRequest("api/game/btUpList", params));
    }

    public void getCardGameList(Activity activity, String keyword, int page, HttpCallback<JBeanGameCollect> callback) {
        var params = getCommonParams();
        // A null or empty keyword is normalised to "". The "keyword" key is always sent, even when
        // the caller passes null.
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanGameCollect.class, buildRequest("api/game/getCardGameList", params));
    }

    /**
     * 获取分类游戏列表
     */
    public void getCategoryGames(Activity activity, HashMap<String, String> category, int page, HttpCallback<BeanClassifyCateGames> callback) {
        var params = getCommonParams();
        // The caller's category map is merged after the common parameters, so any key it shares
        // with them replaces the common value. "page" is put afterwards, so the page argument
        // always wins over a "page" entry in the map.
        params.putAll(category);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanClassifyCateGames.class, buildRequest("cwb/index/getCateGame", params));
    }

    public void getMyCardList(Activity activity, int page, String isDel, String name, HttpCallback<JBeanCardList> callback) {
        var params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        params.put("isDel", isDel);
        // The name filter is left out entirely when it is null or empty, rather than sent blank.
        // Only a non-empty name narrows the card list.
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        sendRequest(activity, callback, JBeanCardList.class, buildRequest("api/card/mine", params));
    }

    /**
     * 分类列表搜索
     */
    public void getCategoryGamesSorted(Activity activity, String sort, String ids, int page, HttpCallback<BeanClassifyCateGames> callback) {
        // Sends the same sort, ids and page keys as getNewCategoryGames. This one posts to
        // cwb/index/getCateGame, while getNewCategoryGames posts to cwb/index/newCateGame.
        var params = getCommonParams();
        params.put("sort", sort);
        params.put("ids", ids);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanClassifyCateGames.class, buildRequest("cwb/index/getCateGame", params));
    }

    public void getClosedBetaMemberList(Activity activity, HttpCallback<JBeanClosedBetaMemberList> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, JBeanClosedBetaMemberList.class, buildRequest("api/internal_test/getTestMemList", params));
    }

    public void getCategoryOtherCates(Activity activity, String id, HttpCallback<CateOtherCateData> callback) {
        var params = getCommonParams();
        // The single id argument is sent under the plural key "ids".
        params.put("ids", id);
        sendRequest(activity, callback, CateOtherCateData.class, buildRequest("cwb/index/getCateOtherCate", params));
    }

    public void getCategoryList(Activity activity, String category, int pageIndex, HttpCallback<BeanClassifyCate> callback) {
        var params = getCommonParams();
        params.put("page", String.valueOf(pageIndex));
        params.put("listRows", "20");
        // The category argument is sent under the key "id". Paging uses a fixed listRows of 20.
        params.put("id", category);
        sendRequest(activity, callback, BeanClassifyCate.class, buildRequest("cwb/index/getCateList", params));
    }

    public void getSpecialIndexData(Activity activity, String id, int pageIndex, HttpCallback<ClockInDataIndex> callback) {
        var params = getCommonParams();
        params.put("id", id);
        params.put("page", String.valueOf(pageIndex));
        sendRequest(activity, callback, ClockInDataIndex.class, buildRequest("cwb/index/getSpIndexData", params));
    }

    public void getClosedBetaList(Activity activity, HttpCallback<JBeanClosedBetaList> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, JBeanClosedBetaList.class, buildRequest("api/internal_test/getList", params));
    }

    /**
     * 挂机宝装备详情
     */
    public void getCloudEquipmentDetail(Activity activity, String id, HttpCallback<BeanCloudEquipment> callback) {
        var params = getCommonParams();
        params.put("equip_id", id);
        sendRequest(activity, callback, BeanCloudEquipment.class, buildRequest("api/cloud_mounted/equipDetail", params));
    }

    /**
     * 免费购买挂机宝
     */
    public void buyFreeCloudMounted(Activity activity, HttpCallback<JBeanBase> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/cloud_mounted/buyFree", params));
    }

    public void getCloudEquipmentList(Activity activity, HttpCallback<BeanCloudOnHook> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, BeanCloudOnHook.class, buildRequest("api/cloud_mounted/equipList", params));
    }

    /**
     * 获取挂机宝信息列表
     */
    public void getCloudOnHookList(Activity activity, HttpCallback<BeanCloudOnHook> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, BeanCloudOnHook.class, buildRequest("api/cloud_mounted/list", params));
    }

    /**
     * 挂机宝反馈FAQ
     */
    public void getCloudFeedbackFaq(Activity activity, HttpCallback<BeanCloudFeedback> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, BeanCloudFeedback.class, buildRequest("api/cloud_mounted/faq", params));
    }

    /**
     * 挂机宝选择游戏列表
     */
    public void getCloudChooseGameList(Activity activity, String equipId, int isSelf, String keyword, int page, int listRows, HttpCallback<JBeanGameList> callback) {
        var params = getCommonParams();
        params.put("page", String.valueOf(page));
        // equip_id is sent only when it is non-empty, while keyword goes in as given, even if
        // null. is_self and listRows are converted from ints, so both are always present.
        if (!TextUtils.isEmpty(equipId)) {
            params.put("equip_id", equipId);
        }
        params.put("keyword", keyword);
        params.put("is_self", String.valueOf(isSelf));
        params.put("listRows", String.valueOf(listRows));
        sendRequest(activity, callback, JBeanGameList.class, buildRequest("api/cloud_mounted/chooseGame", params));
    }

    public void getSpecialOrderCouponList(Activity activity, HttpCallback<CouponCenterData> callback) {
        var params = getCommonParams();
        // Fixed filter values for this list. The method takes no arguments apart from the activity
        // and callback, so every call sends is_648=1, is_list=1 and type=0.
        params.put("is_648", "1");
        params.put("is_list", "1");
        params.put("type", "0");
        sendRequest(activity, callback, CouponCenterData.class, buildRequest("api/coupon/getSpecialOrderCouponList", params));
    }

    public void getBuyGameOrderStatus(Activity activity, String order_id, String order_type, HttpCallback<CreateBuyGameOrder2> callback) {
        var params = getCommonParams();
        params.put("order_id", order_id);
        params.put("order_type", order_type);
        // This is the only request here built with buildRequestWithEncryption instead of
        // buildRequest. The trailing false is passed unchanged, so keep both the builder and the
        // flag when editing this call, or the order-status request will be built differently from
        // before.
        sendRequest(activity, callback, CreateBuyGameOrder2.class, buildRequestWithEncryption("web/game_pay/getOrderStatus", params, false));
    }

    public void getGameLibraryIndex(Activity activity, HttpCallback<BeanGameLibraryIndex> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, BeanGameLibraryIndex.class, buildRequest("api/game/upGameIndex", params));
    }

    public void getFirstCoupon(Activity activity, HttpCallback<JBeanFirstCoupon> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, JBeanFirstCoupon.class, buildRequest("web/coupon/getFirstCouponAjax", params));
    }

    public void getCommentDrafts(Activity activity, int class_id, String source_id, HttpCallback<BeanUpDrafts> callback) {
        var params = getCommonParams();
        // class_id is converted from int. source_id is passed as given, so a null id is put into
        // the map unchanged.
        params.put("class_id", String.valueOf(class_id));
        params.put("source_id", source_id);
        sendRequest(activity, callback, BeanUpDrafts.class, buildRequest("api/comment/getDraftList", params));
    }

    public void getTextCoupon(Activity activity, String id, String xh_id, HttpCallback<JBeanBase> callback) {
        var params = getCommonParams();
        params.put("id", id);
        // Both ids are put unchecked, so null values go into the map as they are.
        params.put("xh_id", xh_id);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/internal_test/getTextCoupon", params));
    }

    public void getFastCommentList(Activity activity, HttpCallback<JBeanFastComment> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, JBeanFastComment.class, buildRequest("api/comment/getFastCommentList", params));
    }

    public void getFocusUpGames(Activity activity, int page, HttpCallback<BeanUpRes> callback) {
        var params = getCommonParams();
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanUpRes.class, buildRequest("api/user/getFocusUpGame", params));
    }

    public void getGameActivities(Activity activity, String gameId, HttpCallback<JBeanNewsList> callback) {
        var params = getCommonParams();
        // The game id is sent under the key "id".
        params.put("id", gameId);
        sendRequest(activity, callback, JBeanNewsList.class, buildRequest("api/game/getGameAct", params));
    }

    public void getGameBenefitsList(Activity activity, HttpCallback<BeanGameList> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, BeanGameList.class, buildRequest("api/game/getGameBenefitsList", params));
    }

    public void getGameClassId(Activity activity, String gameId, HttpCallback<BeanGameClassId> callback) {
        var params = getCommonParams();
        params.put("game_id", gameId);
        sendRequest(activity, callback, BeanGameClassId.class, buildRequest("api/game/getGameClassId", params));
    }

    public void getGameCardList(Activity activity, String game_id, HttpCallback<JBeanCardList> callback) {
        var params = getCommonParams();
        // The game id is sent under the key "id", not "game_id" as in getGameClassId and
        // getBuyGameInfo.
        params.put("id", game_id);
        sendRequest(activity, callback, JBeanCardList.class, buildRequest("api/game/getGameCardList", params));
    }

    public void getGameCollectList(Activity activity, int page, String id, HttpCallback<BeanHomeCollectIndex> callback) {
        var params = getCommonParams();
        // The server key is "theme", not "id". It is omitted when id is null or empty, so the
        // collection list is then requested without a theme filter.
        if (!TextUtils.isEmpty(id)) {
            params.put("theme", id);
        }
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanHomeCollectIndex.class, buildRequest("api/game/getGameCollect", params));
    }

    /**
     * Unlike the other methods, the activity comes third here. Callers must pass the arguments in
     * this order.
     */
    public void getHotComments(String sourceId, int page, int listRows, Activity activity, HttpCallback<JBeanCommentList> callback) {
        var params = getCommonParams();
        // Uses the camel-case key "sourceId", while the draft list uses "source_id".
        params.put("sourceId", sourceId);
        params.put("page", String.valueOf(page));
        params.put("listRows", String.valueOf(listRows));
        sendRequest(activity, callback, JBeanCommentList.class, buildRequest("api/comment/hots", params));
    }

    public void getGameAlbum(Activity activity, String id, int page, HttpCallback<BeanPics> callback) {
        var params = getCommonParams();
        params.put("id", id);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanPics.class, buildRequest("api/game/getGameAlbum", params));
    }

    public void getGameLibraryMore(Activity activity, String id, HttpCallback<BeanGameLibraryMore> callback) {
        var params = getCommonParams();
        params.put("id", id);
        sendRequest(activity, callback, BeanGameLibraryMore.class, buildRequest("api/game/upSpMore", params));
    }

    public void getGameSignInHome(Activity activity, String gameId, HttpCallback<GameSignInHomeData> callback) {
        var params = getCommonParams();
        params.put("game_id", gameId);
        sendRequest(activity, callback, GameSignInHomeData.class, buildRequest("api/game_sign_in/index", params));
    }

    public void get648CardList(Activity activity, HttpCallback<JBeanCardList> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, JBeanCardList.class, buildRequest("api/card/get648CardList", params));
    }

    public void getUpCollectInfo(Activity activity, String id, HttpCallback<BeanHomeCollectIndex> callback) {
        var params = getCommonParams();
        params.put("id", id);
        sendRequest(activity, callback, BeanHomeCollectIndex.class, buildRequest("api/collect/getUpCollectInfo", params));
    }

    public void getMember648CardLog(Activity activity, HttpCallback<BeanGift648Log> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, BeanGift648Log.class, buildRequest("api/card/getMemGet648CardLog", params));
    }

    public void getUpCollectList(Activity activity, int page, String order_type, HttpCallback<BeanHomeCollectIndex> callback) {
        var params = getCommonParams();
        params.put("order_type", order_type);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanHomeCollectIndex.class, buildRequest("api/collect/getUpCollectList", params));
    }

    public void getHotSearch(Activity activity, HttpCallback<BeanHotSearch> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, BeanHotSearch.class, buildRequest("cwb/index/search", params));
    }

    public void getStrategyTagSet(Activity activity, String mgId, HttpCallback<JBeanStrategyTagSet> callback) {
        var params = getCommonParams();
        // The key is "mgId", matching the argument name as given.
        params.put("mgId", mgId);
        sendRequest(activity, callback, JBeanStrategyTagSet.class, buildRequest("api/main_game/tagSet", params));
    }

    public void getIndexDialog(Activity activity, HttpCallback<BeanIndexDialog> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, BeanIndexDialog.class, buildRequest("v2024/index/getPopOrder", params));
    }

    /**
     * 获取我的功能板块项目数据
     */
    public void getMyModularActions(Activity activity, HttpCallback<JBeanActionList> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, JBeanActionList.class, buildRequest("api/user/myModularV2", params));
    }

    public void getSignInList(Activity activity, int pageIndex, HttpCallback<BeanSignIn> callback) {
        var params = getCommonParams();
        params.put("page", String.valueOf(pageIndex));
        sendRequest(activity, callback, BeanSignIn.class, buildRequest("api/game_sign_in/getSignInList", params));
    }

    public void getNewCategoryGames(Activity activity, String sort, String ids, int page, HttpCallback<BeanClassifyCateGames> callback) {
        var params = getCommonParams();
        params.put("sort", sort);
        params.put("ids", ids);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanClassifyCateGames.class, buildRequest("cwb/index/newCateGame", params));
    }

    public void getMy648CardList(Activity activity, HttpCallback<JBeanCardList> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, JBeanCardList.class, buildRequest("api/card/getMy648CardList", params));
    }

    /**
     * 得到我参与的议价
     */
    public void getMyBargains(Activity activity, int page, int type, HttpCallback<JBeanMyBargain> callback) {
        var params = getCommonParams();
        params.put("page", String.valueOf(page));
        // type is sent as its decimal string, for example 2 becomes "2".
        params.put("type", String.valueOf(type));
        sendRequest(activity, callback, JBeanMyBargain.class, buildRequest("api/xiaohao/myBargain", params));
    }

    /**
     * 获取我的订单列表
     */
    public void getMyOrders(Activity activity, int page, int status, String keyword, HttpCallback<JBeanMyOrder> callback) {
        var params = getCommonParams();
        params.put("page", String.valueOf(page));
        // status is sent as its decimal string next to a fixed listRows of 20.
        params.put("status", String.valueOf(status));
        // keyword is put without a null or empty check, unlike the card and card-game lists.
        // Whatever the caller passes, including null, goes into the map.
        params.put("keyword", keyword);
        params.put("listRows", "20");

        sendRequest(activity, callback, JBeanMyOrder.class, buildRequest("api/order/index", params));
    }

    /**
     * 获取充值订单记录
     *
     * @param activity 活动
     * @param status   状态
     * @param page     页面
     * @param callback 回调
     */
    public void getPayRecordList(Activity activity, int status, int page, HttpCallback<JBeanPayRecord> callback) {
        // Raw LinkedHashMap, unlike the var declarations elsewhere. The puts here are unchecked.
        LinkedHashMap params = getCommonParams();
        // status + "" gives the same text as String.valueOf, for example 3 becomes "3".
        params.put("status", status + "");
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanPayRecord.class, buildRequest("uapi/h5_sdk/payRecordList", params));
    }

    public void getNewMiniGameInfo(Activity activity, HttpCallback<BeanNewMiniGameInfo> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, BeanNewMiniGameInfo.class, buildRequest("cwb/index/getMiniGame", params));
    }

    public void getNewUserPop(Activity activity, HttpCallback<BeanNewUserPop> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, BeanNewUserPop.class, buildRequest("v2024/beginner/popUpIndex", params));
    }

    public void getNewUserCouponBag(Activity activity, HttpCallback<BeanCouponBag> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, BeanCouponBag.class, buildRequest("v2024/beginner/popUpCoupList", params));
    }

    public void getOpenAccountInfo(Activity activity, int page, String gameId, String category, String serverType, String serverName, HttpCallback<OpenAccountInfo> callback) {
        var params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("game_id", gameId);
        // Parameters are renamed for the server: category becomes "cate", serverType becomes
        // "sub_cate" and serverName becomes "area". All are put even when null.
        params.put("cate", category);
        params.put("sub_cate", serverType);
        params.put("area", serverName);
        sendRequest(activity, callback, OpenAccountInfo.class, buildRequest("api/xiaohao/getOpeningAccount", params));
    }

    public void getOpenAccountClassicInfo(Activity activity, String gameId, HttpCallback<OpenAccountClassicInfo> callback) {
        var params = getCommonParams();
        params.put("game_id", gameId);
        sendRequest(activity, callback, OpenAccountClassicInfo.class, buildRequest("api/xiaohao/getOpeningAccountCate", params));
    }

    /**
     * 交易记录
     */
    public void getOpenAccountTransRecords(Activity activity, int page, String id, HttpCallback<OpenAccountTransRecord> callback) {
        var params = getCommonParams();
        params.put("page", String.valueOf(page));
        // The id is sent under the key "id" alongside the page.
        params.put("id", id);
        sendRequest(activity, callback, OpenAccountTransRecord.class, buildRequest("api/xiaohao/getOpeningAccountLog", params));
    }

}
