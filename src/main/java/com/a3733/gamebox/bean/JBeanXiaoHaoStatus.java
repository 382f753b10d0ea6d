/*
 * Gson-mapped reply whose JSON "data" object carries a single "status_info" entry, reached by
 * calling getData() and then getStatusInfo(). Either call returns null when the server leaves out
 * that key, so callers must check both levels.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanXiaoHaoStatus extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanXiaoHaoStatus.DataBean data;

    public JBeanXiaoHaoStatus.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("status_info")
        private BeanStatus statusInfo;

        public BeanStatus getStatusInfo() {
            return statusInfo;
        }
    }
}
