/*
 * Holds the app's start configuration in one eagerly created singleton. loadIndex fetches it
 * through GameApi and, on success, hands the data bean to applyData. applyData copies switches,
 * texts and URLs into public fields, writes further URLs and colours to PreferenceStore, and
 * replaces the ranking, hot-search, card-tab and customer-service rows in DAO tables. Getters then
 * read those fields; several turn null into an empty string, and a few defer to UserSession when a
 * user is logged in. The tab getters fall back to built-in lists while their tables are empty, and
 * the class also keeps in-memory red-point and feature flags that other code sets directly.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigCardTab;
import com.a3733.gamebox.bean.BeanConfigCardTabDao;
import com.a3733.gamebox.bean.BeanConfigHotSearch;
import com.a3733.gamebox.bean.BeanConfigHotSearchDao;
import com.a3733.gamebox.bean.BeanConfigKefu;
import com.a3733.gamebox.bean.BeanConfigKefuDao;
import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.bean.BeanConfigRankingTabDao;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanStyleData;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import util.GsonHolder;
import util.ToastUtil;
import api.GameApi;
import app.util.PromoManager;
import app.util.SharePlatformConfig;
import app.api.HttpCallback;
import common.CollectionUtils;

/**
 * Until applyData runs, fields hold Java defaults, except useVpn (1), navAngleList and hotGames
 * (empty lists) and the switches near the end that start true; nothing in this class resets them
 * afterwards.
 */
public class IndexConfig {

    /**
     * The DAO fields below are set up when this instance is created, so DaoManager must be able to
     * hand out a DAO session the first time IndexConfig is touched.
     */
    public static final IndexConfig INSTANCE = new IndexConfig();

    public static IndexConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Set by any applyData call whose data carries a configs bean, whoever calls it; unlike
     * flagLoad it is not set when configs is missing, and nothing here clears it again.
     */
    public boolean configLoaded;            // 是否已加载数据
    /**
     * Raw server ints; the is-getters treat only the value 1 as hidden, so 0, 2 or any other
     * number leaves the feature shown.
     */
    public int hideXhTrade;
    public int hideXhRecycle;
    public boolean showTransaction;
    public boolean showWeek;                 // 周周契
    public String weekIcon;                 // 周周契图标
    public boolean channelShowAd;
    public JBeanIndexExtra.ChannelAdInfoBean channelAdInfo; // 渠道广告信息
    public boolean upShowHeji;
    public boolean upShowTop;
    public BeanStyleData styleData;         // 样式
    public String svipImg;
    public String idCardImg;
    public boolean accessTrackingIo;         //是否接入第三方
    public String accessTrackingKey;       //第三方的tokenID

    public boolean trackingFlag;

    public boolean trackingRegisterIo;       //接入注册上报

    public boolean showVideo;

    /**
     * applyData assigns the bean's list directly, so after a load this can become null even though
     * it starts as an empty list.
     */
    public List<JBeanIndexExtra.NavAngleBean> navAngleList = new ArrayList<>();  // banner角标数据
    public String goldExchange;            //金币兑换
    public List<JBeanIndexExtra.QuestionBean> questionList; // 常见问题
    public boolean isHw;
    public boolean smsLogin;
    public boolean bangEmail;
    /**
     * Read through getLoginType, which swaps a null here for an empty bean.
     */
    public JBeanIndexExtra.LoginTypeBean loginType;
    public String inviteKey;
    public boolean accessAuthorityIo;
    public boolean accessMediumIo;
    public boolean accessAdjustIo;
    public String accessAdjustKey;
    public boolean accessAppsflyerIo;
    public String accessAppsflyerKey;
    public String wechatBindUrlValue;
    public JBeanIndexExtra.CountDownBean countdown;
    public boolean clickEvent;
    public String miuiDownloadTip;
    public String accelerateText;
    public String sendFirstChargeUrl;
    /**
     * Holds 1 only before the first applyData; after that it is whatever the server's use_vpn
     * value was.
     */
    public int useVpn = 1;

    public String unusedText;

    public String reservedText;

    public int getAuthStatus() {
        return authStatus;
    }

