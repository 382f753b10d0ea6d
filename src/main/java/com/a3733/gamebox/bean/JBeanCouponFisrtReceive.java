/*
 * Reply whose "data" object holds one "is_receive" flag.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanCouponFisrtReceive extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanCouponFisrtReceive.DataBean data;

    public JBeanCouponFisrtReceive.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The field name isReceive yields the accessor name isIsReceive; a missing key reads as
         * false.
         */
        @SerializedName("is_receive")
        private boolean isReceive;

        public boolean isIsReceive() {
            return isReceive;
        }
    }
}
