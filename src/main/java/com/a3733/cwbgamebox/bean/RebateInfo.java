package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RebateInfo extends JBeanBase implements Serializable {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        @SerializedName("xiaohao_list")
        private List<XiaohaoBean> xiaohao_list;
        @SerializedName("activity")
        private String activity;
        @SerializedName("game_name")
        private String game_name;
        @SerializedName("text_info")
        private Text_info text_info;
        @SerializedName("username")
        private String username;

        public List<XiaohaoBean> getXiaohao_list() {
            return xiaohao_list;
        }

        public String getActivity() {
            return activity;
        }

        public String getGame_name() {
            return game_name;
        }

        public Text_info getText_info() {
            return text_info;
        }

        public String getUsername() {
            return username;
        }

        public static class XiaohaoBean implements Serializable {
            @SerializedName("id")
            private String id;
            @SerializedName("nickname")
            private String nickname;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }
        }

        public static class Text_info implements Serializable {
            @SerializedName("prompt")
            private String prompt;
            @SerializedName("rule_description")
            private String rule_description;

            public String getPrompt() {
                return prompt;
            }

            public String getRule_description() {
                return rule_description;
            }
        }
    }
}
