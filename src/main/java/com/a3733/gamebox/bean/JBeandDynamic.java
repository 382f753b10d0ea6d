package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeandDynamic extends JBeanBase implements Serializable {
    public static class DataBean implements Serializable {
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
