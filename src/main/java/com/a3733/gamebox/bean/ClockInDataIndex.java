package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClockInDataIndex implements Serializable {
    @SerializedName("data")
    private List<ClockInDataIndex.DataBean> data;

    public List<ClockInDataIndex.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("view_type")
        private int viewType;
        @SerializedName("action_code")
        private int actionCode;
        @SerializedName("banner_list")
        private List<JBeanIndexIndex.BannerBean> bannerList;
        @SerializedName("extract_id")
        private String extractId;
        @SerializedName("game_list")
        private List<BeanGame> gameList;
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

        public List<BeanGame> getGameList() {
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

        public static class PlayerVoiceBean implements Serializable {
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
