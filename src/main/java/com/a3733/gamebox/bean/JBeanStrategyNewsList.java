/*
 * Gson response whose "data" wraps a "list" of BeanIntroduceList.NewList items, the same item type
 * JBeanStrategyCpsDetail lists under its own "data".
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanStrategyNewsList extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanStrategyNewsList.DataBean data;

    public JBeanStrategyNewsList.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<BeanIntroduceList.NewList> list;

        /**
         * Returns null, not an empty list, when "list" is missing.
         */
        public List<BeanIntroduceList.NewList> getList() {
            return list;
        }
    }
}
