/*
 * Maps a reply whose "data" key holds an array of tab entries into ShowInfoBean objects through
 * Gson's @SerializedName bindings. Each entry carries an icon, id, name, two boolean flags, a
 * BeanAction and an act item typed as JBeanHomeDownAct.DataBean.GameListBean. No setters exist, so
 * entries keep exactly what Gson read, and a key missing from the JSON leaves its field null or
 * false.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;

import java.io.Serializable;
import java.util.List;

public class BeanUpHomeTab implements Serializable {
    @SerializedName("data")
    private List<ShowInfoBean> data;

    public List<ShowInfoBean> getData() {
        return data;
    }

    /**
     * Because it extends BeanStatistics, Gson also fills the inherited fields from the same JSON
     * object as the ones declared here.
     */
    public static class ShowInfoBean extends BeanStatistics implements Serializable {
        @SerializedName("act")
        private JBeanHomeDownAct.DataBean.GameListBean act;
        @SerializedName("icon")
        private String icon;
        @SerializedName("id")
        private String id;
        @SerializedName("is_full_screen")
        private boolean isFullScreen;
        @SerializedName("is_select")
        private boolean isSelect;
        @SerializedName("name")
        private String name;
        @SerializedName("tab_action")
        private BeanAction tabAction;

        public JBeanHomeDownAct.DataBean.GameListBean getAct() {
            return act;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public boolean isFullScreen() {
            return isFullScreen;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public String getName() {
            return name;
        }

        public BeanAction getTabAction() {
            return tabAction;
        }
    }
}
