/*
 * Holds the app-wide configuration payload that Gson builds from a response. getData() returns
 * DataBean, which carries keys, URLs, flags and lists directly and nests ConfigsBean under
 * "configs". Small holder types cover the countdown, login text, nav angles, questions, share
 * entries, the clock-in block and channel ad info. Every type here implements Serializable, so a
 * parsed DataBean can be written out whole, provided each referenced outside type such as
 * BeanGame, BeanConfigKefu or BeanPushAd is Serializable too. Apart from setDisSSL, nothing
 * changes a value after parsing, and each getter returns its stored field or list reference
 * directly.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanIndexExtra extends JBeanBase implements Serializable {
    /**
     * Null when the JSON has no "data" key, so callers check it before reaching any nested config.
     */
    @SerializedName("data")
    private JBeanIndexExtra.DataBean data;

    public JBeanIndexExtra.DataBean getData() {
        return data;
    }

    /**
     * Filled from ConfigsBean's "channel_ad_info" object and holds three strings and one int code.
     * A key the server leaves out reads as null or 0.
     */
    public static class ChannelAdInfoBean implements Serializable {
        @SerializedName("class_id")
        private String classId;
        /**
         * Kept as text. Gson's String adapter also accepts a JSON number here and stores its
         * digits, so an id sent as 12 reads back as "12".
         */
        @SerializedName("heji_id")
        private String hejiId;
        @SerializedName("show_extra")
        private String showExtra;
        /**
         * A quoted numeric string such as "2" still parses to 2. Non-numeric text makes Gson abort
         * the whole response with a parse error.
         */
        @SerializedName("show_type")
        private int showType;

        public String getClassId() {
            return classId;
        }

        public String getHejiId() {
            return hejiId;
        }

        public String getShowExtra() {
            return showExtra;
        }

        public int getShowType() {
            return showType;
        }
    }

    /**
     * Built from ConfigsBean's "clock_in" object and returned by getClockIn(). Each of its three
     * strings is null when its key is absent.
     */
    public static class ClockInBean implements Serializable {
        @SerializedName("action")
        private String action;
        @SerializedName("img")
        private String img;
        @SerializedName("url")
        private String url;

        public String getAction() {
            return action;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Nested under DataBean's "configs" key. It mixes int flags, which read 0 when absent, with
     * boolean flags, which read false when absent, and the two kinds parse by different rules (see
     * hideXhRecycle and hideJfq).
     */
    public static class ConfigsBean implements Serializable {
        /**
         * The field's casing differs from the key. Only the annotation decides which JSON key
         * fills it, so renaming the field or its getter leaves parsing unchanged.
         */
        @SerializedName("ali_rzmy")
        private String ALiRzmy;
        @SerializedName("white_theme")
        private int whiteTheme;
        @SerializedName("show_custody")
        private int showCustody;
        @SerializedName("auth_status")
        private int authStatus;
        /**
         * Null when "card_tab" is missing but an empty list for [], so callers test for null
         * before iterating. The same holds for hotGame, hotSearch and rankingTab.
         */
        @SerializedName("card_tab")
        private List<BeanConfigCardTab> cardTab;
        @SerializedName("center_tab")
        private String centerTab;
        @SerializedName("channel")
        private String channel;
        /**
         * Null when the key is missing. Otherwise it is a ChannelAdInfoBean, even when the JSON
         * object is empty, with every field at its default.
         */
        @SerializedName("channel_ad_info")
        private JBeanIndexExtra.ChannelAdInfoBean channelAdInfo;
        @SerializedName("channel_show_ad")
        private int channelShowAd;
        @SerializedName("clock_in")
        private JBeanIndexExtra.ClockInBean clockIn;
        @SerializedName("copy_url")
        private String copyUrl;
        /**
         * Colors stay raw strings; nothing in this class checks or parses their format.
         */
        @SerializedName("cwk_bar_color")
        private String cwkBarColor;
        @SerializedName("cwk_top_color")
        private String cwkTopColor;
        @SerializedName("cwk_url")
        private String cwkUrl;
        @SerializedName("dl_config")
        private int dlConfig;
        @SerializedName("exp_help_url")
        private String expHelpUrl;
        @SerializedName("flavor")
        private int flavor;
        @SerializedName("gold_gamble_url")
        private String goldGambleUrl;
        @SerializedName("gold_url")
        private String goldUrl;
        /**
         * These int flags take JSON numbers, and a quoted "1" also parses to 1. A JSON true or
         * false here makes Gson throw.
         */
        @SerializedName("hide_xh_recycle")
        private int hideXhRecycle;
        @SerializedName("hide_xh_trade")
        private int hideXhTrade;
        /**
         * Gson picks the element class from this field's generic type, so each element is built as
         * a BeanGame and the declared List<BeanGame> must stay parameterized.
         */
        @SerializedName("hot_game")
        private List<BeanGame> hotGame;
        @SerializedName("hot_search")
        private List<BeanConfigHotSearch> hotSearch;
        @SerializedName("invite_max_prize")
        private String inviteMaxPrize;
        /**
         * A single nested object, null when "kefu" is missing.
         */
        @SerializedName("kefu")
        private BeanConfigKefu kefu;
        @SerializedName("lijin_url")
        private String lijinUrl;
        /**
         * The field name copies the snake_case key, which gives the getter getMy_gold_img. Because
         * the annotation sets the mapping, renaming the field would not change which key is read.
         */
        @SerializedName("my_gold_img")
        private String my_gold_img;
        @SerializedName("pay_help_url")
        private String payHelpUrl;
        @SerializedName("plat_form_url")
        private String platFormUrl;
        @SerializedName("ptb_charge_url")
        private String ptbChargeUrl;
        @SerializedName("ptb_details_url")
        private String ptbDetailsUrl;
        @SerializedName("ptb_url")
        private String ptbUrl;
        @SerializedName("ranking_tab")
        private List<BeanConfigRankingTab> rankingTab;
        @SerializedName("show_week")
        private int showWeek;
        @SerializedName("sqk_url")
        private String sqkUrl;
        @SerializedName("style_data")
        private String styleData;
        @SerializedName("svip_bar_color")
        private String svipBarColor;
        @SerializedName("svip_renew_url")
        private String svipRenewUrl;
        @SerializedName("svip_top_color")
        private String svipTopColor;
        @SerializedName("svip_url")
        private String svipUrl;
        @SerializedName("up_show_heji")
        private int upShowHeji;
        @SerializedName("up_show_top")
        private int upShowTop;
        @SerializedName("wa_url")
        private String waUrl;
        @SerializedName("week_icon")
        private String weekIcon;
        @SerializedName("welfare_url")
        private String welfareUrl;
        /**
         * JSON true or false parse directly. A quoted string goes through Boolean.parseBoolean, so
         * "true" gives true and "1" gives false. A bare number such as 1 makes Gson throw.
         */
        @SerializedName("hide_jfq")
        private boolean hideJfq;
        @SerializedName("hide_rebate")
        private boolean hideRebate;
        @SerializedName("show_coupon")
        private boolean showCoupon;
        @SerializedName("show_transaction")
        private boolean showTransaction;
        /**
         * The only field in ConfigsBean with a setter, so it alone can change after parsing. A
         * serialized copy carries the changed value, not the one the server sent.
         */
        @SerializedName("dis_ssl")
        private boolean disSSL;

        public int getWhiteTheme() {
            return whiteTheme;
        }

        public int getShowCustody() {
            return showCustody;
        }

        public String getALiRzmy() {
            return ALiRzmy;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public List<BeanConfigCardTab> getCardTab() {
            return cardTab;
        }

        public String getCenterTab() {
            return centerTab;
        }

        public String getChannel() {
            return channel;
        }

        public JBeanIndexExtra.ChannelAdInfoBean getChannelAdInfo() {
            return channelAdInfo;
        }

        public int getChannelShowAd() {
            return channelShowAd;
        }

        public JBeanIndexExtra.ClockInBean getClockIn() {
            return clockIn;
        }

        public String getCopyUrl() {
            return copyUrl;
        }

        public String getCwkBarColor() {
            return cwkBarColor;
        }

        public String getCwkTopColor() {
            return cwkTopColor;
        }

        public String getCwkUrl() {
            return cwkUrl;
        }

        public int getDlConfig() {
            return dlConfig;
        }

        public String getExpHelpUrl() {
            return expHelpUrl;
        }

        public int getFlavor() {
            return flavor;
        }

        public String getGoldGambleUrl() {
            return goldGambleUrl;
        }

        public String getGoldUrl() {
            return goldUrl;
        }

        public int getHideXhRecycle() {
            return hideXhRecycle;
        }

        public int getHideXhTrade() {
            return hideXhTrade;
        }

        public List<BeanGame> getHotGame() {
            return hotGame;
        }

        public List<BeanConfigHotSearch> getHotSearch() {
            return hotSearch;
        }

        public String getInviteMaxPrize() {
            return inviteMaxPrize;
        }

        public BeanConfigKefu getKefu() {
            return kefu;
        }

        public String getLijinUrl() {
            return lijinUrl;
        }

        public String getMy_gold_img() {
            return my_gold_img;
        }

        public String getPayHelpUrl() {
            return payHelpUrl;
        }

        public String getPlatFormUrl() {
            return platFormUrl;
        }

        public String getPtbChargeUrl() {
            return ptbChargeUrl;
        }

        public String getPtbDetailsUrl() {
            return ptbDetailsUrl;
        }

        public String getPtbUrl() {
            return ptbUrl;
        }

        public List<BeanConfigRankingTab> getRankingTab() {
            return rankingTab;
        }

        public int getShowWeek() {
            return showWeek;
        }

        public String getSqkUrl() {
            return sqkUrl;
        }

        public String getStyleData() {
            return styleData;
        }

        public String getSvipBarColor() {
            return svipBarColor;
        }

        public String getSvipRenewUrl() {
            return svipRenewUrl;
        }

        public String getSvipTopColor() {
            return svipTopColor;
        }

        public String getSvipUrl() {
            return svipUrl;
        }

        public int getUpShowHeji() {
            return upShowHeji;
        }

        public int getUpShowTop() {
            return upShowTop;
        }

        public String getWaUrl() {
            return waUrl;
        }

        public String getWeekIcon() {
            return weekIcon;
        }

        public String getWelfareUrl() {
            return welfareUrl;
        }

        public boolean isHideJfq() {
            return hideJfq;
        }

        public boolean isHideRebate() {
            return hideRebate;
        }

        public boolean isShowCoupon() {
            return showCoupon;
        }

        public boolean isShowTransaction() {
            return showTransaction;
        }

        public boolean isDisSSL() {
            return disSSL;
        }

        /**
         * Overwrites the parsed value on this instance only; any ConfigsBean parsed afresh takes
         * the server's value again.
         */
        public void setDisSSL(boolean disSSL) {
            this.disSSL = disSSL;
        }
    }

    /**
     * Filled from the "countdown" object and reached through DataBean.getCountdown(), which is
     * null when the key is missing.
     */
    public static class CountDownBean implements Serializable {
        @SerializedName("bg_img")
        private String bgImg;
        /**
         * Declared long, so values above 2,147,483,647 parse, where an int field would throw on
         * them. A decimal such as 1.5 still fails.
         */
        @SerializedName("end_time")
        private long endTime;

        public String getBgImg() {
            return bgImg;
        }

        public long getEndTime() {
            return endTime;
        }
    }

    /**
     * Root of the payload returned by getData(). It holds keys, URLs, flags and lists directly and
     * groups further settings in ConfigsBean under "configs".
     */
    public static class DataBean implements Serializable {
        @SerializedName("accelerate_text")
        private String accelerateText;
        @SerializedName("access_adjust_key")
        private String accessAdjustKey;
        @SerializedName("access_appsflyer_key")
        private String accessAppsflyerKey;
        @SerializedName("access_tracking_key")
        private String accessTrackingKey;
        /**
         * Reuses AdConfigBean from JBeanIndexAdConfigExtra, so that class's key names also govern
         * this list. The list is null when "ad_config" is missing.
         */
        @SerializedName("ad_config")
        private List<JBeanIndexAdConfigExtra.AdConfigBean> adConfig;
        /**
         * A primitive boolean read through getBangEmail() rather than an is-prefixed getter; false
         * when absent.
         */
        @SerializedName("bang_email")
        private boolean bangEmail;
        @SerializedName("busi_appid")
        private String busiAppid;
        @SerializedName("captcha_url")
        private String captchaUrl;
        @SerializedName("click_event")
        private int clickEvent;
        @SerializedName("configs")
        private JBeanIndexExtra.ConfigsBean configs;
        @SerializedName("countdown")
        private JBeanIndexExtra.CountDownBean countdown;
        @SerializedName("gold_coin_center")
        private String goldCoinCenter;
        @SerializedName("gold_exchange")
        private String goldExchange;
        /**
         * A plain string, unlike levitated_sphere below, which is an IndexIconBean object. Sending
         * an object here, or a string there, makes Gson throw.
         */
        @SerializedName("gold_levitated_sphere")
        private String gold_levitated_sphere;
        @SerializedName("id_card_img")
        private String idCardImg;
        @SerializedName("index_ad")
        private BeanPushAd indexAd;
        @SerializedName("invite_key")
        private String inviteKey;
        /**
         * JumpGameBean is declared inside DataBean itself, unlike the other holder types, which
         * sit directly in JBeanIndexExtra.
         */
        @SerializedName("jump_game_bean")
        private JumpGameBean jumpGameBean;
        /**
         * IndexIconBean declares no fields, so Gson reads and discards every member of this
         * object. The result only shows whether the key was present (non-null) or not.
         */
        @SerializedName("levitated_sphere")
        private JBeanIndexExtra.IndexIconBean levitated_sphere;
        @SerializedName("login_type")
        private JBeanIndexExtra.LoginTypeBean loginType;
        @SerializedName("miui_download_tip")
        private String miuiDownloadTip;
        /**
         * Each NavAngleBean pairs an angle string with an int navigation code; null when the key
         * is missing.
         */
        @SerializedName("nav_angle_list")
        private List<JBeanIndexExtra.NavAngleBean> navAngleList;
        @SerializedName("notice")
        private String notice;
        @SerializedName("price_info")
        private String priceInfo;
        @SerializedName("qq_mini_game_ams_app_id")
        private String qqMiniGameAmsAppId;
        @SerializedName("qq_mini_game_platform_id")
        private String qqMiniGamePlatformId;
        /**
         * List of QuestionBean entries; null when the key is missing and empty for [].
         */
        @SerializedName("question_list")
        private List<JBeanIndexExtra.QuestionBean> questionList;
        /**
         * Plain strings; null when the key is missing and empty for [].
         */
        @SerializedName("search_list")
        private List<String> searchList;
        @SerializedName("send_first_charge_url")
        private String send_first_charge_url;
        /**
         * A list of ShareBean entries, whose fields are all text; null when the key is missing.
         */
        @SerializedName("share_list")
        private List<JBeanIndexExtra.ShareBean> shareList;
        @SerializedName("sms_login")
        private int smsLogin;
        @SerializedName("spare_domain")
        private String spareDomain;
        @SerializedName("sqk_desc")
        private String sqk_desc;
        @SerializedName("svip_img")
        private String svipImg;
        @SerializedName("svip_desc")
        private String svip_desc;
        /**
         * An int, so 30 and "30" both give 30, while a fractional value such as 1.5 makes parsing
         * fail; 0 when the key is missing.
         */
        @SerializedName("timeout_second")
        private int timeoutSecond;
        @SerializedName("underage_privacy_url")
        private String underagePrivacyUrl;
        /**
         * Int flag, 0 when absent; the snake_case name carries into getUse_vpn.
         */
        @SerializedName("use_vpn")
        private int use_vpn;
        @SerializedName("wechat_bind_url")
        private String wechatBindUrl;
        /**
         * These boolean flags read false when their key is absent or null, because Gson never
         * writes null into a primitive field.
         */
        @SerializedName("access_adjust_io")
        private boolean accessAdjustIo;
        @SerializedName("access_appsflyer_io")
        private boolean accessAppsflyerIo;
        @SerializedName("access_authority_io")
        private boolean accessAuthorityIo;
        @SerializedName("access_medium_io")
        private boolean accessMediumIo;
        @SerializedName("access_tracking_io")
        private boolean accessTrackingIo;
        @SerializedName("can_raffle")
        private boolean canRaffle;
        @SerializedName("captcha_open")
        private boolean captchaOpen;
        @SerializedName("hw")
        private boolean hw;
        @SerializedName("show_video")
        private boolean showVideo;
        @SerializedName("tracking_register_io")
        private boolean trackingRegisterIo;
        @SerializedName("audit_mode")
        private boolean auditMode;
        @SerializedName("extended_tab_mode")
        private boolean extendedTabMode;
        @SerializedName("show_gift_tab")
        private boolean showGiftTab;
        @SerializedName("limit_welfare")
        private boolean limitWelfare;
        @SerializedName("show_all_news")
        private boolean showAllNews;
        /**
         * Starts as true. Gson builds DataBean through its no-argument constructor, so this
         * initializer runs, and a missing or null key leaves the value true; only an explicit
         * false turns it off. The next three fields behave the same way.
         */
        @SerializedName("show_game_info")
        private boolean showGameInfo = true;
        @SerializedName("show_invite_friend")
        private boolean showInviteFriend = true;
        @SerializedName("visitor_tag")
        private boolean visitorTag = true;
        @SerializedName("welfare")
        private boolean welfare = true;
        @SerializedName("wx_bind")
        private boolean wxBind;

        public String getAccelerateText() {
            return accelerateText;
        }

        public String getAccessAdjustKey() {
            return accessAdjustKey;
        }

        public String getAccessAppsflyerKey() {
            return accessAppsflyerKey;
        }

        public String getAccessTrackingKey() {
            return accessTrackingKey;
        }

        public List<JBeanIndexAdConfigExtra.AdConfigBean> getAdConfig() {
            return adConfig;
        }

        public boolean getBangEmail() {
            return bangEmail;
        }

        public String getBusiAppid() {
            return busiAppid;
        }

        public String getCaptchaUrl() {
            return captchaUrl;
        }

        public int getClickEvent() {
            return clickEvent;
        }

        public JBeanIndexExtra.ConfigsBean getConfigs() {
            return configs;
        }

        public JBeanIndexExtra.CountDownBean getCountdown() {
            return countdown;
        }

        public String getGoldCoinCenter() {
            return goldCoinCenter;
        }

        public String getGoldExchange() {
            return goldExchange;
        }

        public String getGold_levitated_sphere() {
            return gold_levitated_sphere;
        }

        public String getIdCardImg() {
            return idCardImg;
        }

        public BeanPushAd getIndexAd() {
            return indexAd;
        }

        public String getInviteKey() {
            return inviteKey;
        }

        public JumpGameBean getJumpGameBean() {
            return jumpGameBean;
        }

        public JBeanIndexExtra.IndexIconBean getLevitated_sphere() {
            return levitated_sphere;
        }

        public JBeanIndexExtra.LoginTypeBean getLoginType() {
            return loginType;
        }

        public String getMiuiDownloadTip() {
            return miuiDownloadTip;
        }

        public List<JBeanIndexExtra.NavAngleBean> getNavAngleList() {
            return navAngleList;
        }

        public String getNotice() {
            return notice;
        }

        public String getPriceInfo() {
            return priceInfo;
        }

        public String getQqMiniGameAmsAppId() {
            return qqMiniGameAmsAppId;
        }

        public String getQqMiniGamePlatformId() {
            return qqMiniGamePlatformId;
        }

        public List<JBeanIndexExtra.QuestionBean> getQuestionList() {
            return questionList;
        }

        public List<String> getSearchList() {
            return searchList;
        }

        public String getSend_first_charge_url() {
            return send_first_charge_url;
        }

        public List<JBeanIndexExtra.ShareBean> getShareList() {
            return shareList;
        }

        public int getSmsLogin() {
            return smsLogin;
        }

        public String getSpareDomain() {
            return spareDomain;
        }

        public String getSqk_desc() {
            return sqk_desc;
        }

        public String getSvipImg() {
            return svipImg;
        }

        public String getSvip_desc() {
            return svip_desc;
        }

        public int getTimeoutSecond() {
            return timeoutSecond;
        }

        public String getUnderagePrivacyUrl() {
            return underagePrivacyUrl;
        }

        public int getUse_vpn() {
            return use_vpn;
        }

        public String getWechatBindUrl() {
            return wechatBindUrl;
        }

        public boolean isAccessAdjustIo() {
            return accessAdjustIo;
        }

        public boolean isAccessAppsflyerIo() {
            return accessAppsflyerIo;
        }

        public boolean isAccessAuthorityIo() {
            return accessAuthorityIo;
        }

        public boolean isAccessMediumIo() {
            return accessMediumIo;
        }

        public boolean isAccessTrackingIo() {
            return accessTrackingIo;
        }

        public boolean isCanRaffle() {
            return canRaffle;
        }

        public boolean isCaptchaOpen() {
            return captchaOpen;
        }

        public boolean isHw() {
            return hw;
        }

        public boolean isAuditMode() {
            return auditMode;
        }

        public boolean isExtendedTabMode() {
            return extendedTabMode;
        }

        public boolean isShowGiftTab() {
            return showGiftTab;
        }

        public boolean isLimitWelfare() {
            return limitWelfare;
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

        public boolean isVisitorTag() {
            return visitorTag;
        }

        public boolean isWelfare() {
            return welfare;
        }

        public boolean isWxBind() {
            return wxBind;
        }

        public boolean isShowVideo() {
            return showVideo;
        }

        public boolean isTrackingRegisterIo() {
            return trackingRegisterIo;
        }

        /**
         * Filled from "jump_game_bean". The ids are strings and is_open is an int, 0 when absent.
         */
        public static class JumpGameBean implements Serializable {
            @SerializedName("class_id")
            private String classId;
            @SerializedName("game_id")
            private String gameId;
            @SerializedName("is_open")
            private int isOpen;

            public String getClassId() {
                return classId;
            }

            public String getGameId() {
                return gameId;
            }

            public int getIsOpen() {
                return isOpen;
            }
        }
    }

    public static class IndexIconBean implements Serializable {
    }

    public static class LoginTypeBean implements Serializable {
        /**
         * The annotation, not the field name, selects the "cope_text" key, so only the annotation
         * must match the server's spelling.
         */
        @SerializedName("cope_text")
        private String copeText;
        @SerializedName("msg")
        private String msg;

        public String getCopeText() {
            return copeText;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class NavAngleBean implements Serializable {
        @SerializedName("angle")
        private String angle;
        /**
         * Int code, 0 when absent; the paired angle string is null in that case.
         */
        @SerializedName("navigation")
        private int navigation;

        public String getAngle() {
            return angle;
        }

        public int getNavigation() {
            return navigation;
        }
    }

    /** A security question the user can pick: its id and text. */
    public static class QuestionBean implements Serializable {
        /**
         * Both id and title are kept as text, so a numeric id such as 7 arrives as "7" and must be
         * compared as a string.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Every field here is a String, flags and ordering included. Checks therefore compare text,
     * and ordering by sort_id as text puts "10" before "9".
     */
    public static class ShareBean implements Serializable {
        @SerializedName("app_id")
        private String app_id;
        @SerializedName("app_key")
        private String app_key;
        @SerializedName("app_secret")
        private String app_secret;
        @SerializedName("bypass_approval")
        private String bypass_approval;
        /**
         * Kept as text, so nothing here turns it into a boolean; a comparison must match the
         * server's exact string.
         */
        @SerializedName("enable")
        private String enable;
        @SerializedName("id")
        private String id;
        /**
         * Only the annotation string has to match the server's key letter for letter; the field
         * name can change without affecting parsing.
         */
        @SerializedName("miniprogram_ype")
        private String miniprogram_ype;
        @SerializedName("redirect_url")
        private String redirect_url;
        @SerializedName("share_by_app_client")
        private String share_by_app_client;
        @SerializedName("sort_id")
        private String sort_id;
        @SerializedName("tag_name")
        private String tag_name;
        @SerializedName("with_share_ticket")
        private String with_share_ticket;

        public String getApp_id() {
            return app_id;
        }

        public String getApp_key() {
            return app_key;
        }

        public String getApp_secret() {
            return app_secret;
        }

        public String getBypass_approval() {
            return bypass_approval;
        }

        public String getEnable() {
            return enable;
        }

        public String getId() {
            return id;
        }

        public String getMiniprogram_ype() {
            return miniprogram_ype;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public String getShare_by_app_client() {
            return share_by_app_client;
        }

        public String getSort_id() {
            return sort_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public String getWith_share_ticket() {
            return with_share_ticket;
        }
    }
}
