/*
 * Gson response for a strategy list: "data" wraps a "list" of StrategyBean rows. StrategyBean is
 * also the row type of JBeanStrategyDetail's related list, so changes here affect both responses.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanStrategyList extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanStrategyList.DataBean data;

    public JBeanStrategyList.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanStrategyList.StrategyBean> list;

        public List<JBeanStrategyList.StrategyBean> getList() {
            return list;
        }
    }

    public static class StrategyBean implements Serializable {
        /**
         * The id is parsed as a long, so a non-numeric id in the JSON makes Gson reject the whole
         * response.
         */
        @SerializedName("id")
        private long id;
        @SerializedName("newsdate")
        private String newsdate;
        /**
         * A String, so any number-like text passes through unparsed.
         */
        @SerializedName("onclick")
        private String onclick;
        @SerializedName("pic")
        private String pic;
        @SerializedName("title")
        private String title;

        public long getId() {
            return id;
        }

        public String getNewsdate() {
            return newsdate;
        }

        public String getOnclick() {
            return onclick;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }
    }
}
