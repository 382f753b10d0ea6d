/*
 * Reply whose "data" object Gson fills with day lists, counters, gold figures, a list of
 * GoldBoxBean rows and a reward object. Every nested type is Serializable, so the whole reply can
 * be passed on or stored as one object. Two RewardInfo types exist, and which one a field uses
 * follows Java name lookup, not the JSON.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanClockIn extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanClockIn.DataBean data;

    public JBeanClockIn.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("svip_extra_gold")
        private int svipExtraGold;
        @SerializedName("text1")
        private String text1;
        /**
         * clock_in_date and repair_date are lists of strings kept exactly as sent; no date parsing
         * happens here.
         */
        @SerializedName("clock_in_date")
        private List<String> clockInDate;
        @SerializedName("continuous_day")
        private int continuousDay;
        /**
         * gold is an int while gold_num below is a String; changing either type changes which JSON
         * values Gson accepts for that key.
         */
        @SerializedName("gold")
        private int gold;
        @SerializedName("gold_box_list")
        private List<JBeanClockIn.DataBean.GoldBoxBean> goldBoxList;
        @SerializedName("gold_num")
        private String goldNum;
        @SerializedName("repair_date")
        private List<String> repairDate;
        /**
         * Inside DataBean the simple name RewardInfo resolves to the nested DataBean.RewardInfo,
         * not the outer JBeanClockIn.RewardInfo, so only the "gold" key of reward_info is read.
         */
        @SerializedName("reward_info")
        private RewardInfo rewardInfo;
        @SerializedName("surplus_repair_num")
        private int surplusRepairNum;
        @SerializedName("title")
        private String title;
        /**
         * update_msg and is_open_new_role keep the JSON key spelling as field names, hence the
         * getUpdate_msg and isIs_open_new_role accessors.
         */
        @SerializedName("update_msg")
        private String update_msg;
        @SerializedName("is_open_new_role")
        private boolean is_open_new_role;
        @SerializedName("svip")
        private boolean svip;

        public int getSvipExtraGold() {
            return svipExtraGold;
        }

        public String getText1() {
            return text1;
        }

        public List<String> getClockInDate() {
            return clockInDate;
        }

        public int getContinuousDay() {
            return continuousDay;
        }

        public int getGold() {
            return gold;
        }

        public List<JBeanClockIn.DataBean.GoldBoxBean> getGoldBoxList() {
            return goldBoxList;
        }

        public String getGoldNum() {
            return goldNum;
        }

        public List<String> getRepairDate() {
            return repairDate;
        }

        public RewardInfo getRewardInfo() {
            return rewardInfo;
        }

        public int getSurplusRepairNum() {
            return surplusRepairNum;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdate_msg() {
            return update_msg;
        }

        public boolean isIs_open_new_role() {
            return is_open_new_role;
        }

        public boolean isSvip() {
            return svip;
        }

        /**
         * One gold box row; every field is an int, so a missing key reads as zero.
         */
        public static class GoldBoxBean implements Serializable {
            @SerializedName("box_num")
            private int boxNum;
            @SerializedName("gold")
            private int gold;
            @SerializedName("need_share")
            private int need_share;
            @SerializedName("state")
            private int state;

            public int getBoxNum() {
                return boxNum;
            }

            public int getGold() {
                return gold;
            }

            public int getNeed_share() {
                return need_share;
            }

            public int getState() {
                return state;
            }
        }

        /**
         * Holds only "gold", as a String; this is the type the rewardInfo field above actually
         * uses.
         */
        public static class RewardInfo implements Serializable {
            @SerializedName("gold")
            private String gold;

            public String getGold() {
                return gold;
            }
        }
    }

    /**
     * Outer reward type with "gold", "exp" and "extra_tip" as strings; DataBean's rewardInfo field
     * does not use it, because the nested DataBean.RewardInfo shadows this name there.
     */
    public static class RewardInfo implements Serializable {
        @SerializedName("gold")
        private String gold;
        @SerializedName("exp")
        private String exp;
        @SerializedName("extra_tip")
        private String extraTip;

        public String getGold() {
            return gold;
        }

        public String getExp() {
            return exp;
        }

        public String getExtraTip() {
            return extraTip;
        }
    }
}
