/*
 * Unwraps a response whose data object carries a titled game_list; data, gameList and title are
 * each null when their keys are missing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanGameLibraryMore implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A separate type from BeanGameList.DataBean despite the shared name, holding only a game list
     * and a title.
     */
    public static class DataBean implements Serializable {
        @SerializedName("game_list")
        private List<BeanGame> gameList;
        @SerializedName("title")
        private String title;

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public String getTitle() {
            return title;
        }
    }
}
