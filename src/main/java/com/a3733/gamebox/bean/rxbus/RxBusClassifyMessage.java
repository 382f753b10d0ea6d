package com.a3733.gamebox.bean.rxbus;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks the classify tab to show the category with this id.
 */
public class RxBusClassifyMessage implements Serializable {
    @SerializedName("classifyId")
    private String classifyId;

    public RxBusClassifyMessage(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyId() {
        return classifyId;
    }
}
