/*
 * Holds one action entry that Gson parses from JSON, with each field tied to a JSON key through
 * @SerializedName and exposed through getters and setters. Code can also build entries with the
 * constructors, which fill only a few fields and leave the rest at Java defaults. Two getters turn
 * a null string into an empty one. The scale field starts at 2.7 unless JSON or the five-argument
 * constructor supplies another value.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanAction extends BeanStatistics implements Serializable {

    public static final int ACTION_GAME_DETAIL = 1000;

    @SerializedName("icon_lottie_zip")
    private String iconLottieZip;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("action_code")
    private int actionCode;
    @SerializedName("extra_id")
    private String extraId;
    @SerializedName("classid")
    private String classId;
    @SerializedName("cate_id")
    private String cateId;
    @SerializedName("heji_id")
    private String hejiId;
    @SerializedName("tab_pos")
    private int tabPos;
    @SerializedName("type_id")
    private String typeId;
    @SerializedName("web_url")
    private String webUrl;
    @SerializedName("update_time")
    private long updateTime;
    @SerializedName("type")
    private int type;
    @SerializedName("id")
    private int id;
    @SerializedName("text1")
    private String text1;
    @SerializedName("text2")
    private String text2;
    @SerializedName("is_guide")
    private int is_guide;
    @SerializedName("pop_type")
    private int popType;
    @SerializedName("bg_color")
    private String bgColor;
    @SerializedName("bg_img_url")
    private String bgImgUrl;
    /**
     * The 2.7 default stays when the JSON has no "scale" key. Gson builds the object through the
     * no-argument constructor, so this initializer runs before JSON values are applied.
     */
    @SerializedName("scale")
    private double scale = 2.7;
    @SerializedName("style")
    private int style;


    /**
     * Gson uses this constructor when parsing, so at first every string is null, every int is 0
     * and scale is 2.7.
     */
    public BeanAction() {
    }

    /**
     * Sets only the action code; strings stay null and scale stays 2.7.
     */
    public BeanAction(int actionCode) {
        this.actionCode = actionCode;
    }

    /**
     * Fills the action code, web URL and icon URL; text1, extraId and bgColor stay null.
     */
    public BeanAction(int actionCode, String webUrl, String iconUrl) {
        this.actionCode = actionCode;
        this.webUrl = webUrl;
        this.iconUrl = iconUrl;
    }

    /**
     * Leaves webUrl null, unlike the three-argument form; scale stays 2.7.
     */
    public BeanAction(int actionCode, String iconUrl, String text1, String bgColor) {
        this.actionCode = actionCode;
        this.iconUrl = iconUrl;
        this.text1 = text1;
        this.bgColor = bgColor;
    }

    /**
     * This is the only constructor that replaces scale. For example, passing 3.0 makes getScale
     * return 3.0 instead of 2.7.
     */
    public BeanAction(int actionCode, String extraId, String iconUrl, String text1, double scale) {
        this.actionCode = actionCode;
        this.extraId = extraId;
        this.iconUrl = iconUrl;
        this.text1 = text1;
        this.scale = scale;
    }

    public int getActionCode() {
        return actionCode;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public String getCateId() {
        return cateId;
    }

    /**
     * Returns an empty string instead of null when the JSON left out classid or setClassId(null)
     * was called, so callers can use the result without a null check. getCateId and getTypeId give
     * no such guarantee.
     */
    public String getClassId() {
        return classId == null ? "" : classId;
    }

    public String getExtraId() {
        return extraId;
    }

    public String getHejiId() {
        return hejiId;
    }

    public String getIconLottieZip() {
        return iconLottieZip;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public int getIs_guide() {
        return is_guide;
    }

    public int getPopType() {
        return popType;
    }

    public double getScale() {
        return scale;
    }

    public int getStyle() {
        return style;
    }

    public int getTabPos() {
        return tabPos;
    }

    public String getText1() {
        return text1;
    }

    /**
     * Uses the same null-to-empty rule as getClassId, while getText1 still returns null when
     * unset.
     */
    public String getText2() {
        return text2 == null ? "" : text2;
    }

    public int getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public void setHejiId(String hejiId) {
        this.hejiId = hejiId;
    }

    public void setIconLottieZip(String iconLottieZip) {
        this.iconLottieZip = iconLottieZip;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_guide(int is_guide) {
        this.is_guide = is_guide;
    }

    public void setPopType(int popType) {
        this.popType = popType;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTabPos(int tabPos) {
        this.tabPos = tabPos;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
