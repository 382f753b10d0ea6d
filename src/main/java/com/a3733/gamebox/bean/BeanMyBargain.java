/*
 * One row of a bargain list: a trade id, a title, a price, an amount and a ready-made status text,
 * read from JSON.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanMyBargain implements Serializable {
    @SerializedName("trade_id")
    private int tradeId;
    @SerializedName("title")
    private String title;
    /**
     * Price and amount are strings, so they are shown as sent, without any numeric parsing.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("amount")
    private String amount;
    @SerializedName("status_str")
    private String statusStr;

    public int getTradeId() {
        return tradeId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatusStr() {
        return statusStr;
    }
}
