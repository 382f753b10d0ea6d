package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanUpTab implements Serializable {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }

    public static class BeanUpConfigTab implements Serializable {
        @SerializedName("is_select")
        private int isSelect;
        @SerializedName("tab_id")
        private String tabId;

        public int getIsSelect() {
            return isSelect;
        }

        public String getTabId() {
            return tabId;
        }
    }
}
