/*
 * Reply whose "data" object holds the main "list" of BeanGame, four more BeanGame lists, a
 * BeanRecentDl list, background colour and image strings, a notice, a top-mode flag and an
 * optional HideCard. Each key is read independently, so any of these may be null while others are
 * filled.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanGameList extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanGameList.DataBean data;

    public JBeanGameList.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * bg_color and bg_img are kept as raw strings; nothing here parses the colour or checks
         * the image value.
         */
        @SerializedName("bg_color")
        private String bgColor;
        @SerializedName("bg_img")
        private String bgImg;
        @SerializedName("list")
        private List<BeanGame> list;
        @SerializedName("notice")
        private String notice;
        @SerializedName("recent_dl")
        private List<BeanRecentDl> recentDl;
        /**
         * top_mode reads false when the key is missing.
         */
        @SerializedName("top_mode")
        private boolean topMode;
        /**
         * hide_card keeps the JSON spelling as its field name, hence getHide_card; null when the
         * reply has no hide_card object.
         */
        @SerializedName("hide_card")
        private JBeanGameList.DataBean.HideCard hide_card;
        /**
         * subscribe_list, today_list, top_list and yesterday_list are four more BeanGame arrays,
         * separate from "list" and from each other.
         */
        @SerializedName("subscribe_list")
        private List<BeanGame> subscribeList;
        @SerializedName("today_list")
        private List<BeanGame> todayList;
        @SerializedName("top_list")
        private List<BeanGame> topList;
        @SerializedName("yesterday_list")
        private List<BeanGame> yesterdayList;

        public String getBgColor() {
            return bgColor;
        }

        public String getBgImg() {
            return bgImg;
        }

        public List<BeanGame> getList() {
            return list;
        }

        public String getNotice() {
            return notice;
        }

        public List<BeanRecentDl> getRecentDl() {
            return recentDl;
        }

        public boolean isTopMode() {
            return topMode;
        }

        public JBeanGameList.DataBean.HideCard getHide_card() {
            return hide_card;
        }

        public List<BeanGame> getSubscribeList() {
            return subscribeList;
        }

        public List<BeanGame> getTodayList() {
            return todayList;
        }

        public List<BeanGame> getTopList() {
            return topList;
        }

        public List<BeanGame> getYesterdayList() {
            return yesterdayList;
        }

        /**
         * Nested inside DataBean, so it is referred to as JBeanGameList.DataBean.HideCard; it
         * holds text fields, a card id and a BeanGame.
         */
        public static class HideCard implements Serializable {
            @SerializedName("copywriting")
            private String copywriting;
            /**
             * related_card and card_id are both strings; nothing here ties one to the other.
             */
            @SerializedName("related_card")
            private String related_card;
            @SerializedName("title")
            private String title;
            @SerializedName("card_id")
            private String card_id;
            @SerializedName("game")
            private BeanGame game;

            public String getCopywriting() {
                return copywriting;
            }

            public String getRelated_card() {
                return related_card;
            }

            public String getTitle() {
                return title;
            }

            public String getCard_id() {
                return card_id;
            }

            public BeanGame getGame() {
                return game;
            }
        }
    }
}
