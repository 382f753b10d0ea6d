/*
 * Gson model of one sign-in list entry: a description plus a game's id, title and subtitle.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.BeanStatistics;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson also fills fields inherited from BeanStatistics, so one JSON object sets both those and the
 * four declared here.
 */
public class BeanSignInList extends BeanStatistics implements Serializable {
    @SerializedName("desc")
    private String desc;
    @SerializedName("game_id")
    private String game_id;
    @SerializedName("game_subtitle")
    private String game_subtitle;
    @SerializedName("game_title")
    private String game_title;

    public String getDesc() {
        return desc;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_subtitle() {
        return game_subtitle;
    }

    public String getGame_title() {
        return game_title;
    }
}
