package api;

import app.account.AdjustTracker;
import app.account.AttributionTracker;
import app.account.PreferenceStore;
import android.app.Activity;
import android.text.TextUtils;
import com.a3733.cwbgamebox.bean.BeanSandboxSdkInfo;
import com.a3733.cwbgamebox.bean.JBeanToolBoxIndex;
import com.a3733.gamebox.bean.BeanCheckAccount;
import com.a3733.gamebox.bean.BeanMedium;
import com.a3733.gamebox.bean.BeanUpLoader;
import com.a3733.gamebox.bean.JBeanAboutUs;
import com.a3733.gamebox.bean.JBeanActionList;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanGoldRecord;
import com.a3733.gamebox.bean.JBeanPtbRecord;
import com.a3733.gamebox.bean.JBeanPushAd;
import com.a3733.gamebox.bean.JBeanSearchIndex;
import com.a3733.gamebox.bean.JBeanSelectStrategy;
import com.a3733.gamebox.bean.JBeanServerRemind;
import com.a3733.gamebox.bean.JBeanTransForm;
import com.a3733.gamebox.bean.JBeanTransFormDetail;
import com.a3733.gamebox.bean.JBeanTransFormExChange;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanUserRegression;
import com.a3733.gamebox.bean.JBeanZhuantiContent;
import com.a3733.gamebox.bean.JBeanZhuanyouMyBalance;
import com.a3733.gamebox.bean.JBeanZhuanyouRecord;
import com.a3733.gamebox.bean.JBeanZhuanyouRecordSum;
import com.a3733.gamebox.bean.JBeanZhuanyouRule;
import com.a3733.gamebox.bean.RBeanReportExtra;
import com.a3733.gamebox.bean.UpHomeSelectIndex;
import com.a3733.gamebox.bean.cy.JBeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Each request method starts from getCommonParams() and adds its own fields to a LinkedHashMap.
 * That map keeps insertion order, so the parameters go out in the order they are put.
 */
public class GameApi extends BaseApiClient {
    /**
     * This constant is not read by any method here. The list endpoints below send their own
     * listRows values of "20" or "30", or send none at all.
     */
    public static final String PAGE_SIZE = "10";

    public void searchTransFormGames(Activity activity, int page, String keyword, HttpCallback<JBeanTransForm> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        // Only the keyword and page number are sent. The page size is left to the server.
        sendRequest(activity, callback, JBeanTransForm.class, buildRequest("api/zhuanyou/gameListNew", params));
    }

