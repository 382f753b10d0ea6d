/*
 * Gson target for a task page. Data holds a gold value and a list of titled groups; each group is
 * a list of tasks with id, title, desc, an int gold and a status. Parsing runs from Data to
 * BeanList to BeanTask, and all three are nested directly in the outer class.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanWelfare extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanWelfare.Data data;

    public JBeanWelfare.Data getData() {
        return data;
    }

    public static class BeanList implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("list")
        private List<JBeanWelfare.BeanTask> list;

        public String getTitle() {
            return title;
        }

        public List<JBeanWelfare.BeanTask> getList() {
            return list;
        }
    }

    public static class BeanTask implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("gold")
        private int gold;
        /**
         * A missing status key reads 0, the same as the first value listed on getStatus.
         */
        @SerializedName("status")
        private int status;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public int getGold() {
            return gold;
        }

        /** 0: not done, 1: done and its gold to take, 2: gold taken. */
        public int getStatus() {
            return status;
        }
    }

    public static class Data implements Serializable {
        /**
         * Here gold is a String, while BeanTask holds gold as an int. Any arithmetic on this total
         * must parse it first.
         */
        @SerializedName("gold")
        private String gold;
        @SerializedName("list")
        private List<JBeanWelfare.BeanList> list;

        public String getGold() {
            return gold;
        }

        public List<JBeanWelfare.BeanList> getList() {
            return list;
        }
    }
}
