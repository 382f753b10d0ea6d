/*
 * Gson target whose data object holds one string, pay_url. getPayUrl() returns null when the key
 * is missing, and getData() returns null when data is.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanXiaoHaoPayUrl extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanXiaoHaoPayUrl.DataBean data;

    public JBeanXiaoHaoPayUrl.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("pay_url")
        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }
    }
}
