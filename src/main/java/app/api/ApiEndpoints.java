/*
 * Collects the relative request paths and page addresses the app uses to reach its backend. Each
 * path constant is a plain string with no host, so the caller must join it to a base URL. The
 * paths fall under several top-level prefixes: most start with "api/", and others start with
 * "cwb/", "web/", "pay/api/", "uapi/", "h5/" or a versioned prefix. The three nested classes build
 * full web-page URLs at call time. Each one joins a base read from the UrlConfig singleton to a
 * fixed path, so a change to that configuration shows up in the next URL built. None of the types
 * holds mutable state, so no call order is needed.
 */
package app.api;

/**
 * Every field below is implicitly public, static and final, and each is set from a string literal.
 * That makes them compile-time constants, which Java copies into the class files of the code that
 * reads them. After you change a value here, recompile every class that uses it, or those classes
 * keep the old string.
 */
public interface ApiEndpoints {
    // 游戏相关
    String getCardGameListPath = "api/game/getCardGameList";
    /**
     * Both admin-module values sit under "api/admin/", not under "api/game/", so pick these by
     * their value and not by the section heading above them.
     */
    String delAvatarPath = "api/admin/delAvatar";
    String delCommentPath = "api/admin/delComment";
    /**
     * The card-module constants start here. Several field names are close to each other, such as
     * cardListPath and getGameCardListPath, but they point to different modules ("api/card/" and
     * "api/game/"). Always check the string itself before reusing one.
     */
    String cardGetPath = "api/card/get";
    String cardIndexPath = "api/card/index";
    String cardReadPath = "api/card/read";
    String cardMinePath = "api/card/mine";
    String cardTaohaoPath = "api/card/taohao";
    String cardListPath = "api/card/cardList";
    String getGameCardListPath = "api/game/getGameCardList";

    // 评论和评论相关
    String commentActionPath = "api/comment/action";
    /**
     * The comment-module endpoints share the prefix "api/comment/". Each field name ends in
     * "Path", and the last segment of the value is the server action, which does not always equal
     * the field name. For example, commentReadPath maps to "commentRead".
     */
    String commentCommentsPath = "api/comment/comments";
    String commentMinePath = "api/comment/mine";
    String commentHotsPath = "api/comment/hots";
    String commentQuickListPath = "api/comment/quickList";
    String commentRepliesPath = "api/comment/replies";
    String commentReadPath = "api/comment/commentRead";
    String commentReplyMePath = "api/comment/replyMe";
    String commentSomeonePath = "api/comment/someone";
    /**
     * This value belongs to the common module ("api/common/") even though it sits among comment
     * paths. The same is true of the report and share entries further down.
     */
    String aboutUsPath = "api/common/aboutUs";
    String clickCommentPath = "api/comment/clickComment";
    String commentSubmitPath = "api/comment/submit";
    String fastCommentListPath = "api/comment/getFastCommentList";

    // 常见和共同路径
    String exurlPath = "api/common/exurl";

    /**
     * Both report-related paths share the "api/common/" prefix. The first one ends in "reportCate"
     * and the second in "report", so they differ only in their last segment.
     */
    String reportCatePath = "api/common/reportCate";

    String reportPath = "api/common/report";
    String shareInfoPath = "api/common/shareInfo";

    // 优惠券路径
    String couponPath = "api/coupon/coupon";

    String putTaobaoIpInfoPath = "api/common/putTaobaoIpInfo";
    String couponTakePath = "api/coupon/take";
    String couponTakeByGameIdPath = "api/coupon/takeByGameId";

    // 动态路径
    String dynamicFindPath = "api/dynamic/find";
    String couponListPath = "api/coupon/couponList";
    String couponMinePath = "api/coupon/mine";
    String couponPushPath = "api/coupon/push";
    String couponGetPushPath = "api/coupon/getPush";
    /**
     * The last segment here is "isReceiveFirstC", which is shorter than the field name suggests.
     * Copy the literal value when you need it elsewhere, and don't rebuild it from the field name.
     */
    String isReceiveFirstCouponPath = "api/coupon/isReceiveFirstC";
    String gameCouponsPath = "api/coupon/gameCoupons";
    String checkCouponPath = "api/coupon/checkCoupon";
    String specialOrderCouponListPath = "api/coupon/getSpecialOrderCouponList";

    /**
     * From here the block mixes game, dynamic and event paths. Identify the module by the first
     * two path segments, e.g. "api/game/" or "api/event/".
     */
    String checkDownPath = "api/game/checkDown";
    String dynamicDetailPath = "api/dynamic/detail";
    String gameClassListPath = "api/game/getGameClassList";
    String debugEventPath = "api/event/debug";
    String dynamicSubmitPath = "api/dynamic/submit";
    String gameCatePath = "api/game/cate";
    String cateThemePath = "api/game/getCateTheme";
    String downloadDonePath = "api/game/downloadDone";

