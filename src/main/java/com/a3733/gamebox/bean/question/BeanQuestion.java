package com.a3733.gamebox.bean.question;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanQuestion implements Serializable {
    @SerializedName("content")
    private String content;
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("id")
    private int id;
    @SerializedName("self")
    private boolean self;

    public String getContent() {
        return content;
    }

    public String getGameId() {
        return gameId;
    }

    public int getId() {
        return id;
    }

    public boolean isSelf() {
        return self;
    }
}
