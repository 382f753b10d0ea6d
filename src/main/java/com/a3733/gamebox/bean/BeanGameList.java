/*
 * Maps a response whose data object may hold several collections at once: game_list and list of
 * BeanGame, calendar entries, home collections, a top icon-and-text item and type filters, plus
 * now_time. Any key the server omits leaves its field null, or 0 for now_time, so callers must
 * check each list before use.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanGameList implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class TopBean implements Serializable {
        @SerializedName("icon")
        private String icon;
        @SerializedName("text")
        private String text;

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * id here is an int, unlike the string ids in BeanGame, and a missing id reads as 0.
     */
    public static class TypesBean implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("txt")
        private String txt;

        public int getId() {
            return id;
        }

        public String getTxt() {
            return txt;
        }
    }

    public static class DataBean implements Serializable {
        /**
         * game_list and list are separate keys mapped to separate lists, and neither is filled
         * from the other.
         */
        @SerializedName("game_list")
        private List<BeanGame> gameList;
        @SerializedName("list")
        private List<BeanGame> list;
        @SerializedName("calendar_list")
        private List<NewGameCalendar> calendarList;
        @SerializedName("collect_list")
        private List<BeanHomeCollect> collectList;
        /**
         * now_time is a long, so it holds values wider than an int without overflow, and it is 0
         * when absent.
         */
        @SerializedName("now_time")
        private long nowTime;
        @SerializedName("top")
        private BeanGameList.TopBean top;
        @SerializedName("type_list")
        private List<BeanGameList.TypesBean> typeList;

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public List<BeanGame> getList() {
            return list;
        }

        public List<NewGameCalendar> getCalendarList() {
            return calendarList;
        }

        public List<BeanHomeCollect> getCollectList() {
            return collectList;
        }

        public long getNowTime() {
            return nowTime;
        }

        public BeanGameList.TopBean getTop() {
            return top;
        }

        public List<BeanGameList.TypesBean> getTypeList() {
            return typeList;
        }
    }
}
