/*
 * Gson response whose "data" object is one BeanPickUp, the type JBeanPickUp lists.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanPickUpDetail extends JBeanBase implements Serializable {
    @SerializedName("data")
    private BeanPickUp data;

    public BeanPickUp getData() {
        return data;
    }
}
