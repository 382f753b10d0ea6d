/*
 * Gson target whose data object pairs a BeanUser with a list typed by
 * JBeandDynamic.DataBean.Dynamic2SquareBean, reusing that nested type instead of declaring one
 * here.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanUserHomePage extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Either key may be absent, leaving its getter returning null.
         */
        @SerializedName("list")
        private List<JBeandDynamic.DataBean.Dynamic2SquareBean> list;
        @SerializedName("user")
        private BeanUser user;

        public BeanUser getUser() {
            return user;
        }

        public List<JBeandDynamic.DataBean.Dynamic2SquareBean> getList() {
            return list;
        }
    }
}
