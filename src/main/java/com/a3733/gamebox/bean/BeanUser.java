/*
 * Holds one user's account data, balances, level groups and membership flags as Gson reads them
 * from the keys named in each @SerializedName. Every field except frequentGames and newUser has a
 * getter, a setter and a slot in the all-arguments constructor, so an instance can be rebuilt
 * positionally or changed field by field; no constructor or setter here assigns those two, so only
 * Gson's reflective read sets them. Renaming a Java field does not affect parsing, because the
 * annotation string fixes the JSON key. With no serialVersionUID declared, Java derives one from
 * the class's members, so adding or removing a field makes earlier Java-serialized copies fail to
 * load.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Signed-in user; a greenDAO entity stored by BeanUserDao (table BEAN_USER), filled by Gson from the user replies.
 */
public class BeanUser implements Serializable {
    /**
     * A boxed Long rather than long, so it stays null until a value is read or set, which lets
     * callers tell an unassigned id from zero.
     */
    @SerializedName("id")
    private Long id;
    /**
     * The user id as text, held apart from the numeric id above; neither is derived from the other
     * anywhere in this class.
     */
    @SerializedName("user_id")
    private String userId;
    @SerializedName("username")
    private String username;
    @SerializedName("nickname")
    private String nickname;
    /**
     * The bangEmail flag further down is read from its own key; nothing here derives it from
     * whether this email is null or empty.
     */
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("avatar_review")
    private boolean avatarReview;
    /**
     * Kept as a plain String field that is not transient, so it travels with the rest of the
     * object through Java serialization.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("reg_time")
    private String regTime;
    @SerializedName("is_official")
    private boolean isOfficial;
    /**
     * isSvip is read on its own and is never recomputed from svipTime here, so the two can
     * disagree if only one is set.
     */
    @SerializedName("is_svip")
    private boolean isSvip;
    /**
     * clockedIn, isSign and totalClockDays come from separate keys; setting one through its setter
     * leaves the others as they were.
     */
    @SerializedName("clocked_in")
    private boolean clockedIn;
    /**
     * gold, lijin and coupon are ints, so Gson rejects a fractional JSON value such as 1.5 for
     * them.
     */
    @SerializedName("gold")
    private int gold;
    /**
     * Kept as a String, unlike the int balances around it; Gson stores a JSON number here as its
     * text, so any arithmetic needs the caller to parse it first, and it is null when the key is
     * absent.
     */
    @SerializedName("ptb")
    private String ptb;
    /**
     * Same String handling as ptb; the underscore in the Java name carries into its accessors
     * getPtb_fake and setPtb_fake.
     */
    @SerializedName("ptb_fake")
    private String ptb_fake;
    @SerializedName("lijin")
    private int lijin;
    @SerializedName("coupon")
    private int coupon;
    /**
     * The exp group and the pay group each hold a sum, a next value, a level number and the
     * level's name, color and image side by side; nothing here computes one from another, so a
     * caller showing progress must derive it itself.
     */
    @SerializedName("exp_sum")
    private int expSum;
    @SerializedName("exp_next")
    private int expNext;
    @SerializedName("exp_level")
    private int expLevel;
    @SerializedName("exp_level_name")
    private String expLevelName;
    /**
     * Level colors are plain strings that are never parsed or checked here, so a malformed value
     * only fails where a caller turns it into a color.
     */
    @SerializedName("exp_level_color")
    private String expLevelColor;
    @SerializedName("exp_level_img")
    private String expLevelImg;
    @SerializedName("pay_sum")
    private int paySum;
    @SerializedName("pay_next")
    private int payNext;
    @SerializedName("pay_level")
    private int payLevel;
    @SerializedName("pay_level_name")
    private String payLevelName;
    @SerializedName("pay_level_color")
    private String payLevelColor;
    @SerializedName("pay_level_img")
    private String payLevelImg;
    @SerializedName("play_time")
    private String playTime;
    @SerializedName("user_from")
    private int userFrom;
    /**
     * As an int, any leading zeros in the value sent are lost.
     */
    @SerializedName("country_code")
    private int countryCode;
    /**
     * A long, unlike the int counters, so values above 2147483647 still fit; this class fixes no
     * unit for it.
     */
    @SerializedName("svip_time")
    private long svipTime;
    @SerializedName("is_visitor")
    private boolean isVisitor;
    @SerializedName("is_sign")
    private boolean isSign;
    @SerializedName("total_clock_days")
    private int totalClockDays;
    @SerializedName("extra_get_gold")
    private int extraGetGold;
    @SerializedName("auth_status")
    private int authStatus;
    @SerializedName("wx_nickname")
    private String wxNickname;
    /**
     * priceInfo, agentId, agentName and wxInfoId are kept as text exactly as read, with no format
     * check here.
     */
    @SerializedName("price_info")
    private String priceInfo;
    @SerializedName("agent_id")
    private String agentId;
    @SerializedName("agent_name")
    private String agentName;
    @SerializedName("wx_info_id")
    private String wxInfoId;
    @SerializedName("msg")
    private String msg;
    /**
     * From here on several flags are ints rather than booleans, while isHw and bangEmail are
     * booleans; Gson needs a JSON number for the int ones and true or false for the boolean ones,
     * so changing a field's type makes Gson reject the other kind of value.
     */
    @SerializedName("is_cwk_member")
    private int isCwkMember;
    /**
     * Day counts are kept as given; nothing here decrements them over time or keeps them in step
     * with isCwkMember or is_sqk_member.
     */
    @SerializedName("cwk_remain_days")
    private int cwkRemainDays;
    @SerializedName("sqk_remain_days")
    private int sqkRemainDays;
    /**
     * The underscored field name carries into its accessors getIs_sqk_member and setIs_sqk_member.
     */
    @SerializedName("is_sqk_member")
    private int is_sqk_member;
    @SerializedName("is_security")
    private int isSecurity;
    @SerializedName("security_pwd_msg")
    private String security_pwd_msg;
    @SerializedName("is_pwd")
    private int isPwd;
    @SerializedName("is_hw")
    private boolean isHw;
    @SerializedName("sms_login")
    private int smsLogin;
    @SerializedName("bang_email")
    private boolean bangEmail;
    @SerializedName("is_new_back_user")
    private boolean isNewBackUser;
    /**
     * It is not a constructor parameter and has no setter, so any instance built with either
     * constructor starts with null here.
     */
    @SerializedName("frequent_games")
    private List<BeanGame> frequentGames;
    /**
     * Stays false unless Gson reads true, and its accessor uses the is- prefix rather than the
     * getIs- style of the other flags.
     */
    @SerializedName("new_user")
    private boolean newUser;

