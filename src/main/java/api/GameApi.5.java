package api;

import android.app.Activity;
import android.text.TextUtils;
import com.a3733.cwbgamebox.bean.BeanCloudEquipment;
import com.a3733.cwbgamebox.bean.BeanEmailSuffix;
import com.a3733.cwbgamebox.bean.SimulatorConfigBean;
import com.a3733.cwbgamebox.bean.TakeSign7648CouponData;
import com.a3733.gamebox.bean.BeanCloudApkInfo;
import com.a3733.gamebox.bean.BeanGameList;
import com.a3733.gamebox.bean.BeanSquareDetailHeads;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.bean.JBeanClockInHelpOrGold;
import com.a3733.gamebox.bean.JBeanDynamicSupport;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanReportCate;
import com.a3733.gamebox.bean.JBeanSearchIndex;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.bean.JBeanUpCate;
import com.a3733.gamebox.bean.JBeanUpMyResource;
import com.a3733.gamebox.bean.JBeanUpdateCheck;
import com.a3733.gamebox.bean.JBeanUserFollow;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.account.DeviceIds;
import app.account.IndexConfig;
import app.account.PreferenceStore;
import app.account.UserSession;

import login.LoginCallback;
import login.QqLoginRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 游戏相关接口
 */
public class GameApi extends BaseApiClient {

    /**
     * Page size kept as a string because all request params are string-valued.
     */
    public static final String PAGE_SIZE = "10";

    public static final GameApi INSTANCE = new GameApi();