    public int authStatus;
    public int dlConfig;
    public boolean whiteTheme;
    public boolean custodyVisible;
    public String platFormUrl;
    public String underagePrivacyUrl;
    public String expHelpUrl;
    public String payHelpUrl;
    public String lijinUrl;
    public JBeanIndexExtra.ClockInBean clockIn;
    public String myGoldImg;
    public boolean canRaffle;
    public String aliRzmy;
    public String goldLevitatedSphere;     // 金币球
    public JBeanIndexExtra.IndexIconBean levitatedSphere;
    /**
     * Stays null until the first response, because applyData fills it only while it is null.
     */
    public List<String> searchList;
    public String sqkDesc;
    public String svipDesc;
    public String goldCoinCenter;
    // 是否禁用回收
    public boolean isHideXhRecycle() {
        return hideXhRecycle == 1;
    }
    // 是否禁用交易
    public boolean isHideXhTrade() {
        return hideXhTrade == 1;
    }

    public boolean isShowTransaction() {
        return showTransaction;
    }

    // 是否显示周周契
    public boolean isShowWeek() {
        return showWeek;
    }

    public String getWeekIcon() {
        return weekIcon;
    }

    // 是否显示广告
    public boolean isChannelShowAd() {
        return channelShowAd;
    }

    public JBeanIndexExtra.ChannelAdInfoBean getChannelAdInfo() {
        return channelAdInfo;
    }

    public boolean isUpShowHeji() {
        return upShowHeji;
    }

    public boolean isUpShowTop() {
        return upShowTop;
    }
    // 样式
    public BeanStyleData getStyleData() {
        return styleData;
    }

    public String getSvipImg() {
        // Null becomes an empty string so callers need no null check; the other getters that test
        // for null follow the same rule.
        return svipImg == null ? "" : svipImg;
    }

    public String getIdCardImg() {
        return idCardImg == null ? "" : idCardImg;
    }
    // 接入第三方
    public boolean isAccessTrackingIo() {
        return accessTrackingIo;
    }
    // token id
    public String getAccessTrackingKey() {
        return accessTrackingKey == null ? "YOUR_TRACKING_APP_KEY" : accessTrackingKey;
    }

    public int getUseVpn() {
        return useVpn;
    }

    // banner角标数据
    public List<JBeanIndexExtra.NavAngleBean> getNavAngleList() {
        return navAngleList;
    }

    // 金币兑换
    public String getGoldExchange() {
        return goldExchange == null ? "" : goldExchange;
    }


    // 常见问题
    public List<JBeanIndexExtra.QuestionBean> getQuestionList() {
        return questionList;
    }

    // 已登录时以用户信息为准
    public boolean isHw() {
        // A logged-in user's own flag wins over the server config, so the value set by applyData
        // only matters for guests; isSmsLogin and isBangEmail use the same rule.
        if (UserSession.getInstance().isLoggedIn()) { //已登录
            return UserSession.getInstance().isHwUser();
        } else {
            return isHw;
        }
    }

    // 首页配置是否已请求成功
    public boolean isFlagLoad() {
        // True only after loadIndex got a response with a non-null data bean, including a success
        // on the single retry.
        return flagLoad;
    }

    // 是否接入第三方
    public boolean isAccessAppsflyerIo() {
        return accessAppsflyerIo;
    }

    public boolean isAccessAuthorityIo() {
        return accessAuthorityIo;
    }

    public boolean isAccessMediumIo() {
        return accessMediumIo;
    }

    public boolean isAccessAdjustIo() {
        return accessAdjustIo;
    }

    /**
     * Values set through these access setters last only until the next applyData, which overwrites
     * every access flag and key.
     */
    public void setAccessMediumIo(boolean accessMediumIo) {
        this.accessMediumIo = accessMediumIo;
    }

    public void setAccessAdjustIo(boolean accessAdjustIo) {
        this.accessAdjustIo = accessAdjustIo;
    }

    public void setAccessAdjustKey(String accessAdjustKey) {
        this.accessAdjustKey = accessAdjustKey;
    }

    public String getAccessAdjustKey() {
        return accessAdjustKey;
    }

    public String getAccessAppsflyerKey() {
        return accessAppsflyerKey;
    }

    public String getBusiAppid() {
        return busiAppid;
    }

    public void setAccessAppsflyerKey(String accessAppsflyerKey) {
        this.accessAppsflyerKey = accessAppsflyerKey;
    }

