/*
 * Gson-mapped reply whose "data" object wraps one list of BeanXiaoHaoVideo items. Callers reach
 * the list through getData() and then getList(), and either one may be null.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanXiaoHaoVideo extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanXiaoHaoVideo.DataBean data;

    public JBeanXiaoHaoVideo.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<BeanXiaoHaoVideo> list;

        public List<BeanXiaoHaoVideo> getList() {
            return list;
        }
    }
}
