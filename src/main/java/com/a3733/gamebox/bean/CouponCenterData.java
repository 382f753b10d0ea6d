/*
 * Wraps a data object whose coupon_list key parses into the same BeanAllCoupon element type that
 * JBeanAllCoupon uses, so coupon items from both responses share one shape.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouponCenterData implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("coupon_list")
        private List<JBeanAllCoupon.DataBean.BeanAllCoupon> couponList;

        public List<JBeanAllCoupon.DataBean.BeanAllCoupon> getCouponList() {
            return couponList;
        }
    }
}
