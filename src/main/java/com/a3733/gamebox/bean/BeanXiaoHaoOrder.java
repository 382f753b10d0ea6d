/*
 * Holds one order record as Gson reads it: several ids, a countdown, create and pay times, an rmb
 * amount and a gold count, the game and its area, platforms, a status code with BeanStatus
 * details, a trade snapshot and a video URL. Only getters exist, so every value stays as read, and
 * absent keys leave null, zero or false.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanXiaoHaoOrder implements Serializable {
    @SerializedName("countdown")
    private int countdown;
    /**
     * createTime and payTime are longs whose unit this class does not fix, and nothing here checks
     * their order or compares them with countdown.
     */
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("game")
    private BeanGame game;
    @SerializedName("game_area")
    private String gameArea;
    @SerializedName("gold_num")
    private int goldNum;
    @SerializedName("mem_id")
    private String memId;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("pay_mode_str")
    private String payModeStr;
    @SerializedName("pay_time")
    private long payTime;
    @SerializedName("platforms")
    private List<BeanPlatform> platforms;
    @SerializedName("recycle_id")
    private String recycleId;
    /**
     * Held as a String, so Gson keeps a JSON number as its text and callers must parse it before
     * any arithmetic.
     */
    @SerializedName("rmb")
    private String rmb;
    @SerializedName("ss_id")
    private String ssId;
    /**
     * status and statusInfo come from separate keys and are never checked against each other here.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("status_info")
    private BeanStatus statusInfo;
    @SerializedName("trade_no")
    private String tradeNo;
    @SerializedName("trade_snapshot")
    private BeanTradeSnapShot tradeSnapshot;
    @SerializedName("video_url")
    private String videoUrl;
    /**
     * xhId is an int while every other id here is a String, so comparing it with them needs a
     * conversion first.
     */
    @SerializedName("xh_id")
    private int xhId;

    public int getCountdown() {
        return countdown;
    }

    public long getCreateTime() {
        return createTime;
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

    public String getMemId() {
        return memId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayModeStr() {
        return payModeStr;
    }

    public long getPayTime() {
        return payTime;
    }

    public List<BeanPlatform> getPlatforms() {
        return platforms;
    }

    public String getRecycleId() {
        return recycleId;
    }

    public String getRmb() {
        return rmb;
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

    public String getTradeNo() {
        return tradeNo;
    }

    public BeanTradeSnapShot getTradeSnapshot() {
        return tradeSnapshot;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getXhId() {
        return xhId;
    }
}
