/*
 * A response bean whose data holds a list of BeanCoupon items and one BeanAction under pop_ad.
 * Either may be null when its key is missing, independently of the other.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanAdAndCoupon extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanAdAndCoupon.DataBean data;

    public JBeanAdAndCoupon.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("coupon_list")
        private List<BeanCoupon> couponList;
        @SerializedName("pop_ad")
        private BeanAction popAd;

        public List<BeanCoupon> getCouponList() {
            return couponList;
        }

        public BeanAction getPopAd() {
            return popAd;
        }
    }
}