    public void setTrackingFlag(boolean trackingFlag) {
        this.trackingFlag = trackingFlag;
    }

    public boolean isTrackingFlag() {
        return trackingFlag;
    }

    public boolean isTrackingRegisterIo() {
        return trackingRegisterIo;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public void setAccessAuthorityIo(boolean accessAuthorityIo) {
        this.accessAuthorityIo = accessAuthorityIo;
    }


    public boolean isClickEvent() {
        return clickEvent;
    }


    public boolean hasQqMiniGameAppId() {
        // Reads PreferenceStore rather than a field, so it reflects the AMS app id last written
        // there by applyData; null and an empty string both count as missing.
        return !TextUtils.isEmpty(PreferenceStore.getInstance().getQqMiniGameAppAmsId());
    }

    /**
     * Copies one server response into this singleton and related stores. A null data bean, or one
     * without configs, returns before anything changes. isMgr decides three things: the
     * transaction, weekly and channel-ad switches and the flavor are written only when it is true,
     * and the notice popup is shown only when it is false.
     */
    public void applyData(Activity activity, JBeanIndexExtra.DataBean dataBean, boolean isMgr) {
        if (null == dataBean) {
            return;
        }
        JBeanIndexExtra.ConfigsBean configsBean = dataBean.getConfigs();
        if (null == configsBean) {
            return;
        }
        // 标记当前加载了配置文件
        configLoaded = true;
        hideXhTrade = configsBean.getHideXhTrade();
        hideXhRecycle = configsBean.getHideXhRecycle();
        showCoupon = configsBean.isShowCoupon();
        hideRebate = configsBean.isHideRebate();
        dlConfig = configsBean.getDlConfig();
        // The server sends ints here; any value other than 1 becomes false.
        whiteTheme = configsBean.getWhiteTheme() == 1;
        custodyVisible = configsBean.getShowCustody() == 1;
        hideJfq = configsBean.isHideJfq();
        canRaffle = dataBean.isCanRaffle();
        aliRzmy = configsBean.getALiRzmy();
        authStatus = configsBean.getAuthStatus();
        platFormUrl = configsBean.getPlatFormUrl();
        expHelpUrl = configsBean.getExpHelpUrl();
        payHelpUrl = configsBean.getPayHelpUrl();
        underagePrivacyUrl = dataBean.getUnderagePrivacyUrl();
        lijinUrl = configsBean.getLijinUrl();
        clockIn = configsBean.getClockIn();
        myGoldImg = configsBean.getMy_gold_img();
        goldLevitatedSphere = dataBean.getGold_levitated_sphere();
        // searchList and goldCoinCenter are filled only the first time. Example: the first
        // response gives [a, b] and a later one gives [c]; getSearchList still returns [a, b] for
        // the rest of the run.
        if (searchList == null) {
            searchList = dataBean.getSearchList();
        }
        if (TextUtils.isEmpty(goldCoinCenter)) {
            goldCoinCenter = dataBean.getGoldCoinCenter();
        }

        // weekIcon is refreshed only when showWeek is 1; with 0 the flag turns off but the
        // previous icon string stays.
        if (isMgr) {
            showTransaction = configsBean.isShowTransaction();
            if (configsBean.getShowWeek() == 1) {
                showWeek = true;
                weekIcon = configsBean.getWeekIcon();
            } else {
                showWeek = false;
            }
            channelShowAd = configsBean.getChannelShowAd() == 1;
            channelAdInfo = configsBean.getChannelAdInfo();
        }
        upShowHeji = configsBean.getUpShowHeji() == 1;
        upShowTop = configsBean.getUpShowTop() == 1;
        // styleData is replaced only for a non-empty string. An empty or missing one keeps the
        // previously parsed style, and malformed JSON makes Gson throw out of applyData, so the
        // assignments below it are skipped for that call.
        String styleDataStr = configsBean.getStyleData();
        if (!TextUtils.isEmpty(styleDataStr)) {
            styleData = GsonHolder.getGson().fromJson(styleDataStr, BeanStyleData.class);
        }
        svipImg = dataBean.getSvipImg();
        idCardImg = dataBean.getIdCardImg();
        accessTrackingIo = dataBean.isAccessTrackingIo();
        accessTrackingKey = dataBean.getAccessTrackingKey();
        trackingRegisterIo = dataBean.isTrackingRegisterIo();
        showVideo = dataBean.isShowVideo();
        // Unlike searchList, the fields from here on are overwritten on every call, so a value
        // missing from a later response replaces the stored one with whatever the bean returns,
        // possibly null.
        navAngleList = dataBean.getNavAngleList();
        goldExchange = dataBean.getGoldExchange();
        questionList = dataBean.getQuestionList();
        isHw = dataBean.isHw();
        smsLogin = dataBean.getSmsLogin() == 1;
        bangEmail = dataBean.getBangEmail();
        loginType = dataBean.getLoginType();
        levitatedSphere = dataBean.getLevitated_sphere();
        inviteKey = dataBean.getInviteKey();
        accessAuthorityIo = dataBean.isAccessAuthorityIo();
        accessMediumIo = dataBean.isAccessMediumIo();
        accessAdjustIo = dataBean.isAccessAdjustIo();
        accessAdjustKey = dataBean.getAccessAdjustKey();
        accessAppsflyerIo = dataBean.isAccessAppsflyerIo();
        accessAppsflyerKey = dataBean.getAccessAppsflyerKey();
        wechatBindUrlValue = dataBean.getWechatBindUrl();
        countdown = dataBean.getCountdown();
        clickEvent = dataBean.getClickEvent() == 1;
        miuiDownloadTip = dataBean.getMiuiDownloadTip();
        accelerateText = dataBean.getAccelerateText();
        sendFirstChargeUrl = dataBean.getSend_first_charge_url();
        useVpn = dataBean.getUse_vpn();
        svipDesc = dataBean.getSvip_desc();
        sqkDesc = dataBean.getSqk_desc();
        busiAppid = dataBean.getBusiAppid();
        // These switches replace the defaults declared with their fields, including the ones that
        // start true.
        auditMode = dataBean.isAuditMode();
        extendedTabMode = dataBean.isExtendedTabMode();
        showGiftTab = dataBean.isShowGiftTab();
        limitWelfareEnabled = dataBean.isLimitWelfare();
        showAllNews = dataBean.isShowAllNews();
        showGameInfo = dataBean.isShowGameInfo();
        showInviteFriend = dataBean.isShowInviteFriend();
        visitorTagEnabled = dataBean.isVisitorTag();
        welfareEnabled = dataBean.isWelfare();
        wxBindEnabled = dataBean.isWxBind();

        // The QQ mini-game ids and the share list are written to PreferenceStore before
        // SharePlatformConfig.initPlatforms runs.
        PreferenceStore.getInstance().setQqMiniGamePlatformId(dataBean.getQqMiniGamePlatformId());
        PreferenceStore.getInstance().setQqMiniGameAppAmsId(dataBean.getQqMiniGameAmsAppId());
        PreferenceStore.getInstance().setShareList(dataBean.getShareList());
        SharePlatformConfig.getInstance().initPlatforms();

        // Each save here ignores null or empty input and keeps the stored rows, so a response
        // without tabs does not wipe the last good set; setHotGames differs in that an empty list
        // does clear the games.
        saveRankingTabs(configsBean.getRankingTab());
        saveHotSearches(configsBean.getHotSearch());
        saveCardTabs(configsBean.getCardTab());
        saveKefu(configsBean.getKefu());
        setHotGames(configsBean.getHotGame());
        PreferenceStore.getInstance().setChannel(configsBean.getChannel());

        PreferenceStore store = PreferenceStore.getInstance();
        store.setPtbChargeUrl(configsBean.getPtbChargeUrl());
        store.setGoldGambleUrl(configsBean.getGoldGambleUrl());
        store.setVipChargeUrl(configsBean.getSvipUrl());
        store.setSvipTopColor(configsBean.getSvipTopColor());
        store.setSvipBarColor(configsBean.getSvipBarColor());
        store.setWeekMonthCardUrl(configsBean.getCwkUrl());
        store.setWeekMonthCardTopColor(configsBean.getCwkTopColor());
        store.setWeekMonthCardBarColor(configsBean.getCwkBarColor());
        store.setSvipRenewUrl(configsBean.getSvipRenewUrl());
        store.setInviteMaxPrize(configsBean.getInviteMaxPrize());
        store.setCenterTab(configsBean.getCenterTab());
        store.setPtbUrl(configsBean.getPtbUrl());
        store.setPtbDetailsUrl(configsBean.getPtbDetailsUrl());
        store.setGoldUrl(configsBean.getGoldUrl());
        store.setWelfareUrl(configsBean.getWelfareUrl());
        store.setSqkUrl(configsBean.getSqkUrl());
        // Only calls with isMgr true change the stored flavor.
        if (isMgr) {
            store.setFlavor(configsBean.getFlavor());
        }
        store.setWebAppUrl(configsBean.getWaUrl());
        store.setPriceInfo(dataBean.getPriceInfo());
        store.setSpareDomain(dataBean.getSpareDomain());
        store.setCaptchaIsOpen(dataBean.isCaptchaOpen());
        store.setCaptchaUrl(dataBean.getCaptchaUrl());
        // The empty lambda means nothing runs after the notice is closed.
        if (!isMgr) {
            PromoManager.getInstance().showNotice(activity, dataBean.getNotice(), () -> { });
        }
        if (isBeforeDeadline()) {
            configsBean.setDisSSL(true);
        }
    }

    public boolean flagLoad = false;

    /**
     * Shared by every loadIndex call and not reset anywhere in this class, so only the first
     * failure in the singleton's life triggers a retry; every later failure shows the error toast.
     */
    public boolean retried = false;

    public String getWechatBindUrl() {
        return wechatBindUrlValue;
    }

    /**
     * Requests the start config. On success it passes the data to applyData with isMgr fixed to
     * true, whatever was passed here; isMgr and xpageId otherwise only go into the request. Toasts
     * and applyData use the activity that is on top when the callback runs, not the one passed in.
     */
    public void loadIndex(Activity activity, boolean isMgr, String xpageId, IndexCallback callback) {

        GameApi.getInstance().getIndexExtraWithOptions(activity, true, isMgr, xpageId, new HttpCallback<JBeanIndexExtra>() {

            @Override
            public void onNg(int code, String msg) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (!retried) {
                    retried = true;
                    // The retry passes a null callback, so if it succeeds the caller's
                    // IndexCallback is not called; only flagLoad and the applied data show the
                    // result.
                    loadIndex(topActivity, isMgr, xpageId, null);
                } else {
                    ToastUtil.showToast(topActivity, "初始化数据错误");
                }
            }

            @Override
            public void onOk(JBeanIndexExtra jBeanIndexExtra) {
                Activity topActivity = ActivityUtils.getTopActivity();
                JBeanIndexExtra.DataBean dataBean = jBeanIndexExtra.getData();
                if (null != dataBean) {
                    // flagLoad is set before applyData, so it becomes true even when the data bean
                    // has no configs and applyData returns without changing anything.
                    flagLoad = true;
                    applyData(topActivity, dataBean, true);
                    if (callback != null) {
                        callback.onDataLoaded(dataBean);
                    }
                    Log.e("IndexExtra", "初始化完成");
                } else {
                    ToastUtil.showToast(topActivity, "初始化数据错误null");
                }
            }

        });
    }

