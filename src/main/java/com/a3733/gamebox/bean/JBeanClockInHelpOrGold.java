/*
 * Reply whose "data" object says whether sharing is needed and carries share content, a box flag,
 * an svip flag and a gold amount.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanClockInHelpOrGold extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * need_share is a boolean, but its accessor uses the get prefix, getNeed_share, unlike the
         * is-prefixed accessors of the other flags.
         */
        @SerializedName("need_share")
        private boolean need_share;
        /**
         * share_info is null when the reply omits that object, and each of its four strings is
         * likewise null when its own key is missing.
         */
        @SerializedName("share_info")
        private Share_info share_info;
        @SerializedName("get_box")
        private boolean get_box;
        @SerializedName("is_svip")
        private boolean is_svip;
        @SerializedName("gold")
        private int gold;

        public boolean getNeed_share() {
            return need_share;
        }

        public Share_info getShare_info() {
            return share_info;
        }

        public boolean isGet_box() {
            return get_box;
        }

        public boolean isIs_svip() {
            return is_svip;
        }

        public int getGold() {
            return gold;
        }

        /**
         * Image, text, title and url of the share content, each read as a plain string with no
         * checking.
         */
        public static class Share_info implements Serializable {
            @SerializedName("image")
            private String image;
            @SerializedName("text")
            private String text;
            @SerializedName("title")
            private String title;
            @SerializedName("url")
            private String url;

            public String getImage() {
                return image;
            }

            public String getText() {
                return text;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
