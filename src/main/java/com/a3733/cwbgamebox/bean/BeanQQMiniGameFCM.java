/*
 * Gson model of a response carrying two text values, one under qq_info and one under wechat_info;
 * each is null when absent.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanQQMiniGameFCM implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("qq_info")
        private String qq_info;
        @SerializedName("wechat_info")
        private String wechat_info;

        public String getQq_info() {
            return qq_info;
        }

        public String getWechat_info() {
            return wechat_info;
        }
    }
}
