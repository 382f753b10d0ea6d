/*
 * Gson target for a XiaoHao listing. Data holds a list of entries plus three strings, text1 to
 * text3. Each entry carries a game icon and name, an int id, a nickname, a BeanStatus, a title and
 * sub title, a view type, a need_game_area flag and a package name. Entries have setters for every
 * field except subTitle, title and viewType, so code can change those fields after parsing. The
 * three without setters keep the values the server sent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanXiaoHaoAllPlayer extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanXiaoHaoAllPlayer.DataBean data;

    public JBeanXiaoHaoAllPlayer.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> list;
        /**
         * text1, text2 and text3 are separate keys with no structure of their own; each getter
         * returns null when its key is missing.
         */
        @SerializedName("text1")
        private String text1;
        @SerializedName("text2")
        private String text2;
        @SerializedName("text3")
        private String text3;

        public List<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> getList() {
            return list;
        }

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }

        public String getText3() {
            return text3;
        }

        /**
         * Static, so Gson can create entries without an enclosing DataBean instance.
         */
        public static class XiaoHaoAllPlayerList implements Serializable {
            @SerializedName("game_icon")
            private String gameIcon;
            @SerializedName("game_name")
            private String gameName;
            /**
             * id is an int here, whereas XiaoHaoManageBean reads id as a String. Code that passes
             * ids between the two must convert.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("nickname")
            private String nickname;
            /**
             * status_info is parsed into a nested BeanStatus object, and is null when the key is
             * absent.
             */
            @SerializedName("status_info")
            private BeanStatus statusInfo;
            @SerializedName("sub_title")
            private String subTitle;
            @SerializedName("title")
            private String title;
            /**
             * viewType has no setter, so it always holds the parsed value, or 0 when the key is
             * missing.
             */
            @SerializedName("view_type")
            private int viewType;
            /**
             * need_game_area reads false when absent; setNeedGameArea can override it later.
             */
            @SerializedName("need_game_area")
            private boolean needGameArea;
            @SerializedName("pkg_name")
            private String pkgName;

            public void setGameIcon(String gameIcon) {
                this.gameIcon = gameIcon;
            }

            public String getGameIcon() {
                return gameIcon;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public String getGameName() {
                return gameName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getNickname() {
                return nickname;
            }

            public void setStatusInfo(BeanStatus statusInfo) {
                this.statusInfo = statusInfo;
            }

            public BeanStatus getStatusInfo() {
                return statusInfo;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public int getViewType() {
                return viewType;
            }

            public void setNeedGameArea(boolean needGameArea) {
                this.needGameArea = needGameArea;
            }

            public boolean isNeedGameArea() {
                return needGameArea;
            }

            public String getPkgName() {
                return pkgName;
            }

            public void setPkgName(String pkgName) {
                this.pkgName = pkgName;
            }
        }
    }
}
