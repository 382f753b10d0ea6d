/*
 * Gson-mapped response carrying three independent BeanGame lists under data: "list", "today_list"
 * and "yesterday_list". Nothing here merges or deduplicates them, so a game sent in two lists
 * appears in both. Any list is null when its key is absent.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JGameNewGame extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JGameNewGame.DataBean data;

    public JGameNewGame.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<BeanGame> list;
        @SerializedName("today_list")
        private List<BeanGame> todayList;
        @SerializedName("yesterday_list")
        private List<BeanGame> yesterdayList;

        public List<BeanGame> getList() {
            return list;
        }

        public List<BeanGame> getTodayList() {
            return todayList;
        }

        public List<BeanGame> getYesterdayList() {
            return yesterdayList;
        }
    }
}
