/*
 * A response bean that adds a data object to what JBeanBase holds. The data object carries three
 * text fields, text1 to text3, each null when its key is missing. getData returns null if the
 * response had no data key, so check it before reading the texts.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanAboutUs extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanAboutUs.DataBean data;

    public JBeanAboutUs.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("text1")
        private String text1;
        @SerializedName("text2")
        private String text2;
        @SerializedName("text3")
        private String text3;

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }

        public String getText3() {
            return text3;
        }
    }
}
