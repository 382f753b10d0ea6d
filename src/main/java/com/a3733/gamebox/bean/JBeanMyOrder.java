/*
 * Gson response for the user's orders: "data" is a DataBean whose "list" becomes BeanMyOrderList
 * rows. Each row holds an order's ids, prices, pay and refund fields and status codes as the JSON
 * sends them. Unlike every other field, closed and updateTime have setters, so code can change
 * those two on a parsed row in place.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanMyOrder extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanMyOrder.DataBean data;

    public JBeanMyOrder.DataBean getData() {
        return data;
    }

    public static class BeanMyOrderList implements Serializable {
        /**
         * Amounts and prices are Strings, so nothing is rounded or converted on parsing, and
         * callers that do arithmetic must convert them and cope with non-numeric text.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("class_id")
        private String classId;
        /**
         * The closed state is an int code that is 0 when absent and can be changed later through
         * setClosed.
         */
        @SerializedName("closed")
        private int closed;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("discount_price")
        private String discountPrice;
        @SerializedName("game_id")
        private String gameId;
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("original_price")
        private String originalPrice;
        /**
         * payTime is an int while updateTime is a long, so a "pay_time" value beyond the int range
         * makes Gson reject the whole response.
         */
        @SerializedName("pay_time")
        private int payTime;
        @SerializedName("pay_url")
        private String payUrl;
        @SerializedName("payway")
        private String payway;
        @SerializedName("refund_amount")
        private String refundAmount;
        /**
         * refundStatus and status are separate int codes, and both default to 0 when missing.
         */
        @SerializedName("refund_status")
        private int refundStatus;
        @SerializedName("status")
        private int status;
        @SerializedName("subtitle")
        private String subtitle;
        @SerializedName("title")
        private String title;
        @SerializedName("titlepic")
        private String titlepic;
        /**
         * Held as a long, so values past the int range parse, and setUpdateTime can overwrite it
         * after parsing.
         */
        @SerializedName("update_time")
        private long updateTime;

        public String getAmount() {
            return amount;
        }

        public String getClassId() {
            return classId;
        }

        /**
         * Changes only this in-memory row; nothing in this class sends the change anywhere.
         */
        public void setClosed(int closed) {
            this.closed = closed;
        }

        public int getClosed() {
            return closed;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getGameId() {
            return gameId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public int getPayTime() {
            return payTime;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getPayway() {
            return payway;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public int getStatus() {
            return status;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getTitlepic() {
            return titlepic;
        }

        /**
         * Like setClosed, this updates only the local object.
         */
        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanMyOrder.BeanMyOrderList> list;

        public List<JBeanMyOrder.BeanMyOrderList> getList() {
            return list;
        }
    }
}
