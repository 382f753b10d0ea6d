/*
 * Banner entry read from JSON: banner image, extra, id, an int scale, title, type and url, all
 * strings except scale.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanToutiao implements Serializable {
    @SerializedName("banner")
    private String banner;
    @SerializedName("extra")
    private String extra;
    @SerializedName("id")
    private String id;
    /**
     * The only numeric field; a missing key reads as 0.
     */
    @SerializedName("scale")
    private int scale;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;

    public String getBanner() {
        return banner;
    }

    public String getExtra() {
        return extra;
    }

    public String getId() {
        return id;
    }

    public int getScale() {
        return scale;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
