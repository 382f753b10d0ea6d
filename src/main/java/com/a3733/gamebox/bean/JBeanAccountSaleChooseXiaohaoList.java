/*
 * Parses a response whose data wraps a list of XiaohaoBean entries, each holding an id string, a
 * nickname and a BeanPlatform list. All fields are read-only after parsing. A missing list key
 * gives null rather than an empty list, so callers iterating getList() must check for null first.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanAccountSaleChooseXiaohaoList extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanAccountSaleChooseXiaohaoList.DataBean data;

    public JBeanAccountSaleChooseXiaohaoList.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanAccountSaleChooseXiaohaoList.XiaohaoBean> list;

        public List<JBeanAccountSaleChooseXiaohaoList.XiaohaoBean> getList() {
            return list;
        }
    }

    public static class XiaohaoBean implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("platforms")
        private List<BeanPlatform> platforms;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public List<BeanPlatform> getPlatforms() {
            return platforms;
        }
    }
}
