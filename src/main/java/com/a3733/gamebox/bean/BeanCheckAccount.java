package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanCheckAccount implements Serializable {
    @SerializedName("data")
    private boolean data;

    public boolean isData() {
        return data;
    }
}