    // 游戏路径
    String h5GamesPath = "api/game/h5Games";
    String gameIndexPath = "api/game/index";
    String gameIndexV1Path = "api/game/index_v1";
    String rankingPath = "api/game/ranking";
    String gameSpPath = "api/game/getGameSp";
    String recommendPath = "api/game/recommend";
    String newListPath = "api/game/newList";
    String gameReadPath = "api/game/read";
    String upReadPath = "api/game/upRead";
    String submitCrackWishPath = "api/game/submitCrackWish";
    String speedUpListPath = "api/game/speedUpList";
    String subscribePath = "api/game/subscribe";
    String subscribeGamesPath = "api/game/subscribeGames";

    // 支付路径
    String payUrlPath = "pay/api/getPayUrl";
    // 游戏评分路径
    String ratingGamePath = "api/user/ratingGame";
    /**
     * This value uses a versioned top-level prefix instead of "api/", so it resolves to a
     * different route tree on the same host.
     */
    String searchIndexPath = "v2024/search/index";

    String weekWelfareIndexPath = "api/week_welfare/index";

    // 安全和索引路径
    String rsaKeyPath = "api/index/rsaKey";
    String indexExtraPath = "api/index/extra";
    /**
     * This constant and indexExtraPath end in the same segment, "extra", but sit under different
     * top-level prefixes. Choose between them by prefix. The two constants are not
     * interchangeable.
     */
    String indexExtraV2024Path = "v2024/index/extra";

    String indexPath = "api/index/index";
    String adAndCouponPath = "api/index/adAndCoupon";
    String onlineListPath = "api/index/onlineList";
    String indexNewPath = "api/index/indexNew";
    String indexV2Path = "api/index/indexV2";
    String toutiaoPath = "api/index/toutiao";
    String downActivityInfoPath = "api/index/getDownActivityInfo";
    String getAdPath = "api/index/getAd";

    String newsHotListPath = "api/news/hotList";

    String integralAppsPath = "api/integral/apps";
    String weekWelfareItemPath = "api/week_welfare/item";
    String integralInstalledAppsPath = "api/integral/installedApps";

    String newsMessagePath = "api/news/message";
    String newsIndexPath = "api/news/index";
    String newsReadPath = "api/news/read";
    String gameNewsListPath = "api/news/gameNewsList";

    // 返利路径
    String rebateGameListPath = "api/rebate/gameList";
    String rebateMyDayPayPath = "api/rebate/myDayPay";
    String rebateMinePath = "api/rebate/mine";
    String downActivityPath = "api/index/getDownActivity";
    String rebateInfoPath = "api/rebate/getRebateInfo";
    String rebateSubmitPath = "api/rebate/submit";
    String obtainAwardPath = "api/rebate/obtainAward";
    String rebateListPath = "api/rebate/getList";
    /**
     * Keep the value exactly as written, including its final segment, since the server matches the
     * path string and not the field name.
     */
    String receiveRrizePath = "api/index/receiveRrize";
    String userPaySumPath = "api/rebate/getUserPaySum";
    String submitRebatePath = "api/rebate/submitRebate";

    // SDK路径
    String payRecordListPath = "uapi/h5_sdk/payRecordList";

    String weekWelfareTakePath = "api/week_welfare/take";
    // 其他路径
    String cancelOrderPath = "pay/api/cancelOrder";
    String resourceSupportPath = "api/resource/support";
    String changeAvatarPath = "api/user/changeAvatar";

    // 主题路径
    String subjectItemsPath = "api/subject/items";

    String mailSendPath = "api/mail/send";
    String gameVideoListPath = "api/game/getVideoList";
    String subjectIndexPath = "api/subject/index";
    String serverMyListPath = "api/server/myList";

    // 其他路径
    String logInstallPath = "api/update/logInstall";
    String updateCheckPath = "api/update/check";
    String serverIndexPath = "api/server/index";

    // 用户
    String userBalancePath = "api/user/balance";
    String bindPhonePath = "api/user/bindPhone";
    String certificationPath = "api/user/certification";
    String missionRewardPath = "api/mission/reward";
    String changeInfoPath = "api/user/changeInfo";
    String logDownloadPath = "api/update/logDownload";
    // 密码更改路径
    String changePasswordPath = "api/user/changePassword";
    // 打卡路径
    String clockInPath = "api/user/clockIn";
    String adInfoPath = "api/index/adInfo";
    String activeSignPath = "api/user/activeSign";
    String checkBirthdayPath = "api/user/checkBirthday";
    String expRecordPath = "api/user/expRecord";
    String smsSendPath = "api/sms/send";
    String repairDeductGoldPath = "api/user/repairDeductGold";
    String repairSignPath = "api/user/repairSign";
    String downloadedGamePath = "api/user/downloadedGame";
    String videoListPath = "api/game/videoList";
    String favoriteGamePath = "api/user/favoriteGame";
    String videoViewRecordPath = "api/game/videoViewRecord";
    String serverRemindPath = "api/server/remind";

