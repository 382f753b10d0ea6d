package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A free user name the server offers for quick registration (api/user/getUsername).
 */
public class BeanQuickRegister implements Serializable {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("username")
        private String username;

        public String getUsername() {
            return username;
        }
    }
}
