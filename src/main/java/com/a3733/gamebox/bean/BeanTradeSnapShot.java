/*
 * Snapshot of one trade as read from JSON: a title, a description, a game area, images, prices, a
 * secret string, a show time and a trade id. All fields are read-only through getters.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanTradeSnapShot implements Serializable {
    @SerializedName("desc")
    private String desc;
    @SerializedName("game_area")
    private String gameArea;
    /**
     * A list of image strings; null if the key is absent.
     */
    @SerializedName("images")
    private List<String> images;
    @SerializedName("pay_sum")
    private String paySum;
    @SerializedName("price")
    private String price;
    /**
     * Kept as the string sent; this class does nothing else with it.
     */
    @SerializedName("secret")
    private String secret;
    @SerializedName("show_time")
    private long showTime;
    @SerializedName("title")
    private String title;
    /**
     * An int, unlike the string ids in most sibling beans.
     */
    @SerializedName("trade_id")
    private int tradeId;

    public String getDesc() {
        return desc;
    }

    public String getGameArea() {
        return gameArea;
    }

    public List<String> getImages() {
        return images;
    }

    public String getPaySum() {
        return paySum;
    }

    public String getPrice() {
        return price;
    }

    public String getSecret() {
        return secret;
    }

    public long getShowTime() {
        return showTime;
    }

    public String getTitle() {
        return title;
    }

    public int getTradeId() {
        return tradeId;
    }
}
