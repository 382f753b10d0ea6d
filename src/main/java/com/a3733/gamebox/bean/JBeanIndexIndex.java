/*
 * Home page payload. getData() returns DataBean, which holds banner entries, BeanAction lists for
 * grid, hot-activity, tab and user-center actions, a BeanGame list, recent downloads and a
 * BeanToutiao list. It also holds one recommended game and a PopAd that wraps a single action.
 * Each list or object is null when its key is missing, so every getter's result needs a null check
 * before use.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanIndexIndex extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanIndexIndex.DataBean data;

    public JBeanIndexIndex.DataBean getData() {
        return data;
    }

    /**
     * One banner entry. Every field is text except scale, which parses from a JSON number into a
     * double and is 0.0 when absent.
     */
    public static class BannerBean implements Serializable {
        @SerializedName("color_value")
        private String colorValue;
        @SerializedName("extra")
        private String extra;
        @SerializedName("id")
        private String id;
        /**
         * Any JSON number fits, such as 0.5 or 2, and a quoted "0.5" also parses. Non-numeric text
         * makes the whole response fail.
         */
        @SerializedName("scale")
        private double scale;
        @SerializedName("title")
        private String title;
        @SerializedName("titleimg")
        private String titleimg;
        @SerializedName("type")
        private String type;

        public String getColorValue() {
            return colorValue;
        }

        public String getExtra() {
            return extra;
        }

        public String getId() {
            return id;
        }

        public double getScale() {
            return scale;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleimg() {
            return titleimg;
        }

        public String getType() {
            return type;
        }
    }

    public static class DataBean implements Serializable {
        @SerializedName("banner")
        private List<JBeanIndexIndex.BannerBean> banner;
        @SerializedName("game_list")
        private List<BeanGame> gameList;
        @SerializedName("grid_action")
        private List<BeanAction> gridAction;
        @SerializedName("hot_activity")
        private List<BeanAction> hotActivity;
        /**
         * An object holding one BeanAction, not a list, so getPopAd().getAction() needs a null
         * check at both steps.
         */
        @SerializedName("pop_ad")
        private JBeanIndexIndex.PopAd popAd;
        @SerializedName("recent_dl")
        private List<BeanRecentDl> recentDl;
        /**
         * A single BeanGame object, unlike gameList; an array sent under this key makes Gson
         * throw.
         */
        @SerializedName("recommend_game")
        private BeanGame recommendGame;
        @SerializedName("tab_action")
        private List<BeanAction> tabAction;
        @SerializedName("toutiao")
        private List<BeanToutiao> toutiao;
        @SerializedName("user_center_action")
        private List<BeanAction> userCenterAction;

        public List<JBeanIndexIndex.BannerBean> getBanner() {
            return banner;
        }

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public List<BeanAction> getGridAction() {
            return gridAction;
        }

        public List<BeanAction> getHotActivity() {
            return hotActivity;
        }

        public JBeanIndexIndex.PopAd getPopAd() {
            return popAd;
        }

        public List<BeanRecentDl> getRecentDl() {
            return recentDl;
        }

        public BeanGame getRecommendGame() {
            return recommendGame;
        }

        public List<BeanAction> getTabAction() {
            return tabAction;
        }

        public List<BeanToutiao> getToutiao() {
            return toutiao;
        }

        public List<BeanAction> getUserCenterAction() {
            return userCenterAction;
        }
    }

    public static class PopAd implements Serializable {
        @SerializedName("action")
        private BeanAction action;

        public BeanAction getAction() {
            return action;
        }
    }
}
