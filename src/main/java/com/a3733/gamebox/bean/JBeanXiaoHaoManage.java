/*
 * Gson target for a list of XiaoHao entries. Each has an app id and game name, its own id, a
 * nickname, a title and picture, recycle and sell status codes, and the flags h5 and
 * need_game_area. Only nickname has a setter, so it is the one field that can change after
 * parsing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanXiaoHaoManage extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean> list;

        public List<JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean> getList() {
            return list;
        }

        public static class XiaoHaoManageBean implements Serializable {
            @SerializedName("app_id")
            private String appId;
            @SerializedName("game_name")
            private String gameName;
            /**
             * id and app_id are Strings here, while XiaoHaoAllPlayerList reads id as an int.
             */
            @SerializedName("id")
            private String id;
            @SerializedName("nickname")
            private String nickname;
            /**
             * recycle_status and sell_status are separate int codes; each reads 0 when its key is
             * absent, the same as an explicit 0.
             */
            @SerializedName("recycle_status")
            private int recycleStatus;
            @SerializedName("sell_status")
            private int sellStatus;
            @SerializedName("title")
            private String title;
            @SerializedName("titlepic")
            private String titlepic;
            /**
             * h5 and need_game_area read false when absent from the JSON.
             */
            @SerializedName("h5")
            private boolean h5;
            @SerializedName("need_game_area")
            private boolean needGameArea;

            public String getAppId() {
                return appId;
            }

            public String getGameName() {
                return gameName;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            /**
             * The only setter in this bean. It replaces the parsed nickname in place, so every
             * holder of this entry sees the new value.
             */
            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getRecycleStatus() {
                return recycleStatus;
            }

            public int getSellStatus() {
                return sellStatus;
            }

            public String getTitle() {
                return title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public boolean isH5() {
                return h5;
            }

            public boolean isNeedGameArea() {
                return needGameArea;
            }
        }
    }
}
