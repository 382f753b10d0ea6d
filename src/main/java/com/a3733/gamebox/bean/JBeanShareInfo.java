package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanShareInfo extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("url")
        private String url;
        @SerializedName("share_info")
        private ShareInfo shareInfo;

        public String getUrl() {
            return url;
        }

        public ShareInfo getShareInfo() {
            return shareInfo;
        }

        public static class ShareInfo implements Serializable {
            @SerializedName("title")
            private String title;
            @SerializedName("desc")
            private String desc;
            @SerializedName("url")
            private String url;
            @SerializedName("icon")
            private String icon;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getUrl() {
                return url;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
