/*
 * Response whose "data" JSON object Gson maps into a BeanGoldDial; getData() returns null when
 * that key is absent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanGoldDial extends JBeanBase implements Serializable {
    @SerializedName("data")
    private BeanGoldDial data;

    public BeanGoldDial getData() {
        return data;
    }
}
