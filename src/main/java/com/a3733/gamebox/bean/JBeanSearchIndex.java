/*
 * Gson response for search results: "data" carries lists of cards, collections, games and news,
 * plus one game category. A parallel set of card, collection and game lists under "empty_" keys
 * sits alongside them with an emptyMsg string. Every field stays null when its key is absent.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanSearchIndex extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanSearchIndex.DataBean data;

    public JBeanSearchIndex.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("card_list")
        private List<BeanCard> cardList;
        /**
         * Collections use BeanHomeCollect from the homepage package rather than a type from this
         * package.
         */
        @SerializedName("collect_list")
        private List<BeanHomeCollect> collectList;
        @SerializedName("game_cate")
        private BeanGameCate gameCate;
        @SerializedName("game_list")
        private List<BeanGame> gameList;
        @SerializedName("news_list")
        private List<BeanNews> newsList;
        /**
         * Only cards, collections and games have an "empty_" counterpart, while news and the
         * category do not.
         */
        @SerializedName("empty_card_list")
        private List<BeanCard> emptyCardList;
        @SerializedName("empty_collect_list")
        private List<BeanHomeCollect> emptyCollectList;
        @SerializedName("empty_game_list")
        private List<BeanGame> emptyGameList;
        @SerializedName("empty_msg")
        private String emptyMsg;

        public List<BeanCard> getCardList() {
            return cardList;
        }

        public List<BeanHomeCollect> getCollectList() {
            return collectList;
        }

        public BeanGameCate getGameCate() {
            return gameCate;
        }

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public List<BeanNews> getNewsList() {
            return newsList;
        }

        public List<BeanCard> getEmptyCardList() {
            return emptyCardList;
        }

        public List<BeanHomeCollect> getEmptyCollectList() {
            return emptyCollectList;
        }

        public List<BeanGame> getEmptyGameList() {
            return emptyGameList;
        }

        public String getEmptyMsg() {
            return emptyMsg;
        }
    }
}
