package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanVideo extends JBeanBase implements Serializable {
    @SerializedName("data")
    private List<JBeanVideo.DataBean> data;

    public List<JBeanVideo.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