    /**
     * These three resource-module paths and resourceCollectPath/resourceCollectionPath all start
     * with "api/resource/". "collect" and "collection" are distinct actions that differ only in
     * their last segment.
     */
    String gameRecordListPath = "api/resource/gameRecordList";
    String gameRecordDelPath = "api/resource/gameRecordDel";
    String collStatusPath = "api/resource/collStatus";
    String favoriteGameListPath = "api/user/favoriteGameList";
    String resourceCollectPath = "api/resource/collect";
    String resourceCollectionPath = "api/resource/collection";
    String logToRecoveryPath = "api/card/logToRecovery";
    String goldRecordPath = "api/user/goldRecord";
    String followedPath = "api/user/followed";
    String homepagePath = "api/user/homepage";
    String userInfoPath = "api/user/info";
    String submitUserInfoPath = "api/user/submitUserInfo";
    String dayGoldTotalPath = "api/user/getUserDayGoldTotal";

    String myModularPath = "api/user/myModular";
    String myModularV2Path = "api/user/myModularV2";
    String downloadAddedPath = "api/game/downloadAdded";
    String infoExPath = "api/user/infoEx";
    String inviteListPath = "api/user/inviteList";
    String memIsSvipPath = "api/user/memIsSvip";
    String goldTaskPath = "api/user/goldTask";
    String commentReadStatusPath = "api/comment/commentReadStatus";
    String inviteCountPath = "api/user/inviteCount";
    String loginPath = "api/user/login";
    String inviteUsersPath = "api/user/inviteUsers";
    String registerNewPath = "api/user/registerNew";
    String messagePath = "api/user/message";
    String getUsernamePath = "api/user/getUsername";
    String payRecordPath = "api/user/payRecord";
    String ptbRecordPath = "api/user/ptbRecord";
    String checkUserInfoPath = "api/user/checkUserInfo";
    String wxLoginBindMobPath = "api/user/wxLoginBindMob";
    String restPasswordBySecurityPath = "api/user/restPasswordBySecurity";
    String resetPasswordPath = "api/user/resetPassword";
    String goldBoxPath = "api/user/getGoldBox";
    String hasMobilePath = "api/user/hasMobile";
    String userSubscribeGamesPath = "api/user/subscribeGames";
    String uploadAvatarPath = "api/user/uploadAvatar";
    String informPath = "/api/user/inform";
    String cancelTipPath = "api/user/cancelTip";
    String pushMsgReadPath = "/api/user/pushMsgRead";
    String cancelUserPath = "api/user/cancelUser";
    //游戏
    String tuijianPath = "api/game/tuijian";

    String wxUnbindPath = "api/user/wxUnbind";
    String wxBindPath = "api/user/wxBind";
    String hasPwdPath = "api/user/hasPwd";
    String imgCertificationPath = "api/user/imgCertification";
    String isPlayGamePath = "api/game/isPlayGame";
    String userSearchLikePath = "api/game/userSearchLike";

    // 小号
    String xiaohaoCreatePath = "api/xiaohao/create";
    String tradeIndexPath = "api/xiaohao/tradeIndex";
    String changeTradeStatusPath = "api/xiaohao/changeTradeStatus";
    String allPayerListPath = "api/xiaohao/allPayerList";
    String createOrderPath = "api/xiaohao/createOrder";
    String createTradePath = "api/xiaohao/createTrade";
    String myListPath = "api/xiaohao/myList";
    String xiaohaoGameListPath = "api/xiaohao/gameList";
    String editTradePath = "api/xiaohao/editTrade";
    /**
     * This field's value is "api/xiaohao/getGameList", while xiaohaoGameListPath above is
     * "api/xiaohao/gameList". The two names are easy to confuse, but they are different server
     * actions.
     */
    String getGameListPath = "api/xiaohao/getGameList";
    String getXhListPath = "api/xiaohao/getXhList";
    String myOrderListPath = "api/xiaohao/myOrderList";
    String payUrlXhPath = "api/xiaohao/payUrl";
    String myRecycleListPath = "api/xiaohao/myRecycleList";
    String changeOrderStatusPath = "api/xiaohao/changeOrderStatus";
    String myTradeListPath = "api/xiaohao/myTradeList";
    String paySumPath = "api/xiaohao/paySum";
    String changeNickNamePath = "api/xiaohao/changeNickName";
    String tradeItemPath = "api/xiaohao/tradeItem";
    String recyclePath = "api/xiaohao/recycle";
    String redeemPath = "api/xiaohao/redeem";
    String tradeListPath = "api/xiaohao/tradeList";
    String myListByCardPath = "api/xiaohao/myListByCard";
    String tradeStatusPath = "api/xiaohao/tradeStatus";
    String myListByGameIdPath = "api/xiaohao/myListByGameId";
    String orderIndexPath = "api/order/index";
    String getXiaoHaoVideoPath = "api/xiaohao/getXiaoHaoVideo";
    String orderClosePath = "api/order/close";
    String delOrderPath = "api/order/delOrder";

