/*
 * Gson-mapped reply listing records under data.list. Each ListBean carries contact and role
 * strings, a BeanGame, a BeanStatus, a username, an editor remark and a nested RuleBean. Callers
 * walk getData(), then getList(), then each item's getters. Any object or list level is null when
 * its key is missing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanZhuanyouRecord extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private List<JBeanZhuanyouRecord.DataBean.ListBean> list;

        public List<JBeanZhuanyouRecord.DataBean.ListBean> getList() {
            return list;
        }

        /**
         * One record from the "list" array. Every id-like value, such as id and game_role_id, is
         * kept as a String, so comparing records needs string equality, not numeric comparison.
         */
        public static class ListBean implements Serializable {
            @SerializedName("contact")
            private String contact;
            @SerializedName("editor_remark")
            private String editorRemark;
            @SerializedName("game")
            private BeanGame game;
            @SerializedName("game_area")
            private String gameArea;
            @SerializedName("game_role_id")
            private String gameRoleId;
            @SerializedName("game_role_name")
            private String gameRoleName;
            @SerializedName("id")
            private String id;
            /**
             * This is a nested object, not an id, so the rule's text and amounts come back inside
             * each record. It is null when "rule" is absent.
             */
            @SerializedName("rule")
            private JBeanZhuanyouRecord.DataBean.ListBean.RuleBean rule;
            @SerializedName("status")
            private BeanStatus status;
            @SerializedName("username")
            private String username;

            public String getContact() {
                return contact;
            }

            public String getEditorRemark() {
                return editorRemark;
            }

            public BeanGame getGame() {
                return game;
            }

            public String getGameArea() {
                return gameArea;
            }

            public String getGameRoleId() {
                return gameRoleId;
            }

            public String getGameRoleName() {
                return gameRoleName;
            }

            public String getId() {
                return id;
            }

            public JBeanZhuanyouRecord.DataBean.ListBean.RuleBean getRule() {
                return rule;
            }

            public BeanStatus getStatus() {
                return status;
            }

            public String getUsername() {
                return username;
            }

            /**
             * The rule that applies to one record: a content string, a money string "rmb_str" and
             * an int "zyd". Only zyd is numeric, and it reads as 0 when absent.
             */
            public static class RuleBean implements Serializable {
                @SerializedName("content")
                private String content;
                @SerializedName("rmb_str")
                private String rmbStr;
                @SerializedName("zyd")
                private int zyd;

                public String getContent() {
                    return content;
                }

                public String getRmbStr() {
                    return rmbStr;
                }

                public int getZyd() {
                    return zyd;
                }
            }
        }
    }
}
