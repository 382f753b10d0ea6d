/*
 * Reads a reply nested under "data" down to one medium_device_id string; getData() is null when
 * "data" is missing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanMedium implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("medium_device_id")
        private String medium_device_id;

        public String getMedium_device_id() {
            return medium_device_id;
        }
    }
}
