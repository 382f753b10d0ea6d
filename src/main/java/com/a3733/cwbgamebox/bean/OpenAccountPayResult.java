package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpenAccountPayResult extends JBeanBase implements Serializable {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
