/*
 * Reads a reply whose "data" key is an array of tab configs, each with a tab id, a title, an
 * uninterpreted extra string and a selection flag, all read-only once Gson fills them.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanUpTab implements Serializable {
    @SerializedName("data")
    private List<BeanUpConfigTab> data;

    public List<BeanUpConfigTab> getData() {
        return data;
    }

    public static class BeanUpConfigTab implements Serializable {
        /**
         * The selection flag is an int here, not a boolean as in BeanUpHomeTab, so Gson expects a
         * JSON number and would reject true or false for this field.
         */
        @SerializedName("is_select")
        private int isSelect;
        @SerializedName("tab_id")
        private String tabId;
        @SerializedName("title")
        private String title;
        @SerializedName("extra")
        private String extra;

        public int getIsSelect() {
            return isSelect;
        }

        public String getTabId() {
            return tabId;
        }

        public String getTitle() {
            return title;
        }

        public String getExtra() {
            return extra;
        }
    }
}
