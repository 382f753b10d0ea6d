/*
 * Wraps a home collection reply whose JSON nests everything under a "data" object. Callers go
 * getData() then getInfo() or getList(); if "data" is absent, getData() returns null.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanHomeCollectIndex implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Uses one type, BeanHomeCollect, both for the single info object and for each list item.
     */
    public static class DataBean implements Serializable {
        @SerializedName("info")
        private BeanHomeCollect info;
        @SerializedName("list")
        private List<BeanHomeCollect> list;

        public BeanHomeCollect getInfo() {
            return info;
        }

        public List<BeanHomeCollect> getList() {
            return list;
        }
    }
}
