/*
 * Holds a title with a list of categories; the setters let code build one without parsing JSON.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OpenAccountClassicFilterData implements Serializable {
    @SerializedName("dataList")
    private List<OpenAccountClassicBean> dataList;
    @SerializedName("title")
    private String title;

    public List<OpenAccountClassicBean> getDataList() {
        return dataList;
    }

    /**
     * Stores the given list itself, so later changes to that list show here.
     */
    public void setDataList(List<OpenAccountClassicBean> dataList) {
        this.dataList = dataList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
