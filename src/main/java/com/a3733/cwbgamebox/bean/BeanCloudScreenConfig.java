package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanCloudScreenConfig implements Serializable {
    @SerializedName("height")
    private String height;
    @SerializedName("width")
    private String width;

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }
}
