/*
 * Gson response whose "data" object is parsed as a single BeanNews, which stays null if "data" is
 * missing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanNewsDetail extends JBeanBase implements Serializable {
    @SerializedName("data")
    private BeanNews data;

    public BeanNews getData() {
        return data;
    }
}
