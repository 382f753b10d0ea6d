/*
 * Holds one record parsed by Gson from JSON, each field bound to the key named in its
 * @SerializedName. Callers read it through getters and can change only viewType afterwards. Keys
 * missing from the JSON leave fields at Java defaults: null for strings, lists and nested beans, 0
 * for numbers, and false for h5. Because it is Serializable, serializing an instance also writes
 * the nested BeanGame, BeanPlatform and BeanStatus objects, so those types must be serializable as
 * well.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanXiaoHaoTrade implements Serializable {
    @SerializedName("desc")
    private String desc;
    @SerializedName("game")
    private BeanGame game;
    @SerializedName("game_area")
    private String gameArea;
    /**
     * Three separate gold amounts come from gold_num, gold_num_normal and gold_num_vip. None is
     * derived from another here, so a caller must pick the one it needs.
     */
    @SerializedName("gold_num")
    private int goldNum;
    @SerializedName("gold_num_normal")
    private int goldNumNormal;
    @SerializedName("gold_num_vip")
    private int goldNumVip;
    @SerializedName("id")
    private int id;
    @SerializedName("images")
    private List<String> images;
    /**
     * memId is a String while specifyMemId below is an int, so comparing the two needs a
     * conversion first. An absent specify_mem_id reads as 0, not null.
     */
    @SerializedName("mem_id")
    private String memId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("pay_sum")
    private String paySum;
    @SerializedName("platforms")
    private List<BeanPlatform> platforms;
    @SerializedName("play_from")
    private String playFrom;
    @SerializedName("play_from_name")
    private String playFromName;
    /**
     * price is a float, so decimal prices are held approximately; for example, 0.1 is stored as
     * the nearest binary value. Format it before showing it rather than printing the raw float.
     */
    @SerializedName("price")
    private float price;
    @SerializedName("remark")
    private String remark;
    @SerializedName("role_name")
    private String roleName;
    @SerializedName("secret")
    private String secret;
    /**
     * show_time is read into a long, so values larger than an int can hold still parse.
     */
    @SerializedName("show_time")
    private long showTime;
    @SerializedName("specify_mem_id")
    private int specifyMemId;
    @SerializedName("specify_username")
    private String specifyUsername;
    @SerializedName("ss_id")
    private String ssId;
    @SerializedName("status")
    private int status;
    @SerializedName("status_info")
    private BeanStatus statusInfo;
    @SerializedName("title")
    private String title;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("xh_days")
    private int xhDays;
    @SerializedName("xh_id")
    private int xhId;
    @SerializedName("h5")
    private boolean h5;
    /**
     * viewType is the only field with a setter, so it can be changed after parsing. All other
     * fields keep what the JSON gave.
     */
    @SerializedName("view_type")
    private int viewType;

    public String getDesc() {
        return desc;
    }

    public BeanGame getGame() {
        return game;
    }

    public String getGameArea() {
        return gameArea;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public int getGoldNumNormal() {
        return goldNumNormal;
    }

    public int getGoldNumVip() {
        return goldNumVip;
    }

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getMemId() {
        return memId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPaySum() {
        return paySum;
    }

    public List<BeanPlatform> getPlatforms() {
        return platforms;
    }

    public String getPlayFrom() {
        return playFrom;
    }

    public String getPlayFromName() {
        return playFromName;
    }

    public float getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getSecret() {
        return secret;
    }

    public long getShowTime() {
        return showTime;
    }

    public int getSpecifyMemId() {
        return specifyMemId;
    }

    public String getSpecifyUsername() {
        return specifyUsername;
    }

    public String getSsId() {
        return ssId;
    }

    public int getStatus() {
        return status;
    }

    public BeanStatus getStatusInfo() {
        return statusInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getXhDays() {
        return xhDays;
    }

    public int getXhId() {
        return xhId;
    }

    /**
     * Named isH5 rather than getH5, following the JavaBeans rule for boolean getters. It also
     * returns false when the h5 key is absent.
     */
    public boolean isH5() {
        return h5;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
