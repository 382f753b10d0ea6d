package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanStrategyTag implements Serializable {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