    // 砍刀还价
    String myBargainPath = "api/xiaohao/myBargain";
    String submitBargainPath = "api/xiaohao/submitBargain";
    String bargainListPath = "api/xiaohao/bargainList";
    String appointUserPath = "api/xiaohao/appointUser";

    // 捡漏路径
    String jianlouListPath = "api/xiaohao/jianlouList";
    String checkBargainPath = "api/xiaohao/checkBargain";
    String jianlouItemPath = "api/xiaohao/jianlouItem";
    String changeOrderStatusJLPath = "api/xiaohao/changeOrderStatusJL";
    String myOrderListJLPath = "api/xiaohao/myOrderListJL";

    // zhuanyou 路径
    String zhuanyouBalancePath = "api/zhuanyou/getBalance";
    String zhuanyouGameListPath = "api/zhuanyou/gameList";
    String zhuanyouGameListNewPath = "api/zhuanyou/gameListNew";
    String zhuanyouNewGameListNewPath = "api/zhuanyou/NewGameListNew";
    String exchangeListPath = "api/gold_exchange/exchangeList";


    // 更多路径
    String upgradePath = "api/game/upgrade";
    String zhuanyouRulesPath = "api/zhuanyou/rules";
    String recordRmbPath = "api/zhuanyou/recordRmb";
    String zhuanyouSubmitPath = "api/zhuanyou/submit";
    String zydExchangePath = "api/zhuanyou/zydExchange";
    String zyCouponPath = "api/zhuanyou/zyCoupon";
    String gameCardPath = "api/zhuanyou/GameCard";
    String signWatchAddPointsPath = "api/watch_log/signWatchAddPoints";
    String addWatchLogPath = "api/watch_log/addWatchLog";

    // 幸运大转盘
    String goldDialListPath = "api/gold_dial/goldDialList";
    String goldDialRafflePath = "api/gold_dial/raffle";
    String zeroGamePath = "api/game/zeroGame";
    String qqLoginPath = "api/user/qqLogin";

    // 更多路径
    String goldExchangeRafflePath = "api/gold_exchange/raffle";
    String gameCollectPath = "api/collect/gameCollect";
    String addGameRecommendPath = "api/game/addGameRecommend";
    String getRecommendListPath = "api/game/getRecommendList";
    String getRecommendInfoPath = "api/game/getRecommendInfo";
    String getRecommendDraftPath = "api/game/getRecommendDraft";

    // 内部测试路径
    String internalTestListPath = "api/internal_test/getList";
    String recommendThumbPath = "api/game/recommendThumb";
    String zhuanyouRecordPath = "api/zhuanyou/record";
    String getTestMemListPath = "api/internal_test/getTestMemList";
    String clickHotWordPath = "api/game/clickHotWord";
    String getTextCouponPath = "api/internal_test/getTextCoupon";
    String participateTestPath = "api/internal_test/participateTest";
    String trialPlayIndexPath = "api/trial_play/index";
    String trialPlayDetailPath = "api/trial_play/detail";
    String trialPlayTakeRewardPath = "api/trial_play/takeReward";
    String trialPlayTakePath = "api/trial_play/take";
    String statisticsBannerPath = "api/statistics/banner";
    String statisticsToutiaoPath = "api/statistics/toutiao";
    String infoPackageCatePath = "api/info_package/cate";
    String infoPackageNewsListPath = "api/info_package/newsList";
    String tabUpRankingPath = "api/game/tabUpRanking";
    String takeByFirstCouponPath = "web/coupon/takeByFirstCoupon";

    // 主游戏
    String mainGameDetailPath = "api/main_game/detail";
    String infoDetailPath = "api/info_package/infoDetail";
    String infoListPath = "api/info_package/infoList";
    String newsDetailPath = "api/info_package/newsDetail";
    String mainGameIndexPath = "api/main_game/index";
    String tagSetPath = "api/main_game/tagSet";
    String mainGameNewsListPath = "api/main_game/newsList";
    String addGoldPath = "api/main_game/addGold";
    String welfarePath = "api/main_game/welfare";
    String polishPath = "api/xiaohao/polish";
    String getFirstCouponAjaxPath = "web/coupon/getFirstCouponAjax";
    String tweetsGamePath = "api/game/tweetsGame";
    String feedbackReadPath = "web/feedback/feedbackRead";
    String webInformPath = "web/feedback/inform";

    // 回归用户路径
    String isRegressionV1Path = "api/user/isRegressionV1";
    String indexInfoPath = "api/user/indexInfo";
    String takeRegressionV1Path = "api/user/takeRegressionV1";
    String getUpCommentPath = "api/user/getUpComment";
    String getUpGameListPath = "api/user/getUpGameList";
    String getFocusUpPath = "api/user/getFocusUp";
    String focusUserPath = "api/user/focusUser";
    String getFocusUpGamePath = "api/user/getFocusUpGame";
    String changeOpenIndexPath = "api/user/changeOpenIndex";
    String collectionUpGamePath = "api/game/collectionUpGame";
    String submitCrackWishWebPath = "api/game/submitCrackWish";

