/*
 * Models a game entry as Gson maps it from JSON: dozens of scalar fields, nested beans, further
 * BeanGame objects for grouped lists, and inner types for tags, prices, pictures, video and
 * uploader info. Besides plain getters and setters it carries a viewType that picks how a list row
 * is drawn. The five set...AndViewType methods each store one payload and stamp the matching
 * constant from 1001 to 1005, while view_type from JSON or setViewType can also set it directly.
 * Fields absent from the JSON keep Java defaults (null, 0 or false), except extraTag, which starts
 * as an empty list.
 */
package com.a3733.gamebox.bean;

import android.text.Spanned;

import com.a3733.cwbgamebox.bean.SimulatorConfigBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-null field, so each bean referenced here must be
 * serializable whenever it is set; every nested type declared below implements Serializable.
 */
public class BeanGame extends BeanStatistics implements Serializable {
    @SerializedName("activity")
    private Spanned activity;
    /**
     * add_sandbox is an int flag that reads 0 when the key is absent, and setAddSandbox can change
     * it after parsing.
     */
    @SerializedName("add_sandbox")
    private int addSandbox;
    @SerializedName("app_id")
    private String appId;
    /**
     * app_md5 and license_md5 are stored as received, with no format check here, and both have
     * setters so code can replace them later.
     */
    @SerializedName("app_md5")
    private String appMd5;
    /**
     * app_tag stays null when the key is missing, unlike extra_tag below, so callers must
     * null-check it before iterating.
     */
    @SerializedName("app_tag")
    private List<BeanGame.AppTagBean> appTag;
    /**
     * Counts such as card_count, coupon_num, server_count and subscribe_num are ints, and an
     * absent key reads as 0, so 0 cannot tell a missing value from a real zero.
     */
    @SerializedName("card_count")
    private int cardCount;
    @SerializedName("cate")
    private String cate;
    @SerializedName("characteristic")
    private String characteristic;
    @SerializedName("classid")
    private String classid;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("coupon_num")
    private int couponNum;
    @SerializedName("cp_txt")
    private String cpTxt;
    /**
     * dis_xh_trade is an int flag with only a getter; it is 0 unless the JSON sends a value.
     */
    @SerializedName("dis_xh_trade")
    private int disXhTrade;
    /**
     * Discount-like values (discount, first_discount, raw_discount, gold_discount) are strings, so
     * any comparison or arithmetic must parse them first and cope with null or non-numeric text.
     */
    @SerializedName("discount")
    private String discount;
    @SerializedName("down_a")
    private String downA;
    @SerializedName("download_from")
    private int downloadFrom;
    /**
     * Starts as an empty list so that getExtraTag returns non-null when the JSON lacks extra_tag.
     * Gson builds this class through its no-arg constructor, which runs this initialiser, but an
     * explicit null for the key still overwrites it.
     */
    @SerializedName("extra_tag")
    private List<BeanGame.AppTagBean> extraTag = new ArrayList<>();
    @SerializedName("features")
    private String features;
    @SerializedName("first_discount")
    private String firstDiscount;
    @SerializedName("first_pay_rebate")
    private String firstPayRebate;
    /**
     * Keeps the JSON key's underscore name, and its getter getGame_label follows that spelling.
     */
    @SerializedName("game_label")
    private List<BeanGameLabel> game_label;
    @SerializedName("gm_url")
    private String gmUrl;
    /**
     * The key is camelCase, unlike the rest, so the JSON must send exactly h5Url for it to be
     * filled.
     */
    @SerializedName("h5Url")
    private String h5Url;
    /**
     * The game id is a string and has a setter, so code can assign it when building an entry
     * without JSON.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("is_accelerate")
    private int isAccelerate;
    /**
     * A boolean read through getIsSandboxOpen rather than an is-prefixed getter; it is false when
     * absent.
     */
    @SerializedName("is_sandbox_open")
    private boolean isSandboxOpen;
    @SerializedName("license_md5")
    private String licenseMd5;
    @SerializedName("main_title")
    private String mainTitle;
    @SerializedName("mod_game_statement")
    private String modGameStatement;
    @SerializedName("morepic")
    private BeanGame.MorepicBean morepic;
    /**
     * A list of lists, where each inner list is one group of BeanNews, so the JSON value must be
     * an array of arrays or parsing of this field fails.
     */
    @SerializedName("news_groups")
    private List<List<BeanNews>> newsGroups;
    /**
     * Times come in several forms here: newstime and news_time_string as text and news_time_stamp
     * as a long. Only newstime can be set after parsing.
     */
    @SerializedName("news_time_string")
    private String newsTimeString;
    @SerializedName("newstext")
    private String newstext;
    @SerializedName("newstime")
    private String newstime;
    @SerializedName("other_cate")
    private List<DetailTypeBean> otherCate;
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("pay_rebate")
    private String payRebate;
    @SerializedName("qq_qun")
    private String qqQun;
    /**
     * A single AppTagBean, unlike the app_tag and extra_tag lists, and null when the key is
     * absent.
     */
    @SerializedName("ranking_tag")
    private BeanGame.AppTagBean rankingTag;
    @SerializedName("rating")
    private BeanRating rating;
    @SerializedName("raw_discount")
    private String rawDiscount;
    @SerializedName("raw_small_text")
    private String rawSmallText;
    /**
     * screen_orientation is an int that reads 0 when absent; no setter exists, so only parsing
     * sets it.
     */
    @SerializedName("screen_orientation")
    private int screenOrientation;
    @SerializedName("server_count")
    private int serverCount;
    @SerializedName("service_date")
    private String serviceDate;
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_url")
    private String shareUrl;
    /**
     * Set from simulator_info or later through setSimulatorInfo; it stays null when neither
     * happens.
     */
    @SerializedName("simulator_info")
    private SimulatorConfigBean.InfoBean simulatorInfo;
    @SerializedName("size_a")
    private String sizeA;
    @SerializedName("smalltext")
    private String smalltext;
    /**
     * start_time is an int, while its text form sits in start_time_string. A JSON number outside
     * the int range makes Gson's parse fail, unlike news_time_stamp and true_time, which are
     * longs.
     */
    @SerializedName("start_time")
    private int startTime;
    @SerializedName("start_time_string")
    private String startTimeString;
    @SerializedName("state")
    private String state;
    @SerializedName("subscribe_num")
    private int subscribeNum;
    @SerializedName("subscribe_welfare")
    private String subscribeWelfare;
    @SerializedName("sum_worth")
    private String sumWorth;
    @SerializedName("support_cwk")
    private int supportCwk;
    @SerializedName("tag_name")
    private String tagName;
    @SerializedName("text1")
    private String text1;
    @SerializedName("text2")
    private String text2;
    @SerializedName("title")
    private String title;
    @SerializedName("titleimg")
    private String titleimg;
    @SerializedName("titlepic")
    private String titlepic;
    @SerializedName("totaldown")
    private String totaldown;
    /**
     * type is a list of strings, so the JSON value must be an array even when it holds one entry.
     */
    @SerializedName("type")
    private List<String> type;
    @SerializedName("up_info")
    private UpInfo upInfo;
    @SerializedName("update_content")
    private String updateContent;
    @SerializedName("use_gold_pay")
    private int useGoldPay;
    @SerializedName("version")
    private String version;
    @SerializedName("version_code")
    private String versionCode;
    @SerializedName("video")
    private BeanGame.VideoBean video;
    @SerializedName("video_thumb")
    private String videoThumb;
    @SerializedName("video_url")
    private String videoUrl;
    /**
     * Selects the row layout. It is set by view_type in JSON, by setViewType, or by the
     * set...AndViewType helpers, and whichever runs last wins. With no key and no call it stays 0,
     * which matches none of the five constants.
     */
    @SerializedName("view_type")
    private int viewType;
    @SerializedName("vip_content")
    private String vipContent;
    /**
     * Each entry pairs a title with a price string; the list is null when vip_price is absent.
     */
    @SerializedName("vip_price")
    private List<BeanGame.BeanVipPrice> vipPrice;
    @SerializedName("yxftitle")
    private String yxftitle;
    /**
     * can_speedup2 has its own key and is separate from can_speedup below; neither is derived from
     * the other, and only can_speedup has a setter.
     */
    @SerializedName("can_speedup2")
    private boolean canSpeedup2;
    @SerializedName("favorite")
    private boolean favorite;
    @SerializedName("has_coupon")
    private boolean hasCoupon;
    @SerializedName("need_pay")
    private boolean needPay;
    /**
     * select and favorite have setters, so code can flip them after parsing without touching any
     * other field.
     */
    @SerializedName("select")
    private boolean select;
    /**
     * The getter for uc_dl is named isUcDl but returns this int, so a missing key gives 0 rather
     * than false.
     */
    @SerializedName("uc_dl")
    private int ucDl;
    /**
     * tabAction, recentDl, gridAction, recommendGame and hotActivity are the payloads paired with
     * the view-type constants. The set...AndViewType helpers fill them and set viewType together,
     * while Gson fills them from their keys and leaves viewType as it was parsed.
     */
    @SerializedName("tab_action")
    private List<BeanAction> tabAction;
    @SerializedName("recent_dl")
    private List<BeanRecentDl> recentDl;
    @SerializedName("grid_action")
    private List<BeanAction> gridAction;
    @SerializedName("recommend_game")
    private boolean recommendGame;
    @SerializedName("hot_activity")
    private List<BeanAction> hotActivity;
    @SerializedName("toutiao")
    private List<BeanToutiao> toutiao;
    @SerializedName("can_rebate")
    private boolean canRebate;
    @SerializedName("can_speedup")
    private boolean canSpeedup;
    /**
     * gameList and game both hold BeanGame objects, so parsing and serialization descend into
     * them. setGameList and setHeaderTitle let code assemble such a nested entry without JSON.
     */
    @SerializedName("game_list")
    private List<BeanGame> gameList;
    @SerializedName("header_title")
    private String headerTitle;
    @SerializedName("age_appropriate")
    private String ageAppropriate;
    /**
     * cloud_status is an int, 0 when absent, with its text in cloud_txt.
     */
    @SerializedName("cloud_status")
    private int cloudStatus;
    @SerializedName("game_server")
    private String gameServer;
    @SerializedName("new_cate_list")
    private List<BeanGame.AppCateBean> newCateList;
    @SerializedName("not_null_title")
    private String notNullTitle;
    @SerializedName("gold_discount")
    private String goldDiscount;
    @SerializedName("gold_discount_text")
    private String goldDiscountText;
    /**
     * google_set, spread_set and video_set are int flags, each followed by related id or title and
     * url strings. The ints read 0 and the strings null when their keys are absent.
     */
    @SerializedName("google_set")
    private int googleSet;
    @SerializedName("google_set_class_id")
    private String googleSetClassId;
    @SerializedName("google_set_id")
    private String googleSetId;
    /**
     * A boolean read through getIs648 and writable through setIs648.
     */
    @SerializedName("is648")
    private boolean is648;
    @SerializedName("is_content_show")
    private int isContentShow;
    @SerializedName("is_record_info_show")
    private int isRecordInfoShow;
    @SerializedName("networking_text")
    private String networkingText;
    @SerializedName("news_time_stamp")
    private long newsTimeStamp;
    @SerializedName("original_newstext")
    private String originalNewstext;
    /**
     * Keeps the JSON key's underscore spelling, which its getter getPrivacy_url repeats.
     */
    @SerializedName("privacy_url")
    private String privacy_url;
    @SerializedName("property")
    private String property;
    @SerializedName("record_number_info")
    private String recordNumberInfo;
    @SerializedName("server_date_str")
    private String serverDateStr;
    @SerializedName("spread_set")
    private int spreadSet;
    @SerializedName("spread_set_class_id")
    private String spreadSetClassId;
    @SerializedName("spread_set_id")
    private String spreadSetId;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("video_set")
    private int videoSet;
    @SerializedName("video_set_title")
    private String videoSetTitle;
    @SerializedName("video_set_url")
    private String videoSetUrl;
    @SerializedName("we_chat_id")
    private String weChatId;
    /**
     * from is an int with a setter, so code can overwrite the parsed value.
     */
    @SerializedName("from")
    private int from;
    @SerializedName("game")
    private BeanGame game;
    @SerializedName("online_time")
    private String onlineTime;
    /**
     * true_time is a long, paired with a preformatted string in true_time_format.
     */
    @SerializedName("true_time")
    private long trueTime;
    @SerializedName("true_time_format")
    private String trueTimeFormat;
    @SerializedName("cloud_txt")
    private String cloudTxt;

