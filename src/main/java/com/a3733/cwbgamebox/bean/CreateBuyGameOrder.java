package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The order created to buy a game: its id and kind, which the pay link and the status check take. */
public class CreateBuyGameOrder implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("order_id")
        private String order_id;
        @SerializedName("order_type")
        private String order_type;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_type() {
            return order_type;
        }
    }
}
