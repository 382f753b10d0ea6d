package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An entry of the "mine" page's function grid: the action code it runs, its title and web page.
 */
public class BeanMySelfFunction implements Serializable {
    @SerializedName("action")
    private int action;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("need_login")
    private boolean need_login;

    public BeanMySelfFunction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean is_need_login() {
        return need_login;
    }
}
