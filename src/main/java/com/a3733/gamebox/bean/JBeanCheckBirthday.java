/*
 * Reply whose "data" object gives a "content" string and an "is_birth" number.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanCheckBirthday extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("content")
        private String content;
        /**
         * is_birth is kept as a raw int and nothing here turns it into a boolean; it reads as zero
         * when the key is absent.
         */
        @SerializedName("is_birth")
        private int isBirth;

        public String getContent() {
            return content;
        }

        public int getIsBirth() {
            return isBirth;
        }
    }
}
