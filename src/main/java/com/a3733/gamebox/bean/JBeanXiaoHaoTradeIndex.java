/*
 * Gson-mapped reply whose "data" object carries a trade pay percentage as an int and a price text
 * string, read through getData().
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanXiaoHaoTradeIndex extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanXiaoHaoTradeIndex.DataBean data;

    public JBeanXiaoHaoTradeIndex.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * This is a plain int, so a missing key reads as 0. A fractional JSON value would not fit
         * this field when Gson parses it.
         */
        @SerializedName("trade_pay_percentage")
        private int tradePayPercentage;
        @SerializedName("trade_price_text")
        private String tradePriceText;

        public int getTradePayPercentage() {
            return tradePayPercentage;
        }

        public String getTradePriceText() {
            return tradePriceText;
        }
    }
}
