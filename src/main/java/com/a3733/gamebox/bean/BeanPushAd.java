/*
 * Push ad record read from JSON: action code, display time, optional game, id, title, full-screen
 * flag, tui category and type fields, url, description and image. Id, title, tuiType, tuiTypeId,
 * url and desc have setters, so an ad can also be built or changed in code; the other fields come
 * from JSON alone.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanPushAd implements Serializable {
    @SerializedName("action")
    private int action;
    /**
     * A long read from display_time; 0 when the key is absent.
     */
    @SerializedName("display_time")
    private long displayTime;
    @SerializedName("game")
    private BeanGame game;
    @SerializedName("id")
    private String id;
    /**
     * JSON key is_full_screen; Gson fills the boolean from the key, not from the getter name.
     */
    @SerializedName("is_full_screen")
    private boolean isFullScreen;
    @SerializedName("title")
    private String title;
    @SerializedName("tui_cate")
    private String tuiCate;
    @SerializedName("tui_type")
    private String tuiType;
    @SerializedName("tui_type_id")
    private String tuiTypeId;
    @SerializedName("url")
    private String url;
    @SerializedName("desc")
    private String desc;
    @SerializedName("img")
    private String img;

    public int getAction() {
        return action;
    }

    public long getDisplayTime() {
        return displayTime;
    }

    public BeanGame getGame() {
        return game;
    }

    /**
     * With the other setters, lets code build an ad without JSON; fields it does not set keep 0,
     * false or null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Named getIsFullScreen rather than isFullScreen; callers use that exact name.
     */
    public boolean getIsFullScreen() {
        return isFullScreen;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTuiCate() {
        return tuiCate;
    }

    public void setTuiType(String tuiType) {
        this.tuiType = tuiType;
    }

    public String getTuiType() {
        return tuiType;
    }

    public void setTuiTypeId(String tuiTypeId) {
        this.tuiTypeId = tuiTypeId;
    }

    public String getTuiTypeId() {
        return tuiTypeId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** The ad's picture (the splash screen shows it). */
    public String getImg() {
        return img;
    }
}