    public String getInviteKey() {
        return inviteKey == null ? "" : inviteKey;
    }

    public String getLijinUrl() {
        return lijinUrl == null ? "" : lijinUrl;
    }

    public JBeanIndexExtra.LoginTypeBean getLoginType() {
        // Creates an empty bean on the first null read so callers never get null; it stays in the
        // field until the next applyData, which may set it back to null.
        if (loginType == null) {
            loginType = new JBeanIndexExtra.LoginTypeBean();
        }
        return loginType;
    }

    public String getMiuiDownloadTip() {
        return miuiDownloadTip;
    }

    public boolean isSmsLogin() {
        if (UserSession.getInstance().isLoggedIn()) {
            return UserSession.getInstance().isSmsLogin();
        } else {
            return smsLogin;
        }
    }

    public String getAccelerateText() {
        return accelerateText;
    }

    public boolean isBangEmail() {
        if (UserSession.getInstance().isLoggedIn()) {
            return UserSession.getInstance().isEmailBound();
        } else {
            return bangEmail;
        }
    }

    public JBeanIndexExtra.CountDownBean getCountdown() {
        return countdown;
    }

    public boolean isHideRebate() {
        return hideRebate;
    }

    public boolean hideRebate;

    public boolean isHideJfq() {
        return hideJfq;
    }

