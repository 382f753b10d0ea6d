/*
 * Response read from a top-level "result" array rather than from a "data" object. Each ResultBean
 * entry carries the content_type and title strings, and getResult() is null when the key is
 * absent.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanHomeHot extends JBeanBase implements Serializable {
    @SerializedName("result")
    private List<JBeanHomeHot.ResultBean> result;

    public List<JBeanHomeHot.ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        @SerializedName("content_type")
        private String contentType;
        @SerializedName("title")
        private String title;

        public String getContentType() {
            return contentType;
        }

        public String getTitle() {
            return title;
        }
    }
}
