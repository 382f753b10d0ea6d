/*
 * Reply whose "data" object holds "rebate_content" and "sum" strings.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanDayPay extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanDayPay.DataBean data;

    public JBeanDayPay.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("rebate_content")
        private String rebateContent;
        /**
         * sum is read as a String rather than a number, so callers that compute with it must parse
         * it first.
         */
        @SerializedName("sum")
        private String sum;

        public String getRebateContent() {
            return rebateContent;
        }

        public String getSum() {
            return sum;
        }
    }
}
