package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanGameLabel implements Serializable {
    @SerializedName("type")
    private int type;

    public int getType() {
        return type;
    }
}
