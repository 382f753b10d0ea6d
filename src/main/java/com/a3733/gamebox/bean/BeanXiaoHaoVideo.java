/*
 * A Gson-bound pair of a video URL and its title, read-only after parsing. Either is null when its
 * key is absent from the JSON.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanXiaoHaoVideo implements Serializable {
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("title")
    private String title;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }
}
