/*
 * Gson model of a response whose data is directly a list of categories, each with a title, an icon
 * and a list of BeanGame.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.BeanGame;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanToolbox implements Serializable {
    /**
     * A JSON array at the data key, unlike most beans here, where data is an object.
     */
    @SerializedName("data")
    private List<BeanToolboxList> data;

    public List<BeanToolboxList> getData() {
        return data;
    }

    public static class BeanToolboxList implements Serializable {
        @SerializedName("game_list")
        private List<BeanGame> game_list;
        @SerializedName("title")
        private String title;
        @SerializedName("icon")
        private String icon;

        /**
         * Declaring the three-argument constructor removes Java's implicit no-argument one; this
         * explicit one restores it, for Gson and for code that builds an empty entry.
         */
        public BeanToolboxList() {
        }

        /** A category of tools as the search shows it: its title with the tools that match. */
        public BeanToolboxList(String title, List<BeanGame> game_list, String icon) {
            this.title = title;
            this.game_list = game_list;
            this.icon = icon;
        }

        public List<BeanGame> getGame_list() {
            return game_list;
        }

        public String getTitle() {
            return title;
        }
    }
}
