/*
 * A data object for one check-in reward box: id, reward and title text, a numeric state and a
 * need_share value, read from JSON or built by the constructor. Only state has a setter, so a
 * box's state can be changed in place while the rest stays as received.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One gold box of the check-in calendar.
 */
public class BeanClockIn implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("reward")
    private String reward;
    @SerializedName("title")
    private String title;
    @SerializedName("state")
    private int state;
    @SerializedName("need_share")
    private int need_share;

    public BeanClockIn(String id, String reward, String title, int state, int need_share) {
        this.id = id;
        this.reward = reward;
        this.title = title;
        this.state = state;
        this.need_share = need_share;
    }

    public String getId() {
        return id;
    }

    public String getReward() {
        return reward;
    }

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
