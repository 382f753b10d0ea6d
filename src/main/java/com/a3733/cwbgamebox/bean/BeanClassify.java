/*
 * Gson builds three levels: data holds a list of ItemData groups, each group holds a list of Item
 * entries, and each entry holds a list of BeanClassifyCate.Item sub-categories.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.BeanStatistics;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Category groups of the category tab (cwb/index/getCateClass): groups of entries, each with its
 * sub-categories.
 */
public class BeanClassify implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Starts empty, so when the response has no list key, callers get an empty list rather
         * than null.
         */
        @SerializedName("list")
        private List<ItemData> list = new ArrayList<>();

        public List<ItemData> getList() {
            return list;
        }
    }

    public static class ItemData implements Serializable {
        @SerializedName("list")
        private List<Item> list = new ArrayList<>();

        public List<Item> getList() {
            return list;
        }
    }

    public static class Item extends BeanStatistics {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        /**
         * Boxed, so it is null when the response omits action_code and must be checked before
         * unboxing.
         */
        @SerializedName("action_code")
        private Integer action_code;
        @SerializedName("cate_id")
        private String cate_id;
        @SerializedName("extra_id")
        private String extra_id;
        /**
         * Reuses BeanClassifyCate's item type, so a sub-category here reads through the same
         * getters as an entry of a cate-list page.
         */
        @SerializedName("subclass")
        private List<BeanClassifyCate.Item> subclass = new ArrayList<>();

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getAction_code() {
            return action_code;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getExtra_id() {
            return extra_id;
        }

        public List<BeanClassifyCate.Item> getSubclass() {
            return subclass;
        }
    }
}
