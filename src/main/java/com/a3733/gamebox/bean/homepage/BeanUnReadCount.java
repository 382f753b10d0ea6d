/*
 * Gson-mapped unread count read from data.sum. Unlike the JBean responses here it does not extend
 * JBeanBase, and sum is 0 when absent.
 */
package com.a3733.gamebox.bean.homepage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanUnReadCount implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("sum")
        private int sum;

        public int getSum() {
            return sum;
        }
    }
}
