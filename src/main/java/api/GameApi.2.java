package api;

import android.app.Activity;
import android.text.TextUtils;

import cn.melsavio.libraries.bean.BeanApkInfo;

import com.a3733.cwbgamebox.bean.BeanBountyTaskGet;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseXiaohaoList;
import com.a3733.gamebox.bean.JBeanAttention;
import com.a3733.gamebox.bean.JBeanBargain;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.JBeanGameCateSimple;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanGameSubscribe;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.bean.JBeanH5Game;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.JBeanTradeCate;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.bean.homepage.JBeanGameCollect;
import com.a3733.gamebox.bean.homepage.JGameNewGame;
import com.a3733.gamebox.bean.question.JBeanGameQuestion;
import com.a3733.gamebox.bean.question.JBeanGameQuestionDetail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import crypto.RsaEncryptor;

public class GameApi extends BaseApiClient {

  /**
   * Kept as a String so it can be put straight into the params map.
   */
  public static final String PAGE_SIZE = "10";

  /**
   * 获取动态列表
   */
  public void getDynamicList(int type, int page, int pageSize, Activity activity, final ApiCallback<JBeandDynamic> response) {
    // LinkedHashMap keeps keys in insertion order, so the common params come before the keys added
    // below.
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("type", String.valueOf(type));
    params.put("page", String.valueOf(page));
    params.put("listRows", String.valueOf(pageSize));

    // This uses the same endpoint and parameters as getAttentionList. Only the parsed response
    // class differs.
    sendRequest(activity, response, JBeandDynamic.class, buildRequest("api/dynamic/find", params));
  }

  /**
   * 获取关注列表
   */
  public void getAttentionList(int type, int page, int pageSize, Activity activity, final ApiCallback<JBeanAttention> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("type", String.valueOf(type));
    params.put("page", String.valueOf(page));
    params.put("listRows", String.valueOf(pageSize));

    // This shares "api/dynamic/find" with getDynamicList, and the result is parsed as
    // JBeanAttention.
    sendRequest(activity, response, JBeanAttention.class, buildRequest("api/dynamic/find", params));
  }

  /**
   * RSA 加密；skipRsa 为真时原样返回
   */
  public final String rsaEncrypt(String secret) {
    // Null and empty both come back as "", whether or not skipRsa is set, so callers always get a
    // non-null string.
    if (TextUtils.isEmpty(secret)) {
      return "";
    }

    // When skipRsa is set, the secret goes out as plain text. Empty or null input never reaches
    // this point because it has already returned "".
    if (skipRsa) {
      return secret;
    } else {
      return RsaEncryptor.encrypt(secret,
              "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCmhp7mF5m6COjZZbt7nxAfLcGm Tbv4gpa3UyAoUBzZpeKwNzXv3nG8xdHtyS0wSKzec5HzJaRkLo7uwuTV6xbBe5qK aC9GjiVioyIfnZdah/K3O8QUfweSC+m+zdQ//SlIvHqKjuTeHmKmMw4trzgKZh8w ZoCItar4caX4VvlLQwIDAQAB");
    }
  }

  /**
   * 发送邮件验证码
   */
  public void sendEmailCode(String email, String step, String type, String ticket, String randStr, Activity activity, final ApiCallback<JBeanBase> response) {
    LinkedHashMap<String, String> params = getCommonParams();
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
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("typeId", String.valueOf(typeId));
    params.put("detail", detail);

    // There is no activity or callback, so nothing is reported back to the caller about the
    // result.
    subscribeRequest(null, null, JBeanBase.class, buildRequest("api/event/debug", params), false);
  }

  /**
   * 推送代金券
   */
  public void pushCoupons(Activity activity, final ApiCallback<JBeanCoupon> response) {
    sendRequest(activity, response, JBeanCoupon.class, buildRequest("api/coupon/push", getCommonParams()));
  }

