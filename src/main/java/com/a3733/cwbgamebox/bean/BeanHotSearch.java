/*
 * Gson model of a search response with two separate lists: plain keywords and games with their
 * ids, titles and pictures. The two lists are filled independently, and either is null when its
 * key is missing.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanHotSearch implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class HotSearch implements Serializable {
        @SerializedName("keyword")
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }

    public static class HotSearchGame implements Serializable {
        /**
         * The ids are Strings whether the JSON sends numbers or text, so compare them as strings.
         */
        @SerializedName("classid")
        private String classid;
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("titlepic")
        private String titlepic;

        public String getClassid() {
            return classid;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitlepic() {
            return titlepic;
        }
    }

    /**
     * Holds both lists side by side; an empty JSON array gives an empty list, while a missing key
     * gives null.
     */
    public static class DataBean implements Serializable {
        @SerializedName("hot_search")
        private List<HotSearch> hot_search;
        @SerializedName("hot_search_game")
        private List<HotSearchGame> hot_search_game;

        public List<HotSearch> getHot_search() {
            return hot_search;
        }

        public List<HotSearchGame> getHot_search_game() {
            return hot_search_game;
        }
    }
}