    public boolean hideJfq;

    public boolean isShowCoupon() {
        return showCoupon;
    }

    public boolean showCoupon;

    public boolean isCanRaffle() {
        return canRaffle;
    }

    public String getALiRzmy() {
        return aliRzmy;
    }

    public int getDlConfig() {
        return dlConfig;
    }

    public boolean isWhiteTheme() {
        return whiteTheme;
    }

    public boolean isCustodyVisible() {
        return custodyVisible;
    }

    public String getPlatFormUrl() {
        return platFormUrl;
    }

    public String getExpHelpUrl() {
        return expHelpUrl == null ? "" : expHelpUrl;
    }

    public String getUnderagePrivacyUrl() {
        return underagePrivacyUrl == null ? "" : underagePrivacyUrl;
    }

    public String getPayHelpUrl() {
        return payHelpUrl == null ? "" : payHelpUrl;
    }

    public String getSendFirstChargeUrl() {
        return sendFirstChargeUrl;
    }

    public JBeanIndexExtra.ClockInBean getClockIn() {
        return clockIn;
    }

    public String getMyGoldImg() {
        return myGoldImg == null ? "" : myGoldImg;
    }

    public String getGoldLevitatedSphere() {
        return goldLevitatedSphere == null ? "" : goldLevitatedSphere;
    }

