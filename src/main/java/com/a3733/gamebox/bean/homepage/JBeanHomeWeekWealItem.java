package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanHomeWeekWealItem extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("info")
        private List<JBeanHomeWeekWealItem.DataBean.WeekWealItemBean> info;

        public List<JBeanHomeWeekWealItem.DataBean.WeekWealItemBean> getInfo() {
            return info;
        }

        public static class WeekWealItemBean implements Serializable {
        }
    }
}