    /**
     * Leaves every field at its Java default: null for objects, 0 for numbers and false for
     * booleans. Gson uses this constructor to create the object before it fills fields from JSON.
     */
    public BeanUser() {
    }

    /**
     * Assigns every parameter by position in declaration order. Many neighbours share a type, so
     * swapping two, say expSum and expNext, still compiles and stores each value in the other's
     * field. frequentGames and newUser are not parameters and stay null and false.
     */
    public BeanUser(Long id, String userId, String username, String nickname, String email, String mobile, String avatar, boolean avatarReview, String token, String regTime, boolean isOfficial, boolean isSvip, boolean clockedIn, int gold, String ptb, String ptb_fake, int lijin, int coupon, int expSum, int expNext, int expLevel, String expLevelName, String expLevelColor, String expLevelImg, int paySum, int payNext, int payLevel, String payLevelName, String payLevelColor, String payLevelImg, String playTime, int userFrom, int countryCode, long svipTime, boolean isVisitor, boolean isSign, int totalClockDays, int extraGetGold, int authStatus, String wxNickname, String priceInfo, String agentId, String agentName, String wxInfoId, String msg, int isCwkMember, int cwkRemainDays, int sqkRemainDays, int is_sqk_member, int isSecurity, String security_pwd_msg, int isPwd, boolean isHw, int smsLogin, boolean bangEmail, boolean isNewBackUser) {
        this.id = id;
        this.userId = userId;
        this.username = username;
        this.nickname = nickname;
        this.email = email;
        this.mobile = mobile;
        this.avatar = avatar;
        this.avatarReview = avatarReview;
        this.token = token;
        this.regTime = regTime;
        this.isOfficial = isOfficial;
        this.isSvip = isSvip;
        this.clockedIn = clockedIn;
        this.gold = gold;
        this.ptb = ptb;
        this.ptb_fake = ptb_fake;
        this.lijin = lijin;
        this.coupon = coupon;
        this.expSum = expSum;
        this.expNext = expNext;
        this.expLevel = expLevel;
        this.expLevelName = expLevelName;
        this.expLevelColor = expLevelColor;
        this.expLevelImg = expLevelImg;
        this.paySum = paySum;
        this.payNext = payNext;
        this.payLevel = payLevel;
        this.payLevelName = payLevelName;
        this.payLevelColor = payLevelColor;
        this.payLevelImg = payLevelImg;
        this.playTime = playTime;
        this.userFrom = userFrom;
        this.countryCode = countryCode;
        this.svipTime = svipTime;
        this.isVisitor = isVisitor;
        this.isSign = isSign;
        this.totalClockDays = totalClockDays;
        this.extraGetGold = extraGetGold;
        this.authStatus = authStatus;
        this.wxNickname = wxNickname;
        this.priceInfo = priceInfo;
        this.agentId = agentId;
        this.agentName = agentName;
        this.wxInfoId = wxInfoId;
        this.msg = msg;
        this.isCwkMember = isCwkMember;
        this.cwkRemainDays = cwkRemainDays;
        this.sqkRemainDays = sqkRemainDays;
        this.is_sqk_member = is_sqk_member;
        this.isSecurity = isSecurity;
        this.security_pwd_msg = security_pwd_msg;
        this.isPwd = isPwd;
        this.isHw = isHw;
        this.smsLogin = smsLogin;
        this.bangEmail = bangEmail;
        this.isNewBackUser = isNewBackUser;
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null, which returns the object to the unassigned state described on the field.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean getAvatarReview() {
        return avatarReview;
    }

    public void setAvatarReview(boolean avatarReview) {
        this.avatarReview = avatarReview;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replaces the token on this object only; nothing in this class stores or passes the new value
     * anywhere else.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public boolean getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    public boolean getIsSvip() {
        return isSvip;
    }

    public void setIsSvip(boolean isSvip) {
        this.isSvip = isSvip;
    }

    public boolean getClockedIn() {
        return clockedIn;
    }

    public void setClockedIn(boolean clockedIn) {
        this.clockedIn = clockedIn;
    }

    public int getGold() {
        return gold;
    }

    /**
     * Overwrites the balance as given; no check here keeps it non-negative.
     */
    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getPtb() {
        return ptb;
    }

    public void setPtb(String ptb) {
        this.ptb = ptb;
    }

    public String getPtb_fake() {
        return ptb_fake;
    }

    public void setPtb_fake(String ptb_fake) {
        this.ptb_fake = ptb_fake;
    }

    public int getLijin() {
        return lijin;
    }

    public void setLijin(int lijin) {
        this.lijin = lijin;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getExpSum() {
        return expSum;
    }

    public void setExpSum(int expSum) {
        this.expSum = expSum;
    }

    public int getExpNext() {
        return expNext;
    }

    public void setExpNext(int expNext) {
        this.expNext = expNext;
    }

    public int getExpLevel() {
        return expLevel;
    }

    public void setExpLevel(int expLevel) {
        this.expLevel = expLevel;
    }

    public String getExpLevelName() {
        return expLevelName;
    }

    public void setExpLevelName(String expLevelName) {
        this.expLevelName = expLevelName;
    }

    public String getExpLevelColor() {
        return expLevelColor;
    }

    public void setExpLevelColor(String expLevelColor) {
        this.expLevelColor = expLevelColor;
    }

    public String getExpLevelImg() {
        return expLevelImg;
    }

    public void setExpLevelImg(String expLevelImg) {
        this.expLevelImg = expLevelImg;
    }

    public int getPaySum() {
        return paySum;
    }

    public void setPaySum(int paySum) {
        this.paySum = paySum;
    }

    public int getPayNext() {
        return payNext;
    }

    public void setPayNext(int payNext) {
        this.payNext = payNext;
    }

    public int getPayLevel() {
        return payLevel;
    }

    public void setPayLevel(int payLevel) {
        this.payLevel = payLevel;
    }

    public String getPayLevelName() {
        return payLevelName;
    }

    public void setPayLevelName(String payLevelName) {
        this.payLevelName = payLevelName;
    }

    public String getPayLevelColor() {
        return payLevelColor;
    }

    public void setPayLevelColor(String payLevelColor) {
        this.payLevelColor = payLevelColor;
    }

    public String getPayLevelImg() {
        return payLevelImg;
    }

    public void setPayLevelImg(String payLevelImg) {
        this.payLevelImg = payLevelImg;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public int getUserFrom() {
        return userFrom;
    }

    public void setUserFrom(int userFrom) {
        this.userFrom = userFrom;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public long getSvipTime() {
        return svipTime;
    }

    public void setSvipTime(long svipTime) {
        this.svipTime = svipTime;
    }

    public boolean getIsVisitor() {
        return isVisitor;
    }

    public void setIsVisitor(boolean isVisitor) {
        this.isVisitor = isVisitor;
    }

    public boolean getIsSign() {
        return isSign;
    }

    public void setIsSign(boolean isSign) {
        this.isSign = isSign;
    }

    public int getTotalClockDays() {
        return totalClockDays;
    }

    public void setTotalClockDays(int totalClockDays) {
        this.totalClockDays = totalClockDays;
    }

    public int getExtraGetGold() {
        return extraGetGold;
    }

    public void setExtraGetGold(int extraGetGold) {
        this.extraGetGold = extraGetGold;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(String priceInfo) {
        this.priceInfo = priceInfo;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getWxInfoId() {
        return wxInfoId;
    }

    public void setWxInfoId(String wxInfoId) {
        this.wxInfoId = wxInfoId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIsCwkMember() {
        return isCwkMember;
    }

    public void setIsCwkMember(int isCwkMember) {
        this.isCwkMember = isCwkMember;
    }

    public int getCwkRemainDays() {
        return cwkRemainDays;
    }

    public void setCwkRemainDays(int cwkRemainDays) {
        this.cwkRemainDays = cwkRemainDays;
    }

    public int getSqkRemainDays() {
        return sqkRemainDays;
    }

    public void setSqkRemainDays(int sqkRemainDays) {
        this.sqkRemainDays = sqkRemainDays;
    }

    public int getIs_sqk_member() {
        return is_sqk_member;
    }

    public void setIs_sqk_member(int is_sqk_member) {
        this.is_sqk_member = is_sqk_member;
    }

    public int getIsSecurity() {
        return isSecurity;
    }

    public void setIsSecurity(int isSecurity) {
        this.isSecurity = isSecurity;
    }

    public String getSecurity_pwd_msg() {
        return security_pwd_msg;
    }

    public void setSecurity_pwd_msg(String security_pwd_msg) {
        this.security_pwd_msg = security_pwd_msg;
    }

    public int getIsPwd() {
        return isPwd;
    }

    public void setIsPwd(int isPwd) {
        this.isPwd = isPwd;
    }

    public boolean getIsHw() {
        return isHw;
    }

    public void setIsHw(boolean isHw) {
        this.isHw = isHw;
    }

    public int getSmsLogin() {
        return smsLogin;
    }

    public void setSmsLogin(int smsLogin) {
        this.smsLogin = smsLogin;
    }

    public boolean getBangEmail() {
        return bangEmail;
    }

    public void setBangEmail(boolean bangEmail) {
        this.bangEmail = bangEmail;
    }

    public boolean getIsNewBackUser() {
        return isNewBackUser;
    }

    public void setIsNewBackUser(boolean isNewBackUser) {
        this.isNewBackUser = isNewBackUser;
    }

    /**
     * Returns the list instance itself, not a copy, so changes a caller makes show on this object;
     * it is null when the key was absent, so check it before iterating.
     */
    public List<BeanGame> getFrequentGames() {
        return frequentGames;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
