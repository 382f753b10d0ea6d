/*
 * Response whose "data" JSON object Gson maps into a BeanGoldRaffle; getData() returns null when
 * that key is absent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanGoldRaffle extends JBeanBase implements Serializable {
    @SerializedName("data")
    private BeanGoldRaffle data;

    public BeanGoldRaffle getData() {
        return data;
    }
}
