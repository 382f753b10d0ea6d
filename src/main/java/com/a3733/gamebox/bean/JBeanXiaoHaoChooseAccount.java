/*
 * Gson target whose data object holds a text string and a list of XiaoHao accounts, each an int id
 * with a nickname.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanXiaoHaoChooseAccount extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanXiaoHaoChooseAccount.DataBean data;

    public JBeanXiaoHaoChooseAccount.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> list;
        /**
         * text is a single string alongside the list, and is null when absent.
         */
        @SerializedName("text")
        private String text;

        public List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> getList() {
            return list;
        }

        public String getText() {
            return text;
        }

        public static class XiaoHaoAccountBean implements Serializable {
            /**
             * id is an int, so a missing key reads 0 and cannot be told apart from a real id of 0.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("nickname")
            private String nickname;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
