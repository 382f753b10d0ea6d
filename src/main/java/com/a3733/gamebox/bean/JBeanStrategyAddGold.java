/*
 * Gson response whose "data" holds a single "gold" value.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanStrategyAddGold extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Gold is kept as a String, unlike the int gold in JBeanLimitWelfare, so callers must
         * parse it before arithmetic.
         */
        @SerializedName("gold")
        private String gold;

        public String getGold() {
            return gold;
        }
    }
}
