package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanPermissionList extends JBeanBase implements Serializable {
    @SerializedName("data")
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
