/*
 * Status display record: an int code_x, a color string, an image and a status text. Color and text
 * have setters, so code can override what JSON sent; the code and image are read-only.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanStatus implements Serializable {
    @SerializedName("code_x")
    private int codeX;
    @SerializedName("color")
    private String color;
    @SerializedName("image")
    private String image;
    @SerializedName("str")
    private String str;

    public int getCodeX() {
        return codeX;
    }

    /**
     * Overwrites the color in this object only.
     */
    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public String getImage() {
        return image;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}
