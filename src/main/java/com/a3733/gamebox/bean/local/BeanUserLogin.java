package com.a3733.gamebox.bean.local;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanUserLogin implements Serializable {
    @SerializedName("password")
    private String password;
    @SerializedName("username")
    private String username;

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }
}
