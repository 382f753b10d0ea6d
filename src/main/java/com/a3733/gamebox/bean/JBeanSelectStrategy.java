/*
 * Gson response whose "data" object, the nested class Data, wraps a "list" of BeanStrategy items.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanSelectStrategy extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanSelectStrategy.Data data;

    public JBeanSelectStrategy.Data getData() {
        return data;
    }

    /**
     * Named Data rather than DataBean, so callers refer to it as JBeanSelectStrategy.Data.
     */
    public static class Data implements Serializable {
        @SerializedName("list")
        private List<BeanStrategy> list;

        public List<BeanStrategy> getList() {
            return list;
        }
    }
}