    public JBeanIndexExtra.IndexIconBean getLevitatedSphere() {
        return levitatedSphere;
    }

    public List<String> getSearchList() {
        // An empty list is returned while nothing is loaded; the field stays null so the
        // first-fill logic in applyData can still fill it.
        if (searchList == null) {
            return new ArrayList<>();
        }
        return searchList;
    }

    public List<JBeanIndexExtra.ShareBean> getShareList() {
        // Loaded lazily from PreferenceStore and then cached. applyData writes new share lists to
        // the store but not to this field, so after a non-null first read the same list is
        // returned for the rest of the run; a null result is looked up again on each call.
        if (shareList == null) {
            shareList = PreferenceStore.getInstance().getShareList();
        }
        return shareList;
    }

    public String getSqkDesc() {
        return sqkDesc;
    }

    public String getSvipDesc() {
        return svipDesc;
    }

    public String getGoldCoinCenter() {
        return goldCoinCenter;
    }

    /**
     * The DAO fields are set while INSTANCE is built, in declaration order, so they exist before
     * any method can use them.
     */
    public final BeanConfigCardTabDao cardTabDao = DaoManager.getInstance().getDaoSession().getBeanConfigCardTabDao();

    /**
     * Reads all stored rows. If the table is empty, three built-in tabs with ids "18", "19" and
     * "20" are added to the returned list only and not saved, so the table stays empty until
     * saveCardTabs gets data.
     */
    public List<BeanConfigCardTab> getCardTabs(Context context) {
        List<BeanConfigCardTab> beanConfigCardTabs = cardTabDao.queryBuilder().list();
        if (beanConfigCardTabs.isEmpty()) {
            beanConfigCardTabs.add(new BeanConfigCardTab(context.getString(R.string.Exclusive_gift_bag), "18"));
            beanConfigCardTabs.add(new BeanConfigCardTab(context.getString(R.string.novice_gift_bag), "19"));
            beanConfigCardTabs.add(new BeanConfigCardTab(context.getString(R.string.exclusive_gift_bag), "20"));
        }
        return beanConfigCardTabs;
    }

    /**
     * Replaces the whole table: all rows are deleted, then the new ones are inserted in one
     * transaction; null or empty input returns first and keeps the old rows.
     */
    public final void saveCardTabs(List<BeanConfigCardTab> cardTabs) {
        if (CollectionUtils.isEmpty(cardTabs)) {
            return;
        }
        cardTabDao.deleteAll();
        cardTabDao.insertInTx(cardTabs);
    }

    public final BeanConfigRankingTabDao rankingTabDao = DaoManager.getInstance().getDaoSession().getBeanConfigRankingTabDao();

