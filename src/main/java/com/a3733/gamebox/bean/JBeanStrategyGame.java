/*
 * Gson response for a game's strategy page: "data" is a Data object with one Info header and a
 * "list" of BeanIntroduceList sections. Info is nested inside Data, so code refers to it as
 * JBeanStrategyGame.Data.Info.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanStrategyGame extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanStrategyGame.Data data;

    public JBeanStrategyGame.Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        @SerializedName("info")
        private Info info;
        /**
         * Each section is a whole BeanIntroduceList, while other responses in this package list
         * only its nested NewList type.
         */
        @SerializedName("list")
        private List<BeanIntroduceList> list;

        public Info getInfo() {
            return info;
        }

        public List<BeanIntroduceList> getList() {
            return list;
        }

        /** The strategy's game: the header's icon, title and one-line pitch, and its screenshots. */
        public static class Info implements Serializable {
            @SerializedName("title")
            private String title;
            @SerializedName("titlepic")
            private String titlepic;
            /**
             * Field and key both keep the JSON spelling "yxftitle".
             */
            @SerializedName("yxftitle")
            private String yxftitle;
            /**
             * Images come as plain strings, and the list is null rather than empty when "morepic"
             * is missing.
             */
            @SerializedName("morepic")
            private List<String> morepic;
            @SerializedName("features")
            private String features;

            public String getTitle() {
                return title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public String getFeatures() {
                return features;
            }

            public String getYxftitle() {
                return yxftitle;
            }

            public List<String> getMorepic() {
                return morepic;
            }
        }
    }
}
