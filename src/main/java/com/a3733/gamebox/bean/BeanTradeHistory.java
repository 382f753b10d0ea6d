/*
 * One trade history row: a title, a price string and a show_time long, read from JSON.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanTradeHistory implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("price")
    private String price;
    @SerializedName("show_time")
    private long showTime;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public long getShowTime() {
        return showTime;
    }
}