  public void getGameCateNav(Activity activity, final ApiCallback<JBeanGameCateNav> callback) {
    // The request carries only the common params. getGameCateSimple calls the same endpoint with a
    // classId.
    sendRequest(activity, callback, JBeanGameCateNav.class, buildRequest("api/game/cate", getCommonParams()));
  }

  /**
   * 已经查看反馈消息提示
   */
  public void markFeedbackRead(Activity activity, final ApiCallback<JBeanBase> response) {
    sendRequest(activity, response, JBeanBase.class, buildRequest("web/feedback/feedbackRead", getCommonParams()));
  }

  /**
   * 关注或取关用户
   */
  public void focusUser(Activity activity, String memId, String type, final ApiCallback<JBeanBase> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("memId", memId);
    params.put("type", type);

    sendRequest(activity, response, JBeanBase.class, buildRequest("api/user/focusUser", params));
  }

  /**
   * 新增提问
   */
  public void addGameQuestion(Activity activity, String gameId, String content, String pid,
                              final ApiCallback<JBeanBase> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("game_id", gameId);
    params.put("content", content);
    params.put("pid", pid);

    sendRequest(activity, response, JBeanBase.class, buildRequest("api/game/addGameQA", params));
  }

  /**
   * 创建小号
   */
  public void createSmallAccount(Activity activity, String account, String appId, final ApiCallback<JBeanXiaoHaoChooseAccount> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // appId is sent as "gameId" and account as "nickname".
    params.put("gameId", appId);
    params.put("nickname", account);

    sendRequest(activity, response, JBeanXiaoHaoChooseAccount.class, buildRequest("api/xiaohao/create", params));
  }

  /**
   * 获取游戏分类详情
   */
  public void getGameClassList(Activity activity, final ApiCallback<JBeanGameCateNav> response) {
    sendRequest(activity, response, JBeanGameCateNav.class, buildRequest("api/game/getGameClassList", getCommonParams()));
  }

  /**
   * 获取主题分类详情
   */
  public void getCateTheme(String classId, Activity activity, final ApiCallback<JBeanGameCateNav> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("classId", classId);

    sendRequest(activity, response, JBeanGameCateNav.class, buildRequest("api/game/getCateTheme", params));
  }

  /**
   * 游戏 简化后的专区分类
   */
  public void getGameCateSimple(String classId, Activity activity, final ApiCallback<JBeanGameCateSimple> callback) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("classId", classId);

