package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.BeanStatistics;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanClassifyCateAll implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<Category> list;

        public List<Category> getList() {
            return list;
        }
    }

    public static class Category extends BeanStatistics implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("key")
        private String key;
        @SerializedName("list")
        private List<CategoryItem> list;
        @SerializedName("name")
        private String name;
        @SerializedName("bg_img")
        private String bg_img;
        @SerializedName("icon")
        private String icon;
        @SerializedName("subtitle")
        private String subtitle;

        public int getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public List<CategoryItem> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public String getBg_img() {
            return bg_img;
        }

        public String getIcon() {
            return icon;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }

    public static class CategoryItem extends BeanStatistics implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("is_checked")
        private boolean isChecked;
        @SerializedName("is_enable")
        private boolean isEnable;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public boolean isIsEnable() {
            return isEnable;
        }
    }
}
