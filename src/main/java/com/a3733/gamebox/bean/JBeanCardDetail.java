/*
 * Reply whose "data" object is mapped straight onto a single BeanCard, with no wrapper class in
 * between.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanCardDetail extends JBeanBase implements Serializable {
    @SerializedName("data")
    private BeanCard data;

    public BeanCard getData() {
        return data;
    }
}
