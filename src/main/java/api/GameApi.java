/*
 * Builds and sends the app's server calls through one shared GameApi object. Most methods take the
 * map from getCommonParams, add keys for one endpoint (turning numbers and booleans into text),
 * pick a relative path, and hand the request, a reply bean class and an HttpCallback to the
 * inherited sendRequest or subscribeRequest. A few calls take other routes:
 * buildRequestWithEncryption for purchase, order-status and share-activity calls, execute with a
 * multipart body for uploadAvatar, a standalone RequestTask for qqLogin, and createRequest for
 * getUserInfo. Passwords and trade secrets go through rsaEncrypt, whose output depends on the
 * shared skipRsa field. Many "Default" and overload methods only fill in fixed arguments and
 * forward to a fuller method.
 */
package api;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.melsavio.libraries.bean.BeanApkInfo;
import com.a3733.cwbgamebox.bean.BeanBountyTaskGet;
import com.a3733.cwbgamebox.bean.BeanClassify;
import com.a3733.cwbgamebox.bean.BeanClassifyCate;
import com.a3733.cwbgamebox.bean.BeanClassifyCateAll;
import com.a3733.cwbgamebox.bean.BeanClassifyCateGames;
import com.a3733.cwbgamebox.bean.BeanCloudEquipment;
import com.a3733.cwbgamebox.bean.BeanCloudFeedback;
import com.a3733.cwbgamebox.bean.BeanCloudOnHook;
import com.a3733.cwbgamebox.bean.BeanCloudScreenshot;
import com.a3733.cwbgamebox.bean.BeanCouponBag;
import com.a3733.cwbgamebox.bean.BeanCouponDilate;
import com.a3733.cwbgamebox.bean.BeanCouponUsageDetails;
import com.a3733.cwbgamebox.bean.BeanEmailSuffix;
import com.a3733.cwbgamebox.bean.BeanGift648Log;
import com.a3733.cwbgamebox.bean.BeanHotSearch;
import com.a3733.cwbgamebox.bean.BeanIndexDialog;
import com.a3733.cwbgamebox.bean.BeanNewMiniGameInfo;
import com.a3733.cwbgamebox.bean.BeanNewUserPop;
import com.a3733.cwbgamebox.bean.BeanQQMiniGameFCM;
import com.a3733.cwbgamebox.bean.BeanQuickRegister;
import com.a3733.cwbgamebox.bean.BeanSandboxInit;
import com.a3733.cwbgamebox.bean.BeanSandboxSdkInfo;
import com.a3733.cwbgamebox.bean.BeanSignIn;
import com.a3733.cwbgamebox.bean.BeanToolbox;
import com.a3733.cwbgamebox.bean.BuyGameInfo;
import com.a3733.cwbgamebox.bean.CreateBuyGameOrder2;
import com.a3733.cwbgamebox.bean.CreateBuyGameOrder;
import com.a3733.cwbgamebox.bean.GameSignInHomeData;
import com.a3733.cwbgamebox.bean.JBeanToolBoxIndex;
import com.a3733.cwbgamebox.bean.OpenAccountClassicInfo;
import com.a3733.cwbgamebox.bean.OpenAccountInfo;
import com.a3733.cwbgamebox.bean.OpenAccountPayResult;
import com.a3733.cwbgamebox.bean.OpenAccountTransRecord;
import com.a3733.cwbgamebox.bean.RebateInfo;
import com.a3733.cwbgamebox.bean.SVIPCloseDialogData;
import com.a3733.cwbgamebox.bean.SearchBottomTabData;
import com.a3733.cwbgamebox.bean.SimulatorConfigBean;
import com.a3733.cwbgamebox.bean.TakeSign7648CouponData;
import com.a3733.cwbgamebox.bean.UserPaySumData;
import com.a3733.gamebox.bean.BeanCheckAccount;
import com.a3733.gamebox.bean.BeanCloudApkInfo;
import com.a3733.gamebox.bean.BeanGameClassId;
import com.a3733.gamebox.bean.BeanGameLibraryIndex;
import com.a3733.gamebox.bean.BeanGameLibraryMore;
import com.a3733.gamebox.bean.BeanGameList;
import com.a3733.gamebox.bean.BeanHomeCollectIndex;
import com.a3733.gamebox.bean.BeanMakeGold;
import com.a3733.gamebox.bean.BeanMedium;
import com.a3733.gamebox.bean.BeanPics;
import com.a3733.gamebox.bean.BeanSquareDetailHeads;
import com.a3733.gamebox.bean.BeanUpDrafts;
import com.a3733.gamebox.bean.BeanUpDynamic;
import com.a3733.gamebox.bean.BeanUpHomeTab;
import com.a3733.gamebox.bean.BeanUpLoader;
import com.a3733.gamebox.bean.BeanUpRankingTab;
import com.a3733.gamebox.bean.BeanUpRes;
import com.a3733.gamebox.bean.BeanUpTab;
import com.a3733.gamebox.bean.BeanUrlCheck;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.BeanUserIndexInfo;
import com.a3733.gamebox.bean.BeanWelfareCenter;
import com.a3733.gamebox.bean.CateOtherCateData;
import com.a3733.gamebox.bean.ClockInDataIndex;
import com.a3733.gamebox.bean.CouponCenterData;
import com.a3733.gamebox.bean.JBeanAboutUs;
import com.a3733.gamebox.bean.JBeanAccountInfo;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseXiaohaoList;
import com.a3733.gamebox.bean.JBeanActionList;
import com.a3733.gamebox.bean.JBeanAdAndCoupon;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanAttention;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanBargain;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanCardDetail;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.bean.JBeanCardTaoList;
import com.a3733.gamebox.bean.JBeanCheckBirthday;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.bean.JBeanClockInHelpOrGold;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.bean.JBeanCouponFisrtReceive;
import com.a3733.gamebox.bean.JBeanCouponStatus;
import com.a3733.gamebox.bean.JBeanDayPay;
import com.a3733.gamebox.bean.JBeanDynamicSupport;
import com.a3733.gamebox.bean.JBeanExpRecord;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.bean.JBeanFastComment;
import com.a3733.gamebox.bean.JBeanFeedBackList;
import com.a3733.gamebox.bean.JBeanFirstCoupon;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.JBeanGameCateSimple;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanGameSubscribe;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.bean.JBeanGitfCenter;
import com.a3733.gamebox.bean.JBeanGoldDial;
import com.a3733.gamebox.bean.JBeanGoldRaffle;
import com.a3733.gamebox.bean.JBeanGoldRecord;
import com.a3733.gamebox.bean.JBeanGoldWon;
import com.a3733.gamebox.bean.JBeanH5Game;
import com.a3733.gamebox.bean.JBeanIndexAdConfigExtra;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.bean.JBeanInform;
import com.a3733.gamebox.bean.JBeanInt;
import com.a3733.gamebox.bean.JBeanInviteCount;
import com.a3733.gamebox.bean.JBeanInvitedUsers;
import com.a3733.gamebox.bean.JBeanLimitWelfare;
import com.a3733.gamebox.bean.JBeanMsgList;
import com.a3733.gamebox.bean.JBeanMyBargain;
import com.a3733.gamebox.bean.JBeanMyFanli;
import com.a3733.gamebox.bean.JBeanMyOrder;
import com.a3733.gamebox.bean.JBeanNewsDetail;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.bean.JBeanOnline;
import com.a3733.gamebox.bean.JBeanPermissionList;
import com.a3733.gamebox.bean.JBeanPickUp;
import com.a3733.gamebox.bean.JBeanPickUpDetail;
import com.a3733.gamebox.bean.JBeanPlayerRecommendInfo;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.bean.JBeanPolishSaleAccount;
import com.a3733.gamebox.bean.JBeanPtbRecord;
import com.a3733.gamebox.bean.JBeanPushAd;
import com.a3733.gamebox.bean.JBeanQuickCommon;
import com.a3733.gamebox.bean.JBeanRating;
import com.a3733.gamebox.bean.JBeanReadPointStatus;
import com.a3733.gamebox.bean.JBeanReceiveWelfare;
import com.a3733.gamebox.bean.JBeanReportCate;
import com.a3733.gamebox.bean.JBeanRsaKey;
import com.a3733.gamebox.bean.JBeanSearchIndex;
import com.a3733.gamebox.bean.JBeanSelectStrategy;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.bean.JBeanServerRemind;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.JBeanStrategyAddGold;
import com.a3733.gamebox.bean.JBeanStrategyCate;
import com.a3733.gamebox.bean.JBeanStrategyCpsDetail;
import com.a3733.gamebox.bean.JBeanStrategyDetail;
import com.a3733.gamebox.bean.JBeanStrategyGame;
import com.a3733.gamebox.bean.JBeanStrategyList;
import com.a3733.gamebox.bean.JBeanStrategyNewsList;
import com.a3733.gamebox.bean.JBeanStrategyTagSet;
import com.a3733.gamebox.bean.JBeanTouTiao;
import com.a3733.gamebox.bean.JBeanTradeCate;
import com.a3733.gamebox.bean.JBeanTransForm;
import com.a3733.gamebox.bean.JBeanTransFormDetail;
import com.a3733.gamebox.bean.JBeanTransFormExChange;
import com.a3733.gamebox.bean.JBeanUpCate;
import com.a3733.gamebox.bean.JBeanUpMyResource;
import com.a3733.gamebox.bean.JBeanUpdateCheck;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanUserCancelTips;
import com.a3733.gamebox.bean.JBeanUserCertification;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanUserFollow;
import com.a3733.gamebox.bean.JBeanUserFollowed;
import com.a3733.gamebox.bean.JBeanUserHomePage;
import com.a3733.gamebox.bean.JBeanUserInvite;
import com.a3733.gamebox.bean.JBeanUserRegression;
import com.a3733.gamebox.bean.JBeanVideoRecommend;
import com.a3733.gamebox.bean.JBeanVideoRecommendById;
import com.a3733.gamebox.bean.JBeanWelfare;
import com.a3733.gamebox.bean.JBeanWxBind;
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
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeDetail;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeIndex;
import com.a3733.gamebox.bean.JBeanXiaoHaoVideo;
import com.a3733.gamebox.bean.JBeanZhuantiContent;
import com.a3733.gamebox.bean.JBeanZhuantiIndex;
import com.a3733.gamebox.bean.JBeanZhuanyouMyBalance;
import com.a3733.gamebox.bean.JBeanZhuanyouRecord;
import com.a3733.gamebox.bean.JBeanZhuanyouRecordSum;
import com.a3733.gamebox.bean.JBeanZhuanyouRule;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.bean.RBeanReportExtra;
import com.a3733.gamebox.bean.UpHomeSelectIndex;
import com.a3733.gamebox.bean.closed_beta.JBeanClosedBetaList;
import com.a3733.gamebox.bean.closed_beta.JBeanClosedBetaMemberList;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.a3733.gamebox.bean.homepage.JBeanGameCollect;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct2Info;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.a3733.gamebox.bean.homepage.JBeanHomePage;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealIndex;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealItem;
import com.a3733.gamebox.bean.homepage.JGameNewGame;
import com.a3733.gamebox.bean.pay.record.JBeanPayRecord;
import com.a3733.gamebox.bean.question.JBeanGameQuestion;
import com.a3733.gamebox.bean.question.JBeanGameQuestionDetail;
import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayDetail;
import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayList;
import com.a3733.gamebox.bean.uc.JBeantTotalDayGold;

import app.account.AdjustTracker;
import app.account.AttributionTracker;
import app.account.ClickIdProvider;
import app.account.TrackingIoTracker;
import app.account.IndexConfig;
import app.account.PreferenceStore;
import app.account.UserSession;
import app.api.ApiEndpoints;
import app.api.BaseApiClient;
import app.api.HttpCallback;
import app.api.RequestTask;
import app.api.ResponseListener;
import app.api.UrlConfig;
import crypto.RsaEncryptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import util.GsonHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 接口请求类
 */
public class GameApi extends BaseApiClient {

    /**
     * Page size sent as a string. Most list calls below use PAGE_SIZE_20 or "20" instead.
     */
    public static final String PAGE_SIZE = "10";
    /**
     * The listRows page size 20 as a string, for example in getRecommendList and getTaoHaoList.
     */
    public static final String PAGE_SIZE_20 = "20";

    // 单例
    public static final GameApi INSTANCE = new GameApi();

    /**
     * Sets the inherited isLoginRequired flag on every GameApi built, INSTANCE included;
     * getUserInfo later passes this same flag straight into createRequest.
     */
    public GameApi() {
        isLoginRequired = true;
    }

    /**
     * Returns the object made when the class was initialised; because the constructor is public,
     * code that calls new GameApi() gets a separate object with its own skipRsa value.
     */
    public static GameApi getInstance() {
        return INSTANCE;
    }

