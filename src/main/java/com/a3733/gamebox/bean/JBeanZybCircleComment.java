/*
 * Gson-mapped reply whose "data" is a JSON array of objects with a single "content" string each.
 * It has no further nesting, unlike JBeanZybCircle.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanZybCircleComment extends JBeanBase implements Serializable {
    @SerializedName("data")
    private List<JBeanZybCircleComment.DataBeanX> data;

    public List<JBeanZybCircleComment.DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        @SerializedName("content")
        private String content;

        public String getContent() {
            return content;
        }
    }
}
