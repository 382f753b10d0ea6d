/*
 * Response whose "data" key Gson reads as a single int.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanInt extends JBeanBase implements Serializable {
    /**
     * A missing or null "data" leaves the default 0, which looks the same as a real zero.
     */
    @SerializedName("data")
    private int data;

    public int getData() {
        return data;
    }
}
