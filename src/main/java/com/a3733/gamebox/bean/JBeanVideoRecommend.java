/*
 * Gson target whose data object carries a list of BeanGame. It has the same shape as
 * JBeanXiaoHaoChooseGame but is kept as a separate type.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanVideoRecommend extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<BeanGame> list;

        public List<BeanGame> getList() {
            return list;
        }
    }
}
