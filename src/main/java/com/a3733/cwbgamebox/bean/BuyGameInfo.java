/*
 * Gson model of a buy-game response: the amount, the game and the list of payment ways offered.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.BeanGame;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BuyGameInfo implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class PaywayList implements Serializable {
        @SerializedName("icon")
        private String icon;
        @SerializedName("name")
        private String name;
        /**
         * An int flag that reads 0 when the key is absent.
         */
        @SerializedName("is_priority")
        private int is_priority;
        /**
         * The payway string is the value that identifies the chosen way; name and icon are only
         * for display.
         */
        @SerializedName("payway")
        private String payway;

        public String getPayway() {
            return payway;
        }

        public String getName() {
            return name;
        }

        public int getIs_priority() {
            return is_priority;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class DataBean implements Serializable {
        /**
         * The amount stays a String as sent; parse it before any arithmetic.
         */
        @SerializedName("buy_amount")
        private String buy_amount;
        @SerializedName("game")
        private BeanGame game;
        @SerializedName("payway_list")
        private List<PaywayList> payway_list;

        public String getBuy_amount() {
            return buy_amount;
        }

        public BeanGame getGame() {
            return game;
        }

        public List<PaywayList> getPayway_list() {
            return payway_list;
        }
    }
}
