/*
 * Reads one game label from JSON: an int type that is 0 when absent, and a name string.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanGameLabel implements Serializable {
    @SerializedName("type")
    private int type;
    @SerializedName("name")
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
