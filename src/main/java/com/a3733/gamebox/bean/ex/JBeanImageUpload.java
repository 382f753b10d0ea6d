/*
 * Gson-mapped response for an image upload. The only payload is the string at data.object, reached
 * through getData().getObject(), and each level is null when its JSON key is absent.
 */
package com.a3733.gamebox.bean.ex;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanImageUpload extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanImageUpload.DataBean data;

    public JBeanImageUpload.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("object")
        private String object;

        public String getObject() {
            return object;
        }
    }
}
