/*
 * One DataBean wraps the list of Item entries. Each entry carries a string id, a title, an image
 * URL and an int big_id.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.BeanStatistics;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of a category's entries (cwb/index/getCateList): sub-categories or collections.
 */
public class BeanClassifyCate implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Starts empty, so a response without a list key yields an empty list rather than null.
         */
        @SerializedName("list")
        private List<Item> list = new ArrayList<>();

        public List<Item> getList() {
            return list;
        }
    }

    public static class Item extends BeanStatistics {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        /**
         * A primitive, so a missing or null big_id reads 0.
         */
        @SerializedName("big_id")
        private int big_id;
        @SerializedName("img")
        private String img;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getBig_id() {
            return big_id;
        }

        public String getImg() {
            return img;
        }
    }
}
