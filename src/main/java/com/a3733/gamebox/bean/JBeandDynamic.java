/*
 * Gson-mapped reply whose "data" object holds a "list" of entries, each with a content string and
 * a create_time string. The time stays as raw text, and nothing here parses it.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeandDynamic extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<Dynamic2SquareBean> list;

        public List<Dynamic2SquareBean> getList() {
            return list;
        }

        /**
         * One list entry. Because create_time is a String, any sorting by time must parse it
         * first.
         */
        public static class Dynamic2SquareBean implements Serializable {
            @SerializedName("content")
            private String content;
            @SerializedName("create_time")
            private String createTime;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
