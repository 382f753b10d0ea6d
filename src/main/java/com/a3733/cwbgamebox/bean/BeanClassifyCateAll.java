/*
 * Data sits on two levels: a list of Category entries, each with its own list of CategoryItem
 * choices. A CategoryItem also carries a checked flag with its own setter, the only setter in this
 * file, so a screen can mark choices on the parsed objects themselves.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.BeanStatistics;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All categories (cwb/index/getAllCate): each category with its items.
 */
public class BeanClassifyCateAll implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Starts empty, so a missing list key yields an empty list rather than null.
         */
        @SerializedName("list")
        private List<Category> list = new ArrayList<>();

        public List<Category> getList() {
            return list;
        }
    }

    public static class Category extends BeanStatistics {
        /**
         * An int here, while the ids in BeanClassify are strings.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("key")
        private String key;
        @SerializedName("name")
        private String name;
        @SerializedName("subtitle")
        private String subtitle;
        @SerializedName("bg_img")
        private String bg_img;
        @SerializedName("icon")
        private String icon;
        @SerializedName("list")
        private List<CategoryItem> list = new ArrayList<>();

        public int getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getBg_img() {
            return bg_img;
        }

        public String getIcon() {
            return icon;
        }

        public List<CategoryItem> getList() {
            return list;
        }
    }

    public static class CategoryItem extends BeanStatistics {
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        /**
         * Boxed and returned boxed by isEnable, so it is null when the response omits is_enable.
         */
        @SerializedName("is_enable")
        private Boolean isEnable;
        /**
         * Has no annotation, so Gson maps it by its field name. It stays false until setChecked or
         * a checked key sets it.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public Boolean isEnable() {
            return isEnable;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
