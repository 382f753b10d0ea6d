/*
 * Gson response whose "data" is a bare array of DataBean categories, each an id and a title.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanStrategyCate extends JBeanBase implements Serializable {
    @SerializedName("data")
    private List<JBeanStrategyCate.DataBean> data;

    public List<JBeanStrategyCate.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The id is a String here, unlike the long id of JBeanStrategyList.StrategyBean, so
         * numeric and text ids both parse.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
