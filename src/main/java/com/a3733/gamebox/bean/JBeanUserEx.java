/*
 * Gson target whose data object is read straight into a BeanUserEx, with no wrapper.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanUserEx extends JBeanBase implements Serializable {
    @SerializedName("data")
    private BeanUserEx data;

    public BeanUserEx getData() {
        return data;
    }
}
