/*
 * Gson target whose data object holds one string, read from wx_nickname into wxNickname. getData()
 * is null when the response has no data key.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JBeanWxBind extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanWxBind.DataBean data;

    public JBeanWxBind.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("wx_nickname")
        private String wxNickname;

        public String getWxNickname() {
            return wxNickname;
        }
    }
}
