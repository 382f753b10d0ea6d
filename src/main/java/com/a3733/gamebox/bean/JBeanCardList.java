/*
 * Reply whose "data" object carries up to four separate BeanCard arrays, each read from its own
 * JSON key into DataBean.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanCardList extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanCardList.DataBean data;

    public JBeanCardList.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("hot_data")
        private List<BeanCard> hotData;
        @SerializedName("list")
        private List<BeanCard> list;
        /**
         * Each list is filled independently; a key missing from the reply leaves its getter
         * returning null rather than an empty list, so any one of them may be null while others
         * are filled.
         */
        @SerializedName("hot_game_card")
        private List<BeanCard> hotGameCard;
        @SerializedName("my648card")
        private List<BeanCard> my648card;

        public List<BeanCard> getHotData() {
            return hotData;
        }

        public List<BeanCard> getList() {
            return list;
        }

        public List<BeanCard> getHotGameCard() {
            return hotGameCard;
        }

        public List<BeanCard> getMy648card() {
            return my648card;
        }
    }
}
