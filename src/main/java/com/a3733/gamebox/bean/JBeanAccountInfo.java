/*
 * Extends JBeanBase with a data object holding an avatar string and a user name taken from the
 * user_name key. data is null when the response has no data key, so a call like
 * getData().getAvatar() needs a null check first.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanAccountInfo extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("user_name")
        private String userName;

        public String getAvatar() {
            return avatar;
        }

        public String getUserName() {
            return userName;
        }
    }
}
