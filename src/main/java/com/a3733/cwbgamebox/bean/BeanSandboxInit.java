package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanSandboxInit implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("delay_time")
        private int delay_time;

        public int getDelay_time() {
            return delay_time;
        }
    }

    public static class BeanData implements Serializable {
        @SerializedName("open_click")
        private String open_click;
        @SerializedName("open_speed")
        private String open_speed;

        public String getOpen_click() {
            return open_click;
        }

        public String getOpen_speed() {
            return open_speed;
        }
    }
}
