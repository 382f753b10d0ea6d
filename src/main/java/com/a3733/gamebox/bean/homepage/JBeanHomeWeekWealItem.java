/*
 * Gson-mapped response whose data.info is a list of WeekWealItemBean, each pairing a title and
 * desc with one BeanGame. The list and each item's game are null when their keys are absent. There
 * are no setters, so the values stay as received.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanGame;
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
        private List<WeekWealItemBean> info;

        public List<WeekWealItemBean> getInfo() {
            return info;
        }

        public static class WeekWealItemBean implements Serializable {
            @SerializedName("title")
            private String title;
            @SerializedName("desc")
            private String desc;
            /**
             * A single BeanGame object per item, not a list.
             */
            @SerializedName("game")
            private BeanGame game;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public BeanGame getGame() {
                return game;
            }
        }
    }
}
