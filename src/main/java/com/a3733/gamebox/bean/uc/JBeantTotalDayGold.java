/*
 * Gson wrapper whose data holds a single total_day_gold string. The field and its getter keep the
 * snake_case name of the key.
 */
package com.a3733.gamebox.bean.uc;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeantTotalDayGold extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A String as received, so any arithmetic needs parsing first.
         */
        @SerializedName("total_day_gold")
        private String total_day_gold;

        public String getTotal_day_gold() {
            return total_day_gold;
        }
    }
}
