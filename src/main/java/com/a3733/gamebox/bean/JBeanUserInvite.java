/*
 * Gson target for a list of entries, each with a nickname, a creation time and an int gold amount.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanUserInvite extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanUserInvite.DataBean.DataItem> list;

        public List<JBeanUserInvite.DataBean.DataItem> getList() {
            return list;
        }

        public static class DataItem implements Serializable {
            @SerializedName("nickname")
            private String nickname;
            /**
             * create_time is a String here, so it keeps whatever text form the server sends.
             * JBeanUpMyResource reads the same key into a long, so the two values are not
             * interchangeable.
             */
            @SerializedName("create_time")
            private String createTime;
            /**
             * A missing gold key reads as 0.
             */
            @SerializedName("gold")
            private int gold;

            public String getNickname() {
                return nickname;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getGold() {
                return gold;
            }
        }
    }
}
