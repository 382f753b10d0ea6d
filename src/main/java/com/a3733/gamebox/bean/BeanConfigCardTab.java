/*
 * Holds the title and class id of one gift-card tab, mapped from JSON by Gson and kept locally.
 * The no-argument constructor and the setters let a reader fill a tab field by field, while the
 * two-argument constructor builds it in one step.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A gift-card tab from the server config, kept in table BEAN_CONFIG_CARD_TAB.
 */
public class BeanConfigCardTab implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("class_id")
    private String classId;

    public BeanConfigCardTab() {
    }

    public BeanConfigCardTab(String title, String classId) {
        this.title = title;
        this.classId = classId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
