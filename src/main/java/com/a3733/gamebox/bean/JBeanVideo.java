/*
 * Gson target where data is a JSON array of items, each with a title, a cover and a url.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanVideo extends JBeanBase implements Serializable {
    /**
     * data maps to a List directly, so Gson fails to parse a response that sends an object here
     * instead of an array. Beans whose data is wrapped in a DataBean expect the object form.
     */
    @SerializedName("data")
    private List<JBeanVideo.DataBean> data;

    public List<JBeanVideo.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("cover")
        private String cover;
        @SerializedName("url")
        private String url;

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }
    }
}
