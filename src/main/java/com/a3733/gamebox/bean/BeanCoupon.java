/*
 * Holds one coupon as Gson maps it from JSON, each field bound to the snake_case key in its
 * @SerializedName, with a nested Action read alongside it. There are only getters, so callers
 * cannot change a coupon after it is parsed.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanCoupon implements Serializable {
    @SerializedName("action")
    private Action action;
    @SerializedName("expire_time")
    private String expireTime;
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("id")
    private String id;
    /**
     * money and reach_money arrive as text, not numbers, so any arithmetic on them must parse them
     * first and handle null when a key is missing.
     */
    @SerializedName("money")
    private String money;
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("reach_money")
    private String reachMoney;
    @SerializedName("title")
    private String title;
    @SerializedName("xh_name")
    private String xhName;
    /**
     * A missing get_status key leaves false, and a missing type key below leaves 0.
     */
    @SerializedName("get_status")
    private boolean getStatus;
    @SerializedName("type")
    private int type;

    public int getType() {
        return type;
    }

    public Action getAction() {
        return action;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getGameId() {
        return gameId;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getReachMoney() {
        return reachMoney;
    }

    public String getTitle() {
        return title;
    }

    public String getXhName() {
        return xhName;
    }

    public boolean isGetStatus() {
        return getStatus;
    }

    /**
     * Holds the action key's value; it is Serializable too because serializing a BeanCoupon also
     * writes a non-null action.
     */
    public static class Action implements Serializable {
        @SerializedName("extra")
        private String extra;
        @SerializedName("type")
        private String type;

        public String getExtra() {
            return extra;
        }

        public String getType() {
            return type;
        }
    }
}
