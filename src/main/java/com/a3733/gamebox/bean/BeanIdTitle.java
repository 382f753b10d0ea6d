/*
 * Id and title pair that can nest: game_cate holds a list of the same type, so the JSON may
 * describe a tree of categories.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanIdTitle implements Serializable {
    @SerializedName("game_cate")
    private List<BeanIdTitle> gameCate;
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    /**
     * A no-argument constructor, which Gson can call when it builds instances from JSON.
     */
    public BeanIdTitle() {
    }

    /**
     * Builds an entry in code; gameCate stays null.
     */
    public BeanIdTitle(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public List<BeanIdTitle> getGameCate() {
        return gameCate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
