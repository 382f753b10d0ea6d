/*
 * Holds one click_id string read from JSON.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanStatistics implements Serializable {
    @SerializedName("click_id")
    private String click_id;

    public String getClick_id() {
        return click_id;
    }
}