    // App相关路径
    String upApkPath = "h5/apk/upAPk";
    String upGamePath = "api/user/upGame";
    String getUpCatePath = "api/game/getUpCate";
    String getSelfUpGamePath = "api/user/getSelfUpGame";
    String upGameEvaluatePath = "api/game/upGameEvaluate";
    String upGameIndexPath = "api/game/upGameIndex";
    String getUpCollectInfoPath = "api/collect/getUpCollectInfo";
    String getUpCollectListPath = "api/collect/getUpCollectList";
    String upSpMorePath = "api/game/upSpMore";
    /**
     * This is the first of many "cwb/" paths. These form a separate top-level route tree with
     * subfolders such as "index", "speed_game", "zxw", "bt_game", "online_game" and "up".
     */
    String cwbIndexPath = "cwb/index/index";
    String getUnreadCountPath = "api/comment/getUnreadCount";

    // 评论相关路径
    String setCommentReadPath = "api/comment/setCommentRead";
    String getGameBenefitsListPath = "api/game/getGameBenefitsList";
    String addGameQAPath = "api/game/addGameQA";
    String getItemSpPath = "cwb/index/getItemSp";
    String newGameListV2Path = "api/game/newGameListV2";
    String collectionGamePath = "api/collect/collectionGame";
    String speedGameIndexPath = "cwb/speed_game/index";
    String zxwIndexPath = "cwb/zxw/index";
    String btRankTabPath = "cwb/bt_game/rankTab";
    String editTradePricePath = "api/xiaohao/editTradePrice";
    String btRankListPath = "cwb/bt_game/rankList";
    String onlineGameIndexPath = "cwb/online_game/index";
    String getTopTabPath = "v2024/index/getTopTab";
    String onlineNewPath = "cwb/online_game/onlineNew";
    String indexGameListPath = "cwb/index/gameList";
    String gameScreenListPath = "cwb/index/gameScreenList";
    String zxwTopListPath = "cwb/zxw/topList";
    String onlineSubscribeGamesPath = "cwb/online_game/subscribeGames";
    String getPlayedCardListPath = "api/card/getPlayedCardList";
    String onlineCardPath = "cwb/online_game/card";
    String registerPath = "api/user/register";
    String onlineCardListPath = "cwb/online_game/cardList";
    String newGameListPath = "cwb/index/newGameList";
    String onlineCouponPath = "cwb/online_game/coupon";
    String delDraftPath = "api/comment/delDraft";
    String gameLibraryPath = "cwb/index/gameLibrary";
    String webRankingPath = "api/game/webRanking";
    String collectGameListPath = "api/collect/getGameList";
    String getUpOwnerGamePath = "api/game/getUpOwnerGame";
    String upListPath = "cwb/up/upList";
    String upTabListPath = "cwb/up/tabList";
    String getSameNameGamePath = "api/game/getSameNameGame";
    String blockUserPath = "api/user/blockUser";
    String getFrequentGamesPath = "cwb/index/getFrequentGames";
    String saveDraftPath = "api/comment/saveDraft";
    String qqGamePath = "cwb/index/qqGame";

    // 沙盒相关
    String sandboxInitPath = "api/Sandbox/init";
    String welfareCenterPath = "cwb/index/welfareCenter";
    String sandboxLastSdkPath = "api/Sandbox/getLastSdk";
    String sandboxFloatWindowSdkPath = "api/Sandbox/getFloatWindowSdk";
    String qqGameRecommendPath = "cwb/index/qqGameRecommend";
    String qqGameFcmPath = "api/game/qqGameFCM";
    String upQQMiniGameAuthKeyPath = "api/game/upQQMiniGameAuthKey";
    String submitTrackingDevicePath = "api/user/submitTrackingDevice";
    String boutiqueOnlineGamesPath = "cwb/index/boutiqueOnlineGames";
    String getCateClassPath = "cwb/index/getCateClass";

    // H5页面URL
    class WebPageUrls {
        /**
         * This method uses the API base instead of the H5 base used by most other methods in this
         * class. Its result moves only when the API base setting changes.
         */
        public static String getHjgfUrl() {
            return UrlConfig.getInstance().getApiUrl() + "html/hjgf";
        }

        /**
         * This method also uses the API base. The result is the API base followed by
         * "h5/apk/upAgreement".
         */
        public static String getUpAgreementUrl() {
            return UrlConfig.getInstance().getApiUrl() + "h5/apk/upAgreement";
        }

        /**
         * This method returns a fixed absolute address and never reads UrlConfig, so changes to
         * the configured bases have no effect on it.
         */
        public static String getThirdSdkUrl() {
            return "https://h5.gamebox.example/html/thirdSdk";
        }

