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
    }

    public static class Data implements Serializable {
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
