/*
 * Gson target for XiaoHao recycle records. Data holds a list of records with a recycle count, a
 * summed gold amount and a text string. Each record links a BeanGame to an id and nickname, with a
 * pay sum, recycle gold, two redeem prices, a status and an update time. Every field is read-only
 * after parsing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanXiaoHaoMyRecycle extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanXiaoHaoMyRecycle.DataBean data;

    public JBeanXiaoHaoMyRecycle.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanXiaoHaoMyRecycle.DataBean.XiaoHaoRecycleRecordBean> list;
        /**
         * recycle_count and recycle_gold_sum come as the server gives them. Nothing here
         * recomputes them from the list, so they need not match its size or summed recycleGold.
         */
        @SerializedName("recycle_count")
        private int recycleCount;
        @SerializedName("recycle_gold_sum")
        private int recycleGoldSum;
        @SerializedName("text1")
        private String text1;

        public List<JBeanXiaoHaoMyRecycle.DataBean.XiaoHaoRecycleRecordBean> getList() {
            return list;
        }

        public int getRecycleCount() {
            return recycleCount;
        }

        public int getRecycleGoldSum() {
            return recycleGoldSum;
        }

        public String getText1() {
            return text1;
        }

        public static class XiaoHaoRecycleRecordBean implements Serializable {
            @SerializedName("game")
            private BeanGame game;
            @SerializedName("id")
            private String id;
            @SerializedName("nickname")
            private String nickname;
            /**
             * pay_sum, redeem_price and redeem_price_gold are floats, while recycle_gold is an
             * int. Float rounding applies to those three, so exact equality checks on them are
             * unreliable.
             */
            @SerializedName("pay_sum")
            private float paySum;
            @SerializedName("recycle_gold")
            private int recycleGold;
            @SerializedName("redeem_price")
            private float redeemPrice;
            @SerializedName("redeem_price_gold")
            private float redeemPriceGold;
            /**
             * status is an int code and reads 0 when the key is absent.
             */
            @SerializedName("status")
            private int status;
            /**
             * update_time is a long and reads 0 when the key is missing.
             */
            @SerializedName("update_time")
            private long updateTime;

            public BeanGame getGame() {
                return game;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public float getPaySum() {
                return paySum;
            }

            public int getRecycleGold() {
                return recycleGold;
            }

            public float getRedeemPrice() {
                return redeemPrice;
            }

            public float getRedeemPriceGold() {
                return redeemPriceGold;
            }

            public int getStatus() {
                return status;
            }

            public long getUpdateTime() {
                return updateTime;
            }
        }
    }
}