        /**
         * Every other method in this class calls this one, unqualified, to get its prefix. A
         * static call from inside the nested class resolves to this class's own getBaseUrl, not to
         * the same-named method in MiscPageUrls or FloatBoxUrls.
         */
        public static String getBaseUrl() {
            return UrlConfig.getInstance().getH5Url();
        }

        /**
         * The suffix is joined from single-character literals into a fixed tail of two path
         * segments. It starts with a slash, so callers append it straight after a segment without
         * adding a separator. Exactly six methods here use it: agreement, privacy, weixin,
         * disclaimer, license and custody.
         */
        public static String getPathSuffix() {
            return "/" + "c" + "/" + "j" + "3" + "i" + "0" + "0";
        }

        /**
         * The result is the H5 base, then "html", a slash, "agreement" and the fixed suffix. For
         * example, a base ending in "/" gives base + "html/agreement" + suffix. The parts are
         * split only as literals, and the result is the same as joining "html/agreement" in one
         * piece.
         */
        public static String getAgreementUrl() {
            return getBaseUrl() + "html" + "/" + "agreement" + getPathSuffix();
        }

        /**
         * This method follows the same shape as getAgreementUrl, with "html/privacy" in place of
         * the agreement segment and the same suffix after it.
         */
        public static String getPrivacyUrl() {
            return getBaseUrl() + "html/privacy" + getPathSuffix();
        }

        public static String getGameQuestionUrl() {
            return getBaseUrl() + "h5/html/gameQuestion";
        }

        public static String getFeedbackUrl() {
            return getBaseUrl() + "h5/html/feedback";
        }


        public static String getNewcomerUrl() {
            return getBaseUrl() + "h5/mission/newcomer";
        }

        public static String getZyExplainUrl() {
            return getBaseUrl() + "h5/zhuanyou/zyExplain";
        }

        public static String getRequiteUrl() {
            return getBaseUrl() + "h5/requite/index";
        }

        /**
         * These four help pages use an "api/html/" path but still take the H5 base, not the API
         * base. Moving the H5 host would move them too.
         */
        public static String getPayHelpUrl() {
            return getBaseUrl() + "api/html/payHelp";
        }

        public static String getGoldHelpUrl() {
            return getBaseUrl() + "api/html/gold_help";
        }

        public static String getPtbHelpUrl() {
            return getBaseUrl() + "api/html/ptb_help";
        }

        public static String getExpHelpUrl() {
            return getBaseUrl() + "api/html/expHelp";
        }

        public static String getMissionIndexUrl() {
            return getBaseUrl() + "h5/mission/index";
        }

        public static String getDailyMissionUrl() {
            return getBaseUrl() + "h5/mission/daily";
        }

        public static String getAchievementUrl() {
            return getBaseUrl() + "h5/mission/achievement";
        }

        /**
         * This is the only "h5/" page in this class that appends the fixed suffix, placing it
         * after "h5/weixin/index".
         */
        public static String getWeixinUrl() {
            return getBaseUrl() + "h5/weixin/index" + getPathSuffix();
        }

        public static String getTradeExplainUrl() {
            return getBaseUrl() + "h5/html/tradeexplain";
        }

        public static String getZyDetailUrl() {
            return getBaseUrl() + "h5/zhuanyou/zyDetail";
        }

        public static String getShareActivityUrl() {
            return getBaseUrl() + "h5/html/shareActivity";
        }

        /**
         * The disclaimer, license and custody pages share one pattern: the H5 base, then "html/"
         * plus a name, then the fixed suffix. For example, this method returns base +
         * "html/disclaimer" + suffix.
         */
        public static String getDisclaimerUrl() {
            return getBaseUrl() + "html/disclaimer" + getPathSuffix();
        }

        public static String getLicenseUrl() {
            return getBaseUrl() + "html/license" + getPathSuffix();
        }

        public static String getCustodyUrl() {
            return getBaseUrl() + "html/custody" + getPathSuffix();
        }

        public static String getCouponExplainUrl() {
            return getBaseUrl() + "h5/html/couponExplain";
        }

        public static String getUseGuideUrl() {
            return getBaseUrl() + "h5/html/useGuide";
        }

        public static String getReportUrl() {
            return getBaseUrl() + "h5/comment/report";
        }

        public static String getStandardUrl() {
            return getBaseUrl() + "h5/comment/standard";
        }

        public static String getComplainFeedbackUrl() {
            return getBaseUrl() + "h5/html/complainfeedback";
        }

        public static String getApkIndexUrl() {
            return getBaseUrl() + "h5/apk/index";
        }

        public static String getFirstChargeUrl() {
            return getBaseUrl() + "h5/firstcharge/index";
        }

        public static String getGameCardUrl() {
            return getBaseUrl() + "h5/game_card/index";
        }

