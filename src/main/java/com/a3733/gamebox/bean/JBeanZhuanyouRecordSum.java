/*
 * Gson-mapped reply whose "data" object carries one preformatted "sum_str" string. No number is
 * parsed or summed in this class.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanZhuanyouRecordSum extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("sum_str")
        private String sumStr;

        public String getSumStr() {
            return sumStr;
        }
    }
}
