/*
 * Gson response for player recommendations: "data" wraps "list", and each row holds an id, text
 * content, a BeanGame and a BeanUser.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanPlayerRecommendList extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanPlayerRecommendList.DataBean.DataList> list;

        public List<JBeanPlayerRecommendList.DataBean.DataList> getList() {
            return list;
        }

        /**
         * JBeanPlayerRecommendInfo also parses its "info" object into this type, so changing a
         * field or key here changes parsing in both responses.
         */
        public static class DataList implements Serializable {
            @SerializedName("content")
            private String content;
            @SerializedName("game")
            private BeanGame game;
            @SerializedName("id")
            private String id;
            @SerializedName("user")
            private BeanUser user;

            public String getContent() {
                return content;
            }

            public BeanGame getGame() {
                return game;
            }

            public String getId() {
                return id;
            }

            public BeanUser getUser() {
                return user;
            }
        }
    }
}
