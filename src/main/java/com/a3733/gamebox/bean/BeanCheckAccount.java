/*
 * A Gson wrapper for an account check response whose "data" object holds the bound email and
 * mobile number.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanCheckAccount implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Either field stays null when the JSON lacks it, so callers must check before use.
     */
    public static class DataBean implements Serializable {
        @SerializedName("email")
        private String email;
        @SerializedName("mobile")
        private String mobile;

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
