/*
 * Holds a won-items reply: a free_num count and a list of entries, each a goods name with its
 * creation time, filled by Gson from matching JSON keys.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanGoldWon implements Serializable {
    @SerializedName("free_num")
    private int freeNum;
    @SerializedName("list")
    private List<BeanGoldWon.ListBean> list;

    public int getFreeNum() {
        return freeNum;
    }

    public List<BeanGoldWon.ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        @SerializedName("goods_name")
        private String goodsName;
        /**
         * A long, so large epoch-style numbers from the JSON fit without overflow; a missing key
         * reads as 0.
         */
        @SerializedName("create_time")
        private long createTime;

        public String getGoodsName() {
            return goodsName;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
