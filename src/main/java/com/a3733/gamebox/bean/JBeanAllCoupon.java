/*
 * Parses a coupon listing in which data carries a main list, a second list under empty_coupon_list
 * and an emptyMsg string. Both lists use the nested BeanAllCoupon item type, which
 * CouponCenterData also reuses. Items are read-only after parsing, except expireTimeText and
 * takeStatus, which have setters so a caller can update the text and the taken state on the object
 * it already holds.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanAllCoupon extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanAllCoupon.DataBean data;

    public JBeanAllCoupon.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanAllCoupon.DataBean.BeanAllCoupon> list;
        /**
         * Holds the same item type as list but is parsed from its own key, so the two lists are
         * filled independently of each other.
         */
        @SerializedName("empty_coupon_list")
        private List<JBeanAllCoupon.DataBean.BeanAllCoupon> emptyCouponList;
        @SerializedName("empty_msg")
        private String emptyMsg;

        public List<JBeanAllCoupon.DataBean.BeanAllCoupon> getList() {
            return list;
        }

        public List<JBeanAllCoupon.DataBean.BeanAllCoupon> getEmptyCouponList() {
            return emptyCouponList;
        }

        public String getEmptyMsg() {
            return emptyMsg;
        }

        public static class BeanAllCoupon implements Serializable {
            @SerializedName("class_id")
            private String classId;
            @SerializedName("expire_time_text")
            private String expireTimeText;
            /**
             * gameId is an int while id and classId are strings, so the three cannot be compared
             * without conversion. The nested object under game is a separate key and may be null
             * even when gameId is set.
             */
            @SerializedName("game_id")
            private int gameId;
            @SerializedName("id")
            private String id;
            /**
             * money and reachMoney are strings, so arithmetic or comparison on them needs parsing
             * first. A non-numeric value would then throw NumberFormatException.
             */
            @SerializedName("money")
            private String money;
            @SerializedName("package_name")
            private String packageName;
            @SerializedName("period")
            private String period;
            @SerializedName("period_title")
            private String periodTitle;
            @SerializedName("reach_money")
            private String reachMoney;
            /**
             * remainPercent is an int read straight from remain_percent; nothing here limits it to
             * the range 0 to 100.
             */
            @SerializedName("remain_percent")
            private int remainPercent;
            @SerializedName("title")
            private String title;
            @SerializedName("titlepic")
            private String titlepic;
            @SerializedName("type")
            private int type;
            @SerializedName("take_status")
            private boolean takeStatus;
            @SerializedName("game")
            private BeanGame game;

            public String getClassId() {
                return classId;
            }

            public void setExpireTimeText(String expireTimeText) {
                this.expireTimeText = expireTimeText;
            }

            public String getExpireTimeText() {
                return expireTimeText;
            }

            public int getGameId() {
                return gameId;
            }

            public String getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getPeriod() {
                return period;
            }

            public String getPeriodTitle() {
                return periodTitle;
            }

            public String getReachMoney() {
                return reachMoney;
            }

            public int getRemainPercent() {
                return remainPercent;
            }

            public String getTitle() {
                return title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public int getType() {
                return type;
            }

            /**
             * Sets the flag in place. Gson builds a separate object for each JSON element, so any
             * other copy of the same coupon keeps its own value.
             */
            public void setTakeStatus(boolean takeStatus) {
                this.takeStatus = takeStatus;
            }

            public boolean isTakeStatus() {
                return takeStatus;
            }

            public BeanGame getGame() {
                return game;
            }
        }
    }
}
