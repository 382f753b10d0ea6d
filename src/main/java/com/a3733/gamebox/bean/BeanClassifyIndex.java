/*
 * Pairs a tab title with the class id it loads, filled by Gson or by the constructor. Neither
 * field can be changed afterwards.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tab of the classify page's recommend column.
 */
public class BeanClassifyIndex implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("class_id")
    private String classId;

    /**
     * Lets code build a tab directly, without parsing JSON.
     */
    public BeanClassifyIndex(String title, String classId) {
        this.title = title;
        this.classId = classId;
    }

    public String getTitle() {
        return title;
    }

    public String getClassId() {
        return classId;
    }
}
