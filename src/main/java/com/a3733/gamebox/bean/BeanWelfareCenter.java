/*
 * Reads a reply whose "data" key is an array of DataBean sections, each with scalar fields plus
 * optional lists of banners, games, actions, bounty tasks, cards, hot actions, image banners and
 * sign-in entries. Gson sets only the keys present in each element, so any list a section lacks is
 * null rather than empty, and callers must check each getter before using it. BountyTaskBean and
 * CoinBannerBean are the element types of two of those lists, and BgInfoBean holds a section's
 * background. BountyTaskBean's three setters are the only way to change any of these objects after
 * parsing.
 */
package com.a3733.gamebox.bean;

import com.a3733.cwbgamebox.bean.BeanSignInList;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanWelfareCenter implements Serializable {
    @SerializedName("data")
    private List<BeanWelfareCenter.DataBean> data;

    public List<BeanWelfareCenter.DataBean> getData() {
        return data;
    }

    /**
     * One bounty task: a BeanGame detail, gold reward, description, difficulty, remaining count,
     * two time values, a status, a click id, and a record id and record status that its setters
     * can change.
     */
    public static class BountyTaskBean implements Serializable {
        @SerializedName("detail")
        private BeanGame detail;
        @SerializedName("id")
        private String id;
        /**
         * Both times here are longs whose unit this class does not fix; residue_time has a setter
         * so a caller can update it locally, but nothing in this class does so.
         */
        @SerializedName("limited_time")
        private long limited_time;
        @SerializedName("record_id")
        private String record_id;
        /**
         * record_status and status come from separate keys; changing record_status through its
         * setter leaves status as read.
         */
        @SerializedName("record_status")
        private int record_status;
        @SerializedName("residue_time")
        private long residue_time;
        @SerializedName("status")
        private int status;
        @SerializedName("gold")
        private int gold;
        @SerializedName("describe")
        private String describe;
        /**
         * A float, so a fractional value such as 3.5 is kept; an int field would make Gson reject
         * that value.
         */
        @SerializedName("difficulty")
        private float difficulty;
        @SerializedName("residue")
        private int residue;
        @SerializedName("click_id")
        private String click_id;

        public BeanGame getDetail() {
            return detail;
        }

        public String getId() {
            return id;
        }

        public long getLimited_time() {
            return limited_time;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public int getRecord_status() {
            return record_status;
        }

        public void setRecord_status(int record_status) {
            this.record_status = record_status;
        }

        public long getResidue_time() {
            return residue_time;
        }

        public void setResidue_time(long residue_time) {
            this.residue_time = residue_time;
        }

        public int getStatus() {
            return status;
        }

        public int getGold() {
            return gold;
        }

        public String getDescribe() {
            return describe;
        }

        public float getDifficulty() {
            return difficulty;
        }

        public int getResidue() {
            return residue;
        }

        public String getClick_id() {
            return click_id;
        }
    }

    /**
     * The element type of img_web, carrying a single image string.
     */
    public static class CoinBannerBean implements Serializable {
        @SerializedName("img")
        private String img;

        public String getImg() {
            return img;
        }
    }

    /**
     * Extends BeanStatistics, so the inherited fields are read from the same JSON object;
     * action_code and view_type are ints that nothing in this class interprets, so their values
     * take effect only in callers.
     */
    public static class DataBean extends BeanStatistics implements Serializable {
        @SerializedName("action_code")
        private int actionCode;
        @SerializedName("bottom_text")
        private String bottomText;
        @SerializedName("extract_id")
        private String extractId;
        @SerializedName("head_img")
        private String headImg;
        @SerializedName("header_title")
        private String headerTitle;
        @SerializedName("view_type")
        private int viewType;
        @SerializedName("web_url")
        private String webUrl;
        /**
         * Its elements reuse JBeanIndexIndex.BannerBean, so a change to that type changes how
         * these banners are parsed too.
         */
        @SerializedName("banner_list")
        private List<JBeanIndexIndex.BannerBean> bannerList;
        @SerializedName("game_list")
        private List<BeanGame> gameList;
        @SerializedName("tab_action_list")
        private List<BeanAction> tabActionList;
        @SerializedName("bg_info")
        private BgInfoBean bgInfo;
        @SerializedName("bounty_task_list")
        private List<BeanWelfareCenter.BountyTaskBean> bountyTaskList;
        /**
         * Unlike the snake_case keys around it, this JSON key is camelCase with digits; the
         * annotation string must match the reply exactly, or the list stays null.
         */
        @SerializedName("card648List")
        private List<BeanCard> card648List;
        @SerializedName("hot_act")
        private List<BeanAction> hotAct;
        /**
         * The underscored field name carries into its accessor getImg_web.
         */
        @SerializedName("img_web")
        private List<BeanWelfareCenter.CoinBannerBean> img_web;
        /**
         * Its elements come from the com.a3733.cwbgamebox.bean package, not this one.
         */
        @SerializedName("sign_in_list")
        private List<BeanSignInList> signInList;

        public int getActionCode() {
            return actionCode;
        }

        public String getBottomText() {
            return bottomText;
        }

        public String getExtractId() {
            return extractId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getHeaderTitle() {
            return headerTitle;
        }

        public int getViewType() {
            return viewType;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public List<JBeanIndexIndex.BannerBean> getBannerList() {
            return bannerList;
        }

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public List<BeanAction> getTabActionList() {
            return tabActionList;
        }

        public BgInfoBean getBgInfo() {
            return bgInfo;
        }

        public List<BeanWelfareCenter.BountyTaskBean> getBountyTaskList() {
            return bountyTaskList;
        }

        public List<BeanCard> getCard648List() {
            return card648List;
        }

        public List<BeanAction> getHotAct() {
            return hotAct;
        }

        public List<BeanWelfareCenter.CoinBannerBean> getImg_web() {
            return img_web;
        }

        public List<BeanSignInList> getSignInList() {
            return signInList;
        }

        /**
         * Also extends BeanStatistics; it holds an image string, a proportion and a show-user
         * flag, all read-only.
         */
        public static class BgInfoBean extends BeanStatistics implements Serializable {
            @SerializedName("bg_img")
            private String bg_img;
            /**
             * A double, so a fractional value such as 0.5 keeps its fraction; this class does not
             * say what it is a proportion of.
             */
            @SerializedName("proportion")
            private double proportion;
            @SerializedName("is_show_user")
            private boolean isShowUser;

            public String getBg_img() {
                return bg_img;
            }

            public double getProportion() {
                return proportion;
            }

            public boolean getIsShowUser() {
                return isShowUser;
            }
        }
    }
}
