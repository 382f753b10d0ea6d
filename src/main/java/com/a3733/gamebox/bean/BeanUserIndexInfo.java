/*
 * Reads a reply shaped {"data": {"is_focus", "up", "is_self"}} into a DataBean holding an int
 * focus flag, a boolean self flag and an UpBean with avatar, region, nickname and user id. UpBean
 * is also the element type of BeanUpLoader's list, so a field added to it is parsed in both
 * replies.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanUserIndexInfo implements Serializable {
    @SerializedName("data")
    private BeanUserIndexInfo.DataBean data;

    public BeanUserIndexInfo.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * is_focus is the only field here with a setter, so a caller can change it in place
         * without a new reply, while is_self and up stay as read.
         */
        @SerializedName("is_focus")
        private int is_focus;
        @SerializedName("up")
        private BeanUserIndexInfo.UpBean up;
        @SerializedName("is_self")
        private boolean is_self;

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }

        public int getIs_focus() {
            return is_focus;
        }

        public BeanUserIndexInfo.UpBean getUp() {
            return up;
        }

        /**
         * The accessor is named isIs_self because the is- prefix is put in front of a field name
         * that already starts with is_.
         */
        public boolean isIs_self() {
            return is_self;
        }
    }

    public static class UpBean implements Serializable {
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("ip_region")
        private String ip_region;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("user_id")
        private String user_id;

        public String getAvatar() {
            return avatar;
        }

        public String getIp_region() {
            return ip_region;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
