/*
 * Response whose "data" JSON object Gson maps into a BeanGoldWon; getData() returns null when that
 * key is absent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanGoldWon extends JBeanBase implements Serializable {
    @SerializedName("data")
    private BeanGoldWon data;

    public BeanGoldWon getData() {
        return data;
    }
}
