/*
 * Gson target for an update check. Data carries a version code and name, a url, a size string,
 * info text, a dialog style, an alert count and period, and the flags force_update and only_wifi.
 * Every field is read-only after parsing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanUpdateCheck extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanUpdateCheck.DataBean data;

    public JBeanUpdateCheck.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("alert_num")
        private int alertNum;
        /**
         * alert_period is a long. Like the int fields here, it stays 0 when its key is absent from
         * the JSON.
         */
        @SerializedName("alert_period")
        private long alertPeriod;
        @SerializedName("dialog_style")
        private int dialogStyle;
        @SerializedName("info")
        private String info;
        /**
         * size_mb is a String, so it keeps the exact text the server sent and must be parsed
         * before any numeric use.
         */
        @SerializedName("size_mb")
        private String sizeMb;
        @SerializedName("update_id")
        private int updateId;
        @SerializedName("url")
        private String url;
        @SerializedName("version_code")
        private int versionCode;
        @SerializedName("version_name")
        private String versionName;
        /**
         * Missing boolean keys leave force_update and only_wifi false.
         */
        @SerializedName("force_update")
        private boolean forceUpdate;
        @SerializedName("only_wifi")
        private boolean onlyWifi;

        public int getAlertNum() {
            return alertNum;
        }

        public long getAlertPeriod() {
            return alertPeriod;
        }

        public int getDialogStyle() {
            return dialogStyle;
        }

        public String getInfo() {
            return info;
        }

        public String getSizeMb() {
            return sizeMb;
        }

        public int getUpdateId() {
            return updateId;
        }

        public String getUrl() {
            return url;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public boolean isOnlyWifi() {
            return onlyWifi;
        }
    }
}
