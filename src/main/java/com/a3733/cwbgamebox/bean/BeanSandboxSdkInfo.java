/*
 * Gson model of a response whose data holds an info object with a text message and an int version.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanSandboxSdkInfo implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class BeanInfo implements Serializable {
        @SerializedName("update_msg")
        private String update_msg;
        /**
         * Reads 0 when the key is absent; a version sent with a fraction fails to parse as int and
         * makes Gson throw.
         */
        @SerializedName("version")
        private int version;

        public String getUpdate_msg() {
            return update_msg;
        }

        public int getVersion() {
            return version;
        }
    }

    public static class DataBean implements Serializable {
        @SerializedName("info")
        private BeanInfo info;

        public BeanInfo getInfo() {
            return info;
        }
    }
}
