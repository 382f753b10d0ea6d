/*
 * Gson response for a message list: "data" is a DataBean whose "list" entries become BeanMsg
 * objects.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanMsgList extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * This wrapper only matches the JSON nesting of data, then list.
     */
    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<BeanMsg> list;

        public List<BeanMsg> getList() {
            return list;
        }
    }

    /**
     * One message to the user: its title, text and when it was sent.
     */
    public static class BeanMsg implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        /**
         * The send time is kept as the raw JSON string, so no date parsing happens here and
         * formatting falls to the caller.
         */
        @SerializedName("create_time")
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
