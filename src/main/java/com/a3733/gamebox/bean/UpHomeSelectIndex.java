/*
 * Gson-mapped home-page feed whose "data" array holds DataBean sections. Each section carries a
 * view_type and an action_code with banners, game lists, category items, tab actions and an
 * optional BeginnerInfo block. That block, in turn, holds a GoldListBean list and a NewTaskItem
 * list. A few setters (one-click status, game list, gold state, task finish) let callers change
 * parsed values in place. Nothing in these classes sends those changes anywhere.
 */
package com.a3733.gamebox.bean;

import com.a3733.cwbgamebox.bean.BeanClassifyCate;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike the JBean replies in this package, this type does not extend JBeanBase. Only the "data"
 * array is mapped here.
 */
public class UpHomeSelectIndex implements Serializable {
    @SerializedName("data")
    private List<UpHomeSelectIndex.DataBean> data;

    public List<UpHomeSelectIndex.DataBean> getData() {
        return data;
    }

    /**
     * A block of beginner texts, images and flags, plus a gold list and a new-task list, nested
     * inside one section. It is null for sections whose JSON has no "beginner_info".
     */
    public static class BeginnerInfo implements Serializable {
        @SerializedName("txt")
        private List<String> txt;
        /**
         * A boxed Long, so a missing "expire_time" key gives null rather than 0. Unboxing it
         * without a null check throws NullPointerException.
         */
        @SerializedName("expire_time")
        private Long expireTime;
        @SerializedName("is_receive")
        private boolean isReceive;
        @SerializedName("money")
        private String money;
        @SerializedName("gold_list")
        private List<UpHomeSelectIndex.GoldListBean> goldList;
        @SerializedName("msg")
        private String msg;
        @SerializedName("again_txt")
        private String againTxt;
        @SerializedName("again_icon")
        private String againIcon;
        @SerializedName("bg_pic")
        private String bgPic;
        @SerializedName("is_sign")
        private boolean isSign;
        @SerializedName("text1")
        private String text1;
        /**
         * Parsed from "is_one_click_status" and also writable through setIsOneClickStatus.
         */
        @SerializedName("is_one_click_status")
        private boolean isOneClickStatus;
        @SerializedName("image")
        private String image;
        @SerializedName("status_txt")
        private String statusTxt;
        @SerializedName("new_task_list")
        private List<UpHomeSelectIndex.NewTaskItem> newTaskList;

        public String getImage() {
            return image;
        }

        public String getStatusTxt() {
            return statusTxt;
        }

        public List<UpHomeSelectIndex.NewTaskItem> getNewTaskList() {
            return newTaskList;
        }

        public List<String> getTxt() {
            return txt;
        }

        public Long getExpireTime() {
            return expireTime;
        }

        public boolean getIsReceive() {
            return isReceive;
        }

        public String getMoney() {
            return money;
        }

        public List<UpHomeSelectIndex.GoldListBean> getGoldList() {
            return goldList;
        }

        public String getMsg() {
            return msg;
        }

        public String getAgainTxt() {
            return againTxt;
        }

        public String getAgainIcon() {
            return againIcon;
        }

        public String getBgPic() {
            return bgPic;
        }

        public boolean getIsSign() {
            return isSign;
        }

        public String getText1() {
            return text1;
        }

        public boolean getIsOneClickStatus() {
            return isOneClickStatus;
        }

        /**
         * Only overwrites the field in this object, so the value is lost when the feed is parsed
         * again.
         */
        public void setIsOneClickStatus(boolean isOneClickStatus) {
            this.isOneClickStatus = isOneClickStatus;
        }
    }

    /**
     * One section of the feed. Which of its lists are filled depends on the server's reply, and
     * any list whose key is absent stays null.
     */
    public static class DataBean implements Serializable {
        @SerializedName("action_code")
        private int actionCode;
        @SerializedName("banner_list")
        private List<JBeanIndexIndex.BannerBean> bannerList;
        @SerializedName("card_list")
        private List<BeanGame> cardList;
        @SerializedName("game_list")
        private List<BeanGame> gameList;
        @SerializedName("header_title")
        private String headerTitle;
        @SerializedName("id")
        private String id;
        @SerializedName("sp_more_id")
        private String spMoreId;
        /**
         * Kept as a raw int. This class defines no named values for it.
         */
        @SerializedName("view_type")
        private int viewType;
        @SerializedName("cate_list")
        private List<BeanClassifyCate.Item> cateList;
        @SerializedName("tab_action_list")
        private List<BeanAction> tabActionList;
        @SerializedName("beginner_info")
        private UpHomeSelectIndex.BeginnerInfo beginnerInfo;
        @SerializedName("sub_title")
        private String subTitle;
        @SerializedName("action_sub_title")
        private String actionSubTitle;

        public List<BeanAction> getTabActionList() {
            return tabActionList;
        }

        public UpHomeSelectIndex.BeginnerInfo getBeginnerInfo() {
            return beginnerInfo;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getActionSubTitle() {
            return actionSubTitle;
        }

        public int getActionCode() {
            return actionCode;
        }

        public List<JBeanIndexIndex.BannerBean> getBannerList() {
            return bannerList;
        }

        public List<BeanGame> getCardList() {
            return cardList;
        }

        public List<BeanGame> getGameList() {
            return gameList;
        }

        /**
         * Replaces the whole list reference instead of copying it, so later edits to the passed
         * list show through this section.
         */
        public void setGameList(List<BeanGame> gameList) {
            this.gameList = gameList;
        }

        public String getHeaderTitle() {
            return headerTitle;
        }

        public String getId() {
            return id;
        }

        public String getSpMoreId() {
            return spMoreId;
        }

        public int getViewType() {
            return viewType;
        }

        public List<BeanClassifyCate.Item> getCateList() {
            return cateList;
        }
    }

    /**
     * One gold-list row. Gold, icon, num and title are strings, and state is an int that callers
     * may overwrite through setState.
     */
    public static class GoldListBean implements Serializable {
        @SerializedName("gold")
        private String gold;
        @SerializedName("icon")
        private String icon;
        @SerializedName("num")
        private String num;
        /**
         * A plain int, so a missing "state" key reads as 0.
         */
        @SerializedName("state")
        private int state;
        @SerializedName("title")
        private String title;

        public String getGold() {
            return gold;
        }

        public String getIcon() {
            return icon;
        }

        public String getNum() {
            return num;
        }

        public int getState() {
            return state;
        }

        /**
         * Only assigns the field, so the new state lasts until the feed is parsed again.
         */
        public void setState(int state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One task in the beginner block. Its reward values (coupon, exp, gold) are strings, and its
     * finish state is an int that callers can overwrite.
     */
    public static class NewTaskItem implements Serializable {
        /**
         * The field keeps the JSON key's underscore name, and its getter and setter follow that
         * name as it stands. It reads as 0 when the key is absent.
         */
        @SerializedName("is_finish")
        private int is_finish;
        @SerializedName("mark")
        private String mark;
        @SerializedName("coupon")
        private String coupon;
        @SerializedName("exp")
        private String exp;
        @SerializedName("title")
        private String title;
        @SerializedName("gold")
        private String gold;

        public String getTitle() {
            return title;
        }

        public String getGold() {
            return gold;
        }

        public int getIs_finish() {
            return is_finish;
        }

        public void setIs_finish(int is_finish) {
            this.is_finish = is_finish;
        }

        public String getMark() {
            return mark;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getExp() {
            return exp;
        }
    }
}
