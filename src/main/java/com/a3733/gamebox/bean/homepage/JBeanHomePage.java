/*
 * Gson-mapped home page response. DataBean gathers banners, foot blocks, a game category object, a
 * BeanCommon game list, rebate entries, tab actions and a first-service alert, each from its own
 * JSON key. Any section missing from the JSON stays null, so each getter's result needs a null
 * check before use.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanHomePage extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanHomePage.DataBean data;

    public JBeanHomePage.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("banner")
        private List<JBeanIndexIndex.BannerBean> banner;
        @SerializedName("foot_list")
        private List<BeanHomeFoot> footList;
        /**
         * BeanHomeGameCate and BeanHomeRebate have no fields. These sections parse to empty
         * objects that record only whether the key was present and non-null.
         */
        @SerializedName("game_cate")
        private BeanHomeGameCate gameCate;
        @SerializedName("game_list")
        private List<BeanCommon> gameList;
        @SerializedName("rebate")
        private List<BeanHomeRebate> rebate;
        @SerializedName("tab_action")
        private List<BeanAction> tabAction;
        @SerializedName("first_service_alert")
        private BeanHomeSubscribeGame firstServiceAlert;

        public List<JBeanIndexIndex.BannerBean> getBanner() {
            return banner;
        }

        public List<BeanHomeFoot> getFootList() {
            return footList;
        }

        public BeanHomeGameCate getGameCate() {
            return gameCate;
        }

        public List<BeanCommon> getGameList() {
            return gameList;
        }

        public List<BeanHomeRebate> getRebate() {
            return rebate;
        }

        public List<BeanAction> getTabAction() {
            return tabAction;
        }

        public BeanHomeSubscribeGame getFirstServiceAlert() {
            return firstServiceAlert;
        }
    }
}
