/*
 * Parses a balance response whose data carries coupon and gold counts as ints, ptb and ptb_fake as
 * strings, svipTime as an int, and the clockedIn and svip flags. All fields are read-only. Absent
 * numbers read 0 and absent flags read false, so a missing key cannot be told apart from a real
 * zero or false.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanBalance extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("coupon")
        private int coupon;
        @SerializedName("gold")
        private int gold;
        @SerializedName("ptb")
        private String ptb;
        /**
         * ptb_fake keeps its snake_case name in both the field and the getter. Like ptb, it is a
         * String, so it needs parsing before any arithmetic.
         */
        @SerializedName("ptb_fake")
        private String ptb_fake;
        @SerializedName("svip_time")
        private int svipTime;
        @SerializedName("clocked_in")
        private boolean clockedIn;
        @SerializedName("svip")
        private boolean svip;

        public int getCoupon() {
            return coupon;
        }

        public int getGold() {
            return gold;
        }

        public String getPtb() {
            return ptb;
        }

        public String getPtb_fake() {
            return ptb_fake;
        }

        public int getSvipTime() {
            return svipTime;
        }

        public boolean isClockedIn() {
            return clockedIn;
        }

        public boolean isSvip() {
            return svip;
        }
    }
}
