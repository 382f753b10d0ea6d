/*
 * Gson model of a sandbox start-up response; the getter returns the nested settings object, which
 * is null if the response has no data.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanSandboxInit implements Serializable {
    @SerializedName("data")
    private BeanData data;

    public BeanData getData() {
        return data;
    }

    /** A game's sandbox settings: the splash delay and the switches of the in-game tools. */
    public static class BeanData implements Serializable {
        /**
         * package_name is the only field with a setter, so callers can assign it after parsing.
         */
        @SerializedName("package_name")
        private String package_name;
        /**
         * The int fields read 0 when their key is missing; this class gives no meaning to other
         * values.
         */
        @SerializedName("delay_time")
        private int delay_time;
        @SerializedName("open_click")
        private int open_click;
        @SerializedName("open_speed")
        private int open_speed;

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public int getDelay_time() {
            return delay_time;
        }

        public int getOpen_click() {
            return open_click;
        }

        public int getOpen_speed() {
            return open_speed;
        }
    }
}
