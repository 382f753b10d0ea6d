/*
 * Gson model of a response whose data is directly a list of OpenAccountBean; null when the key is
 * missing.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OpenAccountInfo implements Serializable {
    @SerializedName("data")
    private List<OpenAccountBean> data;

    public List<OpenAccountBean> getData() {
        return data;
    }
}
