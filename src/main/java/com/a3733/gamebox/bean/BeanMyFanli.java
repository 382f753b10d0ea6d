/*
 * One row of a list: a game name, an amount, a remark and a status text, each a string read as
 * sent from JSON.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanMyFanli implements Serializable {
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("amount")
    private String amount;
    @SerializedName("remark")
    private String remark;
    @SerializedName("status_str")
    private String statusStr;

    public String getGameName() {
        return gameName;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatusStr() {
        return statusStr;
    }
}
