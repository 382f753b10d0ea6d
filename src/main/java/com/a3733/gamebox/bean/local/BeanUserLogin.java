/*
 * Entity used both by Gson, through the SerializedName keys, and by BeanUserLoginDao. The DAO
 * builds instances through the five-argument constructor in column order and writes the generated
 * id back after insert. BeanUserLoginDao.hasKey is false while id is null, and
 * updateKeyAfterInsert fills id with the new row id.
 */
package com.a3733.gamebox.bean.local;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An account signed in on this device: its name, its password (encrypted), its avatar and when it
 * last signed in, kept in table BEAN_USER_LOGIN for the login screen's account picker.
 */
public class BeanUserLogin implements Serializable {
    /**
     * Boxed so that null can mean no key assigned yet; the table's INTEGER PRIMARY KEY then lets
     * SQLite choose the row id on insert.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("avatar")
    private String avatar;
    /**
     * Primitive long, 0 when unset, and stored in a NOT NULL column, so it never reads back as
     * null.
     */
    @SerializedName("login_time")
    private long loginTime;

    public BeanUserLogin() {
    }

    /**
     * The argument order (id, username, password, avatar, loginTime) matches the DAO's column
     * ordinals 0 to 4, which readEntity relies on.
     */
    public BeanUserLogin(Long id, String username, String password, String avatar, long loginTime) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.avatar = avatar;
        this.loginTime = loginTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }
}
