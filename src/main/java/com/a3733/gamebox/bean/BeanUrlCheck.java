/*
 * Unwraps a reply shaped {"data": {"url": "..."}} to a single URL string; either level stays null
 * when its key is missing from the JSON.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanUrlCheck implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
