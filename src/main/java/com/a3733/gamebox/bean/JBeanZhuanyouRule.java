/*
 * Gson-mapped reply whose "data" object carries an int "bal", a BeanGame, a "text1" string and a
 * list of id/content rule entries. Callers read it through getData() and then the DataBean
 * getters.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanZhuanyouRule extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Read from the same JSON key "bal" as JBeanZhuanyouMyBalance, and it is likewise 0 when
         * missing.
         */
        @SerializedName("bal")
        private int bal;
        @SerializedName("bean_game")
        private BeanGame beanGame;
        @SerializedName("list")
        private List<JBeanZhuanyouRule.DataBean.ListBean> list;
        @SerializedName("text1")
        private String text1;

        public int getBal() {
            return bal;
        }

        public BeanGame getBeanGame() {
            return beanGame;
        }

        public List<JBeanZhuanyouRule.DataBean.ListBean> getList() {
            return list;
        }

        public String getText1() {
            return text1;
        }

        /**
         * One entry of the "list" array. The id is a String, so matching an entry by id needs
         * string equality.
         */
        public static class ListBean implements Serializable {
            @SerializedName("content")
            private String content;
            @SerializedName("id")
            private String id;

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }
        }
    }
}
