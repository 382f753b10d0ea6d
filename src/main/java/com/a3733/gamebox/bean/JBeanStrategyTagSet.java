/*
 * Gson target for a response whose data object pairs one game's info with a list of titled groups,
 * each group holding BeanStrategyTag items. Parsing fills data, then DataBean, then each BeanList
 * in turn; any key absent from the JSON leaves its field null.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanStrategyTagSet extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanStrategyTagSet.DataBean data;

    public JBeanStrategyTagSet.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("game_info")
        private JBeanStrategyGame.Data.Info game_info;
        /**
         * This level and BeanList both map a key named list. Each annotation applies only within
         * its own class, so the two never clash.
         */
        @SerializedName("list")
        private List<JBeanStrategyTagSet.DataBean.BeanList> list;

        public JBeanStrategyGame.Data.Info getGame_info() {
            return game_info;
        }

        public List<JBeanStrategyTagSet.DataBean.BeanList> getList() {
            return list;
        }

        public static class BeanList implements Serializable {
            @SerializedName("header_title")
            private String header_title;
            @SerializedName("list")
            private List<BeanStrategyTag> list;

            public String getHeader_title() {
                return header_title;
            }

            public List<BeanStrategyTag> getList() {
                return list;
            }
        }
    }
}
