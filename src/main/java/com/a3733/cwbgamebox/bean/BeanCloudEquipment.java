/*
 * DataBean holds one response: an Info with token, uid and title, two display flags, a list of
 * LoadingConfig entries, an end text, a timeout tip and an error message. EquipmentBean stands
 * apart from DataBean and serves as the entry type of BeanCloudOnHook's list.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanCloudEquipment implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("error_msg")
        private String error_msg;
        @SerializedName("info")
        private Info info;
        /**
         * Both display flags are primitives, so a missing key reads false.
         */
        @SerializedName("is_show_home_btn")
        private boolean is_show_home_btn;
        @SerializedName("is_show_progress_text")
        private boolean is_show_progress_text;
        /**
         * No initializer, so this is null rather than empty when the response lacks it.
         */
        @SerializedName("loading_config_list")
        private List<LoadingConfig> loading_config_list;
        @SerializedName("loading_end")
        private String loading_end;
        @SerializedName("timeout_tip")
        private String timeout_tip;

        public String getError_msg() {
            return error_msg;
        }

        public Info getInfo() {
            return info;
        }

        public boolean getIs_show_home_btn() {
            return is_show_home_btn;
        }

        public boolean getIs_show_progress_text() {
            return is_show_progress_text;
        }

        public List<LoadingConfig> getLoading_config_list() {
            return loading_config_list;
        }

        public String getLoading_end() {
            return loading_end;
        }

        public String getTimeout_tip() {
            return timeout_tip;
        }

        public static class Info implements Serializable {
            @SerializedName("server_token")
            private String server_token;
            @SerializedName("uid")
            private String uid;
            @SerializedName("title")
            private String title;

            public String getServer_token() {
                return server_token;
            }

            public String getUid() {
                return uid;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class LoadingConfig implements Serializable {
            /**
             * Kept as the int the response gives, with no unit applied here; a missing key reads
             * 0.
             */
            @SerializedName("ask_interval")
            private int ask_interval;
            @SerializedName("loading_text")
            private String loading_text;
            @SerializedName("loading_tip")
            private String loading_tip;

            public int getAsk_interval() {
                return ask_interval;
            }

            public String getLoading_text() {
                return loading_text;
            }

            public String getLoading_tip() {
                return loading_tip;
            }
        }
    }

    /**
     * Not reached from DataBean; BeanCloudOnHook's list is made of these.
     */
    public static class EquipmentBean implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The only setter in this file, so the title is the one field that callers can change
         * after parsing.
         */
        public void setTitle(String title) {
            this.title = title;
        }
    }
}
