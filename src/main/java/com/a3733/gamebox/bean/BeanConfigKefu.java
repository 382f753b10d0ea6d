package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Customer-service contacts from the server config, kept in table BEAN_CONFIG_KEFU.
 */
public class BeanConfigKefu implements Serializable {
    @SerializedName("qq")
    private String qq;

    public BeanConfigKefu() {
    }

    public BeanConfigKefu(String qq) {
        this.qq = qq;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
