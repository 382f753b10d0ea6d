/*
 * Gson response whose "data" key is a bare JSON array of BeanMyFanli items, with no wrapping
 * object.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanMyFanli extends JBeanBase implements Serializable {
    @SerializedName("data")
    private List<BeanMyFanli> data;

    public List<BeanMyFanli> getData() {
        return data;
    }
}
