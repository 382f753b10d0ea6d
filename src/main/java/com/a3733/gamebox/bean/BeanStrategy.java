/*
 * Strategy item that can be selected: an id, a title and a selected flag. It also implements the
 * Selectable interface from the select package.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import select.SelectManager;

public class BeanStrategy implements Serializable, SelectManager.Selectable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * Read from JSON when the key is present, else false; setSelected changes it later.
     */
    @SerializedName("selected")
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
