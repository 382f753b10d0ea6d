package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of a rebate claim response: the account's username, the game's name, a list of
 * xiaohao entries to pick from, the activity and the texts the claim form shows. It extends
 * JBeanBase, so any fields that base declares are filled from the same JSON too. Every nested
 * object is null when its key is missing, and each nested class is Serializable, so the whole tree
 * can pass through Java serialization.
 */
public class RebateInfo extends JBeanBase implements Serializable {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * Each entry pairs an id with a nickname, both as strings; the list is null when the key
         * is absent and empty for an empty array.
         */
        @SerializedName("xiaohao_list")
        private List<XiaohaoBean> xiaohao_list;
        @SerializedName("activity")
        private ActivityBean activity;
        @SerializedName("game_name")
        private String game_name;
        @SerializedName("text_info")
        private Text_info text_info;
        /**
         * Read as text; null when the response omits it.
         */
        @SerializedName("username")
        private String username;

        public List<XiaohaoBean> getXiaohao_list() {
            return xiaohao_list;
        }

        public ActivityBean getActivity() {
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

        /** The rebate activity applied for: its title and how its recharge is counted (1 and 4 by date). */
        public static class ActivityBean implements Serializable {
            @SerializedName("title")
            private String title;
            /**
             * An int that reads 0 when the key is missing, which matches neither of the values
             * named above.
             */
            @SerializedName("recharge_type")
            private int recharge_type;

            public String getTitle() {
                return title;
            }

            public int getRecharge_type() {
                return recharge_type;
            }
        }

        /** The hints of the claim form's fields. */
        public static class Prompt implements Serializable {
            /**
             * Each hint is a String and is null when the response omits its key, so a field left
             * without a hint has to be handled by the form.
             */
            @SerializedName("game")
            private String game;
            /**
             * The short JSON keys map straight onto fields of the same name.
             */
            @SerializedName("xh")
            private String xh;
            @SerializedName("area")
            private String area;
            @SerializedName("role_name")
            private String role_name;
            @SerializedName("role_id")
            private String role_id;
            @SerializedName("gm")
            private String gm;
            /**
             * pay_time is a hint text like the others here, not a parsed time.
             */
            @SerializedName("pay_time")
            private String pay_time;
            @SerializedName("reward")
            private String reward;
            @SerializedName("phone")
            private String phone;
            @SerializedName("remarks")
            private String remarks;

            public String getGame() {
                return game;
            }

            public String getXh() {
                return xh;
            }

            public String getArea() {
                return area;
            }

            public String getRole_name() {
                return role_name;
            }

            public String getRole_id() {
                return role_id;
            }

            public String getGm() {
                return gm;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getReward() {
                return reward;
            }

            public String getPhone() {
                return phone;
            }

            public String getRemarks() {
                return remarks;
            }
        }

        /**
         * Groups the prompt hints with the rule description; either is null when absent.
         */
        public static class Text_info implements Serializable {
            @SerializedName("prompt")
            private Prompt prompt;
            @SerializedName("rule_description")
            private String rule_description;

            public Prompt getPrompt() {
                return prompt;
            }

            public String getRule_description() {
                return rule_description;
            }
        }
    }
}
