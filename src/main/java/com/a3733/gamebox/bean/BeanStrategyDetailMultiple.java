/*
 * Pairs one NewList item, stored under the key "list", with an info string. Both fields have
 * setters, so it can be built in code.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanStrategyDetailMultiple implements Serializable {
    /**
     * Despite the "list" key, this holds a single NewList object, not a collection.
     */
    @SerializedName("list")
    private BeanIntroduceList.NewList list;
    @SerializedName("info")
    private String info;

    public BeanIntroduceList.NewList getList() {
        return list;
    }

    public void setList(BeanIntroduceList.NewList list) {
        this.list = list;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
