/*
 * Gson model of one category: id, parent id and title, all as strings.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpenAccountClassicBean implements Serializable {
    @SerializedName("id")
    private String id;
    /**
     * pid is kept as text and is null when the entry has no such key.
     */
    @SerializedName("pid")
    private String pid;
    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }
}
