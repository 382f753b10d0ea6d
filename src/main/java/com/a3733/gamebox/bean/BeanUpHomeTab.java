package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanUpHomeTab implements Serializable {
    @SerializedName("data")
    private List<BeanUpHomeTab.ShowInfoBean> data;

    public List<BeanUpHomeTab.ShowInfoBean> getData() {
        return data;
    }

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
        private String tabAction;

        public JBeanHomeDownAct.DataBean.GameListBean getAct() {
            return act;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public boolean isIsFullScreen() {
            return isFullScreen;
        }

        public boolean isIsSelect() {
            return isSelect;
        }

        public String getName() {
            return name;
        }

        public String getTabAction() {
            return tabAction;
        }
    }
}
