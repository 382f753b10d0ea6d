/*
 * Holds a single platform name read from the JSON key "name".
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanPlatform implements Serializable {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
