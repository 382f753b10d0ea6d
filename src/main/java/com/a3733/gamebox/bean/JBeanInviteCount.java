/*
 * Gson response for an invite summary: "data" becomes a DataBean holding gold and user counts, the
 * rules text, and four share fields (icon, text, title, url). Only getters exist, so the values
 * change only by parsing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanInviteCount extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanInviteCount.DataBean data;

    public JBeanInviteCount.DataBean getData() {
        return data;
    }

    /**
     * String keys absent from the JSON stay null, and goldNum and userNum stay 0, since Gson
     * leaves unmatched fields at their defaults.
     */
    public static class DataBean implements Serializable {
        @SerializedName("gold_num")
        private int goldNum;
        @SerializedName("rules")
        private String rules;
        @SerializedName("share_icon")
        private String shareIcon;
        @SerializedName("share_text")
        private String shareText;
        @SerializedName("share_title")
        private String shareTitle;
        @SerializedName("share_url")
        private String shareUrl;
        @SerializedName("user_num")
        private int userNum;

        public int getGoldNum() {
            return goldNum;
        }

        public String getRules() {
            return rules;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public String getShareText() {
            return shareText;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getUserNum() {
            return userNum;
        }
    }
}
