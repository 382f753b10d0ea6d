/*
 * Gson response for one strategy article: "data" holds the article as a StrategyDetail with title,
 * content and newstime, plus a "list" of StrategyBean rows taken from JBeanStrategyList. The
 * related rows therefore parse exactly as they do in the strategy list.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanStrategyDetail extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanStrategyDetail.DataBean data;

    public JBeanStrategyDetail.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("info")
        private JBeanStrategyDetail.StrategyDetail info;
        /**
         * Any change to JBeanStrategyList.StrategyBean changes how this list parses too.
         */
        @SerializedName("list")
        private List<JBeanStrategyList.StrategyBean> list;

        public JBeanStrategyDetail.StrategyDetail getInfo() {
            return info;
        }

        public List<JBeanStrategyList.StrategyBean> getList() {
            return list;
        }
    }

    public static class StrategyDetail implements Serializable {
        /**
         * Content is whatever text the JSON sends, and nothing here escapes or renders it.
         */
        @SerializedName("content")
        private String content;
        /**
         * The time is kept as the raw JSON string, with no date parsing done.
         */
        @SerializedName("newstime")
        private String newstime;
        @SerializedName("title")
        private String title;

        public String getContent() {
            return content;
        }

        public String getNewstime() {
            return newstime;
        }

        public String getTitle() {
            return title;
        }
    }
}
