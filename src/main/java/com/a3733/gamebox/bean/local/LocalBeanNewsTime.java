/*
 * Holds one row of the local news-time table: a row id, a game id string and a long time, in the
 * column order LocalBeanNewsTimeDao writes and reads.
 */
package com.a3733.gamebox.bean.local;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * When a game's news were last read, kept in table LOCAL_BEAN_NEWS_TIME.
 */
public class LocalBeanNewsTime implements Serializable {
    @SerializedName("id")
    private Long id;
    /**
     * Stored as TEXT and unique in the table, so there is one row per non-null game id.
     */
    @SerializedName("game_id")
    private String gameId;
    /**
     * Primitive, so it is always bound to its NOT NULL column, as 0 if unset.
     */
    @SerializedName("news_time")
    private long newsTime;

    public LocalBeanNewsTime() {
    }

    public LocalBeanNewsTime(Long id, String gameId, long newsTime) {
        this.id = id;
        this.gameId = gameId;
        this.newsTime = newsTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public long getNewsTime() {
        return newsTime;
    }

    public void setNewsTime(long newsTime) {
        this.newsTime = newsTime;
    }
}
