// Stand-in for the app's backend: a plain HTTP server on 127.0.0.1 that deciphers the app's requests with its own RSA
// key pair and answers each endpoint from the data in data.json beside this file, in the envelope {code, msg, data}.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {

    /** The system property that points the app at a stand-in: "URL PUBLIC_KEY" (read by app.api.UrlConfig). */
    public static final String SETTING = "gamebox.server";

    public static final String DATA_FILE = "stubs/server/server/data.json";

    /** The files the server hands out as they are, under /files/. */
    public static final String FILES_DIR = "stubs/server/server/files";

    /** One handler per path; add a line here for each endpoint a job calls. */
    public static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();

    /** The web pages the stand-in serves (pay pages, forms, agreements), by path. */
    public static final Map<String, Page> PAGES = new HashMap<>();

    public interface Page {
        String html(Request request);
    }

    static {
        ENDPOINTS.put("v2024/index/extra", Start::indexExtra);
        ENDPOINTS.put("api/index/extra", Start::indexExtra);
        ENDPOINTS.put("v2024/index/getTopTab", Home::topTabs);
        ENDPOINTS.put("api/game/tabUpRanking", Home::rankingTabs);
        ENDPOINTS.put("api/game/webRanking", Home::ranking);
        ENDPOINTS.put("cwb/index/welfareCenter", Home::welfareCenter);
        ENDPOINTS.put("cwb/index/index", HomeIndex::index);
        ENDPOINTS.put("cwb/index/gameLibrary", Cwbui::gameLibrary);
        ENDPOINTS.put("cwb/index/gameList", Cwbui::newGameDay);
        ENDPOINTS.put("cwb/zxw/index", Cwbui::zxwIndex);
        ENDPOINTS.put("api/game/getPermissionInfo", Cwbui::permissions);
        ENDPOINTS.put("api/comment/saveDraft", Cwbui::saveDraft);
        ENDPOINTS.put("api/comment/getDraftList", Cwbui::draftList);
        ENDPOINTS.put("api/comment/delDraft", Cwbui::deleteDrafts);
        ENDPOINTS.put("cwb/online_game/index", Cwbui::onlineGameIndex);
        ENDPOINTS.put("cwb/online_game/getToolCate", Cwbui::toolCategories);
        ENDPOINTS.put("api/coupon/take", Cwbui::takeCoupon);
        ENDPOINTS.put("api/coupon/getSplitCouponLog", Cwbui::couponUsageLog);
        ENDPOINTS.put("cwb/online_game/card", Cwbui::onlineGameCards);
        ENDPOINTS.put("api/user/hasMobile", Cwbui::accountContacts);
        ENDPOINTS.put("api/game/qqGameFCM", Cwbui::miniGameLogin);
        ENDPOINTS.put("api/card/get648CardList", Cwbui::cards648);
        ENDPOINTS.put("api/card/getMemGet648CardLog", Cwbui::gift648Log);
        ENDPOINTS.put("api/coupon/getSpecialOrderCouponList", Cwbui::coupons648);
        ENDPOINTS.put("api/game/buyGameInfo", Cwbui::buyGameInfo);
        ENDPOINTS.put("api/xiaohao/getOpeningAccount", Cwbui::openingAccounts);
        ENDPOINTS.put("api/xiaohao/getOpeningAccountCate", Cwbui::openingAccountFilters);
        ENDPOINTS.put("api/xiaohao/purchaseOpeningAccount", Cwbui::purchaseOpeningAccount);
        ENDPOINTS.put("api/Sandbox/init", Cwbui::sandboxInit);
        ENDPOINTS.put("api/Sandbox/getLastSdk", Cwbui::sandboxLastSdk);
        ENDPOINTS.put("api/rebate/getRebateInfo", Cwbui::rebateInfo);
        ENDPOINTS.put("api/rebate/getUserPaySum", Cwbui::rebatePaySum);
        ENDPOINTS.put("api/rebate/submitRebate", Cwbui::submitRebate);
        ENDPOINTS.put("api/bounty_task/getTask", Cwbui::takeBountyTask);
        ENDPOINTS.put("api/bounty_task/getTaskReward", Cwbui::bountyTaskReward);
        ENDPOINTS.put("api/game/createBuyGameOrder", Cwbui::createBuyGameOrder);
        ENDPOINTS.put("pay/api/getPayUrl", Cwbui::gamePayUrl);
        ENDPOINTS.put("web/game_pay/getOrderStatus", Cwbui::gameOrderStatus);
        ENDPOINTS.put("api/game_sign_in/getSignInList", Cwbui::signInGames);
        ENDPOINTS.put("api/game_sign_in/index", Cwbui::gameSignIn);
        ENDPOINTS.put("api/game_sign_in/supplySign", Cwbui::supplySign);
        ENDPOINTS.put("api/cloud_mounted/list", Cwbui::cloudDevices);
        ENDPOINTS.put("api/cloud_mounted/loadPage", Cwbui::cloudLoadPage);
        ENDPOINTS.put("v2024/beginner/activeSign", Cwbui::beginnerSign);
        ENDPOINTS.put("v2024/beginner/activeSignSeven", Cwbui::beginnerSign);
        ENDPOINTS.put("cwb/index/getItemSp", Cwbui::itemSp);
        ENDPOINTS.put("api/collect/getGameList", Cwbui::collectionGames);
        ENDPOINTS.put("api/collect/collectionGame", Cwbui::keepCollection);
        ENDPOINTS.put("cwb/up/tabList", Cwbui::upTabs);
        ENDPOINTS.put("cwb/index/getFrequentGames", Cwbui::frequentGames);
        ENDPOINTS.put("api/card/getPlayedCardList", Cwbui::playedCards);
        ENDPOINTS.put("api/xiaohao/myListByCard", Cwbui::xiaohaoOfCard);
        ENDPOINTS.put("dlwxgame/api/getgameinfolist", Cwbui::weChatGameInfo);
        ENDPOINTS.put("dlwxgame/api/reportclick", Cwbui::weChatGameReport);
        ENDPOINTS.put("dlwxgame/api/reportexposure", Cwbui::weChatGameReport);
        ENDPOINTS.put("api/game/getWeChatGameReportClick", User::done);
        ENDPOINTS.put("api/update/check", Start::updateCheck);
        ENDPOINTS.put("api/server/remind", Start::serverRemind);
        ENDPOINTS.put("api/sms/send", Account::sendCode);
        ENDPOINTS.put("api/mail/send", Account::sendCode);
        ENDPOINTS.put("api/user/login", Account::login);
        ENDPOINTS.put("api/user/register", Account::register);
        ENDPOINTS.put("api/user/registerNew", Account::register);
        ENDPOINTS.put("api/user/info", Account::info);
        ENDPOINTS.put("api/user/infoEx", Account::infoEx);
        ENDPOINTS.put("api/user/balance", Account::balance);
        ENDPOINTS.put("api/user/setPassword", Account::setPassword);
        ENDPOINTS.put("api/user/changePassword", Account::changePassword);
        ENDPOINTS.put("api/user/resetPassword", Account::resetPassword);
        ENDPOINTS.put("api/xiaohao/tradeList", Trade::tradeList);
        ENDPOINTS.put("api/xiaohao/tradeItem", Trade::tradeItem);
        ENDPOINTS.put("api/xiaohao/tradeStatus", Trade::tradeStatus);
        ENDPOINTS.put("api/xiaohao/tradeIndex", Trade::tradeIndex);
        ENDPOINTS.put("api/xiaohao/getGameList", Trade::gameList);
        ENDPOINTS.put("api/xiaohao/getXhList", Trade::xiaohaoList);
        ENDPOINTS.put("api/xiaohao/paySum", Trade::paySum);
        ENDPOINTS.put("api/xiaohao/createTrade", Trade::createTrade);
        ENDPOINTS.put("api/xiaohao/changeTradeStatus", Trade::changeTradeStatus);
        ENDPOINTS.put("api/xiaohao/createOrder", Trade::createOrder);
        ENDPOINTS.put("api/xiaohao/payUrl", Trade::payUrlOf);
        ENDPOINTS.put("api/xiaohao/changeOrderStatus", Trade::changeOrderStatus);
        ENDPOINTS.put("api/xiaohao/myOrderList", Trade::myOrderList);
        ENDPOINTS.put("api/xiaohao/myTradeList", Trade::myTradeList);
        ENDPOINTS.put("api/game/cateForTrade", Trade::tradeCategories);
        ENDPOINTS.put("api/xiaohao/gameList", Trade::gamesOnSale);
        ENDPOINTS.put("api/xiaohao/manage", Trade::manage);
        ENDPOINTS.put("api/xiaohao/allPayerList", Trade::allPlayerList);
        ENDPOINTS.put("api/xiaohao/recycle", Trade::recycle);
        ENDPOINTS.put("api/xiaohao/myRecycleList", Trade::myRecycleList);
        ENDPOINTS.put("api/xiaohao/changeRecycleStatus", Trade::changeRecycleStatus);
        ENDPOINTS.put("api/xiaohao/changeNickName", Trade::changeNickName);
        ENDPOINTS.put("api/xiaohao/jianlouList", Trade::pickUpList);
        ENDPOINTS.put("api/xiaohao/jianlouItem", Trade::pickUpItem);
        ENDPOINTS.put("api/xiaohao/createOrderJL", Trade::createPickUpOrder);
        ENDPOINTS.put("api/xiaohao/myOrderListJL", Trade::myPickUpOrders);
        ENDPOINTS.put("api/xiaohao/changeOrderStatusJL", Trade::changePickUpOrderStatus);
        ENDPOINTS.put("api/xiaohao/getXiaoHaoVideo", Trade::xiaohaoVideos);
        ENDPOINTS.put("api/xiaohao/checkBargain", Trade::checkBargain);
        ENDPOINTS.put("api/xiaohao/submitBargain", Trade::submitBargain);
        ENDPOINTS.put("api/xiaohao/bargainList", Trade::bargainList);
        ENDPOINTS.put("api/xiaohao/appointUser", Trade::appointUser);
        ENDPOINTS.put("api/xiaohao/cancelBargain", Trade::cancelBargain);
        ENDPOINTS.put("api/xiaohao/myBargain", Trade::myBargain);
        ENDPOINTS.put("api/common/aboutUs", Etc::aboutUs);
        ENDPOINTS.put("uapi/h5_sdk/payRecordList", Etc::payRecordList);
        ENDPOINTS.put("api/game/upgrade", Etc::upgrade);
        ENDPOINTS.put("pay/api/cancelOrder", Etc::cancelOrder);
        ENDPOINTS.put("api/rebate/gameList", Rebate::gameList);
        ENDPOINTS.put("api/rebate/myDayPay", Rebate::myDayPay);
        ENDPOINTS.put("api/rebate/submit", Rebate::submit);
        ENDPOINTS.put("api/rebate/mine", Rebate::mine);
        ENDPOINTS.put("api/rebate/getList", Rebate::getList);
        ENDPOINTS.put("api/card/cardList", Welfare::cardList);
        ENDPOINTS.put("api/gold_dial/goldDialList", GoldDial::dialList);
        ENDPOINTS.put("api/gold_dial/raffle", GoldDial::raffle);
        ENDPOINTS.put("api/gold_dial/myWonList", GoldDial::myWonList);
        ENDPOINTS.put("api/game/gameQaList", Question::gameQaList);
        ENDPOINTS.put("api/game/gameQaDetail", Question::gameQaDetail);
        ENDPOINTS.put("api/game/isPlayGame", Question::isPlayGame);
        ENDPOINTS.put("api/game/addGameQA", Question::addGameQA);
        ENDPOINTS.put("api/game/myGameQa", Question::myGameQa);
        ENDPOINTS.put("api/xiaohao/myListByGameId", Coupon::myXiaohaoInGame);
        ENDPOINTS.put("api/coupon/coupon", Coupon::gameCoupons);
        ENDPOINTS.put("api/coupon/takeByGameId", Coupon::takeByGameId);
        ENDPOINTS.put("api/coupon/checkCoupon", Coupon::checkCoupon);
        ENDPOINTS.put("api/coupon/mine", Coupon::mine);
        ENDPOINTS.put("api/coupon/couponList", Coupon::couponList);
        ENDPOINTS.put("api/trial_play/index", Welfare::trialList);
        ENDPOINTS.put("api/trial_play/detail", Welfare::trialDetail);
        ENDPOINTS.put("api/trial_play/take", Welfare::takeTrial);
        ENDPOINTS.put("api/trial_play/takeReward", Welfare::takeReward);
        ENDPOINTS.put("api/ios_data/getBoxNewsList", Shells::zybNews);
        ENDPOINTS.put("api/ios_data/getBoxNewsInfo", Shells::zybNewsInfo);
        ENDPOINTS.put("api/ios_data/getBoxNewsComment", Shells::zybNewsComments);
        ENDPOINTS.put("api/ios_data/getBoxQuanZi", Shells::zybCircles);
        ENDPOINTS.put("api/ios_data/getBoxQuanZiComment", Shells::zybCircleComments);
        ENDPOINTS.put("api/collect/gameCollect", Welfare::gameCollect);
        ENDPOINTS.put("api/game/zeroGame", Welfare::zeroGame);
        ENDPOINTS.put("api/zhuanyou/gameListNew", Welfare::transferFromGames);
        ENDPOINTS.put("api/zhuanyou/NewGameListNew", Welfare::transferToGames);
        ENDPOINTS.put("api/zhuanyou/GameCard", Welfare::transferCards);
        ENDPOINTS.put("api/zhuanyou/zydExchange", TransferExchange::exchange);
        ENDPOINTS.put("api/game/getRecommendList", Welfare::recommendList);
        ENDPOINTS.put("api/game/getRecommendDraft", Welfare::recommendDraft);
        ENDPOINTS.put("api/user/getSelfUpGame", Up::selfUpGames);
        ENDPOINTS.put("h5/apk/upAPk", Up::uploadApk);
        ENDPOINTS.put("api/user/upGame", Up::upGame);
        ENDPOINTS.put("api/user/getFocusUp", Up::focusUps);
        ENDPOINTS.put("api/user/focusUser", Up::focusUser);
        ENDPOINTS.put("api/user/indexInfo", Up::indexInfo);
        ENDPOINTS.put("api/user/getUpGameList", Up::upGameList);
        ENDPOINTS.put("api/user/getUpComment", Up::upComments);
        ENDPOINTS.put("api/game/upGameEvaluate", Up::evaluate);
        ENDPOINTS.put("api/zhuanyou/gameList", Transfer::games);
        ENDPOINTS.put("api/zhuanyou/getBalance", Transfer::balance);
        ENDPOINTS.put("api/zhuanyou/rules", Transfer::rules);
        ENDPOINTS.put("api/zhuanyou/submit", Transfer::submit);
        ENDPOINTS.put("api/zhuanyou/record", Transfer::records);
        ENDPOINTS.put("api/zhuanyou/recordRmb", Transfer::recordSum);
        ENDPOINTS.put("api/resource/collStatus", Trade::collectStatus);
        ENDPOINTS.put("api/common/shareInfo", Trade::shareInfo);
        ENDPOINTS.put("api/user/checkUserInfo", Trade::checkUserInfo);
        ENDPOINTS.put("api/game/getVideoList", Video::recommendList);
        ENDPOINTS.put("api/coupon/gameCoupons", Coupon::gamesWithCoupons);
        ENDPOINTS.put("api/xiaohao/myList", Trade::myXiaohaoList);
        ENDPOINTS.put("api/xiaohao/editTrade", Trade::editTrade);
        ENDPOINTS.put("api/collect/getUpCollectInfo", Up::collectionInfo);
        ENDPOINTS.put("api/collect/getUpCollectList", Up::collectionList);
        ENDPOINTS.put("api/xiaohao/redeem", Trade::redeem);
        PAGES.put("pay/order", Trade::payPage);
        PAGES.put("pay/submit", Trade::paySubmit);
        PAGES.put("pay/game", Cwbui::gamePayPage);
        PAGES.put("h5/comment/report", User::commentReportPage);
        PAGES.put("h5/comment/reportSubmit", User::commentReportSubmit);
        PAGES.put("api/user/qqLogin", Account::qqLoginPage);
        PAGES.put("", Etc::siteRoot);
        ENDPOINTS.put("v2024/simulator/init", Simulator::init);
        ENDPOINTS.put("v2024/simulator/saveCheatCode", Simulator::saveCheatCode);
        ENDPOINTS.put("v2024/simulator/feedback", Simulator::feedback);
        ENDPOINTS.put("v2024/simulator/getCateGameList", Simulator::cateGameList);
        ENDPOINTS.put("v2024/simulator/index", Simulator::index);
        ENDPOINTS.put("v2024/simulator/getNewGameList", Simulator::newGameList);
        ENDPOINTS.put("cwb/index/boutiqueOnlineGames", Cwbui::boutiqueOnlineGames);
        ENDPOINTS.put("cwb/speed_game/index", Cwbui::speedGameIndex);
        ENDPOINTS.put("cwb/bt_game/index", Cwbui::btGameIndex);
        ENDPOINTS.put("api/user/bindPhone", Account::bindPhone);
        ENDPOINTS.put("api/user/unbindPhone", Account::unbindPhone);
        ENDPOINTS.put("api/user/certification", Account::certification);
        ENDPOINTS.put("api/user/imgCertification", Account::imgCertification);
        ENDPOINTS.put("api/user/changeAvatar", Account::changeAvatar);
        ENDPOINTS.put("api/user/changeInfo", Account::changeInfo);
        ENDPOINTS.put("api/user/isRegressionV1", Account::isRegression);
        ENDPOINTS.put("upload", Account::upload);
        ENDPOINTS.put("api/user/getUsername", Account::freeUsername);
        ENDPOINTS.put("api/user/changeInfoEx", User::changeInfoEx);
        ENDPOINTS.put("api/user/newUser", User::done);
        ENDPOINTS.put("api/user/submitUserInfo", User::done);
        ENDPOINTS.put("api/mission/reward", User::missionReward);
        ENDPOINTS.put("api/user/clockInInfo", User::clockInInfo);
        ENDPOINTS.put("api/user/clockIn", User::clockIn);
        ENDPOINTS.put("api/user/repairDeductGold", User::repairDeductGold);
        ENDPOINTS.put("api/user/repairSign", User::repairSign);
        ENDPOINTS.put("api/user/getGoldBox", User::goldBox);
        ENDPOINTS.put("api/user/inviteCount", User::inviteCount);
        ENDPOINTS.put("api/user/inviteList", User::inviteList);
        ENDPOINTS.put("api/user/inviteUsers", User::inviteUsers);
        ENDPOINTS.put("api/card/mine", User::myCards);
        ENDPOINTS.put("api/card/logToRecovery", User::cardToRecovery);
        ENDPOINTS.put("api/order/index", User::orders);
        ENDPOINTS.put("api/order/close", User::closeOrder);
        ENDPOINTS.put("api/resource/collection", User::collection);
        ENDPOINTS.put("api/resource/collect", User::collect);
        ENDPOINTS.put("api/user/downloadedGame", User::downloadedGames);
        ENDPOINTS.put("api/game/titleHints", User::titleHints);
        ENDPOINTS.put("api/common/reportCate", User::reportCategories);
        ENDPOINTS.put("api/common/report", User::report);
        ENDPOINTS.put("api/user/homepage", User::homepage);
        ENDPOINTS.put("api/comment/replies", User::replies);
        ENDPOINTS.put("api/user/message", User::messages);
        ENDPOINTS.put("api/comment/getUnreadCount", Core::unreadCount);
        ENDPOINTS.put("api/integral/installedApps", Core::installedApps);
        ENDPOINTS.put("api/user/cancelTip", Etc::cancelTip);
        ENDPOINTS.put("api/user/cancelUser", Etc::cancelUser);
        ENDPOINTS.put("api/user/payRecord", Etc::payRecordList);
        ENDPOINTS.put("api/user/subscribeGames", Game::subscribedGames);
        ENDPOINTS.put("api/comment/setCommentRead", Mine::markRead);
        ENDPOINTS.put("api/user/myModularV2", Mine::modular);
        ENDPOINTS.put("api/user/bindEmail", AccountSafe::bindEmail);
        ENDPOINTS.put("api/user/setSecurity", AccountSafe::setSecurity);
        ENDPOINTS.put("api/gold_exchange/exchangeList", Etc::goldExchangeList);
        ENDPOINTS.put("api/gold_exchange/raffle", Etc::goldExchange);
        ENDPOINTS.put("api/user/hasPwd", Etc::hasPassword);
        ENDPOINTS.put("api/user/wxBind", Etc::wxBind);
        ENDPOINTS.put("api/user/wxUnbind", Etc::wxUnbind);
        ENDPOINTS.put("cwb/index/getSpIndexData", User::specialIndex);
        ENDPOINTS.put("api/rebate/obtainAward", Etc::obtainAward);
        ENDPOINTS.put("api/game/read", Game::read);
        ENDPOINTS.put("api/game/speedUpList", GameMore::speedUpList);
        ENDPOINTS.put("api/game/modGameList", GameMore::modGameList);
        ENDPOINTS.put("api/game/btUpList", GameMore::btUpList);
        ENDPOINTS.put("datasync/getdata", Game::ranking); // the UC game store's data sync: its hottest games
        ENDPOINTS.put("api/card/read", GameMore::readCard);
        ENDPOINTS.put("api/internal_test/getList", GameMore::closedBetaList);
        ENDPOINTS.put("api/internal_test/participateTest", ClosedBeta::participate);
        ENDPOINTS.put("api/dynamic/find", GameMore::dynamics);
        ENDPOINTS.put("api/game/getRecommendInfo", GameMore::recommendInfo);
        ENDPOINTS.put("api/game/recommend", GameMore::recommend);
        ENDPOINTS.put("api/integral/apps", GameMore::integralApps);
        ENDPOINTS.put("api/news/index", GameMore::newsIndex);
        ENDPOINTS.put("api/news/read", GameMore::newsRead);
        ENDPOINTS.put("api/dynamic/submit", GameMore::dynamicSubmit);
        ENDPOINTS.put("api/game/getGameCollect", GameMore::gameCollections);
        ENDPOINTS.put("api/game/toolBox", GameMore::toolBox);
        ENDPOINTS.put("api/game/getGameAlbum", GameMore::gameAlbum);
        ENDPOINTS.put("api/game/getCPOtherGame", GameMore::makerGames);
        ENDPOINTS.put("api/game/getUpOwnerGame", GameMore::upOwnerGames);
        ENDPOINTS.put("cwb/index/getAllCate", GameMore::allCategories);
        ENDPOINTS.put("cwb/index/getCateGame", GameMore::categoryGames);
        ENDPOINTS.put("cwb/index/gameScreenList", GameMore::newGameScreen);
        ENDPOINTS.put("api/user/favoriteGame", Game::favorite);
        ENDPOINTS.put("api/server/index", Game::servers);
        ENDPOINTS.put("api/card/index", Game::cards);
        ENDPOINTS.put("api/card/get", Game::getCard);
        ENDPOINTS.put("api/news/gameNewsList", Game::gameNews);
        ENDPOINTS.put("api/comment/comments", Game::comments);
        ENDPOINTS.put("api/comment/clickComment", Game::clickComment);
        ENDPOINTS.put("api/comment/submit", Game::submitComment);
        ENDPOINTS.put("api/comment/action", Game::commentAction);
        ENDPOINTS.put("api/resource/support", Game::supportResource);
        ENDPOINTS.put("v2024/search/index", Game::search);
        ENDPOINTS.put("api/game/cate", Game::cate);
        ENDPOINTS.put("api/game/clickHotWord", Game::clickHotWord);
        ENDPOINTS.put("api/game/submitCrackWish", Game::submitWish);
        ENDPOINTS.put("api/game/newGameListV2", Game::newGames);
        ENDPOINTS.put("api/game/subscribe", Game::subscribe);
        ENDPOINTS.put("api/game/subscribeGames", Game::subscribedGames);
        ENDPOINTS.put("api/game/getGameClassList", Game::classList);
        ENDPOINTS.put("api/game/getCateTheme", Game::cateTheme);
        ENDPOINTS.put("api/game/index_v1", Game::indexV1);
        ENDPOINTS.put("api/game/index", Game::index);
        ENDPOINTS.put("api/game/ranking", Game::ranking);
        ENDPOINTS.put("api/game/getUpCate", Game::upCate);
        ENDPOINTS.put("api/index/onlineList", Game::onlineList);
        ENDPOINTS.put("api/week_welfare/index", Game::weekWelfare);
        ENDPOINTS.put("api/week_welfare/item", Game::weekWelfareItems);
        ENDPOINTS.put("api/index/getDownActivityInfo", Game::downActivity);
        ENDPOINTS.put("api/index/receiveRrize", Game::receivePrize);
        ENDPOINTS.put("api/game/downloadAdded", Download::added);
        ENDPOINTS.put("api/game/downloadDone", Download::done);
        ENDPOINTS.put("api/news/message", Shared::newsMessages);
        ENDPOINTS.put("api/ios_data/aList", Shared::videoFeed);
        ENDPOINTS.put("apiAlbum.php", Shared::wallpapers);
        ENDPOINTS.put("api/main_game/welfare", Shared::welfare);
        ENDPOINTS.put("api/info_package/cate", Shared::strategyCates);
        ENDPOINTS.put("api/info_package/infoList", Shared::strategyList);
        ENDPOINTS.put("api/info_package/newsList", Shared::strategyList);
        ENDPOINTS.put("api/info_package/infoDetail", Shared::strategyDetail);
        ENDPOINTS.put("api/info_package/newsDetail", Shared::strategyDetail);
        ENDPOINTS.put("api/main_game/index", MainGame::index);
        ENDPOINTS.put("api/main_game/gameInfo", MainGame::gameInfo);
        ENDPOINTS.put("api/main_game/tagSet", MainGame::tagSet);
        ENDPOINTS.put("api/main_game/newsList", MainGame::newsList);
        ENDPOINTS.put("api/main_game/detail", MainGame::detail);
        ENDPOINTS.put("api/main_game/addGold", Shared::addGold);
        ENDPOINTS.put("cwb/index/qqGame", Cwbui::qqGame);
        ENDPOINTS.put("cwb/index/qqGameRecommend", Cwbui::qqGameRecommend);
        ENDPOINTS.put("cwb/index/search", Game::hotSearch);
        ENDPOINTS.put("cwb/index/getSearchHotData", Game::searchHotData);
        ENDPOINTS.put("api/game/userSearchLike", Game::searchLike);
        ENDPOINTS.put("api/game/videoViewRecord", Game::videoViewRecord);
        ENDPOINTS.put("api/coupon/isReceiveFirstC", Coupon::isFirstReceived);
        ENDPOINTS.put("api/index/adAndCoupon", Coupon::adAndCoupon);
        ENDPOINTS.put("api/user/checkBirthday", User::checkBirthday);
        ENDPOINTS.put("api/user/getUserDayGoldTotal", User::dayGoldTotal);
        ENDPOINTS.put("api/comment/commentReadStatus", User::readStatus);
        ENDPOINTS.put("api/user/regByEmailInfo", Account::emailSuffixes);
        PAGES.put("h5/game_recommend/index", Pages::recommendEditor);
        PAGES.put("h5/game_recommend/submit", Pages::recommendSubmit);
        PAGES.put("float.php/float/box/svip.html", Pages::svipPage);
        PAGES.put("float.php/float/box/platcoin.html", Pages::platCoinPage);
        PAGES.put("float.php/float/box/order", Pages::orderPage);
        PAGES.put("feedback/submit", Pages::feedbackSubmit);
        PAGES.put("html/agreement/c/j3i00", request -> Pages.agreement(request, "agreement"));
        PAGES.put("html/privacy/c/j3i00", request -> Pages.agreement(request, "privacy"));
        PAGES.put("h5/mission/index", Pages::missionIndex);
        PAGES.put("share", Pages::share);
    }

    public interface Endpoint {
        JsonObject answer(Request request);
    }

    public final JsonObject data;
    public final HttpServer http;
    public final String publicKey;
    public final PrivateKey privateKey;
    /** The images the app uploaded, by name ("uploads/N.jpg"), served back under that path. */
    public final Map<String, byte[]> uploads = new HashMap<>();

    /** The date the check-in calendar and its repairs count from: the real date (China's) unless a test sets another. */
    public LocalDate today;

    /**
     * Each construction makes a fresh 1024-bit RSA pair, so ciphered requests can only be
     * deciphered once the app holds this run's public key, which start() hands over through the
     * setting. Port 0 lets the system pick a free port, which baseUrl() reads back from the bound
     * address.
     */
    public StandInServer(JsonObject data, int port) throws Exception {
        this.data = data;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keyPair = generator.generateKeyPair();
        publicKey = Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
        privateKey = keyPair.getPrivate();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // HttpServer hands each request to the context with the longest matching path prefix, so
        // /files/ and /uploads/ reach their own handlers and every other path falls to handle.
        http.createContext("/", this::handle);
        http.createContext("/files/", this::serveFile);
        http.createContext("/uploads/", this::serveUpload);
        http.start();
    }

    /** Starts a stand-in on a free port with the data of data.json and points the app at it. */
    public static StandInServer start() throws Exception {
        StandInServer server;
        try (FileReader reader = new FileReader(DATA_FILE, StandardCharsets.UTF_8)) {
            server = new StandInServer(JsonParser.parseReader(reader).getAsJsonObject(), 0);
        }
        // The property is set only after the constructor has started listening, so whatever reads
        // it gets a live address and the key of this very server.
        System.setProperty(SETTING, server.setting());
        return server;
    }

    /** The address of this server, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The value of the setting: the base URL of every host, then the key the app ciphers with. */
    public String setting() {
        return baseUrl() + " " + publicKey;
    }

    public void stop() {
        http.stop(0);
    }

    public static JsonObject ok(JsonElement data, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    void handle(HttpExchange exchange) throws IOException {
        // The leading slash is dropped so the path matches the keys of ENDPOINTS and PAGES. A page
        // is checked first, so it wins over an endpoint of the same path, and the bare root ""
        // reaches Etc::siteRoot.
        String path = exchange.getRequestURI().getPath().substring(1);
        Endpoint endpoint = ENDPOINTS.get(path);
        byte[] body;
        int status = 200;
        if (PAGES.containsKey(path)) {
            Map<String, String> params = new LinkedHashMap<>();
            readForm(exchange.getRequestURI().getRawQuery(), params);
            // Pages take the query and a form body together in one map, so a body field overwrites
            // a query field of the same name.
            readForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            synchronized (data) {
                body = PAGES.get(path).html(new Request(this, params)).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else if (endpoint == null) {
            status = 404;
            body = ("no endpoint " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            Map<String, String> params = new LinkedHashMap<>();
            readForm(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            // The boundary is whatever follows "boundary=" in the header. A JSON body is not
            // parsed here but passed whole under the param "json" for the endpoint to read.
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                readMultipart(exchange.getRequestBody().readAllBytes(), contentType.substring(contentType.indexOf("boundary=") + 9), params);
            } else if (contentType != null && contentType.startsWith("application/json")) {
                params.put("json", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } else {
                readForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            }
            JsonObject reply;
            try {
                // Only a form with code 112 and a data field is treated as ciphered. Its params
                // are then replaced whole by the deciphered ones, so any query fields sent beside
                // it are dropped.
                if ("112".equals(params.get("code")) && params.containsKey("data")) {
                    params = decipher(params);
                }
                // Every endpoint and page runs under one lock on data, so handlers that change the
                // shared tree run one at a time. The answer is deep-copied before absolute()
                // rewrites it, so the stored down_a values stay relative.
                synchronized (data) {
                    reply = absolute(endpoint.answer(new Request(this, params)).deepCopy());
                }
            } catch (Exception e) {
                // Any exception, whether from deciphering or from the handler itself, still
                // answers with HTTP 200, code 0 and the exception text as msg.
                reply = fail(0, "bad request: " + e);
            }
            body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer with each download address (down_a) that is stored relative to this server ("files/...") made absolute. */
    <T extends JsonElement> T absolute(T element) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::absolute);
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if ("down_a".equals(entry.getKey()) && value.isJsonPrimitive() && value.getAsString().startsWith("files/")) {
                    entry.setValue(new JsonPrimitive(baseUrl() + value.getAsString()));
                } else {
                    absolute(value);
                }
            }
        }
        return element;
    }

    /** GET /files/PATH: the stored file FILES_DIR/PATH (cores and their resources). */
    void serveFile(HttpExchange exchange) throws IOException {
        java.io.File file = new java.io.File(FILES_DIR, exchange.getRequestURI().getPath().substring("/files/".length()));
        byte[] body = file.isFile() && !exchange.getRequestURI().getPath().contains("..") ? java.nio.file.Files.readAllBytes(file.toPath()) : null;
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    /** A multipart body: its text parts become params; a file part is kept in uploads and its param names it. */
    void readMultipart(byte[] body, String boundary, Map<String, String> params) {
        // ISO-8859-1 maps each byte to one char and back, so file bytes survive the split into
        // parts unchanged. Text parts are then re-read as UTF-8.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameStart = part.indexOf("name=\"");
            if (headerEnd < 0 || nameStart < 0 || nameStart > headerEnd) {
                continue;
            }
            String name = part.substring(nameStart + 6, part.indexOf('"', nameStart + 6));
            // The value runs from just after the blank line that ends the part's headers to just
            // before the CRLF that precedes the next boundary.
            String value = part.substring(headerEnd + 4, part.length() - 2);
            if (part.substring(0, headerEnd).contains("filename=")) {
                // Names count up from the number of uploads already held, so the first file
                // becomes uploads/1.jpg and the next uploads/2.jpg, whatever the file's own type.
                String object = "uploads/" + (uploads.size() + 1) + ".jpg";
                uploads.put(object, value.getBytes(StandardCharsets.ISO_8859_1));
                params.put(name, object);
            } else {
                params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** GET /uploads/NAME: an image the app uploaded. */
    void serveUpload(HttpExchange exchange) throws IOException {
        byte[] body = uploads.get(exchange.getRequestURI().getPath().substring(1));
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    static void readForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            // A pair without "=" becomes a name with an empty value. A repeated name keeps only
            // its last value, because put overwrites the earlier one.
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The form {code:112, data: AES(json of the params), key: RSA(aes key), iv: RSA(aes iv)} back to the params. */
    Map<String, String> decipher(Map<String, String> form) throws Exception {
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(rsaDecrypt(form.get("key")), "AES"),
                new IvParameterSpec(rsaDecrypt(form.get("iv"))));
        // The MIME decoder skips line breaks inside the Base64 text. Each JSON value is then read
        // with getAsString, so every param ends up as a flat string.
        String json = new String(aes.doFinal(Base64.getMimeDecoder().decode(form.get("data"))), StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            params.put(entry.getKey(), entry.getValue().getAsString());
        }
        return params;
    }

    byte[] rsaDecrypt(String text) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        return rsa.doFinal(Base64.getMimeDecoder().decode(text));
    }
}
