/*
 * A Gson data object for one bargain record: whether it is shown, its id, the user's nickname, the
 * amount, a status text from the server and the creation time. Gson fills the fields from JSON by
 * their serialized names, and the class exposes them through getters only.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanBargain implements Serializable {
    @SerializedName("show")
    private boolean show;
    @SerializedName("id")
    private String id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("amount")
    private String amount;
    @SerializedName("status_str")
    private String statusStr;
    @SerializedName("create_time")
    private long createTime;

    public boolean isShow() {
        return show;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public long getCreateTime() {
        return createTime;
    }
}
