/*
 * Holds one num value, kept as the string sent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanPoints implements Serializable {
    @SerializedName("num")
    private String num;

    public String getNum() {
        return num;
    }
}