    // This is the same endpoint as getGameCateNav, but it adds classId and parses into
    // JBeanGameCateSimple.
    sendRequest(activity, callback, JBeanGameCateSimple.class, buildRequest("api/game/cate", params));
  }

  /**
   * 上架小号交易
   */
  public void createTrade(Activity activity, String id, String price, String title, String area,
                          String desc, String secret, ArrayList<String> imls, String smsCode,
                          String videoUrl, String specifyUser, String roleName,
                          final ApiCallback<JBeanBase> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("xhId", id);
    params.put("price", price);
    params.put("title", title);
    params.put("gameArea", area);
    params.put("desc", desc);
    // The secret is always sent under "secret" and passes through rsaEncrypt. An empty or null
    // secret is sent as "".
    params.put("secret", rsaEncrypt(secret));
    // The "images" key is left out entirely when the list is null or empty. It is never sent as an
    // empty JSON array.
    if (imls != null && !imls.isEmpty()) {
      params.put("images", JsonUtils.toJson(imls));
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
  public void getTradeCate(Activity activity, final ApiCallback<JBeanTradeCate> response) {
    sendRequest(activity, response, JBeanTradeCate.class, buildRequest("api/game/cateForTrade", getCommonParams()));
  }

  /**
   * 下载前的检查
   */
  public void checkDownload(String gameId, Activity activity, final ApiCallback<JBeanBase> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("gameId", gameId);

    sendRequest(activity, response, JBeanBase.class, buildRequest("api/game/checkDown", params));
  }

  /**
   * 新游列表
   */
  public void getNewGameList(Activity activity, int type, int page, final ApiCallback<JGameNewGame> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("type", String.valueOf(type));
    params.put("page", String.valueOf(page));

    sendRequest(activity, response, JGameNewGame.class, buildRequest("api/game/newGameList", params));
  }

  /**
   * 获取H5游戏数据
   */
  public void getH5Games(int page, Activity activity, final ApiCallback<JBeanH5Game> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("page", String.valueOf(page));
    // The page size is fixed at 20 for this list.
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanH5Game.class, buildRequest("api/game/h5Games", params));
  }

  /**
   * 某个问答的详情和回答
   */
  public void getGameQaDetail(Activity activity, String pid, int page, final ApiCallback<JBeanGameQuestionDetail> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("pid", pid);
    params.put("page", String.valueOf(page));

    sendRequest(activity, response, JBeanGameQuestionDetail.class, buildRequest("api/game/gameQaDetail", params));
  }

  public void getGameList(String classId, String type, String theme, int page, String keyword, Activity activity, final ApiCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("classId", classId);

    // type, theme and keyword are added only when non-empty. classId and page are always sent.
    if (!TextUtils.isEmpty(type)) {
      params.put("type", type);
    }

    if (!TextUtils.isEmpty(theme)) {
      params.put("theme", theme);
    }

    if (!TextUtils.isEmpty(keyword)) {
      params.put("keyword", keyword);
    }
    params.put("page", String.valueOf(page));

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/index_v1", params));
  }

  /**
   * 游戏问答列表
   */
  public void getGameQaList(Activity activity, String gameId, int page, final ApiCallback<JBeanGameQuestion> response) {
    LinkedHashMap<String, String> params = getCommonParams();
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

    // There is no activity or callback, so the caller never sees whether the record was accepted.
    subscribeRequest(null, null, JBeanBase.class, buildRequest("api/game/downloadAdded", params), false);
  }

  /**
   * 按筛选条件获取游戏列表
   */
  public void getGameListByFilter(String type, String serverCode, String filter, String classId, String sizeId,
                                  int page, Activity activity, final ApiCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("type", type);
    // serverCode is sent under the key "theme", and filter is sent under "order".
    params.put("theme", serverCode);
    params.put("order", filter);
    params.put("classId", classId);
    params.put("sizeId", sizeId);
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/index", params));
  }

  public void getGameListDefault(String type, String filter, String classId, int page, Activity activity, final ApiCallback<JBeanGameList> callback) {
    // Passes sizeId as null, then goes through getGameListNoTheme, so the theme is "" as well.
    getGameListNoTheme(type, filter, classId, null, page, activity, callback);
  }

  /**
   * 游戏合集
   */
  public void getGameCollect(Activity activity, String id, int page, final ApiCallback<JBeanGameCollect> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("id", id);
    params.put("page", String.valueOf(page));

    sendRequest(activity, response, JBeanGameCollect.class, buildRequest("api/collect/gameCollect", params));
  }

  /**
   * 获取魔改游戏列表
   */
  public void getModGameList(Activity activity, int page, String orderCode, String sizeCode, final ApiCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("order", orderCode);
    params.put("sizeId", sizeCode);
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/modGameList", params));
  }

  public void getSpGameList(int viewType, int page, Activity activity, final ApiCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("view_type", String.valueOf(viewType));
    params.put("page", String.valueOf(page));

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/getGameSp", params));
  }

  /**
   * 我的游戏问答
   */
  public void getMyGameQa(Activity activity, int type, int page, final ApiCallback<JBeanGameQuestion> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("type", String.valueOf(type));
    params.put("page", String.valueOf(page));

    sendRequest(activity, response, JBeanGameQuestion.class, buildRequest("api/game/myGameQa", params));
  }

  /**
   * 删除订单
   */
  public void deleteOrder(Activity activity, String orderId, ApiCallback<JBeanBase> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("orderId", orderId);

    sendRequest(activity, response, JBeanBase.class, buildRequest("api/order/delOrder", params));
  }

  /**
   * 新游列表 V2
   */
  public void getNewGameListV2(Activity activity, int type, int page, final ApiCallback<JGameNewGame> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("type", String.valueOf(type));
    params.put("page", String.valueOf(page));

    sendRequest(activity, response, JGameNewGame.class, buildRequest("api/game/newGameListV2", params));
  }

  /**
   * 按筛选条件获取游戏列表，不带主题
   */
  public void getGameListNoTheme(String type, String filter, String classId, String sizeId,
                                 int page, Activity activity, final ApiCallback<JBeanGameList> response) {
    // Forwards to getGameListByFilter with serverCode fixed to "", so the "theme" key is still
    // present but empty.
    getGameListByFilter(type, "", filter, classId, sizeId, page, activity, response);
  }

  public void getRankingList(String type, int page, Activity activity, final ApiCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("type", type);
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/ranking", params));
  }

  /**
   * 获取推荐游戏
   */
  public void getRecommendGames(int page, String id, Activity activity, final ApiCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("page", String.valueOf(page));
    params.put("classId", id);

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/recommend", params));
  }

  public void getShareInfo(Activity activity, String type, String id, final ApiCallback<JBeanShareInfo> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("type", type);
    params.put("id", id);

    sendRequest(activity, response, JBeanShareInfo.class, buildRequest("api/common/shareInfo", params));
  }

  /**
   * 删除游戏记录
   */
  public void deleteGameRecord(String gameIds, Activity activity, final ApiCallback<JBeanGameStars> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("gameIds", gameIds);

    sendRequest(activity, response, JBeanGameStars.class, buildRequest("api/resource/gameRecordDel", params));
  }

  /**
   * 游戏记录列表
   */
  public void getGameRecordList(int page, Activity activity, final ApiCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/resource/gameRecordList", params));
  }

  /**
   * 游戏签到补卡
   */
  public void getSupplySign(String id, String date, Activity activity,
                            final ApiCallback<JBeanGetCardNumber> callback) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("game_id", id);
    params.put("date", date);

    sendRequest(activity, callback, JBeanGetCardNumber.class, buildRequest("api/game_sign_in/supplySign", params));
  }

  /**
   * 下载完成后, 给后台上报
   */
  public void reportDownloadDone(String gameId, String appVerId) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("gameId", gameId);
    // appVerId is sent under the key "classId", not under a version key.
    params.put("classId", appVerId);

    // There is no activity or callback, so the caller gets no response from the report.
    subscribeRequest(null, null, JBeanBase.class, buildRequest("api/game/downloadDone", params), false);
  }

  /**
   * 游戏加速列表
   */
  public void getSpeedUpList(int page, String order, String sizeId, Activity activity, final ApiCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");
    params.put("order", order);
    params.put("sizeId", sizeId);

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/speedUpList", params));
  }

  /**
   * 预约游戏
   */
  public void subscribeGame(String gameId, int status, Activity activity, final ApiCallback<JBeanGameSubscribe> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("gameId", gameId);
    params.put("status", String.valueOf(status));

    sendRequest(activity, response, JBeanGameSubscribe.class, buildRequest("api/game/subscribe", params));
  }

  /**
   * 已经预约的游戏
   */
  public void getSubscribedGames(int page, Activity activity, final ApiCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/subscribeGames", params));
  }

  /**
   * 热搜词点击计数
   */
  public void clickHotWord(String keyword, Activity activity, final ApiCallback<JBeanBase> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("keyword", keyword);

    sendRequest(activity, response, JBeanBase.class, buildRequest("api/game/clickHotWord", params));
  }

  /**
   * 标题提示
   */
  public void getTitleHints(String keyword, int page, int listRows, boolean all,
                            Activity activity, final ApiCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("keyword", keyword);
    params.put("page", String.valueOf(page));
    params.put("listRows", String.valueOf(listRows));
    // all is sent as "true" or "false" from String.valueOf(boolean), while getTitleHintsAll sends
    // "1" to the same endpoint.
    params.put("all", String.valueOf(all));

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/titleHints", params));
  }

  /**
   * 搜索-查询全部
   */
  public void getTitleHintsAll(String keyword, Activity activity, int page,
                               final ApiCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("keyword", keyword);
    params.put("page", String.valueOf(page));
    // all is sent as "1" here, unlike the boolean text that getTitleHints sends to the same
    // endpoint.
    params.put("all", "1");

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/titleHints", params));
  }

  /**
   * 游戏详情获取
   */
  public void getGameDetail(String id, String pkg, Activity activity, final ApiCallback<JBeanGameDetail> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // A non-empty id takes precedence, and pkg is used only when id is empty. Both branches call
    // activity.getPackageName(), so activity must not be null here.
    if (!TextUtils.isEmpty(id)) {
      params.put("id", id);
      // The box's own package name is sent with the id so the lookup carries it in both branches.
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
  public void getTpList(int page, Activity activity, final ApiCallback<JBeanGameList> response
  ) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/tpList", params));
  }

  /**
   * 推荐游戏列表
   */
  public void getTuijianList(int page, Activity activity, final ApiCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/tuijian", params));
  }

  /**
   * 推文游戏
   */
  public void getTweetsGame(Activity activity, String tweetsId, final ApiCallback<JBeanBase> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // tweetsId is sent under the key "gameId".
    params.put("gameId", tweetsId);

    sendRequest(activity, response, JBeanBase.class, buildRequest("api/game/tweetsGame", params));
  }


  /**
   * 零元购列表
   */
  public void getZeroGameList(Activity activity, int page, final ApiCallback<JBeanGameCollect> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("page", String.valueOf(page));
    params.put("listRows", "20");

    sendRequest(activity, response, JBeanGameCollect.class, buildRequest("api/game/zeroGame", params));
  }

  /**
   * 检查游戏升级
   */
  public void upgradeGames(List<BeanApkInfo> apks, Activity activity,
                           final ApiCallback<JBeanGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    // If serialising the apk list throws, "gameJson" is left out and the upgrade request is still
    // sent without it.
    try {
      params.put("gameJson", JsonUtils.toJson(apks));
    } catch (Exception e) {
      e.printStackTrace();
    }

    sendRequest(activity, response, JBeanGameList.class, buildRequest("api/game/upgrade", params));
  }

  /**
   * 卖号时选择游戏的列表
   */
  public void getAccountSaleGameList(Activity activity, int page, String keyword, final ApiCallback<JBeanAccountSaleChooseGameList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("page", String.valueOf(page));
    // keyword is added only when non-empty. page is always sent.
    if (!TextUtils.isEmpty(keyword)) {
      params.put("keyword", keyword);
    }

    sendRequest(activity, response, JBeanAccountSaleChooseGameList.class, buildRequest("api/xiaohao/getGameList", params));
  }

  /**
   * 获取某游戏下的小号列表
   */
  public void getAccountSaleXiaohaoList(Activity activity, String appId, int page, final ApiCallback<JBeanAccountSaleChooseXiaohaoList> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("page", String.valueOf(page));
    params.put("appId", appId);

    sendRequest(activity, response, JBeanAccountSaleChooseXiaohaoList.class, buildRequest("api/xiaohao/getXhList", params));
  }

  /**
   * 领取悬赏任务
   */
  public void getBountyTask(Activity activity, String id, final ApiCallback<BeanBountyTaskGet> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("id", id);

    sendRequest(activity, response, BeanBountyTaskGet.class, buildRequest("api/bounty_task/getTask", params));
  }

  /**
   * 获取某小号的还价列表
   */
  public void getBargainList(Activity activity, String tradeId, final ApiCallback<JBeanBargain> response) {
    LinkedHashMap<String, String> params = getCommonParams();
    params.put("tradeId", tradeId);

    sendRequest(activity, response, JBeanBargain.class, buildRequest("api/xiaohao/bargainList", params));
  }
}
