/*
 * Gson model of one payment record as the server sends it. Order id, game name, amount and
 * creation time arrive as strings, and closed and status as ints.
 */
package com.a3733.gamebox.bean.pay.record;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanPayRecord implements Serializable {
    /**
     * The only field with a setter, so closed is the one value code can change after parsing.
     */
    @SerializedName("closed")
    private int closed;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("order_id")
    private String orderId;
    /**
     * Kept as the String received. No numeric parsing happens here.
     */
    @SerializedName("pay_amount")
    private String payAmount;
    @SerializedName("pw")
    private String pw;
    @SerializedName("status")
    private int status;

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public int getClosed() {
        return closed;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGameName() {
        return gameName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPw() {
        return pw;
    }

    public int getStatus() {
        return status;
    }
}
