/*
 * Gson target whose data object holds one int, followed. For example, {"data":{"followed":1}}
 * gives getData().getFollowed() == 1; without the key it stays 0.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanUserFollow extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanUserFollow.DataBean data;

    public JBeanUserFollow.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("followed")
        private int followed;

        public int getFollowed() {
            return followed;
        }
    }
}
