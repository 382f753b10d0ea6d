package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanUpMyResource extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanUpMyResource.DataBean data;

    public JBeanUpMyResource.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanUpMyResource.DataBean.BeanResource> list;

        public List<JBeanUpMyResource.DataBean.BeanResource> getList() {
            return list;
        }

        public static class BeanResource implements Serializable {
        }
    }
}
