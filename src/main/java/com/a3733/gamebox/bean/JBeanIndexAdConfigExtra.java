/*
 * Response whose "data" object holds a "list" of AdConfigBean entries, reached through
 * getData().getList(). Each entry has an app_id, a position_id and two integer codes, state and
 * type.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanIndexAdConfigExtra extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Also the element type of JBeanIndexExtra.DataBean's ad_config list, so changing a field or
     * key name here changes how both responses parse.
     */
    public static class AdConfigBean implements Serializable {
        @SerializedName("app_id")
        private String appId;
        @SerializedName("position_id")
        private String positionId;
        /**
         * A quoted number such as "1" still parses into these ints. Non-numeric text, or a decimal
         * like 1.5, makes Gson fail the whole response.
         */
        @SerializedName("state")
        private int state;
        @SerializedName("type")
        private int type;

        public String getAppId() {
            return appId;
        }

        public String getPositionId() {
            return positionId;
        }

        public int getState() {
            return state;
        }

        public int getType() {
            return type;
        }
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanIndexAdConfigExtra.AdConfigBean> list;

        public List<JBeanIndexAdConfigExtra.AdConfigBean> getList() {
            return list;
        }
    }
}
