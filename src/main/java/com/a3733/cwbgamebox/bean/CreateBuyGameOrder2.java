/*
 * Gson model of a response whose data holds a url and an int status.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A game order's pay page link, or its state (status 1 once paid). */
public class CreateBuyGameOrder2 implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("url")
        private String url;
        /**
         * Reads 0 when the key is missing.
         */
        @SerializedName("status")
        private int status;

        public String getUrl() {
            return url;
        }

        public int getStatus() {
            return status;
        }
    }
}
