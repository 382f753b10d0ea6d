/*
 * Holds a category id and title, both strings, mapped from the id and title JSON keys or set
 * through the setters after construction.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanGameCate implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
