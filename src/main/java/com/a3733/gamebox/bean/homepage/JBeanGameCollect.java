/*
 * Gson-mapped response whose "data" object becomes DataBean: colour and text fields, two BeanGame
 * lists from "games" and "list", and a nested BeanHomeCollect from "home_collect". The two lists
 * come from different keys and are never merged, so code that reads one does not see the other. No
 * setters exist, so every value stays as parsed.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanGameCollect extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanGameCollect.DataBean data;

    public JBeanGameCollect.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * color and fontColor are kept as raw strings; nothing here parses or checks them as
         * colour values.
         */
        @SerializedName("color")
        private String color;
        @SerializedName("content")
        private String content;
        @SerializedName("font_color")
        private String fontColor;
        @SerializedName("games")
        private List<BeanGame> games;
        /**
         * A full BeanHomeCollect, which carries its own game_list, so one response can hold three
         * separate game lists.
         */
        @SerializedName("home_collect")
        private BeanHomeCollect homeCollect;
        @SerializedName("list")
        private List<BeanGame> list;
        @SerializedName("sub_title")
        private String subTitle;
        @SerializedName("title")
        private String title;
        @SerializedName("title_img")
        private String titleImg;

        public String getColor() {
            return color;
        }

        public String getContent() {
            return content;
        }

        public String getFontColor() {
            return fontColor;
        }

        public List<BeanGame> getGames() {
            return games;
        }

        public BeanHomeCollect getHomeCollect() {
            return homeCollect;
        }

        public List<BeanGame> getList() {
            return list;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleImg() {
            return titleImg;
        }
    }
}
