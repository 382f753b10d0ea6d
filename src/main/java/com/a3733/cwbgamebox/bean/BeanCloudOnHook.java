/*
 * data.list is parsed into BeanCloudEquipment.EquipmentBean entries, each with an id and a title.
 * The list has no initializer, so it is null rather than empty when the response omits it.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The user's cloud on-hook devices (api/cloud_mounted/list and equipList).
 */
public class BeanCloudOnHook implements Serializable {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<BeanCloudEquipment.EquipmentBean> list;

        public List<BeanCloudEquipment.EquipmentBean> getList() {
            return list;
        }
    }
}
