/*
 * Reply whose "data" object holds a "coupon_list" array of BeanCoupon and an "expire_time_text"
 * string.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanCoupon extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("coupon_list")
        private List<BeanCoupon> couponList;
        /**
         * expire_time_text is kept as ready-made text; no time value is parsed from it here.
         */
        @SerializedName("expire_time_text")
        private String expireTimeText;

        public List<BeanCoupon> getCouponList() {
            return couponList;
        }

        public String getExpireTimeText() {
            return expireTimeText;
        }
    }
}