        public static String getGameRecommendUrl() {
            return getBaseUrl() + "h5/game_recommend/index";
        }

        public static String getZyShowUrl() {
            return getBaseUrl() + "h5/zhuanyou/zyShow";
        }
    }

    /**
     * Builds addresses in the game front end from the game base URL. Most of them add a "#/"
     * fragment route, and that fragment is not sent to the server in the HTTP request.
     */
    class MiscPageUrls {
        public static String getBaseUrl() {
            return UrlConfig.getInstance().getGameUrl();
        }

        /**
         * The result is the game base followed by "#/welfare". If the base already holds a
         * fragment, the second "#" would become part of that fragment.
         */
        public static String getWelfareUrl() {
            return getBaseUrl() + "#/welfare";
        }

        public static String getGoldCoinUrl() {
            return getBaseUrl() + "#/gold_coin";
        }

        /**
         * This method shares its name with WebPageUrls.getFeedbackUrl but returns a fragment route
         * on the game base, not an H5 page. Call it through the class name to get the intended
         * one.
         */
        public static String getFeedbackUrl() {
            return getBaseUrl() + "#/feedback";
        }

        public static String getComplaintUrl() {
            return getBaseUrl() + "#/my_complaint";
        }

        /**
         * This is the only method in this class that uses the API base instead of the game base,
         * so it is not affected by getBaseUrl here.
         */
        public static String getCaptchaUrl() {
            return UrlConfig.getInstance().getApiUrl() + "h5/html/captcha";
        }

        /**
         * The result is the game base plus the "#/kefu" fragment. It is handled by the page at the
         * game base, so the server sees only the base path.
         */
        public static String getKefuUrl() {
            return getBaseUrl() + "#/kefu";
        }
    }

    /**
     * Builds float-box page addresses from the user base URL. Each path sits under
     * "float.php/float/box/", and most end in ".html".
     */
    class FloatBoxUrls {
        public static String getBaseUrl() {
            return UrlConfig.getInstance().getUserUrl();
        }

        public static String getGoldCoinDetailUrl() {
            return getBaseUrl() + "float.php/float/box/goldcoin_detail.html";
        }

        public static String getRenewUrl() {
            return getBaseUrl() + "float.php/float/box/renew.html";
        }

        /**
         * This address already carries a query string, "?isNew=1", so any extra parameter must be
         * added with "&" and not "?".
         */
        public static String getPlatCoinUrl() {
            return getBaseUrl() + "float.php/float/box/platcoin.html?isNew=1";
        }

        public static String getSvipUrl() {
            return getBaseUrl() + "float.php/float/box/svip.html";
        }

        public static String getSvipPayUrl() {
            return getBaseUrl() + "float.php/float/box/svipPay.html";
        }

        public static String getRebateGuideUrl() {
            return getBaseUrl() + "float.php/float/box/rebate_guide.html";
        }

        public static String getPlatCoinDetailUrl() {
            return getBaseUrl() + "float.php/float/box/platcoin_detail.html";
        }

        /**
         * Unlike its neighbours, this path has no ".html" ending. The result is the user base
         * followed by "float.php/float/box/app_invite_register".
         */
        public static String getAppInviteRegisterUrl() {
            return getBaseUrl() + "float.php/float/box/app_invite_register";
        }
    }

    // 首页
    String getCateListPath="cwb/index/getCateList";

    /**
     * The constants from here on use "=" without spaces, and several use the versioned top-level
     * prefix, e.g. the popup, beginner and simulator groups.
     */
    String getPopOrderPath="v2024/index/getPopOrder";

    String taskCollectionPath="v2024/beginner/taskCollection";
    String activeSignSevenPath="v2024/beginner/activeSignSeven";
    String popcloseLogPath="v2024/index/popcloseLog";

    String cateForTradePath="api/game/cateForTrade";
    String btGameIndexPath="cwb/bt_game/index";
    String getCateOtherCatePath="cwb/index/getCateOtherCate";
    String searchPath="cwb/index/search";

    String getAllCatePath="cwb/index/getAllCate";

    String getCateGamePath="cwb/index/getCateGame";
    String newCateGamePath="cwb/index/newCateGame";
    String getSearchHotDataPath="cwb/index/getSearchHotData";
    String getCPOtherGamePath="api/game/getCPOtherGame";

    String getGameAlbumPath="api/game/getGameAlbum";

    String getGameCollectPath="api/game/getGameCollect";
    String buyGameInfoPath="api/game/buyGameInfo";
    String createBuyGameOrderPath="api/game/createBuyGameOrder";

    String getSignInPrizePath="api/game_sign_in/getSignInPrize";
    String getTaskPath="api/bounty_task/getTask";

