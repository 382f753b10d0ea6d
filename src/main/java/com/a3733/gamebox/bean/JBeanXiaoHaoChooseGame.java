/*
 * Gson target whose data object carries a list of BeanGame. getList() returns null when the list
 * key is missing, and an empty list for an empty JSON array.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanXiaoHaoChooseGame extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanXiaoHaoChooseGame.DataBean data;

    public JBeanXiaoHaoChooseGame.DataBean getData() {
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
