/*
 * Declares only nested types. JBeanAttention adds no data field to JBeanBase, and DataBean has no
 * fields of its own; it serves only as the outer class of RecommendFollowBean. RecommendFollowBean
 * maps one user entry, in which followed, userFrom and userId are ints that read 0 when absent; no
 * constants for their values are defined here.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanAttention extends JBeanBase implements Serializable {
    public static class DataBean implements Serializable {
        public static class RecommendFollowBean implements Serializable {
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("followed")
            private int followed;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("user_from")
            private int userFrom;
            @SerializedName("user_id")
            private int userId;

            public String getAvatar() {
                return avatar;
            }

            public int getFollowed() {
                return followed;
            }

            public String getNickname() {
                return nickname;
            }

            public int getUserFrom() {
                return userFrom;
            }

            public int getUserId() {
                return userId;
            }
        }
    }
}
