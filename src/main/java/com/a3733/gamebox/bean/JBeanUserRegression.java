/*
 * Gson target whose data object holds one boolean, regression. When the key is absent the flag
 * reads false; when data is absent getData() returns null, so callers check that first.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanUserRegression extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanUserRegression.DataBean data;

    public JBeanUserRegression.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("regression")
        private boolean regression;

        public boolean isRegression() {
            return regression;
        }
    }
}
