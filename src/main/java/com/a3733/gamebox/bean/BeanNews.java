/*
 * News or article record as Gson reads it, with ids, class data, text, a writer, a time, an
 * optional game and an apply type. A few fields have setters as well as getters: title, viewType
 * and beanNewsList. These let code change the title or group several records under one, and set a
 * view type, after parsing. beanNewsList holds the same type, so one record can carry others.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanNews implements Serializable {
    /**
     * A nested object holding a numeric type and its display string, not a bare number.
     */
    @SerializedName("apply_type")
    private ApplyType applyType;
    @SerializedName("befrom")
    private String befrom;
    @SerializedName("class_name")
    private String className;
    @SerializedName("classid")
    private String classid;
    /**
     * The game object sits next to a plain game_id string; either may be absent in the JSON and
     * then reads null.
     */
    @SerializedName("game")
    private BeanGame game;
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("id")
    private String id;
    @SerializedName("newstext")
    private String newstext;
    @SerializedName("newstime")
    private long newstime;
    @SerializedName("recharge_type")
    private int rechargeType;
    @SerializedName("time_type")
    private int timeType;
    @SerializedName("title")
    private String title;
    @SerializedName("titleurl")
    private String titleurl;
    @SerializedName("writer")
    private String writer;
    /**
     * A list of records of this same class, so records can nest; it can be read from JSON or set
     * in code through setBeanNewsList.
     */
    @SerializedName("bean_news_list")
    private List<BeanNews> beanNewsList;
    /**
     * An int filled from JSON or by setViewType; without either it stays 0.
     */
    @SerializedName("view_type")
    private int viewType;

    public ApplyType getApplyType() {
        return applyType;
    }

    public String getBefrom() {
        return befrom;
    }

    public String getClassName() {
        return className;
    }

    public String getClassid() {
        return classid;
    }

    public BeanGame getGame() {
        return game;
    }

    public String getGameId() {
        return gameId;
    }

    public String getId() {
        return id;
    }

    public String getNewstext() {
        return newstext;
    }

    public long getNewstime() {
        return newstime;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public int getTimeType() {
        return timeType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Overwrites the parsed title in this object only.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleurl() {
        return titleurl;
    }

    public String getWriter() {
        return writer;
    }

    public List<BeanNews> getBeanNewsList() {
        return beanNewsList;
    }

    /**
     * Stores the given list reference as is; later changes to that list show through
     * getBeanNewsList().
     */
    public void setBeanNewsList(List<BeanNews> beanNewsList) {
        this.beanNewsList = beanNewsList;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Pairs the int type with its ready-made text under the apply_type key.
     */
    public static class ApplyType implements Serializable {
        @SerializedName("type")
        private int type;
        @SerializedName("type_str")
        private String typeStr;

        public int getType() {
            return type;
        }

        public String getTypeStr() {
            return typeStr;
        }
    }
}
