package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PropExchangeData implements Serializable {
    @SerializedName("card_info")
    private String cardInfo;
    @SerializedName("game_info")
    private GameInfo gameInfo;
    @SerializedName("is_select")
    private boolean isSelect;

    public String getCardInfo() {
        return cardInfo;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public static class GameInfo implements Serializable {
        @SerializedName("id")
        private boolean id;
        @SerializedName("subtitle")
        private String subtitle;
        @SerializedName("title")
        private String title;
        @SerializedName("titlepic")
        private String titlepic;
        @SerializedName("pay_rebate")
        private String payRebate;

        public boolean isId() {
            return id;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getTitlepic() {
            return titlepic;
        }

        public String getPayRebate() {
            return payRebate;
        }
    }
}
