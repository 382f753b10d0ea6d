/*
 * Gson-mapped reply for one trade, read through getData(). It holds the BeanXiaoHaoTrade itself, a
 * text block, a bargain list, two BeanTradeHistory lists and a list of server/money pairs. Every
 * list and string stays null when its key is absent, so callers must check before iterating.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanXiaoHaoTradeDetail extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanXiaoHaoTradeDetail.DataBean data;

    public JBeanXiaoHaoTradeDetail.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("bargain_list")
        private List<BeanBargain> bargainList;
        @SerializedName("info_detail")
        private String infoDetail;
        /**
         * Has the same element type as tradeList, but it is filled from the separate "jl_list"
         * key. The two lists are never merged here.
         */
        @SerializedName("jl_list")
        private List<BeanTradeHistory> jlList;
        @SerializedName("servers")
        private List<JBeanXiaoHaoTradeDetail.ServerBean> servers;
        @SerializedName("trade")
        private BeanXiaoHaoTrade trade;
        @SerializedName("trade_list")
        private List<BeanTradeHistory> tradeList;

        public List<BeanBargain> getBargainList() {
            return bargainList;
        }

        public String getInfoDetail() {
            return infoDetail;
        }

        public List<BeanTradeHistory> getJlList() {
            return jlList;
        }

        public List<JBeanXiaoHaoTradeDetail.ServerBean> getServers() {
            return servers;
        }

        public BeanXiaoHaoTrade getTrade() {
            return trade;
        }

        public List<BeanTradeHistory> getTradeList() {
            return tradeList;
        }
    }

    /**
     * One server row from the "servers" array. Both values are kept as raw strings, so any
     * arithmetic on money has to parse it first.
     */
    public static class ServerBean implements Serializable {
        @SerializedName("money")
        private String money;
        @SerializedName("server")
        private String server;

        public String getMoney() {
            return money;
        }

        public String getServer() {
            return server;
        }
    }
}