    /**
     * View-type codes for list rows. They start at 1001, so the default 0 of an unset viewType
     * matches none of them.
     */
    public static final int VIEW_TYPE_TAB_ACTION = 1001;
    public static final int VIEW_TYPE_RECENT_DL = 1002;
    public static final int VIEW_TYPE_GRID_ACTION = 1003;
    public static final int VIEW_TYPE_RECOMMEND_GAME = 1004;
    public static final int VIEW_TYPE_HOT_ACTIVITY = 1005;

    /**
     * Stores the list and sets viewType to 1001 in one call. The other payload fields are not
     * cleared, so an earlier gridAction, for example, stays set but no longer matches viewType.
     */
    public void setTabActionAndViewType(List<BeanAction> tabAction) {
        this.tabAction = tabAction;
        this.viewType = VIEW_TYPE_TAB_ACTION;
    }

    /**
     * Same pattern with code 1002; the list is stored as given, including null.
     */
    public void setRecentDlAndViewType(List<BeanRecentDl> recentDl) {
        this.recentDl = recentDl;
        this.viewType = VIEW_TYPE_RECENT_DL;
    }

    /**
     * Same pattern with code 1003.
     */
    public void setGridActionAndViewType(List<BeanAction> gridAction) {
        this.gridAction = gridAction;
        this.viewType = VIEW_TYPE_GRID_ACTION;
    }

