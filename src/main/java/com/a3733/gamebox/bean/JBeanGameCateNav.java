/*
 * Reply whose "data" object holds five lists of BeanIdTitle entries and two lists of CateThemeBean
 * entries. Each list maps to its own JSON key and is filled independently of the others.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanGameCateNav extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanGameCateNav.DataBean data;

    public JBeanGameCateNav.DataBean getData() {
        return data;
    }

    /**
     * Entry with old_id, title and a numeric type; it serves both cate_theme_list and key_list, so
     * both arrays are read with this one shape.
     */
    public static class CateThemeBean implements Serializable {
        @SerializedName("old_id")
        private String oldId;
        @SerializedName("title")
        private String title;
        /**
         * type is a raw int with no constants here, and zero when missing.
         */
        @SerializedName("type")
        private int type;

        public String getOldId() {
            return oldId;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Any list whose key is absent stays null, so each getter may return null independently of the
     * others.
     */
    public static class DataBean implements Serializable {
        @SerializedName("cate_theme_list")
        private List<JBeanGameCateNav.CateThemeBean> cateThemeList;
        @SerializedName("class_list")
        private List<BeanIdTitle> classList;
        @SerializedName("game_cate")
        private List<BeanIdTitle> gameCate;
        @SerializedName("game_order")
        private List<BeanIdTitle> gameOrder;
        @SerializedName("size_cate")
        private List<BeanIdTitle> sizeCate;
        @SerializedName("theme_list")
        private List<BeanIdTitle> themeList;
        /**
         * key_list reuses CateThemeBean rather than BeanIdTitle, unlike the five lists above it.
         */
        @SerializedName("key_list")
        private List<JBeanGameCateNav.CateThemeBean> keyList;

        public List<JBeanGameCateNav.CateThemeBean> getCateThemeList() {
            return cateThemeList;
        }

        public List<BeanIdTitle> getClassList() {
            return classList;
        }

        public List<BeanIdTitle> getGameCate() {
            return gameCate;
        }

        public List<BeanIdTitle> getGameOrder() {
            return gameOrder;
        }

        public List<BeanIdTitle> getSizeCate() {
            return sizeCate;
        }

        public List<BeanIdTitle> getThemeList() {
            return themeList;
        }

        public List<JBeanGameCateNav.CateThemeBean> getKeyList() {
            return keyList;
        }
    }
}
