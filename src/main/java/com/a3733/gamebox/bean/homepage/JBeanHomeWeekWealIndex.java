/*
 * Gson-mapped response holding a list of WeekItemBean, each with content and desc strings, an int
 * type and a list of Integer read from "default_check".
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanHomeWeekWealIndex extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The JSON key is "weeek_list" exactly as written; parsing keeps working after a field
         * rename only while this SerializedName value stays as it is.
         */
        @SerializedName("weeek_list")
        private List<JBeanHomeWeekWealIndex.DataBean.WeekItemBean> weeekList;

        public List<JBeanHomeWeekWealIndex.DataBean.WeekItemBean> getWeeekList() {
            return weeekList;
        }

        public static class WeekItemBean implements Serializable {
            @SerializedName("content")
            private String content;
            /**
             * Elements are boxed Integers, so a JSON null inside the array becomes a null entry
             * that throws when unboxed.
             */
            @SerializedName("default_check")
            private List<Integer> defaultCheck;
            @SerializedName("desc")
            private String desc;
            @SerializedName("type")
            private int type;

            public String getContent() {
                return content;
            }

            public List<Integer> getDefaultCheck() {
                return defaultCheck;
            }

            public String getDesc() {
                return desc;
            }

            public int getType() {
                return type;
            }
        }
    }
}
