/*
 * Gson model of a response with two lists of BeanClassifyCate.Item and one list of BeanGame.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.BeanGame;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchBottomTabData implements Serializable {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * cate_list and collect_list share the item type but are filled from different keys, so
         * either can be null while the other has entries.
         */
        @SerializedName("cate_list")
        private List<BeanClassifyCate.Item> cate_list;
        @SerializedName("collect_list")
        private List<BeanClassifyCate.Item> collect_list;
        @SerializedName("game_list")
        private List<BeanGame> game_list;

        public List<BeanClassifyCate.Item> getCate_list() {
            return cate_list;
        }

        public List<BeanClassifyCate.Item> getCollect_list() {
            return collect_list;
        }

        public List<BeanGame> getGame_list() {
            return game_list;
        }
    }
}