    public void getZhuantiContent(String subjectId, int page, Activity activity, HttpCallback<JBeanZhuantiContent> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", subjectId);
        params.put("page", String.valueOf(page));
        // The page size here is fixed at 20, unlike the transfer search endpoints, which send no
        // listRows.
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanZhuantiContent.class, buildRequest("api/subject/items", params));
    }

    public void searchGameList(Activity activity, int page, String keyword, HttpCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanGameList.class, buildRequest("api/zhuanyou/gameList", params));
    }

    public void searchNewGameList(Activity activity, int page, String keyword, HttpCallback<JBeanTransForm> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanTransForm.class, buildRequest("api/zhuanyou/NewGameListNew", params));
    }

    public void getMyBalance(Activity activity, boolean refresh, HttpCallback<JBeanZhuanyouMyBalance> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // The boolean is sent as "1" or "0", not as "true" or "false".
        params.put("refresh", refresh ? "1" : "0");
        sendRequest(activity, callback, JBeanZhuanyouMyBalance.class, buildRequest("api/zhuanyou/getBalance", params));
    }

    public void getZhuanyouRecord(Activity activity, int page, HttpCallback<JBeanZhuanyouRecord> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, JBeanZhuanyouRecord.class, buildRequest("api/zhuanyou/record", params));
    }

    public void getRecordSummary(Activity activity, String recordId, HttpCallback<JBeanZhuanyouRecordSum> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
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
        // The "imgs" key is left out entirely when the list is null or empty. The server then sees
        // no field, rather than an empty JSON array.
        if (images != null && !images.isEmpty()) {
            params.put("imgs", JsonUtils.toJson(images));
        }
        // This call goes through subscribeRequest with false, like changePassword, login and
        // submitMedium. Most other methods use sendRequest.
        subscribeRequest(activity, callback, JBeanBase.class, buildRequest("api/user/upGame", params), false);
    }

    public void getZhuanyouRules(Activity activity, String gameId, HttpCallback<JBeanZhuanyouRule> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        sendRequest(activity, callback, JBeanZhuanyouRule.class, buildRequest("api/zhuanyou/rules", params));
    }

    public void submitZhuanyou(Activity activity, String gameId, String serverId, String roleName, String roleId,
                               String ruleId, String contact, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        params.put("gameArea", serverId);
        params.put("gameRoleName", roleName);
        params.put("gameRoleId", roleId);
        params.put("ruleId", ruleId);
        params.put("contact", contact);
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/zhuanyou/submit", params));
    }

    public void getGameCard(Activity activity, String gameId, HttpCallback<JBeanTransFormDetail> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        sendRequest(activity, callback, JBeanTransFormDetail.class, buildRequest("api/zhuanyou/GameCard", params));
    }

    public void getZydExchange(Activity activity, String gameId, HttpCallback<JBeanTransFormExChange> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // The game id is sent under the key "id", not "gameId" as in the neighbouring transfer
        // calls.
        params.put("id", gameId);
        sendRequest(activity, callback, JBeanTransFormExChange.class, buildRequest("api/zhuanyou/zydExchange", params));
    }

    public void getZyCoupon(Activity activity, String gameId, HttpCallback<JBeanTransFormDetail> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        sendRequest(activity, callback, JBeanTransFormDetail.class, buildRequest("api/zhuanyou/zyCoupon", params));
    }

    public void upGameBrief(String downloadUrl, String gameName, String desc, String iconUrl,
                            Activity activity, HttpCallback<JBeanUser> callback) {
        // This delegates to register with null in the fourth and fifth positions. Only the URL,
        // name, description and icon are passed through.
        register(downloadUrl, gameName, desc, null, null, iconUrl, activity, callback);
    }

    public void recordVideoView(String gameId, Activity activity) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        // There is no callback, so the caller gets no result or error. The JBeanBaseBoolean class
        // is still passed as the response type.
        sendRequest(activity, null, JBeanBaseBoolean.class, buildRequest("api/game/videoViewRecord", params));
    }

    public void getAboutUs(Activity activity, HttpCallback<JBeanAboutUs> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // The app's own package name is sent, so the reply depends on which package is running
        // this code.
        params.put("packageName", activity.getPackageName());
        sendRequest(activity, callback, JBeanAboutUs.class, buildRequest("api/common/aboutUs", params));
    }

    public void getServerRemind(String serverId, int changeStatus, Activity activity,
                                HttpCallback<JBeanServerRemind> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("serverId", serverId);
        // The status int is sent as its decimal string, with no range check. Any value the caller
        // passes goes to the server unchanged.
        params.put("status", String.valueOf(changeStatus));
        sendRequest(activity, callback, JBeanServerRemind.class, buildRequest("api/server/remind", params));
    }

    public void getNewGameList(int page, Activity activity, HttpCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanGameList.class, buildRequest("api/game/newList", params));
    }

    public void getComments(String classId, String sourceId, String order, String justSum, int page,
                            int listRows, Activity activity, HttpCallback<JBeanCommentList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", classId);
        params.put("sourceId", sourceId);
        params.put("page", String.valueOf(page));
        // Unlike the other list calls, the page size here comes from the caller.
        params.put("listRows", String.valueOf(listRows));
        params.put("order", order);
        // justSum is passed through as a string, with no conversion.
        params.put("justSum", justSum);
        sendRequest(activity, callback, JBeanCommentList.class, buildRequest("api/comment/comments", params));
    }

    public void getPtbRecord(int page, Activity activity, HttpCallback<JBeanPtbRecord> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanPtbRecord.class, buildRequest("api/user/ptbRecord", params));
    }

    public void resetPasswordBySecurity(Activity activity, String username, String question,
                                        String answer, String newPassword, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("username", username);
        // The new password is run through rsaEncrypt before it is put in the map. The question and
        // answer fields are sent as given.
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
        // Starring sends "1" and unstarring sends "-1", not "0".
        params.put("status", isStar ? "1" : "-1");
        sendRequest(activity, callback, JBeanGameStars.class, buildRequest("api/resource/collect", params));
    }

    public void collectGame(Activity activity, String id, int type, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("id", id);
        params.put("type", String.valueOf(type));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/collect/collectionGame", params));
    }

    public void getSelectStrategy(Activity activity, int page, String ids, boolean autoPlay, HttpCallback<JBeanSelectStrategy> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "30");
        // When ids is null or empty, "gameIds" is left out of the request, not sent as an empty
        // string.
        if (!TextUtils.isEmpty(ids)) {
            params.put("gameIds", ids);
        }
        // autoPlay maps to the "isAdd" flag as "1" or "0".
        params.put("isAdd", autoPlay ? "1" : "0");
        sendRequest(activity, callback, JBeanSelectStrategy.class, buildRequest("api/main_game/index", params));
    }

    public void submitMedium(Activity activity, HttpCallback<BeanMedium> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Both attribution ids are read from their trackers when this method is called. Whatever
        // they return at that moment is what gets sent.
        params.put("adjust_adid", AdjustTracker.getInstance().getAdid());
        params.put("appsflyer_id", AttributionTracker.getInstance().getAppsFlyerUid());
        subscribeRequest(activity, callback, BeanMedium.class, buildRequest("api/medium/submitHwMedium", params), false);
    }

    public void getCommentsByIds(int gameId, int tagClassId, int tagId, int orderType,
                                 int page, Activity activity, HttpCallback<JBeanCommentList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Every int argument is turned into its decimal string before it is sent. This reuses the
        // same endpoint as getComments.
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
        sendRequest(activity, callback, UpHomeSelectIndex.class, buildRequest("cwb/index/getFeaturedCollect", params));
    }

    public void checkAccount(Activity activity, String account, HttpCallback<BeanCheckAccount> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("keyword", account);
        // The account string is sent under the key "keyword".
        sendRequest(activity, callback, BeanCheckAccount.class, buildRequest("api/user/hasMobile", params));
    }

    public void changePassword(String accountOld, String accountNew, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // Both the old and the new password are passed through rsaEncrypt before sending. Neither
        // goes out as given.
        params.put("password", rsaEncrypt(accountOld));
        params.put("newPassword", rsaEncrypt(accountNew));
        subscribeRequest(activity, callback, JBeanBase.class, buildRequest("api/user/changePassword", params), false);
    }

    public void takeFirstCoupon(Activity activity, HttpCallback<JBeanBase> callback) {
        // This request carries only the common parameters.
        sendRequest(activity, callback, JBeanBase.class, buildRequest("web/coupon/takeByFirstCoupon", getCommonParams()));
    }

    public void getIndexAd(Activity activity, HttpCallback<JBeanPushAd> callback) {
        sendRequest(activity, callback, JBeanPushAd.class, buildRequest("api/index/ad", getCommonParams()));
    }

    public void submitComment(int tagClassId, String gameId, String commentId, String parentClassId,
                              String content, List<String> imgs, boolean useEmulator, boolean installEmulatorAfter,
                              Activity activity, HttpCallback<JBeanBase> callback) {
        // This forwards to submitCommentWithClass with null in its first position. The other
        // arguments keep their order.
        submitCommentWithClass(null, tagClassId, gameId, commentId, parentClassId, content,
                imgs, useEmulator, installEmulatorAfter, activity, callback);
    }

    public void submitCommentWithClass(String tagClassId, int gameId, String commentId,
                                       String userId, String loginStamp, String content, List<String> imgs,
                                       boolean useEmulator, boolean installEmulatorAfter,
                                       Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("classId", tagClassId);
        // Ints are converted with String.valueOf. Booleans are also converted with String.valueOf,
        // so the server receives "true" or "false" here, not "1" or "0" as in other methods.
        params.put("rating", String.valueOf(gameId));
        params.put("sourceId", commentId);
        params.put("replyOuterId", userId);
        params.put("replyCommentId", loginStamp);
        params.put("content", content);
        params.put("isQuick", String.valueOf(useEmulator));
        params.put("installed", String.valueOf(installEmulatorAfter));
        // The "images" key is only added when there is at least one image. It is encoded with
        // JsonUtils.toJson.
        if (imgs != null && !imgs.isEmpty()) {
            params.put("images", JsonUtils.toJson(imgs));
        }
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/comment/submit", params));
    }

    public void submitSimpleComment(String classId, String sourceId, String replyOuterId, String replyCommentId,
                                    List<String> images, Activity activity, HttpCallback<JBeanBase> callback) {
        // This forwards with 0 for the int argument and false for both emulator flags.
        submitComment(0, classId, sourceId, replyOuterId, replyCommentId,
                images, false, false, activity, callback);
    }

    public void searchIndex(String searchType, String searchKey, String keyword, int sourceType,
                            Activity activity, HttpCallback<JBeanSearchIndex> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("type", searchType);
        params.put("keyword", searchKey);
        params.put("fromAction", keyword);
        // The int argument goes out under "page", and the page size is fixed at 20.
        params.put("page", String.valueOf(sourceType));
        params.put("listRows", "20");
        // This endpoint sits under the "v2024" path, not under "api" or "cwb".
        sendRequest(activity, callback, JBeanSearchIndex.class, buildRequest("v2024/search/index", params));
    }

    public void getFocusUp(Activity activity, int page, HttpCallback<BeanUpLoader> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, BeanUpLoader.class, buildRequest("api/user/getFocusUp", params));
    }

    public void getSpIndexData2(Activity activity, String specialTopicId, int page,
                                HttpCallback<UpHomeSelectIndex> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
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
        // listRows is a String here, not an int, and is put into the map unchanged.
        params.put("listRows", listRows);
        sendRequest(activity, callback, JBeanComment.class, buildRequest("api/comment/replies", params));
    }

    public void getToolBox(Activity activity, String gameId, HttpCallback<JBeanToolBoxIndex> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // The game id is sent under the key "id".
        params.put("id", gameId);
        sendRequest(activity, callback, JBeanToolBoxIndex.class, buildRequest("api/game/toolBox", params));
    }

    public void getSpeedGameIndex(Activity activity, int page, HttpCallback<UpHomeSelectIndex> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        sendRequest(activity, callback, UpHomeSelectIndex.class, buildRequest("cwb/speed_game/index", params));
    }

    public void getSandboxSdkInfo(Activity activity, String packageName, HttpCallback<BeanSandboxSdkInfo> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("package_name", packageName);
        sendRequest(activity, callback, BeanSandboxSdkInfo.class, buildRequest("api/Sandbox/getFloatWindowSdk", params));
    }

    public void upGameEvaluate(Activity activity, String gameId, boolean isUseful, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        // Useful maps to "1" and not useful maps to "2". No "0" value is sent.
        params.put("type", isUseful ? "1" : "2");
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/game/upGameEvaluate", params));
    }

    public void repairDeductGold(Activity activity, String checkinDate, HttpCallback<JBeanClockIn> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        // The date string is passed through as given under "signDate". Its format is not checked
        // here.
        params.put("signDate", checkinDate);
        sendRequest(activity, callback, JBeanClockIn.class, buildRequest("api/user/repairDeductGold", params));
    }

    public void reportGame(String gameId, String reportReason, String reasonLabel, String desc,
                           String contactInfo, Activity activity, HttpCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("gameId", gameId);
        params.put("gameTitle", reportReason);
        params.put("reportCate", reasonLabel);
        params.put("content", desc);
        params.put("contact", contactInfo);
        // A fresh RBeanReportExtra is created for each report and serialised with
        // JsonUtils.toJson. Its default field values are what is sent.
        RBeanReportExtra extra = new RBeanReportExtra();
        // The extra object becomes a JSON string inside a single form field, "extraJson".
        params.put("extraJson", JsonUtils.toJson(extra));
        sendRequest(activity, callback, JBeanBase.class, buildRequest("api/common/report", params));
    }

    public void isRegression(Activity activity, HttpCallback<JBeanUserRegression> callback) {
        sendRequest(activity, callback, JBeanUserRegression.class, buildRequest("api/user/isRegressionV1", getCommonParams()));
    }

    public void getGoldRecord(int page, Activity activity, HttpCallback<JBeanGoldRecord> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        sendRequest(activity, callback, JBeanGoldRecord.class, buildRequest("api/user/goldRecord", params));
    }

    public void login(Activity activity, String username, String password, String phone, String code,
                      String phoneToken, String countryCode, String wxCode, String wxInfoId, HttpCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("username", username);
        // Only the password is passed through rsaEncrypt. The phone number, code and tokens are
        // sent as given.
        params.put("password", rsaEncrypt(password));
        params.put("phone", phone);
        params.put("code", code);
        params.put("phoneToken", phoneToken);
        params.put("countryCode", countryCode);
        params.put("wxCode", wxCode);
        params.put("wxInfoId", wxInfoId);
        // The inviter id is read from PreferenceStore on every login call, so it is included
        // whenever one is stored.
        params.put("inviterUserId", PreferenceStore.getInstance().getInviteCommand());
        subscribeRequest(activity, callback, JBeanUser.class, buildRequest("api/user/login", params), false);
    }

    public void getCommentsDefault(String gameId, String tagClassId, String commentId, int page, int orderType,
                                   Activity activity, HttpCallback<JBeanCommentList> callback) {
        // This forwards to getComments with null first and orderType in the listRows position. No
        // separate justSum value is given.
        getComments(null, gameId, tagClassId, commentId, page, orderType, activity, callback);
    }

    public void getDownloadedGames(int page, Activity activity, boolean downloadedOnly, String useEmulator,
                                   HttpCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        // downloadedOnly is sent as the "isH5" flag, either "1" or "0".
        params.put("isH5", downloadedOnly ? "1" : "0");
        // The "isDownLoad" key is left out when the string is null or empty. Otherwise the string
        // is passed through as given.
        if (!TextUtils.isEmpty(useEmulator)) {
            params.put("isDownLoad", useEmulator);
        }
        sendRequest(activity, callback, JBeanGameList.class, buildRequest("api/user/downloadedGame", params));
    }

    public void getMyModular(Activity activity, HttpCallback<JBeanActionList> callback) {
        // This request carries only the common parameters.
        sendRequest(activity, callback, JBeanActionList.class, buildRequest("api/user/myModular", getCommonParams()));
    }
}
