/*
 * Gson target for one set of figures: fee rate, minimum fee in ptb, pay sum, recycle gold and
 * recycle ptb, plus a text string. The values arrive precomputed, and nothing here derives one
 * from another.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanXiaoHaoPaySum extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanXiaoHaoPaySum.PaySumBean data;

    public JBeanXiaoHaoPaySum.PaySumBean getData() {
        return data;
    }

    public static class PaySumBean implements Serializable {
        /**
         * fee_rate is a double while pay_sum is a float, so Java widens pay_sum to double when the
         * two meet in arithmetic. Absent numeric keys all read 0.
         */
        @SerializedName("fee_rate")
        private double feeRate;
        @SerializedName("min_fee_ptb")
        private int minFeePtb;
        @SerializedName("pay_sum")
        private float paySum;
        @SerializedName("recycle_gold")
        private int recycleGold;
        @SerializedName("recycle_ptb")
        private int recyclePtb;
        @SerializedName("text1")
        private String text1;

        public double getFeeRate() {
            return feeRate;
        }

        public int getMinFeePtb() {
            return minFeePtb;
        }

        public float getPaySum() {
            return paySum;
        }

        public int getRecycleGold() {
            return recycleGold;
        }

        public int getRecyclePtb() {
            return recyclePtb;
        }

        public String getText1() {
            return text1;
        }
    }
}
