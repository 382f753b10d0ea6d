/*
 * Style block: an int color and a list of BeanTabData tabs, read from JSON.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanStyleData implements Serializable {
    @SerializedName("color")
    private int color;
    @SerializedName("tab")
    private List<BeanTabData> tab;

    public int getColor() {
        return color;
    }

    public List<BeanTabData> getTab() {
        return tab;
    }
}