    /**
     * Called with the client and server chosen by BaseApiClient; registers only the RxJava2 call
     * adapter, so calls can return RxJava 2 types, and no converter factory is added here.
     * Retrofit rejects a server string whose path does not end in a slash.
     */
    @Override
    public Retrofit createRetrofit(OkHttpClient okHttpClient, String server) {
        return new Retrofit.Builder()
                .baseUrl(server)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * 推荐游戏列表
     */
    public void getRecommendList(Activity activity, int page, HttpCallback<JBeanPlayerRecommendList> callback) {
        // Sends page as decimal text, 20 rows via PAGE_SIZE_20 and a fixed type of "1"; for page 3
        // the keys are page=3, listRows=20, type=1. requestRecommendList posts to the same path
        // with 10 rows and a gameId in place of type.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", GameApi.PAGE_SIZE_20);
        params.put("type", "1");
        sendRequest(activity, callback, JBeanPlayerRecommendList.class, buildRequest("api/game/getRecommendList", params));
    }

    /**
     * 根据卡获取我的小号列表
     */
    public void getMyXiaoHaoListByCard(Activity activity, String cardId, HttpCallback<JBeanXiaoHaoChooseAccount> callback) {
        // Adds only cardId; the reply uses the same JBeanXiaoHaoChooseAccount bean as
        // getXiaoHaoListByGameId and createSmallAccount, so one parser serves all three account
        // pickers.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("cardId", cardId);
        sendRequest(activity, callback, JBeanXiaoHaoChooseAccount.class, buildRequest("api/xiaohao/myListByCard", params));
    }

    /**
     * 站内信
     */
    public void getInformList(int page, Activity activity, HttpCallback<JBeanFeedBackList> callback) {
        // Sends page but no listRows, unlike getInforms, which posts to api/user/inform with 20
        // rows and parses a different bean.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanFeedBackList.class, buildRequest("web/feedback/inform", params));
    }

    /**
     * 根据游戏ID获取我的小号列表，autoXh 为 -1 时不传
     */
    public void getXiaoHaoListByGameId(Activity activity, String gameId, int autoXh,
                                       HttpCallback<JBeanXiaoHaoChooseAccount> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        // -1 is the "leave it out" value: any other number, 0 included, is sent, so autoXh 0 gives
        // autoXh=0 while -1 sends no autoXh key at all.
        if (autoXh != -1) {
            params.put("autoXh", String.valueOf(autoXh));
        }
        sendRequest(activity, callback, JBeanXiaoHaoChooseAccount.class, buildRequest("api/xiaohao/myListByGameId", params));
    }

    /**
     * Passes -1, so the request carries only gameId beside the common params.
     */
    public void getXiaoHaoListByGameIdDefault(Activity activity, String gameId,
                                              HttpCallback<JBeanXiaoHaoChooseAccount> callback) {
        getXiaoHaoListByGameId(activity, gameId, -1, callback);
    }

    /**
     * 领取卡密
     */
    public void getCardNumber(String cardId, String xhId, Activity activity, int autoXh, HttpCallback<JBeanGetCardNumber> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("cardId", cardId);
        params.put("xhId", xhId);
        // Unlike getXiaoHaoListByGameId there is no skip value here: autoXh is always sent, and
        // getCardNumberDefault fills it with 0.
        params.put("autoXh", String.valueOf(autoXh));
        sendRequest(activity, callback, JBeanGetCardNumber.class, buildRequest("api/card/get", params));
    }

    /**
     * 确定指定小号用户
     */
    public void appointXiaoHaoUser(Activity activity, String tradeId, String bargainId, String oldAmount, HttpCallback<JBeanBase> callback) {
        // The three ids and oldAmount are stored as the caller gave them; no number parsing or
        // formatting happens here, so oldAmount reaches the server in exactly the caller's text.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("tradeId", tradeId);
        params.put("bargainId", bargainId);
        params.put("oldAmount", oldAmount);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/appointUser", params));
    }

    /**
     * 放回卡包
     */
    public void recoverCard(Activity activity, String id, HttpCallback<JBeanBase> callback) {
        // The card is named by the single id key; the reply is a plain JBeanBase with no card data
        // in it.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", id);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/card/logToRecovery", params));
    }

    /**
     * 管理员删除用户头像
     */
    public void deleteAvatar(String userId, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // userId is already a String, so String.valueOf(Object) is used; a null userId becomes the
        // four-letter text "null" instead of a null map value.
        params.put("userId", String.valueOf(userId));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/admin/delAvatar", params));
    }

    /**
     * 管理员删除评论
     */
    public void deleteComment(String commentId, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Same as deleteAvatar: a null commentId is sent as the text "null", because
        // String.valueOf(Object) turns null into that word.
        params.put("commentId", String.valueOf(commentId));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/admin/delComment", params));
    }

    /**
     * 绑定邮箱
     */
    public void bindEmail(Activity activity, String email, String code, int step, String question1, String answer1, String password, String newPassword, HttpCallback<JBeanBase> callback) {
        // step goes out as decimal text, and the keys question_1 and answer_1 carry the security
        // question and answer; bindEmailDefault supplies empty strings for both password fields.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("email", email);
        params.put("code", code);
        params.put("step", String.valueOf(step));
        params.put("question_1", question1);
        params.put("answer_1", answer1);
        params.put("password", password);
        params.put("newPassword", newPassword);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/user/bindEmail", params));
    }

    /**
     * Passes "" for password and newPassword, so both keys are still present in the map, with
     * empty values rather than null.
     */
    public void bindEmailDefault(Activity activity, String email, String code, int step, String question1, String answer1, HttpCallback<JBeanBase> callback) {
        bindEmail(activity, email, code, step, question1, answer1, "", "", callback);
    }

    /**
     * 取消议价
     */
    public void cancelBargain(Activity activity, String tradeId, String bargainId, HttpCallback<JBeanBase> callback) {
        // Needs both the trade and the bargain id; checkBargain and getBargainList take only
        // tradeId.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("tradeId", tradeId);
        params.put("bargainId", bargainId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/cancelBargain", params));
    }

    /**
     * 屏蔽用户
     */
    public void blockUser(Activity activity, String userId, String state, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("userId", userId);
        // userFrom is fixed at "1" here, while followUser, getFollowedUsers and getUserHomePage
        // take it from the caller.
        params.put("userFrom", "1");
        params.put("state", state);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/user/blockUser", params));
    }

    /**
     * 关闭订单
     */
    public void closeOrder(Activity activity, String orderId, HttpCallback<JBeanBase> callback) {
        // Posts to api/order/close with key orderId; deleteOrder uses the same key on
        // api/order/delOrder, and cancelPayOrder on pay/api/cancelOrder.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("orderId", orderId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/order/close", params));
    }

    /**
     * 查看卡详情
     */
    public void readCard(String cardId, String xhId, Activity activity, HttpCallback<JBeanCardDetail> callback) {
        // Looks a card up by cardId plus xhId; receiveCardReward parses the same JBeanCardDetail
        // bean from a different endpoint.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("cardId", cardId);
        params.put("xhId", xhId);
        sendRequest(activity, callback, JBeanCardDetail.class, buildRequest("api/card/read", params));
    }

    /**
     * 卡列表
     */
    public void getCardList(String gameId, String classId, String xhId, int isHot,
                            Activity activity, HttpCallback<JBeanCardList> callback) {
        // Always requests pages of PAGE_SIZE_20 rows. For another size, call getCardIndexList directly.
        getCardIndexList(gameId, classId, xhId, isHot, GameApi.PAGE_SIZE_20, activity, callback);
    }

    /**
     * 礼包中心列表
     */
    public void getGiftCenterList(int type, String keyword, int page, Activity activity, HttpCallback<JBeanGitfCenter> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // keyword is stored even when null or empty, unlike getCardGameList, which swaps an empty
        // keyword for "".
        params.put("keyword", keyword);
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        // Literal "20" rather than PAGE_SIZE_20; both send the same value.
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanGitfCenter.class, buildRequest("api/card/cardList", params));
    }

    /**
     * Fixes autoXh at 0, so the request always carries autoXh=0 beside cardId and xhId.
     */
    public void getCardNumberDefault(String cardId, String xhId, Activity activity,
                                     HttpCallback<JBeanGetCardNumber> callback) {
        getCardNumber(cardId, xhId, activity, 0, callback);
    }

    /**
     * Passes a null xhId, which getCardIndexList stores as a null value under xhId, and keeps the
     * 20-row page size of getCardList.
     */
    public void getCardListDefault(String gameId, String classId, int isHot,
                                   Activity activity, HttpCallback<JBeanCardList> callback) {
        getCardList(gameId, classId, null, isHot, activity, callback);
    }

    /**
     * Target of getCardList and getCardListDefault; listRows is a caller string, PAGE_SIZE_20 on
     * both of those paths.
     */
    public void getCardIndexList(String gameId, String classId, String xhId, int isHot,
                                 String listRows, Activity activity, HttpCallback<JBeanCardList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        params.put("classId", classId);
        params.put("xhId", xhId);
        // isHot is reduced to two cases: exactly 1 becomes "1", and any other value (0, 2, -1)
        // leaves a null value under isHot.
        params.put("isHot", isHot == 1 ? "1" : null);
        params.put("page", String.valueOf(isHot));
        params.put("listRows", listRows);
        sendRequest(activity, callback, JBeanCardList.class, buildRequest("api/card/index", params));
    }

    /**
     * 获取淘号列表
     */
    public void getTaoHaoList(String cardId, int page, Activity activity, HttpCallback<JBeanCardTaoList> callback) {
        // Lists the tao-hao entries for one card in pages of 20 rows; only cardId selects the
        // card.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("cardId", cardId);
        params.put("page", String.valueOf(page));
        params.put("listRows", GameApi.PAGE_SIZE_20);
        sendRequest(activity, callback, JBeanCardTaoList.class, buildRequest("api/card/taohao", params));
    }

    /**
     * 修改首页开启状态
     */
    public void changeOpenIndex(Activity activity, String status, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // status is passed through as text; the reply is a bare JBeanBase, so the caller keeps its
        // own record of the new state.
        params.put("status", status);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/user/changeOpenIndex", params));
    }

    /**
     * 检查议价
     */
    public void checkBargain(Activity activity, String tradeId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Only tradeId is sent; the outcome is whatever JBeanBase reports, and the cancel and
        // submit steps live in cancelBargain and submitBargain.
        params.put("tradeId", tradeId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/checkBargain", params));
    }

    /**
     * 检测用户生日
     */
    public void checkBirthday(boolean is_close, Activity activity, HttpCallback<JBeanCheckBirthday> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // The boolean becomes "1" for true and "0" for false; for is_close true the map holds
        // is_close=1.
        params.put("is_close", is_close ? "1" : "0");
        // Goes through subscribeRequest with false instead of sendRequest, the same route as
        // login, register, checkUpdate and the cloud version update.
        subscribeRequest(activity, callback, JBeanCheckBirthday.class, buildRequest("api/user/checkBirthday", params), false);
    }

    /**
     * 评论点击统计
     */
    public void clickComment(Activity activity, String sourceId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // A counting call: only sourceId is sent, and the reply is a bare JBeanBase.
        params.put("sourceId", sourceId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/comment/clickComment", params));
    }

    /**
     * 获取QQ小游戏防沉迷
     */
    public void getQqMiniGameFcm(Activity activity, String appId, String link, String type, HttpCallback<BeanQQMiniGameFCM> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // type is always sent; app_id and link are added only when non-empty, so appId "" with
        // link set sends type and link only.
        params.put("type", type);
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
    public void initSandbox(Activity activity, String packageName, String gameName, HttpCallback<BeanSandboxInit> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // The package name and game name go under snake_case keys; getSandboxLastSdk and
        // getSandboxSdkInfo use package_name instead.
        params.put("game_package_name", packageName);
        params.put("game_name", gameName);
        sendRequest(activity, callback, BeanSandboxInit.class, buildRequest("api/Sandbox/init", params));
    }

    /**
     * 检测用户信息
     */
    public void checkUserInfo(Activity activity, String username, HttpCallback<JBeanAccountInfo> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Looks the account up by username alone; the reply is JBeanAccountInfo, not the JBeanUser
        // used by the login calls.
        params.put("username", username);
        sendRequest(activity, callback, JBeanAccountInfo.class, buildRequest("api/user/checkUserInfo", params));
    }

    /**
     * 观看增加点数
     */
    public void signWatchAddPoints(Activity activity, int type, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // type is an int turned into decimal text; there is no check on its range.
        params.put("type", String.valueOf(type));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/watch_log/signWatchAddPoints", params));
    }

    /**
     * 云挂机截图
     */
    public void screenshotCloudApp(Activity activity, String equip_id, String app_id, HttpCallback<BeanCloudScreenshot> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Identifies the cloud device and app by equip_id and app_id, the same pair uninstallApp
        // and reportCloudOutLine use.
        params.put("equip_id", equip_id);
        params.put("app_id", app_id);
        sendRequest(activity, callback, BeanCloudScreenshot.class, buildRequest("api/cloud_mounted/screenshot", params));
    }

    /**
     * 评论操作
     */
    public void commentAction(BeanComment comment, String action, Activity activity, HttpCallback<JBeanInt> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // comment must not be null, because getSourceId and getCommentId are called on it directly
        // and would throw a NullPointerException.
        params.put("sourceId", comment.getSourceId());
        params.put("commentId", comment.getCommentId());
        params.put("action", action);
        sendRequest(activity, callback, JBeanInt.class, buildRequest("api/comment/action", params));
    }

    /**
     * 云挂机卸载应用
     */
    public void uninstallApp(Activity activity, String equip_id, String app_id, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Same equip_id and app_id pair as screenshotCloudApp; the reply is a bare JBeanBase.
        params.put("equip_id", equip_id);
        params.put("app_id", app_id);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/cloud_mounted/uninstallApp", params));
    }

    /**
     * 获取评论列表
     */
    public void getCommentList(String type, String id, int listRows, int maxId,
                               Activity activity, HttpCallback<JBeanCommentList> callback) {
        // Forwards every argument in order, putting null in the userId slot of
        // getCommentListBySource.
        getCommentListBySource(null, type, id, listRows, maxId, activity, callback);
    }

    /**
     * 获取指定用户的评论列表
     */
    public void getCommentListBySource(String userId, String type, String id, int listRows, int maxId,
                                       Activity activity, HttpCallback<JBeanCommentList> callback) {
        // Forwards to the eight-argument getComments overload that posts to api/comment/comments,
        // with null in its justSum slot.
        getComments(userId, type, id, null, listRows, maxId, activity, callback);
    }

    public void submitRebate(Activity activity, String gameId, String appId, String xhId,
                             String date, String gameArea, String gameRoleName, String gameRoleId, String contact,
                             String remark, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // gameId wins when non-empty; otherwise appId is sent even if it is null or empty. For
        // gameId "" and appId "7" the map holds appId=7 and no gameId key. requestDayPay follows
        // the same rule.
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

    public void getPopUpExpansion(Activity activity, HttpCallback<BeanCouponDilate> callback) {
        // No keys beyond the common params; the reply is read as BeanCouponDilate.
        sendRequest(activity, callback, BeanCouponDilate.class, buildRequest("v2024/beginner/popUpExpansion", getCommonParams()));
    }

    /**
     * 游戏列表
     */
    public void getGameList(String type, String listRows, String page,
                                   int areaType, Activity activity, HttpCallback<JBeanGameList> callback) {
        // Forwards to the index_v1 overload with an empty keyword, which that overload drops
        // through TextUtils.isEmpty, so no keyword key is sent.
        getGameList(type, listRows, page, areaType, "", activity, callback);
    }

    /**
     * 创建小号回收订单
     */
    public void createRecycleOrder(Activity activity, int recycleId, String rmb, HttpCallback<JBeanXiaoHaoCreateOrder> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // recycleId is an int turned into text and rmb is passed as given, to createOrderJL;
        // createXiaoHaoOrder uses ssId and price on api/xiaohao/createOrder instead.
        params.put("recycleId", String.valueOf(recycleId));
        params.put("rmb", rmb);
        sendRequest(activity, callback, JBeanXiaoHaoCreateOrder.class, buildRequest("api/xiaohao/createOrderJL", params));
    }

    /**
     * 优惠券游戏列表，page 为 0 时不传
     */
    public void getGameCoupons(Activity activity, int page, HttpCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // 0 means "no page": page 0 sends no page key, while page 1 sends page=1.
        if (page != 0) {
            params.put("page", String.valueOf(page));
        }

        sendRequest(activity, callback, JBeanGameList.class, buildRequest("api/coupon/gameCoupons", params));
    }

    /**
     * 按订单类型获取优惠券列表
     */
    public void getCouponList(Activity activity, String orderType, int page, HttpCallback<JBeanAllCoupon> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // This overload sends orderType with page; the overload taking (Activity, int, String,
        // callback) posts to the same path with listRows 20 and a keyword instead.
        params.put("orderType", orderType);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanAllCoupon.class, buildRequest("api/coupon/couponList", params));
    }

    /**
     * 领取当前游戏下的优惠券
     */
    public void takeCouponByGameId(Activity activity, String gameId, String xhId, HttpCallback<JBeanBase> callback) {
        // Claims every coupon of one game for one account and returns a plain JBeanBase, whereas
        // takeCoupon claims one couponId and returns a JBeanCoupon.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);    // 游戏ID
        params.put("xhId", xhId);   // 小号ID
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/coupon/takeByGameId", params));
    }

    /**
     * 领取新人优惠券
     */
    public void receiveNewCoupon(Activity activity, String couponIds, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // couponIds is one string passed as is; if several ids are meant, the caller must join
        // them before the call.
        params.put("couponIds", couponIds);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("v2024/beginner/receiveNewCoupon", params));
    }

    /**
     * 获取推送的优惠券
     */
    public void getPushCoupon(Activity activity, HttpCallback<JBeanCoupon> callback) {
        // Reads coupons from api/coupon/getPush; pushCoupons posts to api/coupon/push and parses
        // the same JBeanCoupon bean.
        sendRequest(activity, callback, JBeanCoupon.class, buildRequest("api/coupon/getPush", getCommonParams()));
    }

    /**
     * 领取抵用券
     */
    public void takeCoupon(Activity activity, String couponId, String xhId, HttpCallback<JBeanCoupon> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // couponId and xhId are both passed as given, null included.
        params.put("couponId", couponId);
        params.put("xhId", xhId);
        sendRequest(activity, callback, JBeanCoupon.class, buildRequest("api/coupon/take", params));
    }

    /**
     * 判断是否领过首次优惠券
     */
    public void isFirstCouponReceived(Activity activity, HttpCallback<JBeanCouponFisrtReceive> callback) {
        // Only common params are sent; the answer comes back in a JBeanCouponFisrtReceive bean.
        sendRequest(activity, callback, JBeanCouponFisrtReceive.class, buildRequest("api/coupon/isReceiveFirstC", getCommonParams()));
    }

    /**
     * 根据游戏ID获取优惠券列表
     */
    public void getCouponByGame(Activity activity, String gameId, String xhId, HttpCallback<JBeanAllCoupon> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Same gameId and xhId pair as takeCouponByGameId; this call lists the coupons, that one
        // claims them.
        params.put("gameId", gameId);
        params.put("xhId", xhId);
        sendRequest(activity, callback, JBeanAllCoupon.class, buildRequest("api/coupon/coupon", params));
    }

    /**
     * 获取我的优惠券列表
     */
    public void getMyCoupons(Activity activity, String state, int page, HttpCallback<JBeanCoupon> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // state is a caller string and page is decimal text; no listRows is sent.
        params.put("state", state);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanCoupon.class, buildRequest("api/coupon/mine", params));
    }

    /**
     * 创建购买游戏订单
     */
    public void createBuyGameOrder(Activity activity, String gameId, String payway, HttpCallback<CreateBuyGameOrder> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // The key styles differ (game_id beside payWay), and each is sent exactly as written.
        params.put("game_id", gameId);
        params.put("payWay", payway);
        // Unlike most calls in this class, the order request goes through
        // buildRequestWithEncryption instead of buildRequest. The trailing false is passed to
        // that builder unchanged.
        sendRequest(activity, callback, CreateBuyGameOrder.class,
                buildRequestWithEncryption("api/game/createBuyGameOrder", params, false));
    }

    /**
     * 获取支付链接
     */
    public void getPayUrl(Activity activity, String oid, String type, String payway, HttpCallback<CreateBuyGameOrder2> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // This overload returns CreateBuyGameOrder2; the three-argument overload with a
        // JBeanXiaoHaoPayUrl callback posts to api/xiaohao/payUrl through plain buildRequest.
        params.put("orderId", oid);
        params.put("orderType", type);
        params.put("payWay", payway);
        // The payment-link request also uses buildRequestWithEncryption with false, matching
        // createBuyGameOrder, so both steps of a purchase share the same request form.
        sendRequest(activity, callback, CreateBuyGameOrder2.class,
                buildRequestWithEncryption("pay/api/getPayUrl", params, false));
    }

    /**
     * 统计轮播图点击
     */
    public void getBannerStatistics(Activity activity, String bannerId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // The banner id goes under the plain key id; getToutiaoStatistics counts headline items
        // the same way on its own path.
        params.put("id", bannerId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/statistics/banner", params));
    }

    /**
     * 删除模拟器作弊码
     */
    public void deleteCheatCode(Activity activity, int id, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Removes a code by its int id through subscribeRequest with false, while saveCheatCode
        // uses sendRequest.
        params.put("id", String.valueOf(id));
        subscribeRequest(activity, callback, JBeanBase.class, buildRequest("v2024/simulator/delCheatCode", params), false);
    }

    /**
     * This thirteen-argument overload differs from the twelve-argument one: secret goes through
     * the inherited encrypt rather than rsaEncrypt, images through the inherited gson field, and
     * there is the extra playFrom argument.
     */
    public void createTrade(Activity activity, String xhId, String price, String title,
                            String gameArea, String desc, String secret, ArrayList<String> images,
                            String smsCode, String videoUrl, String specifyUser, String roleName, String playFrom,
                            HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("xhId", xhId);
        params.put("price", price);
        params.put("title", title);
        params.put("gameArea", gameArea);
        params.put("desc", desc);
        params.put("secret", encrypt(secret));
        // A null or empty list leaves the images key out instead of sending "[]"; two URLs are
        // sent as one JSON array string.
        if (images != null && !images.isEmpty()) {
            params.put("images", gson.toJson(images));
        }
        params.put("smsCode", smsCode);
        params.put("videoUrl", videoUrl);
        params.put("roleName", roleName);
        params.put("specifyUser", specifyUser);
        // playFrom is added only when non-empty; roleName and specifyUser above are sent even when
        // null.
        if (!TextUtils.isEmpty(playFrom)) {
            params.put("playFrom", playFrom);
        }

        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/createTrade", params));
    }

    /**
     * 删除草稿
     */
    public void deleteDraft(Activity activity, int class_id, String ids, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // class_id is an int turned into text; ids is one caller string, the same form
        // saveCommentDraft and getCommentDrafts use with class_id.
        params.put("class_id", String.valueOf(class_id));
        params.put("ids", ids);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/comment/delDraft", params));
    }

    /**
     * 统计头条点击
     */
    public void getToutiaoStatistics(Activity activity, String toutiaoId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // The headline id is sent under the key id on api/statistics/toutiao.
        params.put("id", toutiaoId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/statistics/toutiao", params));
    }

    /**
     * 查询是否是新用户
     */
    public void getNewUser(Activity activity, HttpCallback<JBeanBase> callback) {
        // Only common params are sent; the answer comes back in the code or data of a bare
        // JBeanBase.
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/user/newUser", getCommonParams()));
    }

  /**
   * 获取动态列表
   */
  public void getDynamicList(int type, int page, int pageSize, Activity activity, final HttpCallback<JBeandDynamic> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // type, page and pageSize all become decimal text; pageSize is sent as listRows.
    params.put("type", String.valueOf(type));
    params.put("page", String.valueOf(page));
    params.put("listRows", String.valueOf(pageSize));

    sendRequest(activity, response, JBeandDynamic.class, buildRequest("api/dynamic/find", params));
  }

  /**
   * 获取关注列表
   */
  public void getAttentionList(int type, int page, int pageSize, Activity activity, final HttpCallback<JBeanAttention> response) {
    // Sends the same keys to the same api/dynamic/find path as getDynamicList; only the reply
    // bean, JBeanAttention, differs.
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("type", String.valueOf(type));
    params.put("page", String.valueOf(page));
    params.put("listRows", String.valueOf(pageSize));

    sendRequest(activity, response, JBeanAttention.class, buildRequest("api/dynamic/find", params));
  }

  /**
   * Public field with the Java default of false; set to true, rsaEncrypt returns passwords and
   * secrets unchanged for every call made through this object.
   */
  public boolean skipRsa;

  /**
   * RSA 加密；skipRsa 为真时原样返回
   */
  public final String rsaEncrypt(String secret) {
    // TextUtils.isEmpty is true for both null and "", so a null password becomes "" before any key
    // is read.
    if (TextUtils.isEmpty(secret)) {
      return "";
    }

    // Checked only after the empty test, so an empty input gives "" whether or not skipRsa is set.
    if (skipRsa) {
      return secret;
    } else {
      // The key comes from UrlConfig.getPublicKey, which receives the embedded literal as its
      // argument; RsaEncryptor.encrypt then returns the encoded result that the callers put in the
      // map.
      return RsaEncryptor.encrypt(secret, UrlConfig.getInstance().getPublicKey(
              "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCmhp7mF5m6COjZZbt7nxAfLcGm Tbv4gpa3UyAoUBzZpeKwNzXv3nG8xdHtyS0wSKzec5HzJaRkLo7uwuTV6xbBe5qK aC9GjiVioyIfnZdah/K3O8QUfweSC+m+zdQ//SlIvHqKjuTeHmKmMw4trzgKZh8w ZoCItar4caX4VvlLQwIDAQAB"));
    }
  }

  /**
   * 发送邮件验证码
   */
  public void sendEmailCode(String email, String step, String type, String ticket, String randStr, Activity activity, final HttpCallback<JBeanBase> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // step and type are caller strings here, and ticket and randStr are stored even when null;
    // sendSmsWithTicket sends the same ticket pair for SMS codes.
    params.put("email", email);
    params.put("step", step);
    params.put("type", type);
    params.put("ticket", ticket);
    params.put("randStr", randStr);

    sendRequest(activity, response, JBeanBase.class, buildRequest("api/mail/send", params));
  }

  /**
   * 上报调试事件
   */
  public void postEventDebug(int typeId, String detail) {
    // typeId becomes decimal text and detail is passed as given.
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("typeId", String.valueOf(typeId));
    params.put("detail", detail);

    // No Activity and no callback are passed, so no result or error reaches the caller.
    subscribeRequest(null, null, JBeanBase.class, buildRequest("api/event/debug", params), false);
  }

  /**
   * 推送代金券
   */
  public void pushCoupons(Activity activity, final HttpCallback<JBeanCoupon> response) {
    // Posts with common params only and parses the reply as JBeanCoupon.
    sendRequest(activity, response, JBeanCoupon.class, buildRequest("api/coupon/push", getCommonParams()));
  }

  public void getGameCateNav(Activity activity, final HttpCallback<JBeanGameCateNav> callback) {
    // Shares the api/game/cate path with getGameCateSimple but sends no classId and parses
    // JBeanGameCateNav.
    sendRequest(activity, callback, JBeanGameCateNav.class, buildRequest("api/game/cate", getCommonParams()));
  }

  /**
   * 已经查看反馈消息提示
   */
  public void markFeedbackRead(Activity activity, final HttpCallback<JBeanBase> response) {
    // A marker call with no extra keys; the reply is a bare JBeanBase.
    sendRequest(activity, response, JBeanBase.class, buildRequest("web/feedback/feedbackRead", getCommonParams()));
  }

  /**
   * 关注或取关用户
   */
  public void focusUser(Activity activity, String memId, String type, final HttpCallback<JBeanBase> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // memId and type are both strings; followUser is a separate call on api/user/follow that takes
    // int ids.
    params.put("memId", memId);
    params.put("type", type);

    sendRequest(activity, response, JBeanBase.class, buildRequest("api/user/focusUser", params));
  }

  /**
   * 新增提问
   */
  public void addGameQuestion(Activity activity, String gameId, String content, String pid,
                              final HttpCallback<JBeanBase> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // pid is sent even when null; getGameQaDetail uses the same pid key to read one thread.
    params.put("game_id", gameId);
    params.put("content", content);
    params.put("pid", pid);

    sendRequest(activity, response, JBeanBase.class, buildRequest("api/game/addGameQA", params));
  }

  /**
   * 创建小号
   */
  public void createSmallAccount(Activity activity, String account, String appId, final HttpCallback<JBeanXiaoHaoChooseAccount> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // The appId argument is sent under gameId and account under nickname, the key
    // changeXiaoHaoNickname also uses.
    params.put("gameId", appId);
    params.put("nickname", account);

    sendRequest(activity, response, JBeanXiaoHaoChooseAccount.class, buildRequest("api/xiaohao/create", params));
  }

  /**
   * 获取游戏分类详情
   */
  public void getGameClassList(Activity activity, final HttpCallback<JBeanGameCateNav> response) {
    // Reads JBeanGameCateNav, the same bean parsed by getGameCateNav, getCateTheme and
    // getHotKeyList.
    sendRequest(activity, response, JBeanGameCateNav.class, buildRequest("api/game/getGameClassList", getCommonParams()));
  }

  /**
   * 获取主题分类详情
   */
  public void getCateTheme(String classId, Activity activity, final HttpCallback<JBeanGameCateNav> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // classId is the only key added; the reply is also JBeanGameCateNav.
    params.put("classId", classId);

    sendRequest(activity, response, JBeanGameCateNav.class, buildRequest("api/game/getCateTheme", params));
  }

  /**
   * 游戏 简化后的专区分类
   */
  public void getGameCateSimple(String classId, Activity activity, final HttpCallback<JBeanGameCateSimple> callback) {
    LinkedHashMap<String, String> params = getCommonParams();
    // Same path as getGameCateNav, but with a classId and a JBeanGameCateSimple reply.
    params.put("classId", classId);

    sendRequest(activity, callback, JBeanGameCateSimple.class, buildRequest("api/game/cate", params));
  }

  /**
   * 上架小号交易
   */
  public void createTrade(Activity activity, String id, String price, String title, String area,
                          String desc, String secret, ArrayList<String> imls, String smsCode,
                          String videoUrl, String specifyUser, String roleName,
                          final HttpCallback<JBeanBase> response) {
    // This twelve-argument overload uses rsaEncrypt for secret and GsonHolder for images, and has
    // no playFrom key; editTrade follows the same pattern for existing trades.
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("xhId", id);
    params.put("price", price);
    params.put("title", title);
    params.put("gameArea", area);
    params.put("desc", desc);
    params.put("secret", rsaEncrypt(secret));
    // A null or empty list leaves images out; otherwise the URLs go as one JSON array string.
    if (imls != null && !imls.isEmpty()) {
      params.put("images", GsonHolder.getGson().toJson(imls));
    }
    params.put("smsCode", smsCode);
    params.put("videoUrl", videoUrl);
    params.put("roleName", roleName);
    params.put("specifyUser", specifyUser);

    sendRequest(activity, response, JBeanBase.class, buildRequest("api/xiaohao/createTrade", params));
  }

  /**
   * 上架商品时获取分类用的
   */
  public void getTradeCate(Activity activity, final HttpCallback<JBeanTradeCate> response) {
    // Reads the category list for listing a trade from api/game/cateForTrade with common params
    // only.
    sendRequest(activity, response, JBeanTradeCate.class, buildRequest("api/game/cateForTrade", getCommonParams()));
  }

  /**
   * 下载前的检查
   */
  public void checkDownload(String gameId, Activity activity, final HttpCallback<JBeanBase> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // Only gameId is sent; the verdict comes back in JBeanBase.
    params.put("gameId", gameId);

    sendRequest(activity, response, JBeanBase.class, buildRequest("api/game/checkDown", params));
  }

  /**
   * 新游列表
   */
  public void getNewGameList(Activity activity, int type, int page, final HttpCallback<JGameNewGame> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // This (Activity, int, int) overload posts type and page to newGameList; getNewGameListV2
    // sends the same keys to newGameListV2.
    params.put("type", String.valueOf(type));
    params.put("page", String.valueOf(page));

    sendRequest(activity, response, JGameNewGame.class, buildRequest("api/game/newGameList", params));
  }

  /**
   * 获取H5游戏数据
   */
  public void getH5Games(int page, Activity activity, final HttpCallback<JBeanH5Game> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // Fixed page size of 20 for the H5 game list.
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanH5Game.class, buildRequest("api/game/h5Games", params));
  }

  /**
   * 某个问答的详情和回答
   */
  public void getGameQaDetail(Activity activity, String pid, int page, final HttpCallback<JBeanGameQuestionDetail> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // pid picks the question thread and page the answer page; no listRows is sent.
    params.put("pid", pid);
    params.put("page", String.valueOf(page));

    sendRequest(activity, response, JBeanGameQuestionDetail.class, buildRequest("api/game/gameQaDetail", params));
  }

  /**
   * Target of the six-argument getGameList; posts to api/game/index_v1 and parses JBeanGameList.
   */
  public void getGameList(String classId, String type, String theme, int page, String keyword, Activity activity, final HttpCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // classId is always put, null included, while type, theme and keyword below are skipped when
    // empty.
    params.put("classId", classId);

    if (!TextUtils.isEmpty(type)) {
      params.put("type", type);
    }

    if (!TextUtils.isEmpty(theme)) {
      params.put("theme", theme);
    }

    if (!TextUtils.isEmpty(keyword)) {
      params.put("keyword", keyword);
    }
    // For type "", theme "3" and keyword null the map holds classId, theme=3 and page only.
    params.put("page", String.valueOf(page));

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/index_v1", params));
  }

  /**
   * 游戏问答列表
   */
  public void getGameQaList(Activity activity, String gameId, int page, final HttpCallback<JBeanGameQuestion> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // game_id and page only; getMyGameQa lists the user's own questions by type instead.
    params.put("game_id", gameId);
    params.put("page", String.valueOf(page));

    sendRequest(activity, response, JBeanGameQuestion.class, buildRequest("api/game/gameQaList", params));
  }

  /**
   * 下载-添加下载记录给后台
   */
  public void addDownloadRecord(String gameId, String classId, String type) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("gameId", gameId);
    params.put("classId", classId);
    params.put("type", type);

    // Fire-and-forget: no Activity, no callback, so a failure is not reported to the caller.
    subscribeRequest(null, null, JBeanBase.class, buildRequest("api/game/downloadAdded", params), false);
  }

  /**
   * 按筛选条件获取游戏列表
   */
  public void getGameListByFilter(String type, String serverCode, String filter, String classId, String sizeId,
                                  int page, Activity activity, final HttpCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("type", type);
    // serverCode is sent under theme and filter under order; every key is put even when null or
    // empty.
    params.put("theme", serverCode);
    params.put("order", filter);
    params.put("classId", classId);
    params.put("sizeId", sizeId);
    params.put("page", String.valueOf(page));
    // Page size fixed at 20 for this filter list on api/game/index.
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/index", params));
  }

  public void getGameListDefault(String type, String filter, String classId, int page, Activity activity, final HttpCallback<JBeanGameList> callback) {
    // Goes through getGameListNoTheme with a null sizeId, which then sends an empty theme.
    getGameListNoTheme(type, filter, classId, null, page, activity, callback);
  }

  /**
   * 游戏合集
   */
  public void getGameCollect(Activity activity, String id, int page, final HttpCallback<JBeanGameCollect> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // id and page go to api/collect/gameCollect; getZeroGameList parses the same JBeanGameCollect
    // bean from another path.
    params.put("id", id);
    params.put("page", String.valueOf(page));

    sendRequest(activity, response, JBeanGameCollect.class, buildRequest("api/collect/gameCollect", params));
  }

  /**
   * 获取魔改游戏列表
   */
  public void getModGameList(Activity activity, int page, String orderCode, String sizeCode, final HttpCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // orderCode and sizeCode are sent under order and sizeId, the keys used by getSpeedUpList and
    // getBtUpGameList.
    params.put("order", orderCode);
    params.put("sizeId", sizeCode);
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/modGameList", params));
  }

  public void getSpGameList(int viewType, int page, Activity activity, final HttpCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // viewType becomes view_type as decimal text; no listRows is sent.
    params.put("view_type", String.valueOf(viewType));
    params.put("page", String.valueOf(page));

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/getGameSp", params));
  }

  /**
   * 我的游戏问答
   */
  public void getMyGameQa(Activity activity, int type, int page, final HttpCallback<JBeanGameQuestion> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // type and page as decimal text; reply parsed as JBeanGameQuestion, like getGameQaList.
    params.put("type", String.valueOf(type));
    params.put("page", String.valueOf(page));

    sendRequest(activity, response, JBeanGameQuestion.class, buildRequest("api/game/myGameQa", params));
  }

  /**
   * 删除订单
   */
  public void deleteOrder(Activity activity, String orderId, HttpCallback<JBeanBase> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // Uses the same orderId key as closeOrder.
    params.put("orderId", orderId);

    sendRequest(activity, response, JBeanBase.class, buildRequest("api/order/delOrder", params));
  }

  /**
   * 新游列表 V2
   */
  public void getNewGameListV2(Activity activity, int type, int page, final HttpCallback<JGameNewGame> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // Same keys as getNewGameList, posted to newGameListV2.
    params.put("type", String.valueOf(type));
    params.put("page", String.valueOf(page));

    sendRequest(activity, response, JGameNewGame.class, buildRequest("api/game/newGameListV2", params));
  }

  /**
   * 按筛选条件获取游戏列表，不带主题
   */
  public void getGameListNoTheme(String type, String filter, String classId, String sizeId,
                                 int page, Activity activity, final HttpCallback<JBeanGameList> response) {
    // Passes "" as serverCode, and getGameListByFilter puts it without an empty check, so theme is
    // still sent with an empty value.
    getGameListByFilter(type, "", filter, classId, sizeId, page, activity, response);
  }

  public void getRankingList(String type, int page, Activity activity, final HttpCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // type is a caller string; page size fixed at 20 on api/game/ranking.
    params.put("type", type);
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/ranking", params));
  }

  /**
   * 获取推荐游戏
   */
  public void getRecommendGames(int page, String id, Activity activity, final HttpCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("page", String.valueOf(page));
    // id is sent under classId.
    params.put("classId", id);

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/recommend", params));
  }

  public void getShareInfo(Activity activity, String type, String id, final HttpCallback<JBeanShareInfo> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // type and id are passed as given; the reply is JBeanShareInfo.
    params.put("type", type);
    params.put("id", id);

    sendRequest(activity, response, JBeanShareInfo.class, buildRequest("api/common/shareInfo", params));
  }

  /**
   * 删除游戏记录
   */
  public void deleteGameRecord(String gameIds, Activity activity, final HttpCallback<JBeanGameStars> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // gameIds is one caller string; the reply reuses JBeanGameStars, the bean setCollect and
    // getCollectStatus return.
    params.put("gameIds", gameIds);

    sendRequest(activity, response, JBeanGameStars.class, buildRequest("api/resource/gameRecordDel", params));
  }

  /**
   * 游戏记录列表
   */
  public void getGameRecordList(int page, Activity activity, final HttpCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // Fixed 20 rows per page on api/resource/gameRecordList.
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/resource/gameRecordList", params));
  }

  /**
   * 游戏签到补卡
   */
  public void getSupplySign(String id, String date, Activity activity,
                            final HttpCallback<JBeanGetCardNumber> callback) {
    LinkedHashMap<String, String> params = getCommonParams();
    // Posts game_id and date as given; the date text format is whatever the caller supplies.
    params.put("game_id", id);
    params.put("date", date);

    sendRequest(activity, callback, JBeanGetCardNumber.class, buildRequest("api/game_sign_in/supplySign", params));
  }

  /**
   * 下载完成后, 给后台上报
   */
  public void reportDownloadDone(String gameId, String appVerId) {
    LinkedHashMap<String, String> params = getCommonParams();
    // appVerId is sent under classId.
    params.put("gameId", gameId);
    params.put("classId", appVerId);

    // Like addDownloadRecord, sent with no Activity and no callback.
    subscribeRequest(null, null, JBeanBase.class, buildRequest("api/game/downloadDone", params), false);
  }

  /**
   * 游戏加速列表
   */
  public void getSpeedUpList(int page, String order, String sizeId, Activity activity, final HttpCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // page and a fixed 20 rows are sent, along with order and sizeId even when null.
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");
    params.put("order", order);
    params.put("sizeId", sizeId);

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/speedUpList", params));
  }

  /**
   * 预约游戏
   */
  public void subscribeGame(String gameId, int status, Activity activity, final HttpCallback<JBeanGameSubscribe> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // status becomes decimal text; the reply is JBeanGameSubscribe.
    params.put("gameId", gameId);
    params.put("status", String.valueOf(status));

    sendRequest(activity, response, JBeanGameSubscribe.class, buildRequest("api/game/subscribe", params));
  }

  /**
   * 已经预约的游戏
   */
  public void getSubscribedGames(int page, Activity activity, final HttpCallback<JBeanGameList> response) {
    // This (int, Activity, callback) overload parses JBeanGameList; the (Activity, int, callback)
    // overload hits the same path with is_h5=1 and a BeanGameList reply.
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/subscribeGames", params));
  }

  /**
   * 热搜词点击计数
   */
  public void clickHotWord(String keyword, Activity activity, final HttpCallback<JBeanBase> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // keyword is passed as given to the counter on api/game/clickHotWord.
    params.put("keyword", keyword);

    sendRequest(activity, response, JBeanBase.class, buildRequest("api/game/clickHotWord", params));
  }

  /**
   * 标题提示
   */
  public void getTitleHints(String keyword, int page, int listRows, boolean all,
                            Activity activity, final HttpCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("keyword", keyword);
    params.put("page", String.valueOf(page));
    params.put("listRows", String.valueOf(listRows));
    // String.valueOf on a boolean sends "true" or "false", while getTitleHintsAll sends "1" for
    // the same all key.
    params.put("all", String.valueOf(all));

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/titleHints", params));
  }

  /**
   * 搜索-查询全部
   */
  public void getTitleHintsAll(String keyword, Activity activity, int page,
                               final HttpCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("keyword", keyword);
    params.put("page", String.valueOf(page));
    // No listRows here, unlike getTitleHints, which sends the caller's count.
    params.put("all", "1");

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/titleHints", params));
  }

  /**
   * 游戏详情获取
   */
  public void getGameDetail(String id, String pkg, Activity activity, final HttpCallback<JBeanGameDetail> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // A non-empty id wins and pkg is ignored; otherwise the lookup is by packageName. activity
    // must not be null, since getPackageName is called on both branches.
    if (!TextUtils.isEmpty(id)) {
      params.put("id", id);
      params.put("boxPackageName", activity.getPackageName());
    } else {
      params.put("packageName", pkg);
      params.put("boxPackageName", activity.getPackageName());
    }

    sendRequest(activity, response, JBeanGameDetail.class, buildRequest("api/game/read", params));
  }

  /**
   * T+ 游戏
   */
  public void getTpList(int page, Activity activity, final HttpCallback<JBeanGameList> response
  ) {
    LinkedHashMap<String, String> params = getCommonParams();
    // T+ list on api/game/tpList with a fixed 20 rows per page.
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/tpList", params));
  }

  /**
   * 推荐游戏列表
   */
  public void getTuijianList(int page, Activity activity, final HttpCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // Page size fixed at 20 on api/game/tuijian.
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/tuijian", params));
  }

  /**
   * 推文游戏
   */
  public void getTweetsGame(Activity activity, String tweetsId, final HttpCallback<JBeanBase> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // tweetsId is sent under the key gameId.
    params.put("gameId", tweetsId);

    sendRequest(activity, response, JBeanBase.class, buildRequest("api/game/tweetsGame", params));
  }


  /**
   * 零元购列表
   */
  public void getZeroGameList(Activity activity, int page, final HttpCallback<JBeanGameCollect> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // Page size fixed at 20; the reply is JBeanGameCollect.
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanGameCollect.class, buildRequest("api/game/zeroGame", params));
  }

  /**
   * 检查游戏升级
   */
  public void upgradeGames(List<BeanApkInfo> apks, Activity activity,
                           final HttpCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // If serialising the list throws, the stack trace is printed and gameJson is left out, but the
    // request is still sent without it.
    try {
      params.put("gameJson", GsonHolder.getGson().toJson(apks));
    } catch (Exception e) {
      e.printStackTrace();
    }

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/upgrade", params));
  }

  /**
   * 卖号时选择游戏的列表
   */
  public void getAccountSaleGameList(Activity activity, int page, String keyword, final HttpCallback<JBeanAccountSaleChooseGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("page", String.valueOf(page));
    // keyword is added only when non-empty, so a blank search asks for the unfiltered list.
    if (!TextUtils.isEmpty(keyword)) {
      params.put("keyword", keyword);
    }

    sendRequest(activity, response, JBeanAccountSaleChooseGameList.class, buildRequest("api/xiaohao/getGameList", params));
  }

  /**
   * 获取某游戏下的小号列表
   */
  public void getAccountSaleXiaohaoList(Activity activity, String appId, int page, final HttpCallback<JBeanAccountSaleChooseXiaohaoList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // appId and page only; no listRows is sent.
    params.put("page", String.valueOf(page));
    params.put("appId", appId);

    sendRequest(activity, response, JBeanAccountSaleChooseXiaohaoList.class, buildRequest("api/xiaohao/getXhList", params));
  }

  /**
   * 领取悬赏任务
   */
  public void getBountyTask(Activity activity, String id, final HttpCallback<BeanBountyTaskGet> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // id is the task id; getBountyTaskReward sends the same key and parses the same
    // BeanBountyTaskGet.
    params.put("id", id);

    sendRequest(activity, response, BeanBountyTaskGet.class, buildRequest("api/bounty_task/getTask", params));
  }

  /**
   * 获取某小号的还价列表
   */
  public void getBargainList(Activity activity, String tradeId, final HttpCallback<JBeanBargain> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // Only tradeId is sent; the offers come back in JBeanBargain.
    params.put("tradeId", tradeId);

    sendRequest(activity, response, JBeanBargain.class, buildRequest("api/xiaohao/bargainList", params));
  }

    /**
     * Same id key and reply bean as getBountyTask, posted to getTaskReward.
     */
    public void getBountyTaskReward(Activity activity, String id, HttpCallback<BeanBountyTaskGet> callback) {
        var params = getCommonParams();
        params.put("id", id);
        sendRequest(activity, callback, BeanBountyTaskGet.class, buildRequest("api/bounty_task/getTaskReward", params));
    }

    public void getBoutiqueOnlineGames(Activity activity, int pageIndex, HttpCallback<UpHomeSelectIndex> callback) {
        // pageIndex becomes page on cwb/index/boutiqueOnlineGames; the reply is UpHomeSelectIndex.
        var params = getCommonParams();
        params.put("page", String.valueOf(pageIndex));
        sendRequest(activity, callback, UpHomeSelectIndex.class, buildRequest("cwb/index/boutiqueOnlineGames", params));
    }

    public void getBuyGameInfo(Activity activity, String id, HttpCallback<BuyGameInfo> callback) {
        // The id argument goes under game_id, the key createBuyGameOrder also uses.
        var params = getCommonParams();
        params.put("game_id", id);
        sendRequest(activity, callback, BuyGameInfo.class, buildRequest("api/game/buyGameInfo", params));
    }

    public void getBtUpGameList(Activity activity, int page, String order, String sizeId, HttpCallback<JBeanGameList> callback) {
        // order and sizeId are put even when null; page size fixed at 20.
        var params = getCommonParams();
        params.put("order", order);
        params.put("sizeId", sizeId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanGameList.class, buildRequest("api/game/btUpList", params));
    }

    public void getCardGameList(Activity activity, String keyword, int page, HttpCallback<JBeanGameCollect> callback) {
        var params = getCommonParams();
        // A null or empty keyword becomes "", so the keyword key is always present with a non-null
        // value.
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
        // The caller's entries are added after the common params, so a category key with a
        // common-param name replaces that value; page is set last and overrides any page in
        // category. A null map throws a NullPointerException.
        params.putAll(category);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanClassifyCateGames.class, buildRequest("cwb/index/getCateGame", params));
    }

