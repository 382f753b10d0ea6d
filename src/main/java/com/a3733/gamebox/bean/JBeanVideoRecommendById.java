/*
 * Declares nested types for items that carry a BeanGame, a snapshot, a url, a view type and a
 * vod_mp4 string. The outer class itself adds no field to JBeanBase.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanVideoRecommendById extends JBeanBase implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * ListBean is static, so Gson can build it without an enclosing DataBean instance.
         */
        public static class ListBean implements Serializable {
            @SerializedName("game_info")
            private BeanGame gameInfo;
            @SerializedName("snapshot")
            private String snapshot;
            @SerializedName("url")
            private String url;
            /**
             * view_type reads 0 when absent from the JSON, so a missing key and an explicit 0 look
             * alike.
             */
            @SerializedName("view_type")
            private int viewType;
            @SerializedName("vod_mp4")
            private String vodMp4;

            public BeanGame getGameInfo() {
                return gameInfo;
            }

            public String getSnapshot() {
                return snapshot;
            }

            public String getUrl() {
                return url;
            }

            public int getViewType() {
                return viewType;
            }

            public String getVodMp4() {
                return vodMp4;
            }
        }
    }
}
