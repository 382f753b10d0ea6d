/*
 * Gson-mapped reply whose top-level "data" is one object, not an array. That object's own "data"
 * object holds a content and a title string, so callers chain getData().getData() before reading
 * them.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanZybNewsDetail extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanZybNewsDetail.DataBeanX data;

    public JBeanZybNewsDetail.DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        @SerializedName("data")
        private JBeanZybNewsDetail.DataBeanX.DataBean data;

        public JBeanZybNewsDetail.DataBeanX.DataBean getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            @SerializedName("content")
            private String content;
            @SerializedName("title")
            private String title;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
