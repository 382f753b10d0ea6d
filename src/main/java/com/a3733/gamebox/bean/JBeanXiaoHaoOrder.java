/*
 * Gson target whose data object carries a list of BeanXiaoHaoOrder; getData() and getList() return
 * null when their keys are absent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanXiaoHaoOrder extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanXiaoHaoOrder.DataBean data;

    public JBeanXiaoHaoOrder.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<BeanXiaoHaoOrder> list;

        public List<BeanXiaoHaoOrder> getList() {
            return list;
        }
    }
}
