package api;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import com.a3733.cwbgamebox.bean.BeanCouponUsageDetails;
import com.a3733.gamebox.bean.BeanMedium;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.BeanUserIndexInfo;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.bean.JBeanClockInHelpOrGold;
import com.a3733.gamebox.bean.JBeanExpRecord;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanInform;
import com.a3733.gamebox.bean.JBeanInvitedUsers;
import com.a3733.gamebox.bean.JBeanLimitWelfare;
import com.a3733.gamebox.bean.JBeanMsgList;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.bean.JBeanPickUp;
import com.a3733.gamebox.bean.JBeanRating;
import com.a3733.gamebox.bean.JBeanReadPointStatus;
import com.a3733.gamebox.bean.JBeanReceiveWelfare;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanUserCancelTips;
import com.a3733.gamebox.bean.JBeanUserCertification;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanUserFollowed;
import com.a3733.gamebox.bean.JBeanUserHomePage;
import com.a3733.gamebox.bean.JBeanUserInvite;
import com.a3733.gamebox.bean.JBeanWxBind;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeIndex;
import com.a3733.gamebox.bean.JBeanZhuantiIndex;
import java.util.LinkedHashMap;
import app.account.ClickIdProvider;
import app.account.PreferenceStore;

/**
 * Each method builds its parameters in the map from getCommonParams(), which keeps insertion
 * order, and hands one request to the shared send path. Nothing is sent until sendRequest or
 * subscribeRequest is called, so every parameter must be put before that call.
 */
public class GameApi extends BaseApiClient {

    /**
     * The list methods below send a literal "20" for listRows rather than this constant, so
     * changing it does not change their page size.
     */
    public static final String PAGE_SIZE = "10";

    /**
     * The phone number, verification code and country code travel together. The region is sent as
     * "countryCode".
     */
    public void bindPhone(String phoneNum, String code, String region, Activity activity, HttpCallback<JBeanBase> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("phone", phoneNum);
        params.put("code", code);
        params.put("countryCode", region);
        sendRequest(activity, httpCallback, JBeanBase.class,
                buildRequest("api/user/bindPhone", params));
    }