    /**
     * This order-status path is under "web/game_pay/", not "pay/api/" like payUrlPath. The two
     * belong to separate route trees.
     */
    String getOrderStatusPath="web/game_pay/getOrderStatus";
    String getOpeningAccountCatePath="api/xiaohao/getOpeningAccountCate";
    String getOpeningAccountPath="api/xiaohao/getOpeningAccount";
    String getTaskRewardPath="api/bounty_task/getTaskReward";
    String purchaseOpeningAccountPath="api/xiaohao/purchaseOpeningAccount";

    String getMemGet648CardLogPath="api/card/getMemGet648CardLog";

    String signInIndexPath="api/game_sign_in/index";
    String getMy648CardListPath="api/card/getMy648CardList";

    String submitHwMediumPath="api/medium/submitHwMedium";
    String supplySignPath="api/game_sign_in/supplySign";
    String submitMediumActivityPath="api/medium/submitMediumActivity";

    String getToolCatePath="cwb/online_game/getToolCate";
    String getMiniGamePath="cwb/index/getMiniGame";
    String getSpIndexDataPath="cwb/index/getSpIndexData";
    String bindEmailPath="api/user/bindEmail";
    String replaceEmailPath="api/user/replaceEmail";
    String cloudMountedListPath="api/cloud_mounted/list";
    String newUserPath="api/user/newUser";
    String getGameActPath="api/game/getGameAct";

    String repeatCheckPath="api/update/repeatCheck";
    String regByEmailInfoPath="api/user/regByEmailInfo";
    String buyFreePath="api/cloud_mounted/buyFree";
    String indexAdPath="api/index/ad";
    String cloudFaqPath="api/cloud_mounted/faq";
    String chooseGamePath="api/cloud_mounted/chooseGame";
    String outLinePath="api/cloud_mounted/outLine";
    String updateNamePath="api/cloud_mounted/updateName";
    String cloudLoadPagePath="api/cloud_mounted/loadPage";
    String appOperatePath="api/cloud_mounted/appOperate";
    String weChatGameReportClickPath="api/game/getWeChatGameReportClick";
    String screenshotPath="api/cloud_mounted/screenshot";
    String uninstallAppPath="api/cloud_mounted/uninstallApp";
    String toolBoxPath="api/game/toolBox";

    String popUpIndexPath="v2024/beginner/popUpIndex";
    String popUpCoupListPath="v2024/beginner/popUpCoupList";
    String popUpExpansionPath="v2024/beginner/popUpExpansion";
    String receiveNewCouponPath="v2024/beginner/receiveNewCoupon";

    String popUp648GamePath="v2024/beginner/popUp648Game";

    String simulatorInitPath="v2024/simulator/init";
    String simulatorCateGameListPath="v2024/simulator/getCateGameList";
    String splitCouponLogPath="api/coupon/getSplitCouponLog";
    String delCheatCodePath="v2024/simulator/delCheatCode";
    String saveCheatCodePath="v2024/simulator/saveCheatCode";
    String getGameClassIdPath="api/game/getGameClassId";
    String simulatorIndexPath="v2024/simulator/index";
    String getDraftListPath="api/comment/getDraftList";
    String equipDetailPath="api/cloud_mounted/equipDetail";
    String setPasswordPath="api/user/setPassword";
    String btUpListPath="api/game/btUpList";
    String getCateBySearchPath="api/game/getCateBySearch";
    String modGameListPath="api/game/modGameList";
    String setSecurityPath="api/user/setSecurity";
    String changeInfoExPath="api/user/changeInfoEx";
    String titleHintsPath="api/game/titleHints";
    String getSignInListPath="api/game_sign_in/getSignInList";
    String getOpeningAccountLogPath="api/xiaohao/getOpeningAccountLog";
    String beginnerActiveSignPath="v2024/beginner/activeSign";
    String cancelBargainPath="api/xiaohao/cancelBargain";
    String equipListPath="api/cloud_mounted/equipList";
    String hideDiscountsPath="web/svip/hideDiscounts";
    String myWonListPath="api/gold_dial/myWonList";

    String updateGameVerPath="api/cloud_mounted/updateGameVer";
    String featuredCollectPath="cwb/index/getFeaturedCollect";

    String gameQaListPath="api/game/gameQaList";
    String gameQaDetailPath="api/game/gameQaDetail";

    String myGameQaPath="api/game/myGameQa";
    String get648CardListPath="api/card/get648CardList";
    String unbindPhonePath="api/user/unbindPhone";
    String createOrderJLPath="api/xiaohao/createOrderJL";
    String gameNewListPath="api/game/newGameList";
    String wxLoginPath="api/user/wxLogin";
    String mainGameInfoPath="api/main_game/gameInfo";
    String xiaohaoManagePath="api/xiaohao/manage";

    String simulatorNewGameListPath="v2024/simulator/getNewGameList";
    String searchHotKeyPath="api/search/getHotKey";
    String permissionInfoPath="api/game/getPermissionInfo";

    String changeRecycleStatusPath="api/xiaohao/changeRecycleStatus";

    String tpListPath="api/game/tpList";
    String followPath="api/user/follow";
}
