package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A size for the cloud phone's picture, in pixels (or a layout constant such as match_parent). */
public class BeanCloudScreenConfig implements Serializable {
    @SerializedName("height")
    private int height;
    @SerializedName("width")
    private int width;

    public BeanCloudScreenConfig() {
    }

    public BeanCloudScreenConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