    public void getCancelTips(Activity activity, HttpCallback<JBeanUserCancelTips> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, httpCallback, JBeanUserCancelTips.class,
                buildRequest("api/user/cancelTip", params));
    }

    public void certifyUser(String realName, String certifyNo, Activity activity, HttpCallback<JBeanUserCertification> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("realName", realName);
        params.put("idCard", certifyNo);
        sendRequest(activity, httpCallback, JBeanUserCertification.class,
                buildRequest("api/user/certification", params));
    }

    public void changeAvatar(String avatar, Activity activity, HttpCallback<JBeanUser> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("avatar", avatar);
        sendRequest(activity, httpCallback, JBeanUser.class,
                buildRequest("api/user/changeAvatar", params));
    }

    /**
     * The sex value is an int turned into text, so 0 goes out as "0". The birthday and QQ strings
     * are sent exactly as the bean holds them.
     */
    public void changeUserInfoEx(BeanUserEx beanUserEx, Activity activity, HttpCallback<JBeanUserEx> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("sex", String.valueOf(beanUserEx.getSex()));
        params.put("birthday", beanUserEx.getBirthday());
        params.put("qq", beanUserEx.getQq());
        sendRequest(activity, httpCallback, JBeanUserEx.class,
                buildRequest("api/user/changeInfoEx", params));
    }

    public void changeNickname(String nickname, Activity activity, HttpCallback<JBeanUser> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("nickname", nickname);
        sendRequest(activity, httpCallback, JBeanUser.class,
                buildRequest("api/user/changeInfo", params));
    }

    /**
     * This uses the same endpoint as clockIn but parses the reply as JBeanBalance. The two methods
     * differ only in the type the response is read into.
     */
    public void getClockInBalance(Activity activity, HttpCallback<JBeanBalance> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, httpCallback, JBeanBalance.class,
                buildRequest("api/user/clockIn", params));
    }

    /**
     * This hits the same "api/user/clockIn" path as getClockInBalance, but the result is parsed as
     * JBeanClockIn.
     */
    public void clockIn(Activity activity, HttpCallback<JBeanClockIn> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, httpCallback, JBeanClockIn.class,
                buildRequest("api/user/clockIn", params));
    }

    /**
     * isCancel maps to isDelete as "1" or "0". True removes the favourite and false adds it.
     */
    public void setFavoriteGame(String gameClassId, String gameId, boolean isCancel, Activity activity, HttpCallback<JBeanBaseBoolean> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameClassId", gameClassId);
        params.put("gameId", gameId);
        params.put("isDelete", isCancel ? "1" : "0");
        sendRequest(activity, httpCallback, JBeanBaseBoolean.class,
                buildRequest("api/user/favoriteGame", params));
    }

    /**
     * This delegates with an empty string for isDownLoad.
     */
    public void getGameList(int page, Activity activity, boolean isH5, HttpCallback<JBeanGameList> httpCallback) {
        getDownloadedGames(page, activity, isH5, "", httpCallback);
    }

    public void getDownloadedGamesWithCoupon(Activity activity, boolean showCoupon, HttpCallback<JBeanGameList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // The flag is sent as the words "true" or "false", not as "1" or "0" like the other
        // boolean flags in this class.
        params.put("showCoupon", showCoupon ? "true":"false");
        sendRequest(activity, httpCallback, JBeanGameList.class,
                buildRequest("api/user/downloadedGame", params));
    }

    public void getExpRecords(int page, Activity activity, HttpCallback<JBeanExpRecord> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanExpRecord.class,
                buildRequest("api/user/expRecord", params));
    }

    /**
     * classId may be null and is put into the map as is. The collection endpoint is shared with
     * the game, trade and pick-up lists, and each reads the reply into its own bean type.
     */
    public void getCollectionNews(@Nullable String classId, int page, Activity activity, HttpCallback<JBeanNewsList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", classId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanNewsList.class,
                buildRequest("api/resource/collection", params));

    }

    public void getCollectionGames(@Nullable String classId, String gameClassId, int page, Activity activity, HttpCallback<JBeanGameList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", classId);
        // An empty or null gameClassId is sent as "0", so the server always receives a value for
        // this key.
        params.put("gameClassId", TextUtils.isEmpty(gameClassId) ? "0" : gameClassId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanGameList.class,
                buildRequest("api/resource/collection", params));
    }

    public void getCollectionXiaoHaoTrades(@Nullable String classId, int page, Activity activity, HttpCallback<JBeanXiaoHaoTrade> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", classId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanXiaoHaoTrade.class,
                buildRequest("api/resource/collection", params));

    }

    public void hasPassword(Activity activity, HttpCallback<JBeanBase> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, httpCallback, JBeanBase.class,
                buildRequest("api/user/hasPwd", params));
    }

    public void getFollowedUsers(String userId, String userFrom, int page, String type, Activity activity, HttpCallback<JBeanUserFollowed> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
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
        params.put("userId", userId);
        params.put("userFrom", userFrom);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanUserHomePage.class,
                buildRequest("api/user/homepage", params));
    }

    public void certifyUserWithImage(Activity activity, String path, String realName, String idcard, HttpCallback<JBeanUserCertification> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("cardImg", path);
        params.put("realName", realName);
        params.put("idCard", idcard);
        sendRequest(activity, httpCallback, JBeanUserCertification.class,
                buildRequest("api/user/imgCertification", params));
    }

    /**
     * This is the only call here that goes through createRequest, with isLoginRequired and false.
     * The caller's tag is sent as "token", and returnErr is fixed at "1".
     */
    public void getUserInfo(Activity activity, String tag, HttpCallback<JBeanUser> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("token", tag);
        params.put("returnErr", "1");
        sendRequest(activity, httpCallback, JBeanUser.class,
                createRequest("api/user/info", params, isLoginRequired, false));
    }

    public void getUserIndexInfo(Activity activity, String memId, HttpCallback<BeanUserIndexInfo> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("memId", memId);
        sendRequest(activity, httpCallback, BeanUserIndexInfo.class,
                buildRequest("api/user/indexInfo", params));
    }

    public void getPickUps(@Nullable String classId, int page, Activity activity, HttpCallback<JBeanPickUp> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", classId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanPickUp.class,
                buildRequest("api/resource/collection", params));
    }

    /**
     * listRows comes from the caller here, so a value of 15 is sent as "15". showSubTitle is a
     * boxed Boolean and must not be null, because toString() on null throws a
     * NullPointerException.
     */
    public void getDownloadedGamesWithOptions(int page, Activity activity, boolean isH5, String isDownLoad, int listRows, Boolean showSubTitle, HttpCallback<JBeanGameList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", listRows + "");
        params.put("isH5", isH5 ? "1" : "0");
        params.put("showSubTitle", showSubTitle.toString());
        // isDownLoad is left out of the request entirely when it is null or empty, rather than
        // being sent blank.
        if (!TextUtils.isEmpty(isDownLoad)) {
            params.put("isDownLoad", isDownLoad);
        }
        sendRequest(activity, httpCallback, JBeanGameList.class,
                buildRequest("api/user/downloadedGame", params));
    }

    /**
     * The click id comes from ClickIdProvider for this activity. The request goes through
     * subscribeRequest with false instead of sendRequest.
     */
    public void submitMediumActivity(Activity activity, HttpCallback<BeanMedium> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("medium_click_id", ClickIdProvider.getInstance().getClickId(activity));
        subscribeRequest(activity, httpCallback, BeanMedium.class,
                buildRequest("api/medium/submitMediumActivity", params), false);
    }

    public void getCouponUsageDetails(Activity activity, String couponRecordId, int page, HttpCallback<BeanCouponUsageDetails> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("coupon_record_id", couponRecordId);
        params.put("page", String.valueOf(page));
        sendRequest(activity, httpCallback, BeanCouponUsageDetails.class,
                buildRequest("api/coupon/getSplitCouponLog", params));
    }

    /**
     * returnErr follows the flag, "1" for true and "0" for false. getUserInfo always sends "1".
     */
    public void getUserInfoWithErr(boolean returnErr, Activity activity, HttpCallback<JBeanUser> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("returnErr", returnErr ? "1" : "0");
        sendRequest(activity, httpCallback, JBeanUser.class,
                buildRequest("api/user/info", params));
    }

    public void getCommentReadStatus(Activity activity, HttpCallback<JBeanReadPointStatus> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, httpCallback, JBeanReadPointStatus.class,
                buildRequest("api/comment/commentReadStatus", params));
    }

    /**
     * hint is sent as "1" or "0". getUserInfoExDefault sends "0".
     */
    public void getUserInfoEx(boolean hint, Activity activity, HttpCallback<JBeanUserEx> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("hint", hint ? "1" : "0");
        sendRequest(activity, httpCallback, JBeanUserEx.class,
                buildRequest("api/user/infoEx", params));
    }

    public void getUserInfoExDefault(Activity activity, HttpCallback<JBeanUserEx> httpCallback) {
        getUserInfoEx(false, activity, httpCallback);
    }

    public void getGoldTaskStatus(Activity activity, HttpCallback<JBeanReadPointStatus> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, httpCallback, JBeanReadPointStatus.class,
                buildRequest("api/user/goldTask", params));
    }

    public void getInforms(int page, Activity activity, HttpCallback<JBeanInform> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanInform.class,
                buildRequest("/api/user/inform", params));
    }

    public void getZhuantiIndex(int page, Activity activity, HttpCallback<JBeanZhuantiIndex> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanZhuantiIndex.class,
                buildRequest("api/subject/index", params));
    }

    public void rateGame(int rating, String gameId, Activity activity, HttpCallback<JBeanRating> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        params.put("rating", String.valueOf(rating));
        sendRequest(activity, httpCallback, JBeanRating.class,
                buildRequest("api/user/ratingGame", params));
    }

    public void getInviteList(int page, Activity activity, HttpCallback<JBeanUserInvite> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanUserInvite.class,
                buildRequest("api/user/inviteList", params));
    }

    public void getInvitedUsers(int page, Activity activity, HttpCallback<JBeanInvitedUsers> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanInvitedUsers.class,
                buildRequest("api/user/inviteUsers", params));
    }

    /**
     * No callback is passed (null), so the result of this request is not delivered to the caller.
     */
    public void submitExternalUrl(Activity activity, String url) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("url", url);
        sendRequest(activity, null, JBeanBase.class,
                buildRequest("api/common/exurl", params));
    }

    /**
     * The profile fields are forwarded to login, and the last two arguments are passed as null.
     */
    public void registerWithProfile(Activity activity, String user, String pwd, String mobile, String code, String region, String nickname, HttpCallback<JBeanUser> httpCallback) {
        login(activity, user, pwd, mobile, code, region, nickname, null, null, httpCallback);
    }

    public void getSubscribedGames(int page, Activity activity, HttpCallback<JBeanGameList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanGameList.class,
                buildRequest("api/user/subscribeGames", params));
    }

    public void markPushMsgRead(Activity activity, String pushRecordId, HttpCallback<JBeanBase> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("pushRecordId", pushRecordId);
        sendRequest(activity, httpCallback, JBeanBase.class,
                buildRequest("/api/user/pushMsgRead", params));
    }

    public void getPayRecords(int page, Activity activity, HttpCallback<com.a3733.gamebox.bean.JBeanPayRecord> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, com.a3733.gamebox.bean.JBeanPayRecord.class,
                buildRequest("api/user/payRecord", params));
    }

    public void getMessages(int page, Activity activity, HttpCallback<JBeanMsgList> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, httpCallback, JBeanMsgList.class,
                buildRequest("api/user/message", params));
    }

    public void getGoldBox(Activity activity, String boxNum, HttpCallback<JBeanClockInHelpOrGold> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("box_num", boxNum);
        sendRequest(activity, httpCallback, JBeanClockInHelpOrGold.class,
                buildRequest("api/user/getGoldBox", params));
    }

    /**
     * Only the username and password are set. The other register fields are passed as null.
     */
    public void registerWithUsername(String username, String pwd, Activity activity, HttpCallback<JBeanUser> callback) {
        register(null, null, null, username, null, pwd, activity, callback);
    }

    /**
     * The email and its code are set, and randomCode is sent as "code". Phone, region and username
     * are null.
     */
    public void registerWithEmail(String email, String randomCode, String pwd, Activity activity, HttpCallback<JBeanUser> callback) {
        register(null, randomCode, null, null, email, pwd, activity, callback);
    }

    /**
     * This method is final, so it cannot be overridden. The password is never sent in plain text;
     * it goes through rsaEncrypt first. All six fields are always put, including null ones, in a
     * fixed order: phone, code, countryCode, username, email, password, then inviterUserId.
     */
    public final void register(String mobile, String randomCode, String region, String username, String email, String pwd,
                          Activity activity, HttpCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("phone", mobile);
        params.put("code", randomCode);
        params.put("countryCode", region);
        params.put("username", username);
        params.put("email", email);
        params.put("password", rsaEncrypt(pwd));

        // The invite command is read from PreferenceStore each time this is called and sent as
        // inviterUserId.
        String command = PreferenceStore.getInstance().getInviteCommand();
        params.put("inviterUserId", command);
        // Registration uses subscribeRequest with false, like submitMediumActivity, rather than
        // sendRequest.
        subscribeRequest(activity, callback, JBeanUser.class,
                buildRequest("api/user/register", params), false);
    }

    public void bindWechat(Activity activity, String code, HttpCallback<JBeanWxBind> httpCallback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("wxCode", code);
        sendRequest(activity, httpCallback, JBeanWxBind.class,
                buildRequest("api/user/wxBind", params));
    }

    public void searchGames(Activity activity, int page, HttpCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanGameList.class,
                buildRequest("api/game/userSearchLike", params));
    }

    /**
     * The account is sent under the "phone" key. The new password is RSA-encrypted, and one
     * security question and answer pair travels with it.
     */
    public void resetPassword(String account, String randomCode, String region, String pwd, Activity activity,
                              String question1, String answer1, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("phone", account);
        params.put("code", randomCode);
        params.put("countryCode", region);
        params.put("password", rsaEncrypt(pwd));
        params.put("question_1", question1);
        params.put("answer_1", answer1);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/resetPassword", params));
    }

    /**
     * The password is RSA-encrypted before it is put, the same as in register, resetPassword and
     * unbindWechat.
     */
    public void setPassword(Activity activity, String pwd, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("password", rsaEncrypt(pwd));
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/setPassword", params));
    }

    public void unbindPhone(String phone, String randomCode, String region, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("phone", phone);
        params.put("code", randomCode);
        params.put("countryCode", region);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/unbindPhone", params));
    }

    /**
     * These snake_case keys (access_token, openid) sit next to camelCase keys (mobile, code,
     * countryCode) in the same request. Keep each name exactly as written, because the server
     * reads these keys.
     */
    public void bindWechatMobile(Activity activity, String accessToken, String openId, String mobile, String randomCode, String region, HttpCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("access_token", accessToken);
        params.put("openid", openId);
        params.put("mobile", mobile);
        params.put("code", randomCode);
        params.put("countryCode", region);
        sendRequest(activity, callback, JBeanUser.class,
                buildRequest("api/user/wxLoginBindMob", params));
    }

    public void loginWechat(Activity activity, String accessToken, String openId, HttpCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("access_token", accessToken);
        params.put("openid", openId);
        sendRequest(activity, callback, JBeanUser.class,
                buildRequest("api/user/wxLogin", params));
    }

    /**
     * Unbinding WeChat requires the account password, which is RSA-encrypted before sending.
     */
    public void unbindWechat(Activity activity, String pwd, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("password", rsaEncrypt(pwd));
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/wxUnbind", params));
    }

    public void getLimitWelfare(Activity activity, HttpCallback<JBeanLimitWelfare> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, JBeanLimitWelfare.class,
                buildRequest("api/gold_exchange/exchangeList", params));
    }

    /**
     * The welfare id is sent as "ex_info_id".
     */
    public void raffleWelfare(Activity activity, String id, HttpCallback<JBeanReceiveWelfare> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("ex_info_id", id);
        sendRequest(activity, callback, JBeanReceiveWelfare.class,
                buildRequest("api/gold_exchange/raffle", params));
    }

    /**
     * The xiaohao id is sent as "xhId".
     */
    public void changeXiaoHaoNickname(Activity activity, String id, String nickname, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("xhId", id);
        params.put("nickname", nickname);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/xiaohao/changeNickName", params));
    }

    public void getXiaoHaoTradeIndex(Activity activity, HttpCallback<JBeanXiaoHaoTradeIndex> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, JBeanXiaoHaoTradeIndex.class,
                buildRequest("api/xiaohao/tradeIndex", params));
    }
}
