/*
 * Parses a response whose data holds a list of GameBean entries, a list of PlayFrom options and a
 * text string. GameBean is read-only after parsing. PlayFrom has setters for all three of its
 * fields, so a caller can mark options as checked, or build options in code, and keep the choice
 * on the same objects.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanAccountSaleChooseGameList extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanAccountSaleChooseGameList.DataBean data;

    public JBeanAccountSaleChooseGameList.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanAccountSaleChooseGameList.GameBean> list;
        @SerializedName("play_from")
        private List<JBeanAccountSaleChooseGameList.PlayFrom> playFrom;
        @SerializedName("text")
        private String text;

        public List<JBeanAccountSaleChooseGameList.GameBean> getList() {
            return list;
        }

        public List<JBeanAccountSaleChooseGameList.PlayFrom> getPlayFrom() {
            return playFrom;
        }

        public String getText() {
            return text;
        }
    }

    public static class GameBean implements Serializable {
        @SerializedName("game_icon")
        private String gameIcon;
        /**
         * game_id is kept as a String here, unlike the int gameId in JBeanAllCoupon's items, so
         * compare it as text.
         */
        @SerializedName("game_id")
        private String gameId;
        @SerializedName("game_name")
        private String gameName;
        @SerializedName("h5")
        private boolean h5;

        public String getGameIcon() {
            return gameIcon;
        }

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public boolean isH5() {
            return h5;
        }
    }

    public static class PlayFrom implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        /**
         * check starts as whatever the JSON gave, or false if absent. setCheck changes it in
         * place, and nothing here unchecks the other options, so the caller must enforce a single
         * choice.
         */
        @SerializedName("check")
        private boolean check;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
