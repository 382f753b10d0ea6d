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
        private String actionCode;
        @SerializedName("banner_list")
        private List<Object> bannerList;
        @SerializedName("extract_id")
        private String extractId;
        @SerializedName("game_list")
        private List<Object> gameList;
        @SerializedName("tab_action_list")
        private List<Object> tabActionList;
        @SerializedName("web_url")
        private String webUrl;
        @SerializedName("cate_id")
        private String cateId;
        @SerializedName("gold_card_list")
        private List<Object> goldCardList;
        @SerializedName("player_voice_bean")
        private String playerVoiceBean;

        public int getViewType() {
            return viewType;
        }

        public String getActionCode() {
            return actionCode;
        }

        public List<Object> getBannerList() {
            return bannerList;
        }

        public String getExtractId() {
            return extractId;
        }

        public List<Object> getGameList() {
            return gameList;
        }

        public List<Object> getTabActionList() {
            return tabActionList;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public String getCateId() {
            return cateId;
        }

        public List<Object> getGoldCardList() {
            return goldCardList;
        }

        public String getPlayerVoiceBean() {
            return playerVoiceBean;
        }
    }
}
