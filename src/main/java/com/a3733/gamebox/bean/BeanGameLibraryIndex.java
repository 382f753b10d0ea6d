package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanGameLibraryIndex extends JBeanBase implements Serializable {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