    /**
     * Same fallback as getCardTabs, with ids "1", "2" and "3"; these defaults are not written to
     * the table.
     */
    public List<BeanConfigRankingTab> getRankingTabs(Context context) {
        List<BeanConfigRankingTab> rankingTabs = rankingTabDao.queryBuilder().list();
        if (rankingTabs.isEmpty()) {
            rankingTabs.add(new BeanConfigRankingTab(context.getString(R.string.best_seller_list), "1"));
            rankingTabs.add(new BeanConfigRankingTab(context.getString(R.string.new_tour_list), "2"));
            rankingTabs.add(new BeanConfigRankingTab(context.getString(R.string.download_list), "3"));
        }
        return rankingTabs;
    }

    public final void saveRankingTabs(List<BeanConfigRankingTab> rankingTabs) {
        if (rankingTabs != null && !rankingTabs.isEmpty()) {
            rankingTabDao.deleteAll();
            rankingTabDao.insertInTx(rankingTabs);
        }
    }

    public final BeanConfigHotSearchDao hotSearchDao = DaoManager.getInstance().getDaoSession().getBeanConfigHotSearchDao();

    public final BeanConfigKefuDao kefuDao = DaoManager.getInstance().getDaoSession().getBeanConfigKefuDao();

    public String busiAppid;

    /**
     * No fallback: returns whatever rows exist, which is an empty list before the first non-empty
     * save.
     */
    public List<BeanConfigHotSearch> getHotSearches() {
        return hotSearchDao.queryBuilder().list();
    }

    public final void saveHotSearches(List<BeanConfigHotSearch> hotSearches) {
        if (CollectionUtils.isEmpty(hotSearches)) {
            return;
        }
        hotSearchDao.deleteAll();
        hotSearchDao.insertInTx(hotSearches);
    }

    /**
     * Only the first row is used, and saveKefu keeps at most one row by deleting all rows before
     * inserting; returns null when nothing has been saved.
     */
    public BeanConfigKefu getKefu() {
        List<BeanConfigKefu> kefuList = kefuDao.queryBuilder().list();
        if (!kefuList.isEmpty()) {
            return kefuList.get(0);
        }
        return null;
    }

    public final void saveKefu(BeanConfigKefu kefu) {
        if (kefu != null) {
            kefuDao.deleteAll();
            kefuDao.insert(kefu);
        }
    }

    /**
     * A final list updated in place, so a reference taken from getHotGames sees later setHotGames
     * changes; it lives only in memory, unlike the DAO-backed tabs.
     */
    public final List<BeanGame> hotGames = new ArrayList<>();

    public List<BeanGame> getHotGames() {
        return hotGames;
    }

    /**
     * null leaves the list as it is, while an empty list clears it.
     */
    public final void setHotGames(List<BeanGame> games) {
        if (games != null) {
            hotGames.clear();
            hotGames.addAll(games);
        }
    }

    /**
     * Compares the device clock with a fixed millisecond timestamp; once the clock passes it, this
     * returns false, and changing the device time changes the result.
     */
    public final boolean isBeforeDeadline() {
        return System.currentTimeMillis() < 1550620800000L; // 2019-02-20截止
    }


    /**
     * applyData does not touch these flags; other code sets them through the setters, and in a new
     * process they start as false again.
     */
    public boolean promoEnabled;

    public boolean commentRead;

    public boolean replyRead;

    public boolean informRead;

    public boolean feedbackRead;

    public boolean newCouponReceived;

    public boolean featureSwitchF;

    public boolean officialPackage;

    public boolean isPromoEnabled() {
        return promoEnabled;
    }

    public void setPromoEnabled(boolean promoEnabled) {
        this.promoEnabled = promoEnabled;
    }

    /**
     * Like setGoldExchange and setGoldLevitatedSphere, this value holds only until the next
     * applyData overwrites it.
     */
    public void setCanRaffle(boolean canRaffle) {
        this.canRaffle = canRaffle;
    }

    public boolean isCommentRead() {
        return commentRead;
    }

    public void setCommentRead(boolean commentRead) {
        this.commentRead = commentRead;
    }

    public boolean isReplyRead() {
        return replyRead;
    }

