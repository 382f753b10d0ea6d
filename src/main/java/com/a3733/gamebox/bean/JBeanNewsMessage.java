/*
 * Gson response with two lists under "data": a hot section, made of hotList parsed as
 * BeanNewsMessageHot plus its heading hotTitle, and the main list parsed as BeanNewsMessage.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanNewsMessage extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanNewsMessage.DataBean data;

    public JBeanNewsMessage.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("hot_list")
        private List<BeanNewsMessageHot> hotList;
        /**
         * This heading belongs to hotList only, and the main list has no heading of its own.
         */
        @SerializedName("hot_title")
        private String hotTitle;
        @SerializedName("list")
        private List<BeanNewsMessage> list;

        public List<BeanNewsMessageHot> getHotList() {
            return hotList;
        }

        public String getHotTitle() {
            return hotTitle;
        }

        public List<BeanNewsMessage> getList() {
            return list;
        }
    }
}
