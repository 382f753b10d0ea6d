/*
 * Pairs a title with its content text, filled either from the title and content JSON keys or
 * through the constructor.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanFanliGuide implements Serializable {
    @SerializedName("content")
    private String content;
    @SerializedName("title")
    private String title;

    public BeanFanliGuide(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
