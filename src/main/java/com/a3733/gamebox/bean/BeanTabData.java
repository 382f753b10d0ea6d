/*
 * One tab: a name, an int style and a title. Name and style have setters, so a tab can be built in
 * code; the title comes only from JSON.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanTabData implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("style")
    private int style;
    @SerializedName("title")
    private String title;

    /**
     * With setStyle, lets code fill a tab; title then stays null.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }
}
