/*
 * Parses a JSON object whose data key holds a list of sections, each a DataBean. A DataBean can
 * carry every payload at once: banner list, game list, tab actions, web URL, category id, gold
 * cards and a player voice block. Nothing here ties viewType or actionCode to which payload is
 * set, so a reader must null-check each one. GameListBean, IconBean and PlayerVoiceBean are plain
 * Gson holders reached only through DataBean getters.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClockInDataIndex implements Serializable {
    /**
     * data is null, not empty, when the key is missing, so iterate over it only after a null
     * check.
     */
    @SerializedName("data")
    private List<ClockInDataIndex.DataBean> data;

    public List<ClockInDataIndex.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * viewType and actionCode are plain ints that read 0 when absent; no constants for their
         * values are defined here.
         */
        @SerializedName("view_type")
        private int viewType;
        @SerializedName("action_code")
        private int actionCode;
        /**
         * Reuses the banner type nested in JBeanIndexIndex, so a change there also changes how
         * banner_list parses here.
         */
        @SerializedName("banner_list")
        private List<JBeanIndexIndex.BannerBean> bannerList;
        @SerializedName("extract_id")
        private String extractId;
        @SerializedName("game_list")
        private GameListBean gameList;
        @SerializedName("tab_action_list")
        private List<BeanAction> tabActionList;
        @SerializedName("web_url")
        private String webUrl;
        @SerializedName("cate_id")
        private String cateId;
        @SerializedName("gold_card_list")
        private List<PropExchangeData> goldCardList;
        @SerializedName("player_voice_bean")
        private PlayerVoiceBean playerVoiceBean;

        public int getViewType() {
            return viewType;
        }

        public int getActionCode() {
            return actionCode;
        }

        public List<JBeanIndexIndex.BannerBean> getBannerList() {
            return bannerList;
        }

        public String getExtractId() {
            return extractId;
        }

        public GameListBean getGameList() {
            return gameList;
        }

        public List<BeanAction> getTabActionList() {
            return tabActionList;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public String getCateId() {
            return cateId;
        }

        public List<PropExchangeData> getGoldCardList() {
            return goldCardList;
        }

        public PlayerVoiceBean getPlayerVoiceBean() {
            return playerVoiceBean;
        }

        /** Today's game welfare: the games of the banner and the coupon badge drawn on them. */
        public static class GameListBean implements Serializable {
            /**
             * list and icon come from separate keys. One can be present without the other, so
             * check each before use.
             */
            @SerializedName("list")
            private List<BeanGame> list;
            @SerializedName("icon")
            private IconBean icon;

            public List<BeanGame> getList() {
                return list;
            }

            public IconBean getIcon() {
                return icon;
            }
        }

        public static class IconBean implements Serializable {
            @SerializedName("coupon")
            private String coupon;

            public String getCoupon() {
                return coupon;
            }
        }

        public static class PlayerVoiceBean implements Serializable {
            /**
             * The fields keep the JSON snake_case names, and the getters follow them as getBg_icon
             * and getBtn_icon rather than camel case.
             */
            @SerializedName("bg_icon")
            private String bg_icon;
            @SerializedName("btn_icon")
            private String btn_icon;
            @SerializedName("desc")
            private String desc;

            public String getBg_icon() {
                return bg_icon;
            }

            public String getBtn_icon() {
                return btn_icon;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
