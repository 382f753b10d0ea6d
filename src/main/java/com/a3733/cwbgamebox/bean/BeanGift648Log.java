/*
 * Gson model of a response whose data holds a log list, a count, a rule text and display settings.
 * Gson fills each private field by reflection from the key named in its @SerializedName, so a
 * field can be renamed freely but editing the key string changes the mapping. A key the response
 * lacks leaves its field null. Every nested class is Serializable as well, so the whole tree can
 * go through Java serialization.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanGift648Log implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("configs")
        private Configs configs;
        @SerializedName("list")
        private List<LogBean> list;
        /**
         * Kept as a String, so a JSON number or string both arrive as text; parse it before doing
         * arithmetic, and expect null when the key is absent.
         */
        @SerializedName("num")
        private String num;
        @SerializedName("rule_text")
        private String rule_text;

        public Configs getConfigs() {
            return configs;
        }

        public List<LogBean> getList() {
            return list;
        }

        public String getNum() {
            return num;
        }

        public String getRule_text() {
            return rule_text;
        }

        public static class Configs implements Serializable {
            /**
             * The colours are plain strings with no format checked here, so the view that applies
             * them has to parse them.
             */
            @SerializedName("bg_color")
            private String bg_color;
            @SerializedName("get_game_color")
            private String get_game_color;
            @SerializedName("get_time_color")
            private String get_time_color;
            @SerializedName("titleimg")
            private String titleimg;

            public String getBg_color() {
                return bg_color;
            }

            public String getGet_game_color() {
                return get_game_color;
            }

            public String getGet_time_color() {
                return get_time_color;
            }

            public String getTitleimg() {
                return titleimg;
            }
        }

        /**
         * One list entry, pairing a nickname with a game title; either may be null if the entry
         * omits it.
         */
        public static class LogBean implements Serializable {
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("game_title")
            private String game_title;

            public String getNickname() {
                return nickname;
            }

            public String getGame_title() {
                return game_title;
            }
        }
    }
}
