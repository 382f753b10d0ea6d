package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanBargain implements Serializable {
    @SerializedName("show")
    private boolean show;

    public boolean isShow() {
        return show;
    }
}
