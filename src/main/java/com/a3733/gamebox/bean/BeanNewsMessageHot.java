/*
 * Holds one hot news item, which is only a title read from JSON.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanNewsMessageHot implements Serializable {
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
