/*
 * Gson response whose "data" pairs an "info" string with a "list" of BeanIntroduceList.NewList
 * items, the same item type JBeanStrategyNewsList uses.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanStrategyCpsDetail extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanStrategyCpsDetail.DataBean data;

    public JBeanStrategyCpsDetail.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Here "info" is plain text, whereas JBeanStrategyDetail parses its "info" key into an
         * object.
         */
        @SerializedName("info")
        private String info;
        @SerializedName("list")
        private List<BeanIntroduceList.NewList> list;

        public String getInfo() {
            return info;
        }

        public List<BeanIntroduceList.NewList> getList() {
            return list;
        }
    }
}