    public void getMyCardList(Activity activity, int page, String isDel, String name, HttpCallback<JBeanCardList> callback) {
        var params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        params.put("isDel", isDel);
        // name is added only when non-empty; isDel is sent even when null.
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        sendRequest(activity, callback, JBeanCardList.class, buildRequest("api/card/mine", params));
    }

    /**
     * 分类列表搜索
     */
    public void getCategoryGamesSorted(Activity activity, String sort, String ids, int page, HttpCallback<BeanClassifyCateGames> callback) {
        var params = getCommonParams();
        // Same cwb/index/getCateGame path as getCategoryGames, with fixed sort and ids keys
        // instead of an arbitrary map.
        params.put("sort", sort);
        params.put("ids", ids);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanClassifyCateGames.class, buildRequest("cwb/index/getCateGame", params));
    }

    public void getClosedBetaMemberList(Activity activity, HttpCallback<JBeanClosedBetaMemberList> callback) {
        // Common params only; the reply is JBeanClosedBetaMemberList.
        var params = getCommonParams();
        sendRequest(activity, callback, JBeanClosedBetaMemberList.class, buildRequest("api/internal_test/getTestMemList", params));
    }

    public void getCategoryOtherCates(Activity activity, String id, HttpCallback<CateOtherCateData> callback) {
        var params = getCommonParams();
        // The single id argument is sent under the plural key ids.
        params.put("ids", id);
        sendRequest(activity, callback, CateOtherCateData.class, buildRequest("cwb/index/getCateOtherCate", params));
    }

    public void getCategoryList(Activity activity, String category, int pageIndex, HttpCallback<BeanClassifyCate> callback) {
        var params = getCommonParams();
        // category goes under id; page size fixed at 20.
        params.put("page", String.valueOf(pageIndex));
        params.put("listRows", "20");
        params.put("id", category);
        sendRequest(activity, callback, BeanClassifyCate.class, buildRequest("cwb/index/getCateList", params));
    }

    public void getSpecialIndexData(Activity activity, String id, int pageIndex, HttpCallback<ClockInDataIndex> callback) {
        var params = getCommonParams();
        // Same path as getSpIndexData and getSpIndexData2, but the reply is parsed as
        // ClockInDataIndex rather than UpHomeSelectIndex.
        params.put("id", id);
        params.put("page", String.valueOf(pageIndex));
        sendRequest(activity, callback, ClockInDataIndex.class, buildRequest("cwb/index/getSpIndexData", params));
    }

    public void getClosedBetaList(Activity activity, HttpCallback<JBeanClosedBetaList> callback) {
        // Common params only; participateInternalTest joins one of the listed entries by id.
        var params = getCommonParams();
        sendRequest(activity, callback, JBeanClosedBetaList.class, buildRequest("api/internal_test/getList", params));
    }

    /**
     * 挂机宝装备详情
     */
    public void getCloudEquipmentDetail(Activity activity, String id, HttpCallback<BeanCloudEquipment> callback) {
        var params = getCommonParams();
        // The id argument goes under equip_id.
        params.put("equip_id", id);
        sendRequest(activity, callback, BeanCloudEquipment.class, buildRequest("api/cloud_mounted/equipDetail", params));
    }

    /**
     * 免费购买挂机宝
     */
    public void buyFreeCloudMounted(Activity activity, HttpCallback<JBeanBase> callback) {
        // Common params only; the outcome is reported in a bare JBeanBase.
        var params = getCommonParams();
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/cloud_mounted/buyFree", params));
    }

    /**
     * Parses BeanCloudOnHook from equipList; getCloudOnHookList parses the same bean from
     * api/cloud_mounted/list.
     */
    public void getCloudEquipmentList(Activity activity, HttpCallback<BeanCloudOnHook> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, BeanCloudOnHook.class, buildRequest("api/cloud_mounted/equipList", params));
    }

    /**
     * 获取挂机宝信息列表
     */
    public void getCloudOnHookList(Activity activity, HttpCallback<BeanCloudOnHook> callback) {
        // Same bean as getCloudEquipmentList, from a different path.
        var params = getCommonParams();
        sendRequest(activity, callback, BeanCloudOnHook.class, buildRequest("api/cloud_mounted/list", params));
    }

    /**
     * 挂机宝反馈FAQ
     */
    public void getCloudFeedbackFaq(Activity activity, HttpCallback<BeanCloudFeedback> callback) {
        // Common params only; the FAQ comes back as BeanCloudFeedback.
        var params = getCommonParams();
        sendRequest(activity, callback, BeanCloudFeedback.class, buildRequest("api/cloud_mounted/faq", params));
    }

    /**
     * 挂机宝选择游戏列表
     */
    public void getCloudChooseGameList(Activity activity, String equipId, int isSelf, String keyword, int page, int listRows, HttpCallback<JBeanGameList> callback) {
        var params = getCommonParams();
        params.put("page", String.valueOf(page));
        // equip_id is added only when non-empty; keyword is sent even when null, and isSelf and
        // listRows become decimal text.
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
        // Fixed is_648=1, is_list=1 and type=0; the overload with page, isList and type takes
        // these from the caller and adds 20-row paging.
        params.put("is_648", "1");
        params.put("is_list", "1");
        params.put("type", "0");
        sendRequest(activity, callback, CouponCenterData.class, buildRequest("api/coupon/getSpecialOrderCouponList", params));
    }

    public void getBuyGameOrderStatus(Activity activity, String order_id, String order_type, HttpCallback<CreateBuyGameOrder2> callback) {
        var params = getCommonParams();
        params.put("order_id", order_id);
        params.put("order_type", order_type);
        // Uses buildRequestWithEncryption like createBuyGameOrder and getPayUrl, but with
        // snake_case keys order_id and order_type.
        sendRequest(activity, callback, CreateBuyGameOrder2.class, buildRequestWithEncryption("web/game_pay/getOrderStatus", params, false));
    }

    public void getGameLibraryIndex(Activity activity, HttpCallback<BeanGameLibraryIndex> callback) {
        // Common params only; the reply is BeanGameLibraryIndex.
        var params = getCommonParams();
        sendRequest(activity, callback, BeanGameLibraryIndex.class, buildRequest("api/game/upGameIndex", params));
    }

    public void getFirstCoupon(Activity activity, HttpCallback<JBeanFirstCoupon> callback) {
        // Reads from web/coupon/getFirstCouponAjax; takeFirstCoupon claims it through
        // web/coupon/takeByFirstCoupon.
        var params = getCommonParams();
        sendRequest(activity, callback, JBeanFirstCoupon.class, buildRequest("web/coupon/getFirstCouponAjax", params));
    }

    public void getCommentDrafts(Activity activity, int class_id, String source_id, HttpCallback<BeanUpDrafts> callback) {
        var params = getCommonParams();
        // class_id and source_id pick the draft list; saveCommentDraft writes to it with the same
        // two keys.
        params.put("class_id", String.valueOf(class_id));
        params.put("source_id", source_id);
        sendRequest(activity, callback, BeanUpDrafts.class, buildRequest("api/comment/getDraftList", params));
    }

    public void getTextCoupon(Activity activity, String id, String xh_id, HttpCallback<JBeanBase> callback) {
        var params = getCommonParams();
        // id and xh_id go to the internal-test coupon path.
        params.put("id", id);
        params.put("xh_id", xh_id);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/internal_test/getTextCoupon", params));
    }

    public void getFastCommentList(Activity activity, HttpCallback<JBeanFastComment> callback) {
        // Common params only; getQuickCommentList reads a separate list from
        // api/comment/quickList.
        var params = getCommonParams();
        sendRequest(activity, callback, JBeanFastComment.class, buildRequest("api/comment/getFastCommentList", params));
    }

    public void getFocusUpGames(Activity activity, int page, HttpCallback<BeanUpRes> callback) {
        var params = getCommonParams();
        // Only page is sent; the reply is BeanUpRes.
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanUpRes.class, buildRequest("api/user/getFocusUpGame", params));
    }

    public void getGameActivities(Activity activity, String gameId, HttpCallback<JBeanNewsList> callback) {
        var params = getCommonParams();
        // gameId is sent under id.
        params.put("id", gameId);
        sendRequest(activity, callback, JBeanNewsList.class, buildRequest("api/game/getGameAct", params));
    }

    public void getGameBenefitsList(Activity activity, HttpCallback<BeanGameList> callback) {
        // Common params only; the reply is BeanGameList.
        var params = getCommonParams();
        sendRequest(activity, callback, BeanGameList.class, buildRequest("api/game/getGameBenefitsList", params));
    }

    public void getGameClassId(Activity activity, String gameId, HttpCallback<BeanGameClassId> callback) {
        var params = getCommonParams();
        // gameId goes under game_id; the reply is BeanGameClassId.
        params.put("game_id", gameId);
        sendRequest(activity, callback, BeanGameClassId.class, buildRequest("api/game/getGameClassId", params));
    }

    public void getGameCardList(Activity activity, String game_id, HttpCallback<JBeanCardList> callback) {
        var params = getCommonParams();
        // game_id is sent under id; the reply reuses JBeanCardList.
        params.put("id", game_id);
        sendRequest(activity, callback, JBeanCardList.class, buildRequest("api/game/getGameCardList", params));
    }

    public void getGameCollectList(Activity activity, int page, String id, HttpCallback<BeanHomeCollectIndex> callback) {
        var params = getCommonParams();
        // theme is added only when id is non-empty, so an empty id lists all collections.
        if (!TextUtils.isEmpty(id)) {
            params.put("theme", id);
        }
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanHomeCollectIndex.class, buildRequest("api/game/getGameCollect", params));
    }

    public void getHotComments(String sourceId, int page, int listRows, Activity activity, HttpCallback<JBeanCommentList> callback) {
        var params = getCommonParams();
        // sourceId, page and listRows; listRows is a caller int, not fixed.
        params.put("sourceId", sourceId);
        params.put("page", String.valueOf(page));
        params.put("listRows", String.valueOf(listRows));
        sendRequest(activity, callback, JBeanCommentList.class, buildRequest("api/comment/hots", params));
    }

    public void getGameAlbum(Activity activity, String id, int page, HttpCallback<BeanPics> callback) {
        var params = getCommonParams();
        // id and page; the reply is BeanPics.
        params.put("id", id);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanPics.class, buildRequest("api/game/getGameAlbum", params));
    }

    public void getGameLibraryMore(Activity activity, String id, HttpCallback<BeanGameLibraryMore> callback) {
        var params = getCommonParams();
        // id only; the reply is BeanGameLibraryMore.
        params.put("id", id);
        sendRequest(activity, callback, BeanGameLibraryMore.class, buildRequest("api/game/upSpMore", params));
    }

    public void getGameSignInHome(Activity activity, String gameId, HttpCallback<GameSignInHomeData> callback) {
        var params = getCommonParams();
        // gameId goes under game_id; the reply is GameSignInHomeData.
        params.put("game_id", gameId);
        sendRequest(activity, callback, GameSignInHomeData.class, buildRequest("api/game_sign_in/index", params));
    }

    public void get648CardList(Activity activity, HttpCallback<JBeanCardList> callback) {
        // All 648 cards; getMy648CardList reads the user's own list from its own path with the
        // same bean.
        var params = getCommonParams();
        sendRequest(activity, callback, JBeanCardList.class, buildRequest("api/card/get648CardList", params));
    }

    public void getUpCollectInfo(Activity activity, String id, HttpCallback<BeanHomeCollectIndex> callback) {
        // Single collection by id; the list calls use the same BeanHomeCollectIndex.
        var params = getCommonParams();
        params.put("id", id);
        sendRequest(activity, callback, BeanHomeCollectIndex.class, buildRequest("api/collect/getUpCollectInfo", params));
    }

    public void getMember648CardLog(Activity activity, HttpCallback<BeanGift648Log> callback) {
        // Common params only; the reply is BeanGift648Log.
        var params = getCommonParams();
        sendRequest(activity, callback, BeanGift648Log.class, buildRequest("api/card/getMemGet648CardLog", params));
    }

    public void getUpCollectList(Activity activity, int page, String order_type, HttpCallback<BeanHomeCollectIndex> callback) {
        // This (Activity, int, String) overload sends order_type; the (Activity, String, int)
        // overload posts up_id to the same path.
        var params = getCommonParams();
        params.put("order_type", order_type);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanHomeCollectIndex.class, buildRequest("api/collect/getUpCollectList", params));
    }

    public void getHotSearch(Activity activity, HttpCallback<BeanHotSearch> callback) {
        // Common params only on cwb/index/search; the reply is BeanHotSearch.
        var params = getCommonParams();
        sendRequest(activity, callback, BeanHotSearch.class, buildRequest("cwb/index/search", params));
    }

    public void getStrategyTagSet(Activity activity, String mgId, HttpCallback<JBeanStrategyTagSet> callback) {
        var params = getCommonParams();
        // mgId is the only key; getStrategyTagSet parses JBeanStrategyTagSet.
        params.put("mgId", mgId);
        sendRequest(activity, callback, JBeanStrategyTagSet.class, buildRequest("api/main_game/tagSet", params));
    }

    public void getIndexDialog(Activity activity, HttpCallback<BeanIndexDialog> callback) {
        var params = getCommonParams();
        // Common params only; the reply is BeanIndexDialog.
        sendRequest(activity, callback, BeanIndexDialog.class, buildRequest("v2024/index/getPopOrder", params));
    }

    /**
     * 获取我的功能板块项目数据
     */
    public void getMyModularActions(Activity activity, HttpCallback<JBeanActionList> callback) {
        // Posts to myModularV2; getMyModular reads api/user/myModular into the same
        // JBeanActionList bean.
        var params = getCommonParams();
        sendRequest(activity, callback, JBeanActionList.class, buildRequest("api/user/myModularV2", params));
    }

    public void getSignInList(Activity activity, int pageIndex, HttpCallback<BeanSignIn> callback) {
        // pageIndex goes under page; no listRows is sent.
        var params = getCommonParams();
        params.put("page", String.valueOf(pageIndex));
        sendRequest(activity, callback, BeanSignIn.class, buildRequest("api/game_sign_in/getSignInList", params));
    }

    public void getNewCategoryGames(Activity activity, String sort, String ids, int page, HttpCallback<BeanClassifyCateGames> callback) {
        // Same keys as getCategoryGamesSorted, sent to cwb/index/newCateGame.
        var params = getCommonParams();
        params.put("sort", sort);
        params.put("ids", ids);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanClassifyCateGames.class, buildRequest("cwb/index/newCateGame", params));
    }

    public void getMy648CardList(Activity activity, HttpCallback<JBeanCardList> callback) {
        // The user's own list; get648CardList returns the full list in the same bean.
        var params = getCommonParams();
        sendRequest(activity, callback, JBeanCardList.class, buildRequest("api/card/getMy648CardList", params));
    }

    /**
     * 得到我参与的议价
     */
    public void getMyBargains(Activity activity, int page, int type, HttpCallback<JBeanMyBargain> callback) {
        var params = getCommonParams();
        // page and type as decimal text.
        params.put("page", String.valueOf(page));
        params.put("type", String.valueOf(type));
        sendRequest(activity, callback, JBeanMyBargain.class, buildRequest("api/xiaohao/myBargain", params));
    }

    /**
     * 获取我的订单列表
     */
    public void getMyOrders(Activity activity, int page, int status, String keyword, HttpCallback<JBeanMyOrder> callback) {
        var params = getCommonParams();
        // keyword is sent even when null; page size fixed at 20.
        params.put("page", String.valueOf(page));
        params.put("status", String.valueOf(status));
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
        // The map is held as a raw LinkedHashMap, so put accepts any Object; only strings are put
        // here.
        LinkedHashMap params = getCommonParams();
        // Concatenation with "" gives decimal text, so status -1 becomes "-1".
        params.put("status", status + "");
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanPayRecord.class, buildRequest("uapi/h5_sdk/payRecordList", params));
    }

    /**
     * Common params only; the reply is BeanNewMiniGameInfo.
     */
    public void getNewMiniGameInfo(Activity activity, HttpCallback<BeanNewMiniGameInfo> callback) {
        var params = getCommonParams();
        sendRequest(activity, callback, BeanNewMiniGameInfo.class, buildRequest("cwb/index/getMiniGame", params));
    }

    public void getNewUserPop(Activity activity, HttpCallback<BeanNewUserPop> callback) {
        // Reads the new-user popup; getNewUserCouponBag and getPopUpExpansion read related
        // beginner data from the same v2024/beginner prefix.
        var params = getCommonParams();
        sendRequest(activity, callback, BeanNewUserPop.class, buildRequest("v2024/beginner/popUpIndex", params));
    }

    public void getNewUserCouponBag(Activity activity, HttpCallback<BeanCouponBag> callback) {
        // Common params only; the reply is BeanCouponBag.
        var params = getCommonParams();
        sendRequest(activity, callback, BeanCouponBag.class, buildRequest("v2024/beginner/popUpCoupList", params));
    }

    public void getOpenAccountInfo(Activity activity, int page, String gameId, String category, String serverType, String serverName, HttpCallback<OpenAccountInfo> callback) {
        var params = getCommonParams();
        // category goes under cate, serverType under sub_cate and serverName under area; all are
        // sent even when null.
        params.put("page", String.valueOf(page));
        params.put("game_id", gameId);
        params.put("cate", category);
        params.put("sub_cate", serverType);
        params.put("area", serverName);
        sendRequest(activity, callback, OpenAccountInfo.class, buildRequest("api/xiaohao/getOpeningAccount", params));
    }

    public void getOpenAccountClassicInfo(Activity activity, String gameId, HttpCallback<OpenAccountClassicInfo> callback) {
        var params = getCommonParams();
        // gameId goes under game_id; the categories come back in OpenAccountClassicInfo.
        params.put("game_id", gameId);
        sendRequest(activity, callback, OpenAccountClassicInfo.class, buildRequest("api/xiaohao/getOpeningAccountCate", params));
    }

    /**
     * 交易记录
     */
    public void getOpenAccountTransRecords(Activity activity, int page, String id, HttpCallback<OpenAccountTransRecord> callback) {
        var params = getCommonParams();
        // page and id only; the log comes back in OpenAccountTransRecord.
        params.put("page", String.valueOf(page));
        params.put("id", id);
        sendRequest(activity, callback, OpenAccountTransRecord.class, buildRequest("api/xiaohao/getOpeningAccountLog", params));
    }

    public void getSandboxLastSdk(Activity context, String packageName, HttpCallback<BeanSandboxSdkInfo> callBack) {
        // package_name only; getSandboxSdkInfo sends the same key to getFloatWindowSdk and parses
        // the same bean.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("package_name", packageName);
        sendRequest(context, callBack, BeanSandboxSdkInfo.class, buildRequest("api/Sandbox/getLastSdk", params));
    }

    public void getPickUpList(Activity context, int page, String isDone, String order, String deviceFrom, String cateType, String noAbout, String gameId, String priceId, String recycleId, HttpCallback<JBeanPickUp> callBack) {
        // All nine filter values are put as given, nulls included; page is the only one converted
        // from an int.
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

    public void getPermissionInfo(Activity context, String id, HttpCallback<JBeanPermissionList> callBack) {
        // id only; the reply is JBeanPermissionList.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", id);
        sendRequest(context, callBack, JBeanPermissionList.class, buildRequest("api/game/getPermissionInfo", params));
    }

    public void changePickUpOrderStatus(Activity context, String orderId, String status, HttpCallback<JBeanBase> callBack) {
        // orderId and status on changeOrderStatusJL; changeOrderStatus uses the same keys on
        // changeOrderStatus.
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("orderId", orderId);
        params.put("status", status);
        sendRequest(context, callBack, JBeanBase.class, buildRequest("api/xiaohao/changeOrderStatusJL", params));
    }

    public void getPickUpDetail(Activity context, int recycleId, HttpCallback<JBeanPickUpDetail> callBack) {
        // recycleId is an int turned into decimal text.
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("recycleId", String.valueOf(recycleId));
        sendRequest(context, callBack, JBeanPickUpDetail.class, buildRequest("api/xiaohao/jianlouItem", params));
    }

    public void getPlayedCardList(Activity context, int is_h5, int page, HttpCallback<JBeanCardList> callBack) {
        // is_h5 and page as decimal text.
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("is_h5", String.valueOf(is_h5));
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, JBeanCardList.class, buildRequest("api/card/getPlayedCardList", params));
    }

    public void getMyXiaoHaoOrderList(Activity context, int page, String status, HttpCallback<JBeanXiaoHaoOrder> callBack) {
        // page and status on myOrderListJL; getMyOrderList uses the same keys on myOrderList.
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("status", status);
        sendRequest(context, callBack, JBeanXiaoHaoOrder.class, buildRequest("api/xiaohao/myOrderListJL", params));
    }

    public void getQqGameRecommend(Activity context, String appId, HttpCallback<BeanGameList> callBack) {
        // appId goes under app_id.
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("app_id", appId);
        sendRequest(context, callBack, BeanGameList.class, buildRequest("cwb/index/qqGameRecommend", params));
    }

    /**
     * Common params only; the reply is BeanQuickRegister.
     */
    public void getUsername(Activity context, HttpCallback<BeanQuickRegister> callBack) {
        sendRequest(context, callBack, BeanQuickRegister.class, buildRequest("api/user/getUsername", getCommonParams()));
    }

    public void getQqGamePage(Activity context, int page, HttpCallback<UpHomeSelectIndex> callBack) {
        // page only on cwb/index/qqGame.
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, UpHomeSelectIndex.class, buildRequest("cwb/index/qqGame", params));
    }

    public void getRebateInfo(Activity context, String actId, String gameId, HttpCallback<RebateInfo> callBack) {
        // actId and gameId go under act_id and game_id.
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("act_id", actId);
        params.put("game_id", gameId);
        sendRequest(context, callBack, RebateInfo.class, buildRequest("api/rebate/getRebateInfo", params));
    }

    /**
     * Common params only; the reply is SVIPCloseDialogData.
     */
    public void hideSvipDiscounts(Activity context, HttpCallback<SVIPCloseDialogData> callBack) {
        sendRequest(context, callBack, SVIPCloseDialogData.class, buildRequest("web/svip/hideDiscounts", getCommonParams()));
    }

    public void getCateGameList(Activity context, String id, int page, HttpCallback<BeanGameList> callBack) {
        // id and page on v2024/simulator/getCateGameList.
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("id", id);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("v2024/simulator/getCateGameList", params));
    }

    /**
     * Common params only; the reply reuses JBeanGameCateNav.
     */
    public void getHotKeyList(Activity context, HttpCallback<JBeanGameCateNav> callBack) {
        sendRequest(context, callBack, JBeanGameCateNav.class, buildRequest("api/search/getHotKey", getCommonParams()));
    }

    /**
     * Common params only; the reply is SearchBottomTabData.
     */
    public void getSearchHotData(Activity context, HttpCallback<SearchBottomTabData> callBack) {
        sendRequest(context, callBack, SearchBottomTabData.class, buildRequest("cwb/index/getSearchHotData", getCommonParams()));
    }

    public void getCouponList(Activity context, int page, String keyword, HttpCallback<JBeanAllCoupon> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        // A null or empty keyword is sent as "", so the key is always present; page size fixed at
        // 20.
        params.put("keyword", TextUtils.isEmpty(keyword) ? "" : keyword);
        sendRequest(context, callBack, JBeanAllCoupon.class, buildRequest("api/coupon/couponList", params));
    }

    /**
     * Common params only; the simulator home comes back as UpHomeSelectIndex.
     */
    public void getSimulatorIndex(Activity context, HttpCallback<UpHomeSelectIndex> callBack) {
        sendRequest(context, callBack, UpHomeSelectIndex.class, buildRequest("v2024/simulator/index", getCommonParams()));
    }

    public void getNewSimulatorGameList(Activity context, int page, HttpCallback<BeanGameList> callBack) {
        // page only on v2024/simulator/getNewGameList.
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("v2024/simulator/getNewGameList", params));
    }

    public void getSpIndexData(Activity context, String id, int page, HttpCallback<UpHomeSelectIndex> callBack) {
        // Same path and keys as getSpIndexData2; getSpecialIndexData parses the same path as
        // ClockInDataIndex.
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("id", id);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, UpHomeSelectIndex.class, buildRequest("cwb/index/getSpIndexData", params));
    }

    /**
     * Common params only; the reply is JBeanStrategyCate.
     */
    public void getStrategyCateList(Activity context, HttpCallback<JBeanStrategyCate> callBack) {
        sendRequest(context, callBack, JBeanStrategyCate.class, buildRequest("api/info_package/cate", getCommonParams()));
    }

    public void getSpecialOrderCouponList(Activity context, int page, int isList, int type, HttpCallback<CouponCenterData> callBack) {
        // page, a fixed 20 rows, and caller-set is_list and type, all as decimal text.
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        params.put("is_list", String.valueOf(isList));
        params.put("type", String.valueOf(type));
        sendRequest(context, callBack, CouponCenterData.class, buildRequest("api/coupon/getSpecialOrderCouponList", params));
    }

    public void getStrategyDetail(Activity context, long id, boolean isInfo, HttpCallback<JBeanStrategyDetail> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // long plus "" gives decimal text, so id 42 becomes "42".
        params.put("id", id+"");
        // isInfo picks infoDetail, otherwise newsDetail; for id 42 and isInfo false the request
        // goes to newsDetail with id=42.
        String requestUrl = isInfo ? "api/info_package/infoDetail" : "api/info_package/newsDetail";
        sendRequest(context, callBack, JBeanStrategyDetail.class, buildRequest(requestUrl, params));
    }

    public void getCpsStrategyDetail(Activity context, String newsId, HttpCallback<JBeanStrategyCpsDetail> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // newsId only on api/main_game/detail.
        params.put("newsId", newsId);
        sendRequest(context, callBack, JBeanStrategyCpsDetail.class, buildRequest("api/main_game/detail", params));
    }

    public void getMainGameInfo(Activity context, int cate_id, String game_id, HttpCallback<JBeanStrategyGame> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // game_id is sent under mgId; the reply is JBeanStrategyGame.
        params.put("mgId", game_id);
        params.put("page", String.valueOf(cate_id));
        sendRequest(context, callBack, JBeanStrategyGame.class, buildRequest("api/main_game/gameInfo", params));
    }

    public void getMainGameNewsList(Activity context, int cate_id, String game_id, String tidStr, HttpCallback<JBeanStrategyNewsList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // Posts to api/main_game/newsList with game_id under mgId and tidStr under tagId.
        params.put("page", String.valueOf(cate_id));
        params.put("mgId", game_id);
        params.put("tagId", tidStr);
        sendRequest(context, callBack, JBeanStrategyNewsList.class, buildRequest("api/main_game/newsList", params));
    }

    public void getUpCommentList(Activity context, String userId, int page, HttpCallback<BeanUpDynamic> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // userId goes under memId.
        params.put("memId", userId);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanUpDynamic.class, buildRequest("api/user/getUpComment", params));
    }

    public void getMyCommentList(int page, Activity context, HttpCallback<JBeanCommentList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // page only on api/comment/mine.
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, JBeanCommentList.class, buildRequest("api/comment/mine", params));
    }

    public void getToolCateList(Activity context, HttpCallback<BeanToolbox> callBack) {
        // Common params only; the reply is BeanToolbox.
        sendRequest(context, callBack, BeanToolbox.class, buildRequest("cwb/online_game/getToolCate", getCommonParams()));
    }

    public void getWelfare(Activity context, HttpCallback<JBeanWelfare> callBack) {
        // Common params only; the reply is JBeanWelfare.
        sendRequest(context, callBack, JBeanWelfare.class, buildRequest("api/main_game/welfare", getCommonParams()));
    }

    public void getTrialPlayDetail(Activity context, String trialId, HttpCallback<JBeanTrialPlayDetail> callBack) {
        LinkedHashMap<String, String> params = getCommonParams();
        // trialId goes under trial_id; takeTrial and takeTrialReward use the same key.
        params.put("trial_id", trialId);
        sendRequest(context, callBack, JBeanTrialPlayDetail.class, buildRequest("api/trial_play/detail", params));
    }

    public void getUnreadCommentCount(Activity context, HttpCallback<BeanUnReadCount> callBack) {
        // Uses subscribeRequest with false, with common params only.
        subscribeRequest(context, callBack, BeanUnReadCount.class, buildRequest("api/comment/getUnreadCount", getCommonParams()), false);
    }

    public void getTrialPlayList(Activity context, int page, HttpCallback<JBeanTrialPlayList> callBack) {
        // page with a fixed 20 rows on api/trial_play/index.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(context, callBack, JBeanTrialPlayList.class, buildRequest("api/trial_play/index", params));
    }

    public void getAllCateList(Activity context, String from, String secondKey, HttpCallback<BeanClassifyCateAll> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // These checks test only for null, so an empty from or secondKey is still sent as "".
        if(from != null) {
            params.put("from", from);
        }
        if(secondKey != null) {
            params.put("id", secondKey);
        }
        sendRequest(context, callBack, BeanClassifyCateAll.class, buildRequest("cwb/index/getAllCate", params));
    }

    public void getRankList(Activity context, String from, int page, HttpCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // from is sent under type.
        params.put("type", from);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("cwb/bt_game/rankList", params));
    }

    public void getBtGameIndex(Activity context, int page, HttpCallback<UpHomeSelectIndex> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // page only on cwb/bt_game/index.
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, UpHomeSelectIndex.class, buildRequest("cwb/bt_game/index", params));
    }

    public void getCateClassList(Activity context, int page, HttpCallback<BeanClassify> callBack) {
        // page only; the reply is BeanClassify.
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanClassify.class, buildRequest("cwb/index/getCateClass", params));
    }

    public void getCollectGameList(Activity context, String collectId, int page, HttpCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // collectId goes under id.
        params.put("id", collectId);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("api/collect/getGameList", params));
    }

    public void getGameListByClass(Activity context, String from, int page, HttpCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // from is sent under classId on api/game/index_v1, the path the index_v1 getGameList
        // overload uses.
        params.put("classId", from);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("api/game/index_v1", params));
    }

    public void getComments(Activity context, int type, String gameId, String deviceFrom, int page, HttpCallback<JBeanCommentList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // type becomes classId as decimal text and gameId becomes sourceId.
        params.put("classId", String.valueOf(type));
        params.put("sourceId", gameId);
        params.put("text", deviceFrom);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, JBeanCommentList.class, buildRequest("api/comment/comments", params));
    }

    public void getCommentsFiltered(Activity context, int type, String resourceID, int tagID, int hasPic, String equip, int page, HttpCallback<JBeanCommentList> callBack){
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("classId", String.valueOf(type));
        params.put("sourceId", resourceID);
        params.put("page", String.valueOf(page));
        params.put("type", String.valueOf(hasPic));
        params.put("order", String.valueOf(tagID));
        // equipment is added only when non-empty; justSum is fixed at "0".
        if(!TextUtils.isEmpty(equip)) params.put("equipment", equip);
        params.put("justSum", "0");
        sendRequest(context, callBack, JBeanCommentList.class, buildRequest("api/comment/comments", params));
    }

    public void getGameListByClassOrder(Activity context, String from, int order, int page, HttpCallback<JBeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // order becomes order_type as decimal text; the reply is JBeanGameList, unlike
        // getGameListByClass.
        params.put("classId", from);
        params.put("order_type", String.valueOf(order));
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, JBeanGameList.class, buildRequest("api/game/index_v1", params));
    }

    public void getUpGameList(Activity context, String userId, int page, HttpCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // userId goes under memId.
        params.put("memId", userId);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("api/user/getUpGameList", params));
    }

    public void getGameLibrary(Activity context, int page, HttpCallback<UpHomeSelectIndex> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // page only on cwb/index/gameLibrary.
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, UpHomeSelectIndex.class, buildRequest("cwb/index/gameLibrary", params));
    }

    public void getGameList(Activity context, int page, String nowTime, HttpCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("now_time", nowTime);
        params.put("page", String.valueOf(page));
        // This overload uses the snake_case list_rows key, set to 20.
        params.put("list_rows", "20");
        sendRequest(context, callBack, BeanGameList.class, buildRequest("cwb/index/gameList", params));
    }

    public void getNewGameList(Activity context, long firstTime, long nowTimeStamp, HttpCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // Both longs become decimal text under first_time and now_time.
        params.put("first_time", String.valueOf(firstTime));
        params.put("now_time", String.valueOf(nowTimeStamp));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("cwb/index/newGameList", params));
    }

    public void getTopTab(Activity context, HttpCallback<BeanUpHomeTab> callBack) {
        // Common params only; the reply is BeanUpHomeTab.
        sendRequest(context, callBack, BeanUpHomeTab.class, buildRequest("v2024/index/getTopTab", getCommonParams()));
    }

    public void getIndex(Activity context, int page, int is_first, HttpCallback<UpHomeSelectIndex> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        // is_first is an int sent as decimal text.
        params.put("is_first", String.valueOf(is_first));
        sendRequest(context, callBack, UpHomeSelectIndex.class, buildRequest("cwb/index/index", params));
    }

    public void getStrategyList(Activity context, boolean isInfo, String id, String keyword, int page, int listRows, HttpCallback<JBeanStrategyList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // id and keyword are added only when non-empty.
        if(!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if(!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("page", page + "");
        params.put("listRows", listRows + "");
        // isInfo chooses infoList over newsList, the same switch getStrategyDetail uses.
        String requestUrl = isInfo ? "api/info_package/infoList" : "api/info_package/newsList";
        sendRequest(context, callBack, JBeanStrategyList.class, buildRequest(requestUrl, params));
    }

    public void getItemSpList(Activity context, String id, int page, HttpCallback<BeanGameList> callBack) {
        // id and page on cwb/index/getItemSp.
        LinkedHashMap<String,String> params = getCommonParams();
        params.put("id", id);
        params.put("page", String.valueOf(page));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("cwb/index/getItemSp", params));
    }

    public void getQuickCommentList(Activity context, HttpCallback<JBeanQuickCommon> callBack) {
        // Common params only; the reply is JBeanQuickCommon.
        sendRequest(context, callBack, JBeanQuickCommon.class, buildRequest("api/comment/quickList", getCommonParams()));
    }

    /**
     * The now_time argument is sent as first_time and current_time as now_time. Tab 1 sends
     * list_rows, now_time and type; tab 3 sends page, list_rows, first_time, now_time and type.
     */
    public void getGameScreenList(Activity context, int page, int tabType, long now_time, long current_time, HttpCallback<BeanGameList> callBack) {
        LinkedHashMap<String,String> params = getCommonParams();
        // page is sent only for type 3, first_time only for types 0 and 3
        if(tabType == 3) {
            params.put("page", String.valueOf(page));
        }
        // Page size fixed at 10 as text, whatever the tab.
        params.put("list_rows", "10");
        if(tabType == 3 || tabType == 0) {
            params.put("first_time", String.valueOf(now_time));
        }
        params.put("now_time", String.valueOf(current_time));
        params.put("type", String.valueOf(tabType));
        sendRequest(context, callBack, BeanGameList.class, buildRequest("cwb/index/gameScreenList", params));
    }

    public void getOnlineGameIndex(Activity context, int page, HttpCallback<UpHomeSelectIndex> callback) {
        LinkedHashMap<String,String> params = getCommonParams();
        // Concatenation gives decimal text for page.
        params.put("page",page+"");
        sendRequest(context, callback, UpHomeSelectIndex.class, buildRequest("cwb/online_game/index",params));
    }

    public void getOnlineNewGames(Activity context, int page, HttpCallback<UpHomeSelectIndex> callback) {
        LinkedHashMap<String,String> params = getCommonParams();
        // page only on cwb/online_game/onlineNew.
        params.put("page",page+"");
        sendRequest(context, callback, UpHomeSelectIndex.class, buildRequest("cwb/online_game/onlineNew",params));
    }

    public void getOnlineCouponGames(Activity context, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String,String> params = getCommonParams();
        // page only; the reply is BeanGameList.
        params.put("page",page+"");
        sendRequest(context, callback, BeanGameList.class, buildRequest("cwb/online_game/coupon",params));
    }

    public void fetchEmailSuffixes(Activity activity, HttpCallback<BeanEmailSuffix> callback) {
        // Common params only; the reply is BeanEmailSuffix.
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, BeanEmailSuffix.class,
                buildRequest("api/user/regByEmailInfo", params));
    }

    public void resetPassword(Activity activity, String email, String code, String password, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("email", email);
        // Only the password goes through rsaEncrypt; email and code are sent as given.
        params.put("password", rsaEncrypt(password));
        params.put("code", code);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/resetPassword", params));
    }

    public void saveCommentDraft(Activity activity, int classId, String sourceId, String content, String imgs, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // classId becomes class_id text; imgs is one caller string, not a list serialised here.
        params.put("class_id", String.valueOf(classId));
        params.put("source_id", sourceId);
        params.put("content", content);
        params.put("imgs", imgs);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/comment/saveDraft", params));
    }

    public void saveCheatCode(Activity activity, int cheatId, String gameId, String cheatCode, String desc, HttpCallback<SimulatorConfigBean.CheatDataBean> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // cheatId becomes id as decimal text; the reply is parsed straight into
        // SimulatorConfigBean.CheatDataBean.
        params.put("id", String.valueOf(cheatId));
        params.put("game_id", gameId);
        params.put("cheat_code", cheatCode);
        params.put("title", desc);
        sendRequest(activity, callback, SimulatorConfigBean.CheatDataBean.class,
                buildRequest("v2024/simulator/saveCheatCode", params));
    }

    /**
     * 模拟器游戏问题反馈
     */
    public void simulatorFeedback(Activity activity, String gameId, int feedbackId, String content, String contact, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // feedbackId becomes feedback_id text; content and contact are sent as given.
        params.put("game_id", gameId);
        params.put("feedback_id", String.valueOf(feedbackId));
        params.put("content", content);
        params.put("contact", contact);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("v2024/simulator/feedback", params));
    }

    public void searchIndex(String type, String keyword, String fromAction, int orderType, String sizeId, int page, Activity activity, HttpCallback<JBeanSearchIndex> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // orderType becomes decimal text and listRows is fixed at 20; sizeId is sent even when
        // null.
        params.put("type", type);
        params.put("keyword", keyword);
        params.put("fromAction", fromAction);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        params.put("orderType", String.valueOf(orderType));
        params.put("sizeId", sizeId);
        sendRequest(activity, callback, JBeanSearchIndex.class,
                buildRequest("v2024/search/index", params));
    }

    public void submitActivity(Activity activity, String activityName) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("activity", activityName);
        // The target URL comes from ApiEndpoints.WebPageUrls.getShareActivityUrl, not from a
        // literal path.
        String url = ApiEndpoints.WebPageUrls.getShareActivityUrl();
        // A null callback is passed, so the caller gets no reply.
        sendRequest(activity, null, JBeanBase.class,
                buildRequestWithEncryption(url, params, false));
    }

    public void getServerList(int page, Activity activity, HttpCallback<JBeanServerList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // page with a fixed 20 rows on api/server/myList.
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanServerList.class,
                buildRequest("api/server/myList", params));
    }

    public void setSecurityQuestion(Activity activity, String question, String answer, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // question and answer go under question_1 and answer_1.
        params.put("question_1", question);
        params.put("answer_1", answer);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/setSecurity", params));
    }

    public void initSimulator(Activity activity, String gameId, HttpCallback<SimulatorConfigBean> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", gameId);
        // Uses subscribeRequest with false; the gameId argument goes under id.
        subscribeRequest(activity, callback, SimulatorConfigBean.class,
                buildRequest("v2024/simulator/init", params), false);
    }

    public void sendSms(String phone, String smsType, String countryCode, boolean isVoice, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("phone", phone);
        params.put("type", smsType);
        params.put("countryCode", countryCode);
        // true becomes voice=1, false voice=0.
        params.put("voice", isVoice ? "1" : "0");
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/sms/send", params));
    }

    public void sendSmsWithTicket(String phone, String smsType, String countryCode, boolean isVoice, String ticket, String randStr, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("phone", phone);
        params.put("type", smsType);
        params.put("countryCode", countryCode);
        // Same keys as sendSms plus ticket and randStr, both put even when null.
        params.put("voice", isVoice ? "1" : "0");
        params.put("ticket", ticket);
        params.put("randStr", randStr);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/sms/send", params));
    }

    public void getDynamicDetail(int sourceId, int page, int listRows, Activity activity, HttpCallback<BeanSquareDetailHeads> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // All three ints become decimal text.
        params.put("sourceId", String.valueOf(sourceId));
        params.put("page", String.valueOf(page));
        params.put("listRows", String.valueOf(listRows));
        sendRequest(activity, callback, BeanSquareDetailHeads.class,
                buildRequest("api/dynamic/detail", params));
    }

    public void followUser(int status, int userId, int userFrom, Activity activity, HttpCallback<JBeanUserFollow> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // status, userId and userFrom are ints sent as decimal text.
        params.put("status", String.valueOf(status));
        params.put("userId", String.valueOf(userId));
        params.put("userFrom", String.valueOf(userFrom));
        sendRequest(activity, callback, JBeanUserFollow.class,
                buildRequest("api/user/follow", params));
    }

    public void loadCloudEquipment(Activity activity, String equipId, String appId, String gamePackageName, int timesIndex, int defaultTimesIndex, HttpCallback<BeanCloudEquipment> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("equip_id", equipId);
        params.put("app_id", appId);
        params.put("game_package_name", gamePackageName);
        // timesIndex goes under times and defaultTimesIndex under sun_times.
        params.put("times", String.valueOf(timesIndex));
        params.put("sun_times", String.valueOf(defaultTimesIndex));
        sendRequest(activity, callback, BeanCloudEquipment.class,
                buildRequest("api/cloud_mounted/loadPage", params));
    }

    public void getTopList(Activity activity, String topType, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // topType goes under type.
        params.put("type", topType);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanGameList.class,
                buildRequest("cwb/zxw/topList", params));
    }

    public void supportResource(int classId, int sourceId, int supportStatus, Activity activity, HttpCallback<JBeanDynamicSupport> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", String.valueOf(classId));
        params.put("sourceId", String.valueOf(sourceId));
        // supportStatus goes under status; supportResourceActive fixes it at 1.
        params.put("status", String.valueOf(supportStatus));
        sendRequest(activity, callback, JBeanDynamicSupport.class,
                buildRequest("api/resource/support", params));
    }

    public void supportResourceActive(int classId, int sourceId, Activity activity, HttpCallback<JBeanDynamicSupport> callback) {
        // Fixes status at 1.
        supportResource(classId, sourceId, 1, activity, callback);
    }

    public void submitComment(String classId, String sourceId, String content, String replyOuterId, String replyCommentId, int rating, List<String> imageUrls, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // classId is already a String, so a null classId is sent as the text "null".
        params.put("classId", String.valueOf(classId));
        params.put("sourceId", sourceId);
        params.put("content", content);
        params.put("rating", String.valueOf(rating));
        params.put("replyOuterId", replyOuterId);
        params.put("replyCommentId", replyCommentId);
        // images is added only for a non-empty list, as one JSON array string.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            params.put("images", GsonHolder.getGson().toJson(imageUrls));
        }
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/comment/submit", params));
    }

    public void operateCloudApp(Activity activity, String equipId, String packageName, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // packageName goes under game_package_name.
        params.put("equip_id", equipId);
        params.put("game_package_name", packageName);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/cloud_mounted/appOperate", params));
    }

    public void getReportCategories(Activity activity, HttpCallback<JBeanReportCate> callback) {
        // Common params only; the reply is JBeanReportCate.
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, JBeanReportCate.class,
                buildRequest("api/common/reportCate", params));
    }

    public void submitBargain(Activity activity, String tradeId, String bargainPrice, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("tradeId", tradeId);
        // bargainPrice goes under amount.
        params.put("amount", bargainPrice);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/xiaohao/submitBargain", params));
    }

    public void submitDynamic(ArrayList<String> imageUrls, String content, int actionType, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("content", content);
        // actionType goes under build as decimal text.
        params.put("build", String.valueOf(actionType));
        if (imageUrls != null && !imageUrls.isEmpty()) {
            params.put("images", GsonHolder.getGson().toJson(imageUrls));
        }
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/dynamic/submit", params));
    }

    public void submitTrackingDevice(Activity activity) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Uses subscribeRequest with false and a null callback.
        subscribeRequest(activity, null, JBeanBase.class,
                buildRequest("api/user/submitTrackingDevice", params), false);
    }

    public void submitRebate(Activity activity, LinkedHashMap<String, String> paramsMap, List<String> imageUrls, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // imgs is put before putAll, so a paramsMap entry named imgs or any common-param name
        // replaces the earlier value.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            params.put("imgs", GsonHolder.getGson().toJson(imageUrls));
        }
        params.putAll(paramsMap);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/rebate/submitRebate", params));
    }

    public void submitUserInfo(Activity activity, HttpCallback<JBeanBase> callback) {
        IndexConfig indexConfig = IndexConfig.getInstance();
        // Returns before building anything when tracking is off, so no request is made and the
        // callback is never called.
        if (!indexConfig.isAccessTrackingIo()) {
            return;
        }
        LinkedHashMap<String, String> params = getCommonParams();
        String deviceId = TrackingIoTracker.getInstance().getDeviceId();
        String imei = PreferenceStore.getInstance().getImei();
        String androidId = PreferenceStore.getInstance().getAndroidId();
        // Each id is turned from null into "", so all three keys are always present.
        params.put("deviceid", deviceId == null ? "" : deviceId);
        params.put("imei", imei == null ? "" : imei);
        params.put("androidid", androidId == null ? "" : androidId);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/submitUserInfo", params));
    }

    public void submitCrackWish(String gameName, String url, String remark, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // gameName, url and remark go to submitCrackWish; submitGameWish posts to the same path
        // without url.
        params.put("gameName", gameName);
        params.put("url", url);
        params.put("remark", remark);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/game/submitCrackWish", params));
    }

    public void takeRegression(Activity activity, String takeId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // takeId goes under take_id; isRegression reads the state from isRegressionV1.
        params.put("take_id", takeId);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/takeRegressionV1", params));
    }

    public void getSignInPrize(int gameId, int signDayIndex, Activity activity, HttpCallback<JBeanGetCardNumber> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // gameId goes under id and signDayIndex under type.
        params.put("id", String.valueOf(gameId));
        params.put("type", String.valueOf(signDayIndex));
        sendRequest(activity, callback, JBeanGetCardNumber.class,
                buildRequest("api/game_sign_in/getSignInPrize", params));
    }

    public void getTaskCollection(Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Common params only; the reply is JBeanBase.
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("v2024/beginner/taskCollection", params));
    }

    public void activeSign(Activity activity, String num, String gold, HttpCallback<JBeanClockInHelpOrGold> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // num and gold are sent as given; activeSignSeven sends the same keys to activeSignSeven.
        params.put("num", num);
        params.put("gold", gold);
        sendRequest(activity, callback, JBeanClockInHelpOrGold.class,
                buildRequest("v2024/beginner/activeSign", params));
    }

    public void popUp648Coupon(Activity activity, String gameId, HttpCallback<TakeSign7648CouponData> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // gameId only; the reply is TakeSign7648CouponData.
        params.put("gameId", gameId);
        sendRequest(activity, callback, TakeSign7648CouponData.class,
                buildRequest("v2024/beginner/popUp648Game", params));
    }

    public void activeSignSeven(Activity activity, String num, String gold, HttpCallback<JBeanClockInHelpOrGold> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Same keys as activeSign, different path.
        params.put("num", num);
        params.put("gold", gold);
        sendRequest(activity, callback, JBeanClockInHelpOrGold.class,
                buildRequest("v2024/beginner/activeSignSeven", params));
    }

    public void takeTrialReward(Activity activity, String trialId, HttpCallback<JBeanBase> callback) {
        // trial_id only; takeTrial starts the trial and this call takes its reward.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("trial_id", trialId);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/trial_play/takeReward", params));
    }

    public void takeTrial(Activity activity, String trialId, HttpCallback<JBeanBase> callback) {
        // Same trial_id key as takeTrialReward.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("trial_id", trialId);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/trial_play/take", params));
    }

    public void qqLogin(Activity activity, ResponseListener listener) {
        LinkedHashMap<String, String> params = getCommonParams();
        // This login bypasses buildRequest and the shared sender; RequestTask gets a full
        // absolute URL and the raw common params, and reports through ResponseListener, not
        // HttpCallback.
        new RequestTask(activity, UrlConfig.getInstance().getApiUrl() + ApiEndpoints.qqLoginPath, params, listener).start();
    }

    public void getSelfUpGames(Activity activity, HttpCallback<JBeanUpMyResource> callback) {
        // Common params only; the reply is JBeanUpMyResource.
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, JBeanUpMyResource.class,
                buildRequest("api/user/getSelfUpGame", params));
    }

    public void collectUpGame(String gameClassId, String gameId, boolean isCollect, Activity activity, HttpCallback<JBeanBaseBoolean> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameClassId", gameClassId);
        params.put("gameId", gameId);
        // true becomes type=1, false type=0.
        params.put("type", isCollect ? "1" : "0");
        sendRequest(activity, callback, JBeanBaseBoolean.class,
                buildRequest("api/game/collectionUpGame", params));
    }

    public void readUpGame(String gameId, String packageName, Activity activity, HttpCallback<JBeanGameDetail> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Same id-or-package rule as getGameDetail, posted to api/game/upRead; activity must not
        // be null.
        if (!TextUtils.isEmpty(gameId)) {
            params.put("id", gameId);
            params.put("boxPackageName", activity.getPackageName());
        } else {
            params.put("packageName", packageName);
            params.put("boxPackageName", activity.getPackageName());
        }
        sendRequest(activity, callback, JBeanGameDetail.class,
                buildRequest("api/game/upRead", params));
    }

    public void getUpCategories(Activity activity, HttpCallback<JBeanUpCate> callback) {
        // Common params only; the reply is JBeanUpCate.
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, JBeanUpCate.class,
                buildRequest("api/game/getUpCate", params));
    }

    public void checkUpdate(boolean isManual, Activity activity, HttpCallback<JBeanUpdateCheck> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // true becomes isManual=1; sent through subscribeRequest with false.
        params.put("isManual", isManual ? "1" : "0");
        subscribeRequest(activity, callback, JBeanUpdateCheck.class,
                buildRequest("api/update/check", params), false);
    }

    public void submitGameWish(Activity activity, String remark, String gameName, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("remark", remark);
        // gameName is added only when non-empty; remark is always sent.
        if (!TextUtils.isEmpty(gameName)) {
            params.put("gameName", gameName);
        }
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/game/submitCrackWish", params));
    }

    public void updateCloudGameVersion(Activity activity, String equipId, String appId, BeanCloudApkInfo apkInfo, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("equip_id", equipId);
        params.put("app_id", appId);
        // A null apkInfo adds no APK keys, so only equip_id and app_id are sent.
        if (apkInfo != null && !TextUtils.isEmpty(apkInfo.getPackage_name())) {
            params.put("game_package_name", apkInfo.getPackage_name());
        }
        if (apkInfo != null && !TextUtils.isEmpty(apkInfo.getSignature())) {
            params.put("apk_signature", apkInfo.getSignature());
        }
        // A version code of 0 is treated as absent and left out.
        if (apkInfo != null && apkInfo.getVersion_code() != 0) {
            params.put("apk_version_code", String.valueOf(apkInfo.getVersion_code()));
        }
        subscribeRequest(activity, callback, JBeanBase.class,
                buildRequest("api/cloud_mounted/updateGameVer", params), false);
    }

    public void logUpdateDownload(JBeanUpdateCheck.DataBean data) {
        // A null data returns at once and sends no log.
        if (data == null) {
            return;
        }
        // The update id becomes updateId text; logUpdateInstall sends the same key to logInstall.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("updateId", String.valueOf(data.getUpdateId()));
        subscribeRequest(null, null, JBeanBase.class,
                buildRequest("api/update/logDownload", params), false);
    }

    public void updateCloudName(Activity activity, String name, String equipId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // name goes under title.
        params.put("title", name);
        params.put("equip_id", equipId);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/cloud_mounted/updateName", params));
    }

    public void logUpdateInstall(JBeanUpdateCheck.DataBean data) {
        // Same null guard and key as logUpdateDownload.
        if (data == null) {
            return;
        }
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("updateId", String.valueOf(data.getUpdateId()));
        subscribeRequest(null, null, JBeanBase.class,
                buildRequest("api/update/logInstall", params), false);
    }

    public void upQqMiniGameAuthKey(Activity activity, String qqInfo, String wechatInfo) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Each key is added only when non-empty; with both empty only the common params are sent,
        // with a null callback.
        if (!TextUtils.isEmpty(qqInfo)) {
            params.put("qq_info", qqInfo);
        }
        if (!TextUtils.isEmpty(wechatInfo)) {
            params.put("wechat_info", wechatInfo);
        }
        sendRequest(activity, null, JBeanBase.class,
                buildRequest("api/game/upQQMiniGameAuthKey", params));
    }

    public void getIndexExtra(Activity activity, boolean fromStartup, boolean isRetry, String useEwm, HttpCallback<JBeanIndexExtra> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // String.valueOf on the booleans sends "true" or "false"; fit carries the first-install
        // time from PreferenceStore.
        params.put("startup", String.valueOf(fromStartup));
        params.put("retry", String.valueOf(isRetry));
        params.put("use_ewm", useEwm);
        params.put("fit", String.valueOf(PreferenceStore.getInstance().getGameBoxFirstInstallTime()));
        sendRequest(activity, callback, JBeanIndexExtra.class,
                buildRequest("v2024/index/extra", params));
    }

    public void cancelUser(Activity activity, String smsCode, HttpCallback<JBeanBase> callback) {
        // smsCode goes under code.
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("code", smsCode);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/cancelUser", params));
    }

    public void userActiveSign(Activity activity, HttpCallback<JBeanClockIn> callback) {
        // Common params only; the reply is JBeanClockIn.
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, JBeanClockIn.class,
                buildRequest("api/user/activeSign", params));
    }

    /**
     * The body is built by hand, so no common params are added; only token and avatar parts are
     * sent.
     */
    @Deprecated
    public void uploadAvatar(File file, Activity activity, HttpCallback<JBeanBase> callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The token comes from UserSession.getDecryptedToken at call time.
        builder.addFormDataPart("token", UserSession.getInstance().getDecryptedToken());
        // file must not be null; file.getName below would throw.
        RequestBody parseImg = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("avatar", file.getName(), parseImg);
        MultipartBody multipartBody = builder.build();
        // Multipart bodies go through execute with the multipart upload call, not
        // sendRequest/buildRequest, which handle only form key-value params.
        execute(activity, callback, JBeanBase.class,
                apiService.uploadMultipart("api/user/uploadAvatar", multipartBody));
    }

    public void getBalance(Activity activity, HttpCallback<JBeanBalance> callback) {
        // Common params only; the reply is JBeanBalance.
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, JBeanBalance.class, buildRequest("api/user/balance", params));
    }

    public void bindPhone(String phoneNum, String code, String region, Activity activity, HttpCallback<JBeanBase> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // region goes under countryCode, as in sendSms and unbindPhone.
        params.put("phone", phoneNum);
        params.put("code", code);
        params.put("countryCode", region);
        sendRequest(activity, httpCallback, JBeanBase.class,
                buildRequest("api/user/bindPhone", params));
    }

    public void getCancelTips(Activity activity, HttpCallback<JBeanUserCancelTips> httpCallback) {
        // Common params only; the reply is JBeanUserCancelTips.
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, httpCallback, JBeanUserCancelTips.class,
                buildRequest("api/user/cancelTip", params));
    }

    public void certifyUser(String realName, String certifyNo, Activity activity, HttpCallback<JBeanUserCertification> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("realName", realName);
        // certifyNo goes under idCard.
        params.put("idCard", certifyNo);
        sendRequest(activity, httpCallback, JBeanUserCertification.class,
                buildRequest("api/user/certification", params));
    }

    public void changeAvatar(String avatar, Activity activity, HttpCallback<JBeanUser> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // avatar is a URL string here; uploadAvatar sends the file itself.
        params.put("avatar", avatar);
        sendRequest(activity, httpCallback, JBeanUser.class,
                buildRequest("api/user/changeAvatar", params));
    }

    public void changeUserInfoEx(BeanUserEx beanUserEx, Activity activity, HttpCallback<JBeanUserEx> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // beanUserEx must not be null; sex becomes decimal text.
        params.put("sex", String.valueOf(beanUserEx.getSex()));
        params.put("birthday", beanUserEx.getBirthday());
        params.put("qq", beanUserEx.getQq());
        sendRequest(activity, httpCallback, JBeanUserEx.class,
                buildRequest("api/user/changeInfoEx", params));
    }

    public void changeNickname(String nickname, Activity activity, HttpCallback<JBeanUser> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // nickname only on api/user/changeInfo.
        params.put("nickname", nickname);
        sendRequest(activity, httpCallback, JBeanUser.class,
                buildRequest("api/user/changeInfo", params));
    }

    public void getClockInBalance(Activity activity, HttpCallback<JBeanBalance> httpCallback) {
        // Same api/user/clockIn path as clockIn, but parsed as JBeanBalance.
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, httpCallback, JBeanBalance.class,
                buildRequest("api/user/clockIn", params));
    }

    public void clockIn(Activity activity, HttpCallback<JBeanClockIn> httpCallback) {
        // Same path as getClockInBalance, parsed as JBeanClockIn.
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, httpCallback, JBeanClockIn.class,
                buildRequest("api/user/clockIn", params));
    }

    /**
     * 打卡页信息：打卡日期、补签日期、金币宝箱
     */
    public void getClockInInfo(Activity activity, HttpCallback<JBeanClockIn> httpCallback) {
        // Common params only on api/user/clockInInfo.
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, httpCallback, JBeanClockIn.class,
                buildRequest("api/user/clockInInfo", params));
    }

    public void setFavoriteGame(String gameClassId, String gameId, boolean isCancel, Activity activity, HttpCallback<JBeanBaseBoolean> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameClassId", gameClassId);
        params.put("gameId", gameId);
        // isCancel true becomes isDelete=1.
        params.put("isDelete", isCancel ? "1" : "0");
        sendRequest(activity, httpCallback, JBeanBaseBoolean.class,
                buildRequest("api/user/favoriteGame", params));
    }

    public void getGameList(int page, Activity activity, boolean isH5, HttpCallback<JBeanGameList> httpCallback) {
        // Forwards to getDownloadedGames with an empty useEmulator, so isDownLoad is not sent.
        getDownloadedGames(page, activity, isH5, "", httpCallback);
    }

    public void getDownloadedGamesWithCoupon(Activity activity, boolean showCoupon, HttpCallback<JBeanGameList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // showCoupon becomes "true" or "false".
        params.put("showCoupon", showCoupon ? "true":"false");
        sendRequest(activity, httpCallback, JBeanGameList.class,
                buildRequest("api/user/downloadedGame", params));
    }

    public void getExpRecords(int page, Activity activity, HttpCallback<JBeanExpRecord> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // page with a fixed 20 rows.
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanExpRecord.class,
                buildRequest("api/user/expRecord", params));
    }

    public void getCollectionNews(@Nullable String classId, int page, Activity activity, HttpCallback<JBeanNewsList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // classId may be null and is sent as a null value.
        params.put("classId", classId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanNewsList.class,
                buildRequest("api/resource/collection", params));

    }

    public void getCollectionGames(@Nullable String classId, String gameClassId, int page, Activity activity, HttpCallback<JBeanGameList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", classId);
        // An empty gameClassId is sent as "0".
        params.put("gameClassId", TextUtils.isEmpty(gameClassId) ? "0" : gameClassId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanGameList.class,
                buildRequest("api/resource/collection", params));
    }

    public void getCollectionXiaoHaoTrades(@Nullable String classId, int page, Activity activity, HttpCallback<JBeanXiaoHaoTrade> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Same collection path as getCollectionNews and getPickUps; only the reply bean differs.
        params.put("classId", classId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanXiaoHaoTrade.class,
                buildRequest("api/resource/collection", params));

    }

    public void hasPassword(Activity activity, HttpCallback<JBeanBase> httpCallback) {
        // Common params only; the reply is JBeanBase.
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, httpCallback, JBeanBase.class,
                buildRequest("api/user/hasPwd", params));
    }

    public void getFollowedUsers(String userId, String userFrom, int page, String type, Activity activity, HttpCallback<JBeanUserFollowed> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // userId, userFrom and type are passed as given; page size fixed at 20.
        params.put("userId", userId);
        params.put("userFrom", userFrom);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        params.put("type", type);
        sendRequest(activity, httpCallback, JBeanUserFollowed.class,
                buildRequest("api/user/followed", params));
    }

    public void getUserHomePage(String userId, String userFrom, int page, Activity activity, HttpCallback<JBeanUserHomePage> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // page with a fixed 20 rows.
        params.put("userId", userId);
        params.put("userFrom", userFrom);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanUserHomePage.class,
                buildRequest("api/user/homepage", params));
    }

    public void certifyUserWithImage(Activity activity, String path, String realName, String idcard, HttpCallback<JBeanUserCertification> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // path is sent as text under cardImg; no file is uploaded here.
        params.put("cardImg", path);
        params.put("realName", realName);
        params.put("idCard", idcard);
        sendRequest(activity, httpCallback, JBeanUserCertification.class,
                buildRequest("api/user/imgCertification", params));
    }

    public void getUserInfo(Activity activity, String tag, HttpCallback<JBeanUser> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Put after the common params, so tag replaces any token entry they held.
        params.put("token", tag);
        params.put("returnErr", "1");
        // Uses createRequest with isLoginRequired and false instead of buildRequest.
        sendRequest(activity, httpCallback, JBeanUser.class,
                createRequest("api/user/info", params, isLoginRequired, false));
    }

    public void getUserIndexInfo(Activity activity, String memId, HttpCallback<BeanUserIndexInfo> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // memId only; the reply is BeanUserIndexInfo.
        params.put("memId", memId);
        sendRequest(activity, httpCallback, BeanUserIndexInfo.class,
                buildRequest("api/user/indexInfo", params));
    }

    public void getPickUps(@Nullable String classId, int page, Activity activity, HttpCallback<JBeanPickUp> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Same collection path; classId may be null.
        params.put("classId", classId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanPickUp.class,
                buildRequest("api/resource/collection", params));
    }

    public void getDownloadedGamesWithOptions(int page, Activity activity, boolean isH5, String isDownLoad, int listRows, Boolean showSubTitle, HttpCallback<JBeanGameList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", listRows + "");
        params.put("isH5", isH5 ? "1" : "0");
        // showSubTitle must not be null, or toString throws.
        params.put("showSubTitle", showSubTitle.toString());
        if (!TextUtils.isEmpty(isDownLoad)) {
            params.put("isDownLoad", isDownLoad);
        }
        sendRequest(activity, httpCallback, JBeanGameList.class,
                buildRequest("api/user/downloadedGame", params));
    }

    public void submitMediumActivity(Activity activity, HttpCallback<BeanMedium> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // The click id comes from ClickIdProvider for this activity.
        params.put("medium_click_id", ClickIdProvider.getInstance().getClickId(activity));
        subscribeRequest(activity, httpCallback, BeanMedium.class,
                buildRequest("api/medium/submitMediumActivity", params), false);
    }

    public void getCouponUsageDetails(Activity activity, String couponRecordId, int page, HttpCallback<BeanCouponUsageDetails> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // couponRecordId goes under coupon_record_id.
        params.put("coupon_record_id", couponRecordId);
        params.put("page", String.valueOf(page));
        sendRequest(activity, httpCallback, BeanCouponUsageDetails.class,
                buildRequest("api/coupon/getSplitCouponLog", params));
    }

    public void getUserInfoWithErr(boolean returnErr, Activity activity, HttpCallback<JBeanUser> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // true becomes returnErr=1.
        params.put("returnErr", returnErr ? "1" : "0");
        sendRequest(activity, httpCallback, JBeanUser.class,
                buildRequest("api/user/info", params));
    }

    public void getCommentReadStatus(Activity activity, HttpCallback<JBeanReadPointStatus> httpCallback) {
        // Common params only; the reply is JBeanReadPointStatus.
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, httpCallback, JBeanReadPointStatus.class,
                buildRequest("api/comment/commentReadStatus", params));
    }

    public void getUserInfoEx(boolean hint, Activity activity, HttpCallback<JBeanUserEx> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // true becomes hint=1.
        params.put("hint", hint ? "1" : "0");
        sendRequest(activity, httpCallback, JBeanUserEx.class,
                buildRequest("api/user/infoEx", params));
    }

    public void getUserInfoExDefault(Activity activity, HttpCallback<JBeanUserEx> httpCallback) {
        // Passes false, so hint=0.
        getUserInfoEx(false, activity, httpCallback);
    }

    public void getGoldTaskStatus(Activity activity, HttpCallback<JBeanReadPointStatus> httpCallback) {
        // Common params only; parsed as JBeanReadPointStatus.
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, httpCallback, JBeanReadPointStatus.class,
                buildRequest("api/user/goldTask", params));
    }

    public void getInforms(int page, Activity activity, HttpCallback<JBeanInform> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // page with a fixed 20 rows.
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanInform.class,
                buildRequest("/api/user/inform", params));
    }

    public void getZhuantiIndex(int page, Activity activity, HttpCallback<JBeanZhuantiIndex> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // page with a fixed 20 rows on api/subject/index.
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanZhuantiIndex.class,
                buildRequest("api/subject/index", params));
    }

    public void rateGame(int rating, String gameId, Activity activity, HttpCallback<JBeanRating> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        // rating becomes decimal text.
        params.put("rating", String.valueOf(rating));
        sendRequest(activity, httpCallback, JBeanRating.class,
                buildRequest("api/user/ratingGame", params));
    }

    public void getInviteList(int page, Activity activity, HttpCallback<JBeanUserInvite> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // page with a fixed 20 rows on api/user/inviteList.
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanUserInvite.class,
                buildRequest("api/user/inviteList", params));
    }

    public void getInvitedUsers(int page, Activity activity, HttpCallback<JBeanInvitedUsers> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // page with a fixed 20 rows on api/user/inviteUsers.
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanInvitedUsers.class,
                buildRequest("api/user/inviteUsers", params));
    }

    public void submitExternalUrl(Activity activity, String url) {
        LinkedHashMap<String, String> params = getCommonParams();
        // url goes with a null callback.
        params.put("url", url);
        sendRequest(activity, null, JBeanBase.class,
                buildRequest("api/common/exurl", params));
    }

    public void registerWithProfile(Activity activity, String user, String pwd, String mobile, String code, String region, String nickname, HttpCallback<JBeanUser> httpCallback) {
        // Forwards to login with null wxCode and wxInfoId.
        login(activity, user, pwd, mobile, code, region, nickname, null, null, httpCallback);
    }

    public void getUserSubscribedGames(int page, Activity activity, HttpCallback<JBeanGameList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // page with a fixed 20 rows.
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanGameList.class,
                buildRequest("api/user/subscribeGames", params));
    }

    public void markPushMsgRead(Activity activity, String pushRecordId, HttpCallback<JBeanBase> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // pushRecordId is the only key added.
        params.put("pushRecordId", pushRecordId);
        sendRequest(activity, httpCallback, JBeanBase.class,
                buildRequest("/api/user/pushMsgRead", params));
    }

    public void getPayRecords(int page, Activity activity, HttpCallback<JBeanPayRecord> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // page with a fixed 20 rows on api/user/payRecord.
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanPayRecord.class,
                buildRequest("api/user/payRecord", params));
    }

    public void getMessages(int page, Activity activity, HttpCallback<JBeanMsgList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // page with a fixed 20 rows on api/user/message.
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanMsgList.class,
                buildRequest("api/user/message", params));
    }

    public void getGoldBox(Activity activity, String boxNum, HttpCallback<JBeanClockInHelpOrGold> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // boxNum goes under box_num.
        params.put("box_num", boxNum);
        sendRequest(activity, httpCallback, JBeanClockInHelpOrGold.class,
                buildRequest("api/user/getGoldBox", params));
    }

    public void registerWithUsername(String username, String pwd, Activity activity, HttpCallback<JBeanUser> callback) {
        // Forwards to register with only username and pwd set; every other field is null.
        register(null, null, null, username, null, pwd, activity, callback);
    }

    public void registerWithEmail(String email, String randomCode, String pwd, Activity activity, HttpCallback<JBeanUser> callback) {
        // Forwards with only randomCode, email and pwd set.
        register(null, randomCode, null, null, email, pwd, activity, callback);
    }

    public final void register(String mobile, String randomCode, String region, String username, String email, String pwd,
                          Activity activity, HttpCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("phone", mobile);
        params.put("code", randomCode);
        params.put("countryCode", region);
        params.put("username", username);
        params.put("email", email);
        // The password is passed through rsaEncrypt, so a null or empty pwd becomes "".
        params.put("password", rsaEncrypt(pwd));

        String command = PreferenceStore.getInstance().getInviteCommand();
        // The inviter comes from PreferenceStore at call time.
        params.put("inviterUserId", command);
        subscribeRequest(activity, callback, JBeanUser.class,
                buildRequest("api/user/register", params), false);
    }

    public void bindWechat(Activity activity, String code, HttpCallback<JBeanWxBind> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // code goes under wxCode.
        params.put("wxCode", code);
        sendRequest(activity, httpCallback, JBeanWxBind.class,
                buildRequest("api/user/wxBind", params));
    }

    public void searchGames(Activity activity, int page, HttpCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // page only on api/game/userSearchLike.
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanGameList.class,
                buildRequest("api/game/userSearchLike", params));
    }

    public void resetPassword(String account, String randomCode, String region, String pwd, Activity activity,
                              String question1, String answer1, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("phone", account);
        params.put("code", randomCode);
        params.put("countryCode", region);
        // Only the password passes through rsaEncrypt.
        params.put("password", rsaEncrypt(pwd));
        params.put("question_1", question1);
        params.put("answer_1", answer1);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/resetPassword", params));
    }

    public void setPassword(Activity activity, String pwd, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // pwd goes through rsaEncrypt.
        params.put("password", rsaEncrypt(pwd));
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/setPassword", params));
    }

    public void unbindPhone(String phone, String randomCode, String region, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("phone", phone);
        params.put("code", randomCode);
        // region goes under countryCode.
        params.put("countryCode", region);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/unbindPhone", params));
    }

    public void bindWechatMobile(Activity activity, String accessToken, String openId, String mobile, String randomCode, String region, HttpCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("access_token", accessToken);
        params.put("openid", openId);
        params.put("mobile", mobile);
        params.put("code", randomCode);
        // region goes under countryCode; mobile is sent as given.
        params.put("countryCode", region);
        sendRequest(activity, callback, JBeanUser.class,
                buildRequest("api/user/wxLoginBindMob", params));
    }

    public void loginWechat(Activity activity, String accessToken, String openId, HttpCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("access_token", accessToken);
        // accessToken and openId are sent as given.
        params.put("openid", openId);
        sendRequest(activity, callback, JBeanUser.class,
                buildRequest("api/user/wxLogin", params));
    }

    public void unbindWechat(Activity activity, String pwd, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // pwd passes through rsaEncrypt.
        params.put("password", rsaEncrypt(pwd));
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/wxUnbind", params));
    }

    public void getLimitWelfare(Activity activity, HttpCallback<JBeanLimitWelfare> callback) {
        // Common params only; the reply is JBeanLimitWelfare.
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, JBeanLimitWelfare.class,
                buildRequest("api/gold_exchange/exchangeList", params));
    }

    public void raffleWelfare(Activity activity, String id, HttpCallback<JBeanReceiveWelfare> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // id goes under ex_info_id.
        params.put("ex_info_id", id);
        sendRequest(activity, callback, JBeanReceiveWelfare.class,
                buildRequest("api/gold_exchange/raffle", params));
    }

    public void changeXiaoHaoNickname(Activity activity, String id, String nickname, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("xhId", id);
        // id goes under xhId.
        params.put("nickname", nickname);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/xiaohao/changeNickName", params));
    }

    public void getXiaoHaoTradeIndex(Activity activity, HttpCallback<JBeanXiaoHaoTradeIndex> callback) {
        // Common params only; the reply is JBeanXiaoHaoTradeIndex.
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, JBeanXiaoHaoTradeIndex.class,
                buildRequest("api/xiaohao/tradeIndex", params));
    }

    public void searchTransFormGames(Activity activity, int page, String keyword, HttpCallback<JBeanTransForm> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // keyword is sent even when null.
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanTransForm.class, buildRequest("api/zhuanyou/gameListNew", params));
    }

    public void getZhuantiContent(String subjectId, int page, Activity activity, HttpCallback<JBeanZhuantiContent> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // subjectId goes under id; page size fixed at 20.
        params.put("id", subjectId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanZhuantiContent.class, buildRequest("api/subject/items", params));
    }

    public void searchGameList(Activity activity, int page, String keyword, HttpCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // keyword and page to api/zhuanyou/gameList.
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanGameList.class, buildRequest("api/zhuanyou/gameList", params));
    }

    public void searchNewGameList(Activity activity, int page, String keyword, HttpCallback<JBeanTransForm> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Same keys as searchGameList, sent to NewGameListNew.
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanTransForm.class, buildRequest("api/zhuanyou/NewGameListNew", params));
    }

    public void getMyBalance(Activity activity, boolean refresh, HttpCallback<JBeanZhuanyouMyBalance> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // true becomes refresh=1.
        params.put("refresh", refresh ? "1" : "0");
        sendRequest(activity, callback, JBeanZhuanyouMyBalance.class, buildRequest("api/zhuanyou/getBalance", params));
    }

    public void getZhuanyouRecord(Activity activity, int page, HttpCallback<JBeanZhuanyouRecord> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // page only on api/zhuanyou/record.
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanZhuanyouRecord.class, buildRequest("api/zhuanyou/record", params));
    }

    public void getRecordSummary(Activity activity, String recordId, HttpCallback<JBeanZhuanyouRecordSum> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // recordId only.
        params.put("recordId", recordId);
        sendRequest(activity, callback, JBeanZhuanyouRecordSum.class, buildRequest("api/zhuanyou/recordRmb", params));
    }

    public void upGame(Activity activity, String downloadUrl, String gameName, String desc, String iconUrl,
                       ArrayList<String> images, String category, String tags, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("file_url", downloadUrl);
        params.put("file_name", gameName);
        params.put("content", desc);
        params.put("apk_icon", iconUrl);
        params.put("cate", category);
        params.put("tag", tags);
        if (images != null && !images.isEmpty()) {
            // imgs is added only for a non-empty list.
            params.put("imgs", GsonHolder.getGson().toJson(images));
        }
        // Uses subscribeRequest with false.
        subscribeRequest(activity, callback, JBeanBase.class, buildRequest("api/user/upGame", params), false);
    }

    public void getZhuanyouRules(Activity activity, String gameId, HttpCallback<JBeanZhuanyouRule> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // gameId only.
        params.put("gameId", gameId);
        sendRequest(activity, callback, JBeanZhuanyouRule.class, buildRequest("api/zhuanyou/rules", params));
    }

    public void submitZhuanyou(Activity activity, String gameId, String serverId, String roleName, String roleId,
                               String ruleId, String contact, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        // serverId goes under gameArea, roleName under gameRoleName and roleId under gameRoleId.
        params.put("gameArea", serverId);
        params.put("gameRoleName", roleName);
        params.put("gameRoleId", roleId);
        params.put("ruleId", ruleId);
        params.put("contact", contact);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/zhuanyou/submit", params));
    }

    public void getGameCard(Activity activity, String gameId, HttpCallback<JBeanTransFormDetail> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // gameId only; the reply is JBeanTransFormDetail.
        params.put("gameId", gameId);
        sendRequest(activity, callback, JBeanTransFormDetail.class, buildRequest("api/zhuanyou/GameCard", params));
    }

    public void getZydExchange(Activity activity, String gameId, HttpCallback<JBeanTransFormExChange> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // gameId goes under id.
        params.put("id", gameId);
        sendRequest(activity, callback, JBeanTransFormExChange.class, buildRequest("api/zhuanyou/zydExchange", params));
    }

    public void getZyCoupon(Activity activity, String gameId, HttpCallback<JBeanTransFormDetail> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // gameId only; the reply is JBeanTransFormDetail, the bean getGameCard also uses.
        params.put("gameId", gameId);
        sendRequest(activity, callback, JBeanTransFormDetail.class, buildRequest("api/zhuanyou/zyCoupon", params));
    }

    public void upGameBrief(String downloadUrl, String gameName, String desc, String iconUrl,
                            Activity activity, HttpCallback<JBeanUser> callback) {
        // Delegates entirely to register, so the request goes to api/user/register.
        register(downloadUrl, gameName, desc, null, null, iconUrl, activity, callback);
    }

    public void recordVideoView(String gameId, Activity activity) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        // A null callback is passed.
        sendRequest(activity, null, JBeanBaseBoolean.class, buildRequest("api/game/videoViewRecord", params));
    }

    public void getAboutUs(Activity activity, HttpCallback<JBeanAboutUs> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // activity must not be null; its package name is sent.
        params.put("packageName", activity.getPackageName());
        sendRequest(activity, callback, JBeanAboutUs.class, buildRequest("api/common/aboutUs", params));
    }

    public void getServerRemind(String serverId, int changeStatus, Activity activity,
                                HttpCallback<JBeanServerRemind> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("serverId", serverId);
        // changeStatus goes under status as decimal text.
        params.put("status", String.valueOf(changeStatus));
        sendRequest(activity, callback, JBeanServerRemind.class, buildRequest("api/server/remind", params));
    }

    public void getNewGameList(int page, Activity activity, HttpCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        // page with a fixed 20 rows on api/game/newList.
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanGameList.class, buildRequest("api/game/newList", params));
    }

    public void getComments(String classId, String sourceId, String order, String justSum, int page,
                            int listRows, Activity activity, HttpCallback<JBeanCommentList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", classId);
        params.put("sourceId", sourceId);
        params.put("page", String.valueOf(page));
        params.put("listRows", String.valueOf(listRows));
        params.put("order", order);
        // All keys are put even when null.
        params.put("justSum", justSum);
        sendRequest(activity, callback, JBeanCommentList.class, buildRequest("api/comment/comments", params));
    }

    public void getPtbRecord(int page, Activity activity, HttpCallback<JBeanPtbRecord> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        // page with a fixed 20 rows.
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanPtbRecord.class, buildRequest("api/user/ptbRecord", params));
    }

    public void resetPasswordBySecurity(Activity activity, String username, String question,
                                        String answer, String newPassword, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("username", username);
        // Only newPassword passes through rsaEncrypt.
        params.put("password", rsaEncrypt(newPassword));
        params.put("question_1", question);
        params.put("answer_1", answer);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/user/restPasswordBySecurity", params));
    }

    public void setCollect(String gameId, String id, boolean isStar, Activity activity,
                           HttpCallback<JBeanGameStars> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", gameId);
        params.put("sourceId", id);
        // true becomes status=1 and false status=-1.
        params.put("status", isStar ? "1" : "-1");
        sendRequest(activity, callback, JBeanGameStars.class, buildRequest("api/resource/collect", params));
    }

    public void collectGame(Activity activity, String id, int type, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", id);
        // type becomes decimal text.
        params.put("type", String.valueOf(type));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/collect/collectionGame", params));
    }

    public void getSelectStrategy(Activity activity, int page, String ids, boolean autoPlay, HttpCallback<JBeanSelectStrategy> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        // Page size fixed at 30; gameIds is added only when non-empty.
        params.put("listRows", "30");
        if (!TextUtils.isEmpty(ids)) {
            params.put("gameIds", ids);
        }
        // autoPlay true becomes isAdd=1.
        params.put("isAdd", autoPlay ? "1" : "0");
        sendRequest(activity, callback, JBeanSelectStrategy.class, buildRequest("api/main_game/index", params));
    }

    public void submitMedium(Activity activity, HttpCallback<BeanMedium> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("adjust_adid", AdjustTracker.getInstance().getAdid());
        // Both ids come from their trackers at call time.
        params.put("appsflyer_id", AttributionTracker.getInstance().getAppsFlyerUid());
        subscribeRequest(activity, callback, BeanMedium.class, buildRequest("api/medium/submitHwMedium", params), false);
    }

    public void getCommentsByIds(int gameId, int tagClassId, int tagId, int orderType,
                                 int page, Activity activity, HttpCallback<JBeanCommentList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // All five ints are sent as decimal text.
        params.put("sourceId", String.valueOf(gameId));
        params.put("classId", String.valueOf(tagClassId));
        params.put("page", String.valueOf(tagId));
        params.put("listRows", String.valueOf(orderType));
        params.put("order", String.valueOf(page));
        sendRequest(activity, callback, JBeanCommentList.class, buildRequest("api/comment/comments", params));
    }

    public void getFeaturedCollect(Activity activity, int page, HttpCallback<UpHomeSelectIndex> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        // page only.
        sendRequest(activity, callback, UpHomeSelectIndex.class, buildRequest("cwb/index/getFeaturedCollect", params));
    }

    public void checkAccount(Activity activity, String account, HttpCallback<BeanCheckAccount> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // account goes under keyword.
        params.put("keyword", account);
        sendRequest(activity, callback, BeanCheckAccount.class, buildRequest("api/user/hasMobile", params));
    }

    public void changePassword(String accountOld, String accountNew, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Both passwords pass through rsaEncrypt.
        params.put("password", rsaEncrypt(accountOld));
        params.put("newPassword", rsaEncrypt(accountNew));
        subscribeRequest(activity, callback, JBeanBase.class, buildRequest("api/user/changePassword", params), false);
    }

    public void takeFirstCoupon(Activity activity, HttpCallback<JBeanBase> callback) {
        // Common params only.
        sendRequest(activity, callback, JBeanBase.class, buildRequest("web/coupon/takeByFirstCoupon", getCommonParams()));
    }

    public void getIndexAd(Activity activity, HttpCallback<JBeanPushAd> callback) {
        // Common params only; the reply is JBeanPushAd.
        sendRequest(activity, callback, JBeanPushAd.class, buildRequest("api/index/ad", getCommonParams()));
    }

    public void submitComment(int tagClassId, String gameId, String commentId, String parentClassId,
                              String content, List<String> imgs, boolean useEmulator, boolean installEmulatorAfter,
                              Activity activity, HttpCallback<JBeanBase> callback) {
        // Forwards with null as the first argument.
        submitCommentWithClass(null, tagClassId, gameId, commentId, parentClassId, content,
                imgs, useEmulator, installEmulatorAfter, activity, callback);
    }

    public void submitCommentWithClass(String tagClassId, int gameId, String commentId,
                                       String userId, String loginStamp, String content, List<String> imgs,
                                       boolean useEmulator, boolean installEmulatorAfter,
                                       Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", tagClassId);
        params.put("rating", String.valueOf(gameId));
        params.put("sourceId", commentId);
        params.put("replyOuterId", userId);
        params.put("replyCommentId", loginStamp);
        params.put("content", content);
        // The booleans become "true" or "false".
        params.put("isQuick", String.valueOf(useEmulator));
        params.put("installed", String.valueOf(installEmulatorAfter));
        // The "images" key is only added when there is at least one image. It is encoded with
        // GsonHolder.getGson().toJson.
        if (imgs != null && !imgs.isEmpty()) {
            params.put("images", GsonHolder.getGson().toJson(imgs));
        }
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/comment/submit", params));
    }

    public void submitSimpleComment(String classId, String sourceId, String replyOuterId, String replyCommentId,
                                    List<String> images, Activity activity, HttpCallback<JBeanBase> callback) {
        // Passes 0 and both flags false.
        submitComment(0, classId, sourceId, replyOuterId, replyCommentId,
                images, false, false, activity, callback);
    }

    public void searchIndex(String searchType, String searchKey, String keyword, int sourceType,
                            Activity activity, HttpCallback<JBeanSearchIndex> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("type", searchType);
        params.put("keyword", searchKey);
        params.put("fromAction", keyword);
        // sourceType becomes page; page size fixed at 20.
        params.put("page", String.valueOf(sourceType));
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanSearchIndex.class, buildRequest("v2024/search/index", params));
    }

    public void getFocusUp(Activity activity, int page, HttpCallback<BeanUpLoader> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // page only.
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanUpLoader.class, buildRequest("api/user/getFocusUp", params));
    }

    public void getSpIndexData2(Activity activity, String specialTopicId, int page,
                                HttpCallback<UpHomeSelectIndex> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // specialTopicId goes under id.
        params.put("id", specialTopicId);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, UpHomeSelectIndex.class, buildRequest("cwb/index/getSpIndexData", params));
    }

    public void getReplies(String classId, String sourceId, String commentId, int page, String listRows,
                           String order, Activity activity, HttpCallback<JBeanComment> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", classId);
        params.put("sourceId", sourceId);
        params.put("commentId", commentId);
        params.put("order", order);
        params.put("page", String.valueOf(page));
        // listRows is a caller string.
        params.put("listRows", listRows);
        sendRequest(activity, callback, JBeanComment.class, buildRequest("api/comment/replies", params));
    }

    public void getToolBox(Activity activity, String gameId, HttpCallback<JBeanToolBoxIndex> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // gameId goes under id.
        params.put("id", gameId);
        sendRequest(activity, callback, JBeanToolBoxIndex.class, buildRequest("api/game/toolBox", params));
    }

    public void getSpeedGameIndex(Activity activity, int page, HttpCallback<UpHomeSelectIndex> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // page only.
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, UpHomeSelectIndex.class, buildRequest("cwb/speed_game/index", params));
    }

    public void getSandboxSdkInfo(Activity activity, String packageName, HttpCallback<BeanSandboxSdkInfo> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // package_name only.
        params.put("package_name", packageName);
        sendRequest(activity, callback, BeanSandboxSdkInfo.class, buildRequest("api/Sandbox/getFloatWindowSdk", params));
    }

    public void upGameEvaluate(Activity activity, String gameId, boolean isUseful, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        // true becomes type=1 and false type=2.
        params.put("type", isUseful ? "1" : "2");
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/game/upGameEvaluate", params));
    }

    public void repairDeductGold(Activity activity, String checkinDate, HttpCallback<JBeanClockIn> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // checkinDate goes under signDate.
        params.put("signDate", checkinDate);
        sendRequest(activity, callback, JBeanClockIn.class, buildRequest("api/user/repairDeductGold", params));
    }

    public void reportGame(String gameId, String reportReason, String reasonLabel, String desc,
                           String contactInfo, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // All five texts are put as given.
        params.put("gameId", gameId);
        params.put("gameTitle", reportReason);
        params.put("reportCate", reasonLabel);
        params.put("content", desc);
        params.put("contact", contactInfo);
        // A fresh RBeanReportExtra is created for each report and serialised with
        // GsonHolder.getGson().toJson. Its default field values are what is sent.
        RBeanReportExtra extra = new RBeanReportExtra();
        params.put("extraJson", GsonHolder.getGson().toJson(extra));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/common/report", params));
    }

    public void isRegression(Activity activity, HttpCallback<JBeanUserRegression> callback) {
        // Common params only.
        sendRequest(activity, callback, JBeanUserRegression.class, buildRequest("api/user/isRegressionV1", getCommonParams()));
    }

    public void getGoldRecord(int page, Activity activity, HttpCallback<JBeanGoldRecord> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // page with a fixed 20 rows.
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanGoldRecord.class, buildRequest("api/user/goldRecord", params));
    }

    public void login(Activity activity, String username, String password, String phone, String code,
                      String phoneToken, String countryCode, String wxCode, String wxInfoId, HttpCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("username", username);
        // Only the password passes through rsaEncrypt; the inviter comes from PreferenceStore.
        params.put("password", rsaEncrypt(password));
        params.put("phone", phone);
        params.put("code", code);
        params.put("phoneToken", phoneToken);
        params.put("countryCode", countryCode);
        params.put("wxCode", wxCode);
        params.put("wxInfoId", wxInfoId);
        params.put("inviterUserId", PreferenceStore.getInstance().getInviteCommand());
        subscribeRequest(activity, callback, JBeanUser.class, buildRequest("api/user/login", params), false);
    }

    public void getCommentsDefault(String gameId, String tagClassId, String commentId, int page, int orderType,
                                   Activity activity, HttpCallback<JBeanCommentList> callback) {
        // Forwards with null as the first argument.
        getComments(null, gameId, tagClassId, commentId, page, orderType, activity, callback);
    }

    public void getDownloadedGames(int page, Activity activity, boolean downloadedOnly, String useEmulator,
                                   HttpCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        // downloadedOnly becomes isH5 1 or 0; isDownLoad only when non-empty.
        params.put("isH5", downloadedOnly ? "1" : "0");
        if (!TextUtils.isEmpty(useEmulator)) {
            params.put("isDownLoad", useEmulator);
        }
        sendRequest(activity, callback, JBeanGameList.class, buildRequest("api/user/downloadedGame", params));
    }

    public void getMyModular(Activity activity, HttpCallback<JBeanActionList> callback) {
        // Common params only.
        sendRequest(activity, callback, JBeanActionList.class, buildRequest("api/user/myModular", getCommonParams()));
    }

    public void getOnlineCardGameList(Activity activity, String id, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // id and page.
        map.put("id", id);
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanGameList.class, buildRequest("cwb/online_game/cardList", map));
    }

    public void getHomeCardList(Activity activity, int page, HttpCallback<UpHomeSelectIndex> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // page only.
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, UpHomeSelectIndex.class, buildRequest("cwb/online_game/card", map));
    }

    public void getZxwIndex(Activity activity, int page, HttpCallback<UpHomeSelectIndex> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // page only.
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, UpHomeSelectIndex.class, buildRequest("cwb/zxw/index", map));
    }

    public void getSubscribedGames(Activity activity, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("page", String.valueOf(page));
        map.put("is_h5", "1");
        // Concatenation gives "20".
        map.put("listRows", 20 + "");
        sendRequest(activity, callback, BeanGameList.class, buildRequest("api/game/subscribeGames", map));
    }

    public void getUpOwnerGames(Activity activity, String gameId, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // page and game_id.
        map.put("page", String.valueOf(page));
        map.put("game_id", gameId);
        sendRequest(activity, callback, BeanGameList.class, buildRequest("api/game/getUpOwnerGame", map));
    }

    public void getBtGameRankTabs(Activity activity, HttpCallback<BeanUpRankingTab> callback) {
        // Common params only.
        sendRequest(activity, callback, BeanUpRankingTab.class, buildRequest("cwb/bt_game/rankTab", getCommonParams()));
    }

    public void redeemRecycle(Activity activity, String id, String price, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // id goes under recycleId and price under redeemPrice.
        map.put("recycleId", id);
        map.put("redeemPrice", price);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/redeem", map));
    }

    public void getVideoRecommendList(int page,Activity activity, HttpCallback<JBeanVideoRecommend> callback){
        LinkedHashMap<String, String> map = getCommonParams();
        // page with a fixed 20 rows.
        map.put("page", String.valueOf(page));
        map.put("listRows", "20");
        sendRequest(activity, callback, JBeanVideoRecommend.class, buildRequest("api/game/getVideoList", map));
    }

    public void getOnlineSubscribedGames(Activity activity, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // page only.
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanGameList.class, buildRequest("cwb/online_game/subscribeGames", map));
    }

    public void getUpListByTab(Activity activity, String tabId, int page, HttpCallback<BeanGameList> callback){
        LinkedHashMap<String, String> map = getCommonParams();
        // tabId goes under tab_id.
        map.put("page", String.valueOf(page));
        map.put("tab_id", tabId);
        sendRequest(activity, callback, BeanGameList.class, buildRequest("cwb/up/upList", map));
    }

    public void getWebRanking(Activity activity, String type, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // type and page.
        map.put("type", type);
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanGameList.class, buildRequest("api/game/webRanking", map));
    }

    public void getUpTabs(Activity activity, HttpCallback<BeanUpTab> callback) {
        // Common params only.
        sendRequest(activity, callback, BeanUpTab.class, buildRequest("cwb/up/tabList", getCommonParams()));
    }

    public void getSameNameGames(Activity activity, String gameId, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // page and game_id.
        map.put("page", String.valueOf(page));
        map.put("game_id", gameId);
        sendRequest(activity, callback, BeanGameList.class, buildRequest("api/game/getSameNameGame", map));
    }

    public void getUpRankingTabs(Activity activity, HttpCallback<BeanUpRankingTab> callback) {
        // Common params only.
        sendRequest(activity, callback, BeanUpRankingTab.class, buildRequest("api/game/tabUpRanking", getCommonParams()));
    }

    public void getUpCollectList(Activity activity, String upId, int page, HttpCallback<BeanHomeCollectIndex> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // upId goes under up_id.
        map.put("up_id", upId);
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanHomeCollectIndex.class, buildRequest("api/collect/getUpCollectList", map));
    }

    public void getUserDayGoldTotal(Activity activity, HttpCallback<JBeantTotalDayGold> callback) {
        // Common params only.
        sendRequest(activity, callback, JBeantTotalDayGold.class, buildRequest("api/user/getUserDayGoldTotal", getCommonParams()));
    }

    public void getFrequentGames(Activity activity, String userId, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // userId goes under user_id.
        map.put("page", String.valueOf(page));
        map.put("user_id", userId);
        sendRequest(activity, callback, BeanGameList.class, buildRequest("cwb/index/getFrequentGames", map));
    }

    public void getCollectStatus(String classID, String sourceID, Activity activity, HttpCallback<JBeanGameStars> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // classID and sourceID as given.
        map.put("classId", classID);
        map.put("sourceId", sourceID);
        sendRequest(activity, callback, JBeanGameStars.class, buildRequest("api/resource/collStatus", map));
    }

    public void getUserPaySum(Activity activity, String act_id, String game_id, String xh_id, String date, String role,HttpCallback<UserPaySumData> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // All five texts are put as given.
        map.put("act_id", act_id);
        map.put("game_id", game_id);
        map.put("xh_id", xh_id);
        map.put("date", date);
        map.put("role", role);
        sendRequest(activity, callback, UserPaySumData.class, buildRequest("api/rebate/getUserPaySum", map));
    }

    public void markCommentRead(int type, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // type becomes decimal text.
        map.put("type", String.valueOf(type));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/comment/commentRead", map));
    }

    public void reportWeChatGameClick(Activity activity, String gameId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        map.put("game_id", gameId);
        // Uses subscribeRequest with false.
        subscribeRequest(activity, callback, JBeanBase.class, buildRequest("api/game/getWeChatGameReportClick", map), false);
    }

    public void getGameVideoList(String gameId, int page,Activity activity,HttpCallback<JBeanVideoRecommendById> callback){
        LinkedHashMap<String, String> map = getCommonParams();
        // page with a fixed 20 rows plus gameId.
        map.put("page", String.valueOf(page));
        map.put("listRows", "20");
        map.put("gameId", gameId);
        sendRequest(activity, callback, JBeanVideoRecommendById.class, buildRequest("api/game/videoList", map));
    }

    public void takeWeekWelfare(Activity activity, int id, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // id goes under type.
        map.put("type", String.valueOf(id));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/week_welfare/take", map));
    }

    public void getAllPlayerList(Activity activity, int page, String type, String keyword, HttpCallback<JBeanXiaoHaoAllPlayer> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // All three values are put as given.
        map.put("page", String.valueOf(page));
        map.put("type", type);
        map.put("keyword", keyword);
        sendRequest(activity, callback, JBeanXiaoHaoAllPlayer.class, buildRequest("api/xiaohao/allPayerList", map));
    }

    public void getWelfareCenter(Activity activity, HttpCallback<BeanWelfareCenter> callback) {
        // Common params only.
        sendRequest(activity, callback, BeanWelfareCenter.class, buildRequest("cwb/index/welfareCenter", getCommonParams()));
    }

    public void changeOrderStatus(Activity activity, String orderId, String status, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // orderId and status.
        map.put("orderId", orderId);
        map.put("status", status);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/changeOrderStatus", map));
    }

    public void changeRecycleStatus(Activity activity, String recycledId, String status, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // recycledId goes under recycleId.
        map.put("recycleId", recycledId);
        map.put("status", status);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/changeRecycleStatus", map));
    }

    public void createXiaoHaoOrder(Activity activity, String ssId, String price, HttpCallback<JBeanXiaoHaoCreateOrder> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // ssId and price.
        map.put("ssId", ssId);
        map.put("price", price);
        sendRequest(activity, callback, JBeanXiaoHaoCreateOrder.class, buildRequest("api/xiaohao/createOrder", map));
    }

    public void changeTradeStatus(Activity activity, String tradeId, String status, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // tradeId and status.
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
        // secret passes through rsaEncrypt.
        map.put("secret", rsaEncrypt(secret));
        if (images != null && !images.isEmpty())
            map.put("images", GsonHolder.getGson().toJson(images));
        map.put("smsCode", validateCode);
        map.put("videoUrl", videoUrl);
        map.put("specifyUser", controlledUser);
        // roleName and playFrom are added only when non-empty.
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
        // tradeId goes under ssId.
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
        // isPay goes under tfShow.
        map.put("tfShow", String.valueOf(isPay));
        sendRequest(activity, callback, JBeanXiaoHaoManage.class, buildRequest("api/xiaohao/getGameList", map));
    }

    public void getChooseGameList(Activity activity, int page, String keyword, HttpCallback<JBeanXiaoHaoChooseGame> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // page and keyword.
        map.put("page", String.valueOf(page));
        map.put("keyword", keyword);
        sendRequest(activity, callback, JBeanXiaoHaoChooseGame.class, buildRequest("api/xiaohao/gameList", map));
    }

    public void getManageList(Activity activity, int page, String keyword, String gameId, HttpCallback<JBeanXiaoHaoManage> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // page with a fixed 20 rows.
        map.put("page", String.valueOf(page));
        map.put("listRows", "20");
        map.put("keyword", keyword);
        map.put("appId", gameId);
        sendRequest(activity, callback, JBeanXiaoHaoManage.class, buildRequest("api/xiaohao/manage", map));
    }

    public void getManageListByKeyword(Activity activity, int page, String keyword, HttpCallback<JBeanXiaoHaoManage> callback) {
        // Passes "" for gameId, so appId is sent empty.
        getManageList(activity, page, keyword, "", callback);
    }

    public void getMyOrderList(Activity activity, int page, String status, HttpCallback<JBeanXiaoHaoOrder> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // page and status.
        map.put("page", String.valueOf(page));
        map.put("status", status);
        sendRequest(activity, callback, JBeanXiaoHaoOrder.class, buildRequest("api/xiaohao/myOrderList", map));
    }

    public void getMyAccountList(Activity activity, String isAuction, String identifyExperience, String isPay, int page, HttpCallback<JBeanXiaoHaoChooseAccount> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // All values are put even when null.
        map.put("gameId", isAuction);
        map.put("showRmb", isPay);
        map.put("page", String.valueOf(page));
        map.put("type", identifyExperience);
        sendRequest(activity, callback, JBeanXiaoHaoChooseAccount.class, buildRequest("api/xiaohao/myList", map));
    }

    public void getMyRecycleList(Activity activity, int page, HttpCallback<JBeanXiaoHaoMyRecycle> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // page only.
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanXiaoHaoMyRecycle.class, buildRequest("api/xiaohao/myRecycleList", map));
    }

    public void getMyTradeList(Activity activity, int page, String status, HttpCallback<JBeanXiaoHaoTrade> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // page and status.
        map.put("page", String.valueOf(page));
        map.put("status", status);
        sendRequest(activity, callback, JBeanXiaoHaoTrade.class, buildRequest("api/xiaohao/myTradeList", map));
    }

    public void getPayUrl(Activity activity, String id, String orderType, HttpCallback<JBeanXiaoHaoPayUrl> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // id goes under orderId.
        map.put("orderId", id);
        map.put("orderType", orderType);
        sendRequest(activity, callback, JBeanXiaoHaoPayUrl.class, buildRequest("api/xiaohao/payUrl", map));
    }

    public void getXiaoHaoPaySum(Activity activity, String id, String manageType, HttpCallback<JBeanXiaoHaoPaySum> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // id goes under xhId.
        map.put("xhId", id);
        map.put("type", manageType);
        sendRequest(activity, callback, JBeanXiaoHaoPaySum.class, buildRequest("api/xiaohao/paySum", map));
    }

    public void recycleXiaoHao(Activity activity, String accountId, String price, String role,String phone_soLoginCode, String accountPassword,String identity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // All six texts are put as given.
        map.put("xhId", accountId);
        map.put("recyclePtb", price);
        map.put("smsCode", phone_soLoginCode);
        map.put("gameArea", role);
        map.put("secret", accountPassword);
        map.put("roleName", identity);

        // type is "2" when isAccessAdjustIo is true, else "1".
        map.put("type", IndexConfig.getInstance().isAccessAdjustIo() ? "2" : "1");
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/xiaohao/recycle", map));
    }

    // 欢乐抽奖
    public void raffleGoldDial(Activity activity, int times, HttpCallback<JBeanGoldRaffle> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // times goes under type.
        map.put("type", String.valueOf(times));
        sendRequest(activity, callback, JBeanGoldRaffle.class, buildRequest("api/gold_dial/raffle", map));
    }

    // 查看交易列表
    public void getTradeList(Activity activity, int queryType, String order, String manage
            , String select, String orderStyle, String gameId, String tradeId, HttpCallback<JBeanXiaoHaoTrade> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // All values are put even when null.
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
        // id goes under tradeId.
        map.put("tradeId", id);
        sendRequest(activity, callback, JBeanXiaoHaoStatus.class, buildRequest("api/xiaohao/tradeStatus", map));
    }

    public void getXiaoHaoVideo(Activity activity, int page, String goodsId, HttpCallback<JBeanXiaoHaoVideo> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // goodsId goes under xhId.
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
        // userId and page.
        map.put("userId", userId);
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanCommentList.class, buildRequest("api/comment/someone", map));
    }


    public void getMyWonGoldList(Activity activity, HttpCallback<JBeanGoldWon> callback) {
        // Common params only.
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
        // page only.
        map.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanCommentList.class, buildRequest("api/comment/replyMe", map));
    }

    public void getAdAndCoupon(Activity activity, HttpCallback<JBeanAdAndCoupon> callback) {
        // Common params only.
        sendRequest(activity, callback, JBeanAdAndCoupon.class, buildRequest("api/index/adAndCoupon", getCommonParams()));
    }

    public void postAdInfo(Activity activity, List<Map<String, String>> adInfo, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // adInfo only for a non-empty list.
        if (adInfo != null && !adInfo.isEmpty())
            map.put("adInfo", GsonHolder.getGson().toJson(adInfo));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/index/adInfo", map));
    }

    public void getIndexExtra(Activity activity, String useEwm, HttpCallback<JBeanIndexExtra> callback) {
        // Passes false for both flags.
        getIndexExtraWithOptions(activity, false, false, useEwm, callback);
    }

    public void getIndexExtraWithOptions(Activity activity, boolean startup, boolean retry,String useEwm, HttpCallback<JBeanIndexExtra> callback) {
        LinkedHashMap<String, String> map = getCommonParams();
        // The booleans become "true" or "false".
        map.put("startup", String.valueOf(startup));
        map.put("retry", String.valueOf(retry));
        map.put("use_ewm", useEwm);
        map.put("fit", String.valueOf(PreferenceStore.getInstance().getGameBoxFirstInstallTime()));
        subscribeRequest(activity, callback, JBeanIndexExtra.class, buildRequest("api/index/extra", map), false);
    }

    // 获取返利列表
    public void requestFanliList(Activity activity, int status, int page, HttpCallback<JBeanMyFanli> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // status becomes decimal text.
        params.put("status", status + "");
        params.put("page", String.valueOf(page));
        sendRequest(activity, httpCallback, JBeanMyFanli.class, buildRequest("api/rebate/getList", params));
    }

    // 获取广告设置
    public void requestAdConfig(Activity activity, HttpCallback<JBeanIndexAdConfigExtra> callback) {
        // Common params only.
        sendRequest(activity, callback, JBeanIndexAdConfigExtra.class, buildRequest("api/index/getAd", getCommonParams()));
    }

    // 获取下载活动
    public void requestDownActivities(Activity activity, HttpCallback<JBeanHomeDownAct> callback) {
        // Common params only.
        sendRequest(activity, callback, JBeanHomeDownAct.class, buildRequest("api/index/getDownActivity", getCommonParams()));
    }

    // 金币转盘
    public void requestGoldDial(Activity activity, HttpCallback<JBeanGoldDial> callback) {
        // Common params only.
        sendRequest(activity, callback, JBeanGoldDial.class, buildRequest("api/gold_dial/goldDialList", getCommonParams()));
    }

    // 获取下载活动详情
    public void requestDownActivityDetail(Activity activity, int id,HttpCallback<JBeanHomeDownAct2Info> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Same path as requestDownActivityInfo, different bean.
        params.put("id", String.valueOf(id));
        sendRequest(activity, callback, JBeanHomeDownAct2Info.class, buildRequest("api/index/getDownActivityInfo", params));
    }

    // 领取卡奖励
    public void receiveCardReward(Activity activity, int id, String xiaoHaoId, HttpCallback<JBeanCardDetail> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", String.valueOf(id));
        // xh_id only when non-empty.
        if (!TextUtils.isEmpty(xiaoHaoId)) {
            params.put("xh_id", xiaoHaoId);
        }
        sendRequest(activity, callback, JBeanCardDetail.class, buildRequest("api/index/receiveRrize", params));
    }

    // 获取周福利
    public void requestWeekWealIndex(Activity activity, HttpCallback<JBeanHomeWeekWealIndex> httpCallback) {
        // Common params only.
        sendRequest(activity, httpCallback, JBeanHomeWeekWealIndex.class, buildRequest("api/week_welfare/index", getCommonParams()));
    }

    // 获取首页
    public void requestIndex(int pageNoId, Activity activity,
                             HttpCallback<JBeanIndexIndex> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(pageNoId));
        // v fixed at "1".
        params.put("v", "1");
        sendRequest(activity, httpCallback, JBeanIndexIndex.class, buildRequest("api/index/index", params));
    }

    // 获取周福利项目
    public void requestWeekWealItems(Activity activity, int type, HttpCallback<JBeanHomeWeekWealItem> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // type becomes decimal text.
        params.put("type", type + "");
        sendRequest(activity, httpCallback, JBeanHomeWeekWealItem.class, buildRequest("api/week_welfare/item", params));
    }

    // 获取首页
    public void requestHomePageNew(Activity activity, String use_ewm, int pageNoId, HttpCallback<JBeanHomePage> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // v fixed at "1".
        params.put("v", "1");
        params.put("page", String.valueOf(pageNoId));
        params.put("use_ewm",use_ewm);
        sendRequest(activity, callback, JBeanHomePage.class, buildRequest("api/index/indexNew", params));
    }


    public void requestHomePageV2(Activity activity, int pageNoId, HttpCallback<JBeanHomePage> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // v fixed at "1".
        params.put("v", "1");
        params.put("page", String.valueOf(pageNoId));
        sendRequest(activity, callback, JBeanHomePage.class, buildRequest("api/index/indexV2", params));
    }


    // 获取同一厂商的其他游戏
    public void requestCpOtherGames(Activity activity, String gameId, int pageNoId, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // gameId goes under id.
        params.put("page", String.valueOf(pageNoId));
        params.put("id", gameId);
        sendRequest(activity, callback, BeanGameList.class, buildRequest("api/game/getCPOtherGame", params));
    }

    // 获取在线列表
    public void requestOnlineList(Activity activity, int id, HttpCallback<JBeanOnline> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // id goes under page.
        params.put("page", String.valueOf(id));
        sendRequest(activity, callback, JBeanOnline.class, buildRequest("api/index/onlineList", params));
    }

    // 获取下载活动详情
    public void requestDownActivityInfo(Activity activity, int id,HttpCallback<JBeanHomeDownActInfo> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Same path as requestDownActivityDetail.
        params.put("id", String.valueOf(id));
        sendRequest(activity, callback, JBeanHomeDownActInfo.class, buildRequest("api/index/getDownActivityInfo", params));
    }

    // 获取rsa key
    public void requestRsaKey(Activity activity, HttpCallback<JBeanRsaKey> callback) {
        // Common params only.
        sendRequest(activity, callback, JBeanRsaKey.class, buildRequest("api/index/rsaKey", getCommonParams()));
    }

    // 获取资讯详情
    public void requestNewsDetail(String id, Activity activity, HttpCallback<JBeanNewsDetail> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // id only.
        params.put("id", id);
        sendRequest(activity, httpCallback, JBeanNewsDetail.class, buildRequest("api/news/read", params));
    }

    // 获取赚金币中的应用赚列表
    public void requestIntegralApps(Activity activity, int page, HttpCallback<JBeanGameList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        // page with a fixed 20 rows.
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanGameList.class, buildRequest("api/integral/apps", params));
    }

    // 获取小号交易详情
    public void requestTradeDetail(Activity activity, String tradeId, HttpCallback<JBeanXiaoHaoTradeDetail> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // tradeId only.
        params.put("tradeId", tradeId);
        sendRequest(activity, httpCallback, JBeanXiaoHaoTradeDetail.class, buildRequest("api/xiaohao/tradeItem", params));
    }

    // 获取头条数据
    public void requestToutiao(Activity activity, int position, HttpCallback<JBeanTouTiao> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // position becomes decimal text.
        params.put("position", String.valueOf(position));
        sendRequest(activity, httpCallback, JBeanTouTiao.class, buildRequest("api/index/toutiao", params));
    }

    // 检查是否玩过游戏
    public void checkGamePlayed(Activity activity, String gameId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // gameId only.
        params.put("gameId", gameId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/game/isPlayGame", params));
    }

    // 查询是否为svip
    public void requestSvipStatus(boolean needRefreshSvipStatus, Activity activity, HttpCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // true becomes returnErr=1.
        params.put("returnErr", needRefreshSvipStatus ? "1" : "0");
        sendRequest(activity, callback, JBeanUser.class, buildRequest("api/user/memIsSvip", params));
    }

    public void reportInstalledApps(Activity activity, List<BeanMakeGold> apps, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // apps is always serialised.
        params.put("apps", GsonHolder.getGson().toJson(apps));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/integral/installedApps", params));
    }

    // 检查代金券状态
    public void  checkCoupon(Activity activity, String xhId, String couponId, String gameId, HttpCallback<JBeanCouponStatus> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // All three ids as given.
        params.put("xhId", xhId);
        params.put("couponId", couponId);
        params.put("gameId", gameId);
        sendRequest(activity, callback, JBeanCouponStatus.class, buildRequest("api/coupon/checkCoupon", params));
    }

    public void claimMissionReward(Activity activity, String type) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("type", type);
        // A null callback is passed.
        sendRequest(activity, null, JBeanBase.class, buildRequest("api/mission/reward", params));
    }

    public void addMainGameGold(Activity mActivity, String gameId, HttpCallback<JBeanStrategyAddGold> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // gameId goes under ruleId.
        params.put("ruleId", gameId);
        sendRequest(mActivity, callback, JBeanStrategyAddGold.class, buildRequest("api/main_game/addGold", params));
    }

    public void claimMissionRewardWithCallback(Activity activity, String type, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Same as claimMissionReward, with a callback.
        params.put("type", type);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/mission/reward", params));
    }

    // 获取资讯列表
    public void requestNewsList(String gameTitle, String classId, int page, Activity activity, HttpCallback<JBeanNewsList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameTitle", gameTitle);
        params.put("classId", classId);
        params.put("page", String.valueOf(page));
        // Page size fixed at 20.
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanNewsList.class, buildRequest("api/news/index", params));
    }

    // 获取游戏资讯
    public void requestGameNewsList(Activity activity, String gameId, int classId, int page, String listRows, HttpCallback<JBeanNewsList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        params.put("type", String.valueOf(classId));
        params.put("page", String.valueOf(page));
        // listRows is a caller string.
        params.put("listRows", listRows);
        sendRequest(activity, httpCallback, JBeanNewsList.class, buildRequest("api/news/gameNewsList", params));
    }

    public void requestGameNewsListOverdue(Activity activity, String gameId, int classId, int page, String listRows, int isOverdue, HttpCallback<JBeanNewsList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        params.put("type", String.valueOf(classId));
        params.put("page", String.valueOf(page));
        params.put("listRows", listRows);
        // isOverdue becomes decimal text.
        params.put("isOverdue", String.valueOf(isOverdue));
        sendRequest(activity, httpCallback, JBeanNewsList.class, buildRequest("api/news/gameNewsList", params));
    }

    public void requestGameNewsListDefault(Activity activity, String gameId, int classId, int page, HttpCallback<JBeanNewsList> httpCallback) {
        // Passes "20".
        requestGameNewsList(activity, gameId, classId, page, "20", httpCallback);
    }

    // 热门资讯
    public void requestHotNews(Activity activity, String classId, String title, int page, HttpCallback<JBeanNewsMessage> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", classId);
        params.put("title", title);
        params.put("page", String.valueOf(page));
        // Page size fixed at 20.
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanNewsMessage.class, buildRequest("api/news/hotList", params));
    }

    // 领取返利奖励
    public void obtainRebateAward(Activity activity, String activityId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // activityId only.
        params.put("activityId", activityId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/rebate/obtainAward", params));
    }

    // 获取资讯消息列表
    public void requestNewsMessages(Activity activity, String type, int page, HttpCallback<JBeanNewsMessage> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", type);
        params.put("page", String.valueOf(page));
        // Page size fixed at 20.
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanNewsMessage.class, buildRequest("api/news/message", params));
    }

    // 将评论设为已读
    public void markCommentsRead(Activity activity, HttpCallback<JBeanBase> callback) {
        // Common params only.
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/comment/setCommentRead", getCommonParams()));
    }

    // 购买开户
    public void purchaseOpeningAccount(Activity activity, int gameId, HttpCallback<OpenAccountPayResult> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // gameId goes under id.
        params.put("id", String.valueOf(gameId));
        sendRequest(activity, callback, OpenAccountPayResult.class, buildRequest("api/xiaohao/purchaseOpeningAccount", params));
    }

    // 参与测试
    public void participateInternalTest(Activity activity, String id, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // id only.
        params.put("id", id);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/internal_test/participateTest", params));
    }

    public void cancelPayOrder(Activity mActivity, String orderId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // orderId only.
        params.put("orderId", orderId);
        sendRequest(mActivity, callback, JBeanBase.class, buildRequest("pay/api/cancelOrder", params));
    }

    public void addGameRecommend(Activity mActivity, String gameId, int score, String labelIds, String content, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        // score goes under status and labelIds under id.
        params.put("status", String.valueOf(score));
        params.put("id", labelIds);
        params.put("content", content);
        sendRequest(mActivity, callback, JBeanBase.class, buildRequest("api/game/addGameRecommend", params));
    }

    // 获取评论列表
    public void requestCommentList(String id, String fid, String bizType, int sort,
                                   String listRows, Activity activity,
                                   HttpCallback<JBeanComment> httpCallback) {
        // Delegates to getReplies.
        getReplies(id, fid, bizType, sort, "20", listRows, activity, httpCallback);
    }

    // 获取推荐详情
    public void requestRecommendInfo(Activity activity, String gameId, String id, HttpCallback<JBeanPlayerRecommendInfo> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        // gameId and id.
        params.put("id", id);
        sendRequest(activity, callback, JBeanPlayerRecommendInfo.class, buildRequest("api/game/getRecommendInfo", params));
    }

    public void requestRecommendDraft(Activity activity, HttpCallback<JBeanPlayerRecommendInfo> callback) {
        // Common params only.
        sendRequest(activity, callback, JBeanPlayerRecommendInfo.class, buildRequest("api/game/getRecommendDraft", getCommonParams()));
    }

    public void requestRecommendList(Activity activity, int page, String gameId, HttpCallback<JBeanPlayerRecommendList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        // Page size fixed at 10.
        params.put("listRows", "10");
        params.put("gameId", gameId);
        sendRequest(activity, callback, JBeanPlayerRecommendList.class, buildRequest("api/game/getRecommendList", params));
    }

    public void thumbRecommend(Activity activity, String recommendId, int type, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("reId", recommendId);
        // recommendId goes under reId.
        params.put("type", String.valueOf(type));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/game/recommendThumb", params));
    }

    public void requestPolishSaleAccount(Activity mActivity, String pid, String xhId, HttpCallback<JBeanPolishSaleAccount> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // pid goes under t_id.
        params.put("t_id", pid);
        params.put("xh_id", xhId);
        sendRequest(mActivity, callback, JBeanPolishSaleAccount.class, buildRequest("api/xiaohao/polish", params));
    }

    public void logPopClose(Activity activity, int type, String activityID, int activityVersion, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("type", String.valueOf(type));
        params.put("pop_id", activityID);
        params.put("pop_type", String.valueOf(activityVersion));
        // Uses subscribeRequest with false.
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
        params.put("password", rsaEncrypt(password));
        params.put("question_1", question);
        params.put("answer_1", answer);
        // inviterUserId is read from the shared PreferenceStore instance, so its value depends on
        // whatever invite command is stored when registration runs.
        params.put("inviterUserId", PreferenceStore.getInstance().getInviteCommand());
        // Uses subscribeRequest with false on registerNew.
        subscribeRequest(activity, callback, JBeanUser.class, buildRequest("api/user/registerNew", params), false);
    }

    public void requestRebateGameList(Activity activity, int page, String keyword, HttpCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        // Page size fixed at 20.
        params.put("listRows", "20");
        params.put("keyword", keyword);
        sendRequest(activity, callback, JBeanGameList.class, buildRequest("api/rebate/gameList", params));
    }

    public void reportCloudOutLine(Activity activity, String equipId, String appId, String gamePackageName, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("equip_id", equipId);
        params.put("app_id", appId);
        // All three as given.
        params.put("game_package_name", gamePackageName);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/cloud_mounted/outLine", params));
    }

    public void requestMyFanli(Activity activity, int page, HttpCallback<JBeanFanli> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // status fixed at -1.
        params.put("status", String.valueOf(-1));
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanFanli.class, buildRequest("api/rebate/mine", params));
    }

    public void requestDayPay(Activity activity, String gameId, String mainGameId, String suitId, String month, HttpCallback<JBeanDayPay> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Same gameId-or-appId rule as submitRebate.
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
        // Common params only.
        sendRequest(activity, callback, JBeanInviteCount.class, buildRequest("api/user/inviteCount", getCommonParams()));
    }

    public void requestServerList(List<String> ids, String gameId, String type, int page, Activity activity, HttpCallback<JBeanServerList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // ids is always serialised; page size fixed at 20.
        params.put("ids", GsonHolder.getGson().toJson(ids));
        params.put("gameId", gameId);
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanServerList.class, buildRequest("api/server/index", params));
    }

    public void addWatchLog(Activity activity, String gameId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // gameId goes under type.
        params.put("type", gameId);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/watch_log/addWatchLog", params));
    }

    public void repairSign(Activity activity, String selectDate, HttpCallback<JBeanClockIn> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // selectDate goes under signDate.
        params.put("signDate", selectDate);
        sendRequest(activity, callback, JBeanClockIn.class, buildRequest("api/user/repairSign", params));
    }

    public void checkUrlRepeat(Activity activity, String old_down_url, HttpCallback<BeanUrlCheck> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("old_down_url", old_down_url);
        // Uses subscribeRequest with false.
        subscribeRequest(activity, callback, BeanUrlCheck.class, buildRequest("api/update/repeatCheck", params), false);
    }

    public void replaceEmail(Activity activity, String userName, String code, int status, String oldEmail, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("email", userName);
        params.put("code", code);
        // status goes under step.
        params.put("step", String.valueOf(status));
        params.put("oldEmail", oldEmail);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/user/replaceEmail", params));
    }
}
