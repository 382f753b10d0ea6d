/*
 * Wraps only a nested item type that maps the money and reach_money JSON keys, both kept as
 * strings; the outer class declares no fields of its own.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanCouponGame implements Serializable {
    public static class CouponGameItem implements Serializable {
        @SerializedName("money")
        private String money;
        @SerializedName("reach_money")
        private String reachMoney;

        public String getMoney() {
            return money;
        }

        public String getReachMoney() {
            return reachMoney;
        }
    }
}
