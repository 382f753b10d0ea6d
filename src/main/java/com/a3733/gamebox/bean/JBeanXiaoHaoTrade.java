/*
 * Gson-mapped reply whose "data" object holds one page of BeanXiaoHaoTrade entries, a "count"
 * number and a "notice" string. Callers go through getData() first, which is null if the reply has
 * no "data" key.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanXiaoHaoTrade extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanXiaoHaoTrade.DataBean data;

    public JBeanXiaoHaoTrade.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Gson leaves this int at 0 when "count" is missing, so 0 can mean either no items or no
         * key.
         */
        @SerializedName("count")
        private int count;
        @SerializedName("list")
        private List<BeanXiaoHaoTrade> list;
        @SerializedName("notice")
        private String notice;

        public int getCount() {
            return count;
        }

        public List<BeanXiaoHaoTrade> getList() {
            return list;
        }

        public String getNotice() {
            return notice;
        }
    }
}
