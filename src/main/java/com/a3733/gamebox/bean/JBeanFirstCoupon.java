/*
 * Reply whose "data" object holds a "coupon" array of CouponBean entries.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanFirstCoupon extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanFirstCoupon.DataBean data;

    public JBeanFirstCoupon.DataBean getData() {
        return data;
    }

    /**
     * Declares no fields, so Gson creates one empty object per array element and ignores its keys;
     * only the number of entries is available.
     */
    public static class CouponBean implements Serializable {
    }

    public static class DataBean implements Serializable {
        @SerializedName("coupon")
        private List<JBeanFirstCoupon.CouponBean> coupon;

        public List<JBeanFirstCoupon.CouponBean> getCoupon() {
            return coupon;
        }
    }
}
