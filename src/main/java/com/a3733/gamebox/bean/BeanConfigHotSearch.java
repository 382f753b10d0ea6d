/*
 * One hot search entry: the keyword shown, the id of the game it leads to and a text colour, all
 * kept as strings. It comes from JSON through Gson or from the local table. The empty constructor
 * with setters and the three-argument constructor, taken in keyword, gameId, textColor order, give
 * two ways to build it.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A hot search word from the server config, kept in table BEAN_CONFIG_HOT_SEARCH.
 */
public class BeanConfigHotSearch implements Serializable {
    @SerializedName("keyword")
    private String keyword;
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("text_color")
    private String textColor;

    public BeanConfigHotSearch() {
    }

    public BeanConfigHotSearch(String keyword, String gameId, String textColor) {
        this.keyword = keyword;
        this.gameId = gameId;
        this.textColor = textColor;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