    public void setReplyRead(boolean replyRead) {
        this.replyRead = replyRead;
    }

    public boolean isInformRead() {
        return informRead;
    }

    public void setInformRead(boolean informRead) {
        this.informRead = informRead;
    }

    public boolean isFeedbackRead() {
        return feedbackRead;
    }

    public void setFeedbackRead(boolean feedbackRead) {
        this.feedbackRead = feedbackRead;
    }

    public boolean isNewCouponReceived() {
        return newCouponReceived;
    }

    public void setNewCouponReceived(boolean newCouponReceived) {
        this.newCouponReceived = newCouponReceived;
    }

    public boolean isFeatureSwitchF() {
        return featureSwitchF;
    }

    public void setFeatureSwitchF(boolean featureSwitchF) {
        this.featureSwitchF = featureSwitchF;
    }

    // newCouponReceived、replyRead、feedbackRead、informRead 任一开启即为 true
    public boolean isAnyRedPointOn() {
        // This reads the singleton rather than this object, and commentRead, featureSwitchF and officialPackage do not count.
        return getInstance().isNewCouponReceived() || getInstance().isReplyRead()
                || getInstance().isFeedbackRead() || getInstance().isInformRead();
    }

    public void setAccessAppsflyerIo(boolean accessAppsflyerIo) {
        this.accessAppsflyerIo = accessAppsflyerIo;
    }

    public void setGoldExchange(String goldExchange) {
        this.goldExchange = goldExchange;
    }

    public boolean isOfficialPackage() {
        return officialPackage;
    }

    public void setOfficialPackage(boolean officialPackage) {
        this.officialPackage = officialPackage;
    }

    /**
     * The next applyData overwrites this with the server's value.
     */
    public void setHideJfq(boolean hideJfq) {
        this.hideJfq = hideJfq;
    }

    /**
     * Unlike isFlagLoad, this also turns true after applyData is called directly with a complete
     * data bean.
     */
    public boolean isConfigLoaded() {
        return configLoaded;
    }

    public List<JBeanIndexExtra.ShareBean> shareList;

    public void setGoldLevitatedSphere(String goldLevitatedSphere) {
        this.goldLevitatedSphere = goldLevitatedSphere;
    }

    // Switches of the start config; until it loads, the defaults of its bean.
    public boolean auditMode;
    public boolean extendedTabMode;
    public boolean showGiftTab;
    public boolean limitWelfareEnabled;
    public boolean showAllNews;
    /**
     * showGameInfo, showInviteFriend, visitorTagEnabled and welfareEnabled start true and the
     * other switches false, so before applyData those four getters return true.
     */
    public boolean showGameInfo = true;
    public boolean showInviteFriend = true;
    public boolean visitorTagEnabled = true;
    public boolean welfareEnabled = true;
    public boolean wxBindEnabled;
    /** The time-limited welfare badge, until the user opens that page in this run. */
    public boolean showLimitWelfare = true;

    public boolean isAuditMode() {
        return auditMode;
    }

    public boolean isExtendedTabMode() {
        return extendedTabMode;
    }

    public boolean isShowGiftTab() {
        return showGiftTab;
    }

    public boolean isLimitWelfareEnabled() {
        return limitWelfareEnabled;
    }

    public boolean isShowAllNews() {
        return showAllNews;
    }

    public boolean isShowGameInfo() {
        return showGameInfo;
    }

    public boolean isShowInviteFriend() {
        return showInviteFriend;
    }

    public boolean isVisitorTagEnabled() {
        return visitorTagEnabled;
    }

    public boolean isWelfareEnabled() {
        return welfareEnabled;
    }

    public boolean isWxBindEnabled() {
        return wxBindEnabled;
    }

    public boolean isShowLimitWelfare() {
        return showLimitWelfare;
    }

    /**
     * applyData never writes this flag, so only this setter changes it during a run.
     */
    public void setShowLimitWelfare(boolean showLimitWelfare) {
        this.showLimitWelfare = showLimitWelfare;
    }

    /**
     * Called only on the success path of the first loadIndex attempt, after applyData has run, so
     * the listener sees the singleton already updated.
     */
    public interface IndexCallback {
        void onDataLoaded(JBeanIndexExtra.DataBean dataBean);
    }
}
