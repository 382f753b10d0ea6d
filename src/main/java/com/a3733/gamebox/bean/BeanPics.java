/*
 * Reply nested as data.list, a list of strings; getData() returns null if "data" is absent, and
 * getList() null if "list" is absent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanPics implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
