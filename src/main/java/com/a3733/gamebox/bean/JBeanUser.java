/*
 * Gson target whose data object is read straight into a BeanUser.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanUser extends JBeanBase implements Serializable {
    @SerializedName("data")
    private BeanUser data;

    public BeanUser getData() {
        return data;
    }
}
