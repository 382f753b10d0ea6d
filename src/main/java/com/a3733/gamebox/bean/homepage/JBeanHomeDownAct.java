/*
 * Gson-mapped response that lists the entries under data.game_list as GameListBean items. Each
 * item has display images, a background colour string, a jump URL and numeric type, id and scale
 * values. JBeanHomeDownActInfo reuses GameListBean as the type of its "info" field, so a change to
 * GameListBean alters both responses.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanHomeDownAct extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("game_list")
        private List<JBeanHomeDownAct.DataBean.GameListBean> gameList;

        public List<JBeanHomeDownAct.DataBean.GameListBean> getGameList() {
            return gameList;
        }

        public static class GameListBean implements Serializable {
            /**
             * actType and id are primitive ints that read 0 when their keys are absent. classId
             * and gameId are strings that read null when absent, so code comparing ids across
             * these fields must convert between int and String.
             */
            @SerializedName("act_type")
            private int actType;
            @SerializedName("bg_color")
            private String bgColor;
            @SerializedName("bg_img")
            private String bgImg;
            @SerializedName("class_id")
            private String classId;
            @SerializedName("font_img")
            private String fontImg;
            @SerializedName("game_id")
            private String gameId;
            @SerializedName("id")
            private int id;
            @SerializedName("jump_url")
            private String jumpUrl;
            /**
             * Parsed as a double from "scale"; a missing key leaves 0.0.
             */
            @SerializedName("scale")
            private double scale;

            public int getActType() {
                return actType;
            }

            public String getBgColor() {
                return bgColor;
            }

            public String getBgImg() {
                return bgImg;
            }

            public String getClassId() {
                return classId;
            }

            public String getFontImg() {
                return fontImg;
            }

            public String getGameId() {
                return gameId;
            }

            public int getId() {
                return id;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public double getScale() {
                return scale;
            }
        }
    }
}