    /**
     * Unlike the other helpers this takes a boolean, and setRecommendGameAndViewType(false) still
     * switches viewType to 1004.
     */
    public void setRecommendGameAndViewType(boolean recommendGame) {
        this.recommendGame = recommendGame;
        this.viewType = VIEW_TYPE_RECOMMEND_GAME;
    }

    /**
     * Same pattern with code 1005.
     */
    public void setHotActivityAndViewType(List<BeanAction> hotActivity) {
        this.hotActivity = hotActivity;
        this.viewType = VIEW_TYPE_HOT_ACTIVITY;
    }

    public Spanned getActivity() {
        return activity;
    }

    public int getAddSandbox() {
        return addSandbox;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public List<BeanGame.AppTagBean> getAppTag() {
        return appTag;
    }

    public int getCardCount() {
        return cardCount;
    }

    public String getCate() {
        return cate;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClassid() {
        return classid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public String getCpTxt() {
        return cpTxt;
    }

    public int getDisXhTrade() {
        return disXhTrade;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDownA() {
        return downA;
    }

    public int getDownloadFrom() {
        return downloadFrom;
    }

    public void setDownloadFrom(int downloadFrom) {
        this.downloadFrom = downloadFrom;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this object's
     * tags.
     */
    public List<BeanGame.AppTagBean> getExtraTag() {
        return extraTag;
    }

    public String getFeatures() {
        return features;
    }

    public String getFirstDiscount() {
        return firstDiscount;
    }

    public String getFirstPayRebate() {
        return firstPayRebate;
    }

    public List<BeanGameLabel> getGame_label() {
        return game_label;
    }

    public String getGmUrl() {
        return gmUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getIsAccelerate() {
        return isAccelerate;
    }

    public boolean getIsSandboxOpen() {
        return isSandboxOpen;
    }

    public String getLicenseMd5() {
        return licenseMd5;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getModGameStatement() {
        return modGameStatement;
    }

    public BeanGame.MorepicBean getMorepic() {
        return morepic;
    }

    public List<List<BeanNews>> getNewsGroups() {
        return newsGroups;
    }

    public String getNewsTimeString() {
        return newsTimeString;
    }

    public String getNewstext() {
        return newstext;
    }

    public String getNewstime() {
        return newstime;
    }

    public void setNewstime(String newstime) {
        this.newstime = newstime;
    }

    public List<DetailTypeBean> getOtherCate() {
        return otherCate;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPayRebate() {
        return payRebate;
    }

    public String getQqQun() {
        return qqQun;
    }

    public BeanGame.AppTagBean getRankingTag() {
        return rankingTag;
    }

    public BeanRating getRating() {
        return rating;
    }

    public String getRawDiscount() {
        return rawDiscount;
    }

    public String getRawSmallText() {
        return rawSmallText;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public int getServerCount() {
        return serverCount;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public SimulatorConfigBean.InfoBean getSimulatorInfo() {
        return simulatorInfo;
    }

    public void setSimulatorInfo(SimulatorConfigBean.InfoBean simulatorInfo) {
        this.simulatorInfo = simulatorInfo;
    }

    public String getSizeA() {
        return sizeA;
    }

    public String getSmalltext() {
        return smalltext;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getStartTimeString() {
        return startTimeString;
    }

    public String getState() {
        return state;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public String getSubscribeWelfare() {
        return subscribeWelfare;
    }

    public String getSumWorth() {
        return sumWorth;
    }

    public int getSupportCwk() {
        return supportCwk;
    }

    public String getTagName() {
        return tagName;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleimg() {
        return titleimg;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public void setDownA(String downA) {
        this.downA = downA;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setAddSandbox(int addSandbox) {
        this.addSandbox = addSandbox;
    }

    public void setIsSandboxOpen(boolean isSandboxOpen) {
        this.isSandboxOpen = isSandboxOpen;
    }

    public void setCanSpeedup(boolean canSpeedup) {
        this.canSpeedup = canSpeedup;
    }

    public void setLicenseMd5(String licenseMd5) {
        this.licenseMd5 = licenseMd5;
    }

    public void setAppMd5(String appMd5) {
        this.appMd5 = appMd5;
    }

    public String getTitlepic() {
        return titlepic;
    }

    public String getTotaldown() {
        return totaldown;
    }

    public List<String> getType() {
        return type;
    }

    public UpInfo getUpInfo() {
        return upInfo;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public int getUseGoldPay() {
        return useGoldPay;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public BeanGame.VideoBean getVideo() {
        return video;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Returns 0 when neither JSON nor any setter assigned a type; callers comparing it with the
     * constants then match nothing.
     */
    public int getViewType() {
        return viewType;
    }

    public String getVipContent() {
        return vipContent;
    }

    public List<BeanGame.BeanVipPrice> getVipPrice() {
        return vipPrice;
    }

    public String getYxftitle() {
        return yxftitle;
    }

    public boolean isCanSpeedup2() {
        return canSpeedup2;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Returns the raw int.
     */
    public int isUcDl() {
        return ucDl;
    }

    public List<BeanAction> getTabAction() {
        return tabAction;
    }

    public List<BeanRecentDl> getRecentDl() {
        return recentDl;
    }

    public List<BeanAction> getGridAction() {
        return gridAction;
    }

    public boolean isRecommendGame() {
        return recommendGame;
    }

    public List<BeanAction> getHotActivity() {
        return hotActivity;
    }

    public List<BeanToutiao> getToutiao() {
        return toutiao;
    }

    public void setToutiao(List<BeanToutiao> toutiao) {
        this.toutiao = toutiao;
    }

    public boolean isCanRebate() {
        return canRebate;
    }

    public boolean isCanSpeedup() {
        return canSpeedup;
    }

    public List<BeanGame> getGameList() {
        return gameList;
    }

    public void setGameList(List<BeanGame> gameList) {
        this.gameList = gameList;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getAgeAppropriate() {
        return ageAppropriate;
    }

    public int getCloudStatus() {
        return cloudStatus;
    }

    public String getGameServer() {
        return gameServer;
    }

    public void setGameServer(String gameServer) {
        this.gameServer = gameServer;
    }

    public List<BeanGame.AppCateBean> getNewCateList() {
        return newCateList;
    }

    public String getNotNullTitle() {
        return notNullTitle;
    }

    public String getGoldDiscount() {
        return goldDiscount;
    }

    public String getGoldDiscountText() {
        return goldDiscountText;
    }

    public int getGoogleSet() {
        return googleSet;
    }

    public String getGoogleSetClassId() {
        return googleSetClassId;
    }

    public String getGoogleSetId() {
        return googleSetId;
    }

    public boolean getIs648() {
        return is648;
    }

    public void setIs648(boolean is648) {
        this.is648 = is648;
    }

    public int getIsContentShow() {
        return isContentShow;
    }

    public int getIsRecordInfoShow() {
        return isRecordInfoShow;
    }

    public String getNetworkingText() {
        return networkingText;
    }

    public long getNewsTimeStamp() {
        return newsTimeStamp;
    }

    public String getOriginalNewstext() {
        return originalNewstext;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public String getProperty() {
        return property;
    }

    public String getRecordNumberInfo() {
        return recordNumberInfo;
    }

    public String getServerDateStr() {
        return serverDateStr;
    }

    public int getSpreadSet() {
        return spreadSet;
    }

    public String getSpreadSetClassId() {
        return spreadSetClassId;
    }

    public String getSpreadSetId() {
        return spreadSetId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getVideoSet() {
        return videoSet;
    }

    public String getVideoSetTitle() {
        return videoSetTitle;
    }

    public String getVideoSetUrl() {
        return videoSetUrl;
    }

    public String getWeChatId() {
        return weChatId;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public BeanGame getGame() {
        return game;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public long getTrueTime() {
        return trueTime;
    }

    public String getTrueTimeFormat() {
        return trueTimeFormat;
    }

    public String getCloudTxt() {
        return cloudTxt;
    }

    /**
     * Holds only a title and is used for the new_cate_list entries.
     */
    public static class AppCateBean implements Serializable {
        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * Used for the app_tag, extra_tag and ranking_tag entries. Every field is a string except
     * ranking, a boolean that reads false when absent.
     */
    public static class AppTagBean implements Serializable {
        @SerializedName("color")
        private String color;
        @SerializedName("icon")
        private String icon;
        @SerializedName("name")
        private String name;
        @SerializedName("ranking_type")
        private String rankingType;
        @SerializedName("ranking")
        private boolean ranking;

        /**
         * An explicit no-arg constructor is needed because declaring AppTagBean(String) removes
         * the implicit one; Gson uses this constructor when parsing tags.
         */
        public AppTagBean() {
        }

        /** A tag that the screen adds itself, showing only its name. */
        public AppTagBean(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        /**
         * name and ranking are the only settable fields, so a tag made in code keeps null color,
         * icon and rankingType.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getRankingType() {
            return rankingType;
        }

        public void setRanking(boolean ranking) {
            this.ranking = ranking;
        }

        public boolean isRanking() {
            return ranking;
        }
    }

    /**
     * price is text, like the other money values in this file, and needs parsing before any
     * arithmetic.
     */
    public static class BeanVipPrice implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("price")
        private String price;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * big is a list of strings read from morepic.big and is null when absent.
     */
    public static class MorepicBean implements Serializable {
        @SerializedName("big")
        private List<String> big;

        public List<String> getBig() {
            return big;
        }
    }

    /**
     * title and url have setters, so code can build a video without JSON, while thumb can only
     * come from parsing.
     */
    public static class VideoBean implements Serializable {
        @SerializedName("thumb")
        private String thumb;
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;

        public String getThumb() {
            return thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * user_id is kept as a string, matching the string id used for the game itself.
     */
    public static class UpInfo implements Serializable {
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("desc")
        private String desc;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("user_id")
        private String userId;

        public String getAvatar() {
            return avatar;
        }

        public String getDesc() {
            return desc;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserId() {
            return userId;
        }
    }

}
