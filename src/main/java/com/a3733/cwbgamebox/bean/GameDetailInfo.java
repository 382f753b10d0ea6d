/*
 * Gson model of one key, title and value triple, all kept as strings.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameDetailInfo implements Serializable {
    @SerializedName("key")
    private String key;
    @SerializedName("title")
    private String title;
    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