    public void fetchEmailSuffixes(Activity activity, HttpCallback<BeanEmailSuffix> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, BeanEmailSuffix.class,
                buildRequest("api/user/regByEmailInfo", params));
    }

    public void resetPassword(Activity activity, String email, String code, String password, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("email", email);
        // Only the password is RSA-encrypted before sending; email and code go as plain values.
        params.put("password", rsaEncrypt(password));
        params.put("code", code);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/resetPassword", params));
    }

    public void saveCommentDraft(Activity activity, int classId, String sourceId, String content, String imgs, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("class_id", String.valueOf(classId));
        params.put("source_id", sourceId);
        params.put("content", content);
        params.put("imgs", imgs);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/comment/saveDraft", params));
    }

    public void saveCheatCode(Activity activity, int cheatId, String gameId, String cheatCode, String desc, HttpCallback<SimulatorConfigBean.CheatDataBean> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", String.valueOf(cheatId));
        params.put("game_id", gameId);
        params.put("cheat_code", cheatCode);
        params.put("title", desc);
        sendRequest(activity, callback, SimulatorConfigBean.CheatDataBean.class,
                buildRequest("v2024/simulator/saveCheatCode", params));
    }

    public void searchIndex(String type, String keyword, String fromAction, int orderType, String sizeId, int page, Activity activity, HttpCallback<JBeanSearchIndex> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("type", type);
        params.put("keyword", keyword);
        params.put("fromAction", fromAction);
        params.put("page", String.valueOf(page));
        // The page size is fixed at 20 here and does not follow PAGE_SIZE.
        params.put("listRows", "20");
        params.put("orderType", String.valueOf(orderType));
        params.put("sizeId", sizeId);
        sendRequest(activity, callback, JBeanSearchIndex.class,
                buildRequest("v2024/search/index", params));
    }

    /**
     * Result is ignored: the callback is null, and the URL comes from the web-page config, not an
     * api path.
     */
    public void submitActivity(Activity activity, String activityName) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("activity", activityName);
        String url = ApiEndpoints.WebPageUrls.getShareActivityUrl();
        sendRequest(activity, null, JBeanBase.class,
                buildRequestWithEncryption(url, params, false));
    }

    public void getServerList(int page, Activity activity, HttpCallback<JBeanServerList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanServerList.class,
                buildRequest("api/server/myList", params));
    }

    public void setSecurityQuestion(Activity activity, String question, String answer, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("question_1", question);
        params.put("answer_1", answer);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/setSecurity", params));
    }

    public void initSimulator(Activity activity, String gameId, HttpCallback<SimulatorConfigBean> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", gameId);
        // Uses subscribeRequest with false, like checkUpdate and the update logs, not the
        // sendRequest path used by most calls.
        subscribeRequest(activity, callback, SimulatorConfigBean.class,
                buildRequest("v2024/simulator/init", params), false);
    }

    public void sendSms(String phone, String smsType, String countryCode, boolean isVoice, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("phone", phone);
        params.put("type", smsType);
        params.put("countryCode", countryCode);
        // Voice delivery is sent as the flag "1", plain SMS as "0".
        params.put("voice", isVoice ? "1" : "0");
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/sms/send", params));
    }

    /**
     * Same request as sendSms plus the ticket and randStr fields, on the same endpoint.
     */
    public void sendSmsWithTicket(String phone, String smsType, String countryCode, boolean isVoice, String ticket, String randStr, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("phone", phone);
        params.put("type", smsType);
        params.put("countryCode", countryCode);
        params.put("voice", isVoice ? "1" : "0");
        params.put("ticket", ticket);
        params.put("randStr", randStr);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/sms/send", params));
    }

    public void getDynamicDetail(int sourceId, int page, int listRows, Activity activity, HttpCallback<BeanSquareDetailHeads> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("sourceId", String.valueOf(sourceId));
        params.put("page", String.valueOf(page));
        params.put("listRows", String.valueOf(listRows));
        sendRequest(activity, callback, BeanSquareDetailHeads.class,
                buildRequest("api/dynamic/detail", params));
    }

    public void followUser(int status, int userId, int userFrom, Activity activity, HttpCallback<JBeanUserFollow> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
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
        params.put("times", String.valueOf(timesIndex));
        // The default index goes under the key "sun_times", next to the chosen index under
        // "times".
        params.put("sun_times", String.valueOf(defaultTimesIndex));
        sendRequest(activity, callback, BeanCloudEquipment.class,
                buildRequest("api/cloud_mounted/loadPage", params));
    }

    public void getTopList(Activity activity, String topType, int page, HttpCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("type", topType);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanGameList.class,
                buildRequest("cwb/zxw/topList", params));
    }

    public void supportResource(int classId, int sourceId, int supportStatus, Activity activity, HttpCallback<JBeanDynamicSupport> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", String.valueOf(classId));
        params.put("sourceId", String.valueOf(sourceId));
        params.put("status", String.valueOf(supportStatus));
        sendRequest(activity, callback, JBeanDynamicSupport.class,
                buildRequest("api/resource/support", params));
    }

    /**
     * Shortcut for supportResource with status fixed at 1.
     */
    public void supportResourceActive(int classId, int sourceId, Activity activity, HttpCallback<JBeanDynamicSupport> callback) {
        supportResource(classId, sourceId, 1, activity, callback);
    }

    public void submitComment(String classId, String sourceId, String content, String replyOuterId, String replyCommentId, int rating, List<String> imageUrls, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // classId is already a String here, so String.valueOf leaves it as it is, except that null
        // becomes "null".
        params.put("classId", String.valueOf(classId));
        params.put("sourceId", sourceId);
        params.put("content", content);
        params.put("rating", String.valueOf(rating));
        params.put("replyOuterId", replyOuterId);
        params.put("replyCommentId", replyCommentId);
        // A null or empty image list omits "images" entirely; a non-empty list is sent as one JSON
        // string, for example ["a.png","b.png"].
        if (imageUrls != null && !imageUrls.isEmpty()) {
            params.put("images", JsonUtils.toJson(imageUrls));
        }
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/comment/submit", params));
    }

    public void operateCloudApp(Activity activity, String equipId, String packageName, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("equip_id", equipId);
        params.put("game_package_name", packageName);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/cloud_mounted/appOperate", params));
    }

    public void getReportCategories(Activity activity, HttpCallback<JBeanReportCate> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, JBeanReportCate.class,
                buildRequest("api/common/reportCate", params));
    }

    public void submitBargain(Activity activity, String tradeId, String bargainPrice, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("tradeId", tradeId);
        params.put("amount", bargainPrice);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/xiaohao/submitBargain", params));
    }

    public void submitDynamic(ArrayList<String> imageUrls, String content, int actionType, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("content", content);
        params.put("build", String.valueOf(actionType));
        // As in submitComment, images travel as a single JSON string and are left out when there
        // are none.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            params.put("images", JsonUtils.toJson(imageUrls));
        }
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/dynamic/submit", params));
    }

    public void submitTrackingDevice(Activity activity) {
        LinkedHashMap<String, String> params = getCommonParams();
        // No callback: the outcome of the device submission is never reported.
        subscribeRequest(activity, null, JBeanBase.class,
                buildRequest("api/user/submitTrackingDevice", params), false);
    }

    public void submitRebate(Activity activity, LinkedHashMap<String, String> paramsMap, List<String> imageUrls, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // The "imgs" field is sent only when the list is non-empty, so a null or empty list leaves
        // the server with no images field at all, not an empty JSON array.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            params.put("imgs", JsonUtils.toJson(imageUrls));
        }
        // Entries from paramsMap are added last, so a caller key such as "imgs" or any common
        // parameter replaces the value set above; the caller decides the final request.
        params.putAll(paramsMap);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/rebate/submitRebate", params));
    }

    public void submitUserInfo(Activity activity, HttpCallback<JBeanBase> callback) {
        IndexConfig indexConfig = IndexConfig.getInstance();
        // Nothing is sent, and the callback is never invoked, unless the index config allows
        // tracking; callers must not wait on this callback for their flow to continue.
        if (!indexConfig.isAccessTrackingIo()) {
            return;
        }
        LinkedHashMap<String, String> params = getCommonParams();
        String deviceId = DeviceIds.getInstance().getDeviceId();
        String imei = PreferenceStore.getInstance().getImei();
        String androidId = PreferenceStore.getInstance().getAndroidId();
        // Each missing identifier is sent as an empty string, not dropped, so the three keys are
        // always present in the request.
        params.put("deviceid", deviceId == null ? "" : deviceId);
        params.put("imei", imei == null ? "" : imei);
        params.put("androidid", androidId == null ? "" : androidId);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/submitUserInfo", params));
    }

    /**
     * Shares its endpoint with submitGameWish, but always sends gameName and url, even when null.
     */
    public void submitCrackWish(String gameName, String url, String remark, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameName", gameName);
        params.put("url", url);
        params.put("remark", remark);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/game/submitCrackWish", params));
    }

    public void takeRegression(Activity activity, String takeId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("take_id", takeId);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/takeRegressionV1", params));
    }

    public void getSignInPrize(int gameId, int signDayIndex, Activity activity, HttpCallback<JBeanGetCardNumber> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", String.valueOf(gameId));
        params.put("type", String.valueOf(signDayIndex));
        sendRequest(activity, callback, JBeanGetCardNumber.class,
                buildRequest("api/game_sign_in/getSignInPrize", params));
    }

    public void getTaskCollection(Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("v2024/beginner/taskCollection", params));
    }

    public void activeSign(Activity activity, String num, String gold, HttpCallback<JBeanClockInHelpOrGold> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("num", num);
        params.put("gold", gold);
        sendRequest(activity, callback, JBeanClockInHelpOrGold.class,
                buildRequest("v2024/beginner/activeSign", params));
    }

    public void popUp648Coupon(Activity activity, String gameId, HttpCallback<TakeSign7648CouponData> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        sendRequest(activity, callback, TakeSign7648CouponData.class,
                buildRequest("v2024/beginner/popUp648Game", params));
    }

    public void activeSignSeven(Activity activity, String num, String gold, HttpCallback<JBeanClockInHelpOrGold> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("num", num);
        params.put("gold", gold);
        sendRequest(activity, callback, JBeanClockInHelpOrGold.class,
                buildRequest("v2024/beginner/activeSignSeven", params));
    }

    public void takeTrialReward(Activity activity, String trialId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("trial_id", trialId);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/trial_play/takeReward", params));
    }

    public void takeTrial(Activity activity, String trialId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("trial_id", trialId);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/trial_play/take", params));
    }

    public void qqLogin(Activity activity, LoginCallback listener) {
        LinkedHashMap<String, String> params = getCommonParams();
        // This login bypasses buildRequest and the shared sender; QqLoginRequest gets a full
        // absolute URL and the raw common params, and reports through LoginCallback, not
        // HttpCallback.
        new QqLoginRequest(activity, "https://api2.gamebox.example/api/user/qqLogin", params, listener).start();
    }

    public void getSelfUpGames(Activity activity, HttpCallback<JBeanUpMyResource> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, JBeanUpMyResource.class,
                buildRequest("api/user/getSelfUpGame", params));
    }

    public void collectUpGame(String gameClassId, String gameId, boolean isCollect, Activity activity, HttpCallback<JBeanBaseBoolean> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameClassId", gameClassId);
        params.put("gameId", gameId);
        // Collecting sends type "1", removing it sends "0".
        params.put("type", isCollect ? "1" : "0");
        sendRequest(activity, callback, JBeanBaseBoolean.class,
                buildRequest("api/game/collectionUpGame", params));
    }

    public void readUpGame(String gameId, String packageName, Activity activity, HttpCallback<JBeanGameDetail> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // A non-empty gameId takes precedence and packageName is ignored; only when gameId is null
        // or empty does the lookup go by package name. Both branches send this app's own package
        // name as boxPackageName.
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
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, JBeanUpCate.class,
                buildRequest("api/game/getUpCate", params));
    }

    public void checkUpdate(boolean isManual, Activity activity, HttpCallback<JBeanUpdateCheck> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("isManual", isManual ? "1" : "0");
        subscribeRequest(activity, callback, JBeanUpdateCheck.class,
                buildRequest("api/update/check", params), false);
    }

    /**
     * gameName is omitted when empty, so a wish may carry only the remark.
     */
    public void submitGameWish(Activity activity, String remark, String gameName, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("remark", remark);
        // An empty name is left out, not sent as an empty value.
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
        // Each APK field is added only when apkInfo is non-null and the field has a value; a
        // version code of 0 counts as absent and is not sent.
        if (apkInfo != null && !TextUtils.isEmpty(apkInfo.getPackage_name())) {
            params.put("game_package_name", apkInfo.getPackage_name());
        }
        if (apkInfo != null && !TextUtils.isEmpty(apkInfo.getSignature())) {
            params.put("apk_signature", apkInfo.getSignature());
        }
        if (apkInfo != null && apkInfo.getVersion_code() != 0) {
            params.put("apk_version_code", String.valueOf(apkInfo.getVersion_code()));
        }
        subscribeRequest(activity, callback, JBeanBase.class,
                buildRequest("api/cloud_mounted/updateGameVer", params), false);
    }

    public void logUpdateDownload(JBeanUpdateCheck.DataBean data) {
        // Without update data there is no id to log, so the call is skipped silently.
        if (data == null) {
            return;
        }
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("updateId", String.valueOf(data.getUpdateId()));
        // Fire-and-forget: no activity and no callback are passed, so the result is never reported
        // back and the call can run with no screen attached.
        subscribeRequest(null, null, JBeanBase.class,
                buildRequest("api/update/logDownload", params), false);
    }

    public void updateCloudName(Activity activity, String name, String equipId, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("title", name);
        params.put("equip_id", equipId);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/cloud_mounted/updateName", params));
    }

    public void logUpdateInstall(JBeanUpdateCheck.DataBean data) {
        // Same rule as logUpdateDownload: null data means nothing is logged.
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
        // Each login payload is sent only when present, so either one, both or neither key can
        // appear; with both empty the request still goes out with common params only.
        if (!TextUtils.isEmpty(qqInfo)) {
            params.put("qq_info", qqInfo);
        }
        if (!TextUtils.isEmpty(wechatInfo)) {
            params.put("wechat_info", wechatInfo);
        }
        // No callback is given, so the outcome of the upload is not reported to the caller.
        sendRequest(activity, null, JBeanBase.class,
                buildRequest("api/game/upQQMiniGameAuthKey", params));
    }

    public void getIndexExtra(Activity activity, boolean fromStartup, boolean isRetry, String useEwm, HttpCallback<JBeanIndexExtra> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // The booleans are sent as "true"/"false" text, unlike the "1"/"0" flags in other calls
        // here.
        params.put("startup", String.valueOf(fromStartup));
        params.put("retry", String.valueOf(isRetry));
        params.put("use_ewm", useEwm);
        // "fit" carries the stored first-install time of the box as its decimal string form.
        params.put("fit", String.valueOf(PreferenceStore.getInstance().getGameBoxFirstInstallTime()));
        sendRequest(activity, callback, JBeanIndexExtra.class,
                buildRequest("v2024/index/extra", params));
    }

    public void cancelUser(Activity activity, String smsCode, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("code", smsCode);
        sendRequest(activity, callback, JBeanBase.class,
                buildRequest("api/user/cancelUser", params));
    }

    public void clockIn(Activity activity, HttpCallback<JBeanClockIn> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, JBeanClockIn.class,
                buildRequest("api/user/activeSign", params));
    }

    @Deprecated
    public void uploadAvatar(File file, Activity activity, HttpCallback<JBeanBase> callback) {
        // Avatar upload builds its own multipart form and does not use getCommonParams, so only
        // the token and the file are sent.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The session token goes in as a plain form field after decryption; without it the upload
        // is not tied to the user.
        builder.addFormDataPart("token", UserSession.getInstance().getDecryptedToken());
        RequestBody parseImg = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("avatar", file.getName(), parseImg);
        MultipartBody multipartBody = builder.build();
        // Multipart bodies go through execute with a dedicated builder, not
        // sendRequest/buildRequest, which handle only form key-value params.
        execute(activity, callback, JBeanBase.class,
                RequestBuilder.buildMultipartRequest("api/user/uploadAvatar", multipartBody));
    }

    public void getBalance(Activity activity, HttpCallback<JBeanBalance> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        sendRequest(activity, callback, JBeanBalance.class, buildRequest("api/user/balance", params));
    }
}
