/*
 * A Gson holder of three string fields, id, big_id and title, read only through getters. big_id
 * keeps its snake_case name in both the field and the getter.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailTypeBean implements Serializable {
    @SerializedName("big_id")
    private String big_id;
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    public String getBig_id() {
        return big_id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
