/*
 * Gson maps the top-level "data" array straight onto a list of WelfareBean items, with no wrapper
 * object in between.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The limited-time welfare that gold can be exchanged for: each item with its price in gold and
 * how many are left.
 */
public class JBeanLimitWelfare extends JBeanBase implements Serializable {

    @SerializedName("data")
    private List<WelfareBean> data;

    public List<WelfareBean> getData() {
        return data;
    }

    public static class WelfareBean implements Serializable {
        /**
         * The id is a String, so both numeric and text ids in the JSON parse.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("icon")
        private String icon;
        @SerializedName("desc")
        private String desc;
        /**
         * The price is a whole number of gold, and a fractional value in the JSON makes Gson
         * reject the whole response.
         */
        @SerializedName("gold")
        private int gold;
        /**
         * Stays 0 when the key is missing, which reads the same as none left.
         */
        @SerializedName("left_num")
        private int leftNum;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }

        public int getGold() {
            return gold;
        }

        public int getLeftNum() {
            return leftNum;
        }
    }
}
