/*
 * Gson target where data is a JSON array of items, each with only a title and a cover. This is
 * JBeanVideo's item shape without url.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanWallPaper extends JBeanBase implements Serializable {
    /**
     * The list is exactly as parsed; Gson leaves it null if data is absent.
     */
    @SerializedName("data")
    private List<JBeanWallPaper.DataBean> data;

    public List<JBeanWallPaper.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("cover")
        private String cover;

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }
    }
}
