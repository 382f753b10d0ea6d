/*
 * Gson response listing invited users: "data" holds a DataBean whose "list" becomes ListBean
 * entries, each with a nickname and a creation time kept as the raw string.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanInvitedUsers extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanInvitedUsers.DataBean.ListBean> list;

        /**
         * Returns null, not an empty list, when the JSON has no "list" key, so callers must check
         * before iterating.
         */
        public List<JBeanInvitedUsers.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("create_time")
            private String createTime;

            public String getNickname() {
                return nickname;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
