/*
 * Gson model of one area entry with a text and a selected flag.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpenAccountClassicServerBean implements Serializable {
    @SerializedName("area_text")
    private String area_text;
    /**
     * Starts from the JSON value, false when absent, and can then be changed through the setter.
     */
    @SerializedName("selected")
    private boolean selected;

    public String getArea_text() {
        return area_text;
    }

    public void setArea_text(String area_text) {
        this.area_text = area_text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
