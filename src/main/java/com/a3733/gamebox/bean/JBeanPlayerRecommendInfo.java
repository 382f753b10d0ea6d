/*
 * Gson response with two parts under "data": "info" reuses the DataList row type from
 * JBeanPlayerRecommendList, and "draft" is a smaller Draft holding an id and a BeanGame. Either
 * part stays null when its key is absent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanPlayerRecommendInfo extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("draft")
        private Draft draft;
        /**
         * Reusing the list's row type means one recommendation parses the same way here as in the
         * list.
         */
        @SerializedName("info")
        private JBeanPlayerRecommendList.DataBean.DataList info;

        public JBeanPlayerRecommendList.DataBean.DataList getInfo() {
            return info;
        }

        public Draft getDraft() {
            return draft;
        }

        public static class Draft implements Serializable {
            @SerializedName("id")
            private String id;
            @SerializedName("game")
            private BeanGame game;

            public String getId() {
                return id;
            }

            public BeanGame getGame() {
                return game;
            }
        }
    }
}
