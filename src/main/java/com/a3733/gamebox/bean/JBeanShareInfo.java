/*
 * Gson response for sharing: "data" holds a url string and a "share_info" object parsed into
 * ShareContent from the share package.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import share.ShareContent;

public class JBeanShareInfo extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("url")
        private String url;
        /**
         * Java serialization of this bean also serializes this ShareContent, so that type must be
         * Serializable too or writing fails.
         */
        @SerializedName("share_info")
        private ShareContent shareInfo;

        public String getUrl() {
            return url;
        }

        public ShareContent getShareInfo() {
            return shareInfo;
        }
    }
}
