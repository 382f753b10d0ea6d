/*
 * Gson-mapped reply whose "data" is a JSON array, not an object. Each element is itself an object
 * whose own "data" key holds the id_for_web, user_id and content strings. Reading one post
 * therefore takes getData().get(i).getData() before the string getters.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanZybCircle extends JBeanBase implements Serializable {
    @SerializedName("data")
    private List<JBeanZybCircle.DataBeanX> data;

    public List<JBeanZybCircle.DataBeanX> getData() {
        return data;
    }

    /**
     * The array element. It adds one level of nesting, and its inner "data" is null if that key is
     * missing.
     */
    public static class DataBeanX implements Serializable {
        @SerializedName("data")
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            @SerializedName("id_for_web")
            private String idForWeb;
            @SerializedName("user_id")
            private String userId;
            @SerializedName("content")
            private String content;

            public String getIdForWeb() {
                return idForWeb;
            }

            public String getUserId() {
                return userId;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
