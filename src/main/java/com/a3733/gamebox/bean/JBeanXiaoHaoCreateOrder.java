/*
 * Gson target whose data object, OrderBean, holds one string, pay_url. It has the same shape as
 * JBeanXiaoHaoPayUrl's DataBean under a different nested name.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanXiaoHaoCreateOrder extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanXiaoHaoCreateOrder.OrderBean data;

    public JBeanXiaoHaoCreateOrder.OrderBean getData() {
        return data;
    }

    public static class OrderBean implements Serializable {
        @SerializedName("pay_url")
        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }
    }
}
