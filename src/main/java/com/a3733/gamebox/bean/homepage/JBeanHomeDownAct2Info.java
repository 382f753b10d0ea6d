/*
 * Gson-mapped response whose data.list holds three tasks. "invite" and "task" share TaskBean,
 * which has a text and a list of TotalBean. "login" uses LoginTaskBean, whose single InfoBean
 * carries a card type, an id, a received flag and a list of CouponBean. The tree is read top-down,
 * getData().getList() and then getInvite, getLogin or getTask, and every level is null when its
 * key is absent, so each step needs a null check. No setters exist, so the tree stays as Gson
 * filled it.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanHomeDownAct2Info extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private JBeanHomeDownAct2Info.DataBean.ListBean list;

        public JBeanHomeDownAct2Info.DataBean.ListBean getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            /**
             * invite and task have the same shape, so one code path can read either; login has a
             * different shape and needs its own.
             */
            @SerializedName("invite")
            private TaskBean invite;
            @SerializedName("login")
            private LoginTaskBean login;
            @SerializedName("task")
            private TaskBean task;

            public TaskBean getInvite() {
                return invite;
            }

            public LoginTaskBean getLogin() {
                return login;
            }

            public TaskBean getTask() {
                return task;
            }

            /**
             * Unlike TaskBean, whose info is a list, LoginTaskBean.info is a single InfoBean
             * object; JSON that sends an array here makes Gson throw a JsonSyntaxException.
             */
            public static class LoginTaskBean implements Serializable {
                @SerializedName("info")
                private InfoBean info;

                public InfoBean getInfo() {
                    return info;
                }

                public static class InfoBean implements Serializable {
                    @SerializedName("card_type")
                    private int cardType;
                    @SerializedName("coupon_list")
                    private List<CouponBean> couponList;
                    @SerializedName("id")
                    private int id;
                    /**
                     * Primitive boolean, false when "receive" is absent.
                     */
                    @SerializedName("receive")
                    private boolean receive;

                    public int getCardType() {
                        return cardType;
                    }

                    public List<CouponBean> getCouponList() {
                        return couponList;
                    }

                    public int getId() {
                        return id;
                    }

                    public boolean isReceive() {
                        return receive;
                    }

                    public static class CouponBean implements Serializable {
                        @SerializedName("money")
                        private String money;
                        @SerializedName("title")
                        private String title;

                        public String getMoney() {
                            return money;
                        }

                        public String getTitle() {
                            return title;
                        }
                    }
                }
            }

            /**
             * Not the same type as JBeanHomeDownActInfo's TotalBean, despite the shared name. Here
             * id is an int and there are level, up_gold, up_id and up_img fields, so the two
             * cannot be swapped.
             */
            public static class TotalBean implements Serializable {
                @SerializedName("card_type")
                private int cardType;
                @SerializedName("control")
                private String control;
                @SerializedName("get_card")
                private String getCard;
                @SerializedName("id")
                private int id;
                @SerializedName("img")
                private String img;
                /**
                 * The field is isReceive and its getter getIsReceive, mapped from the JSON key
                 * "is_receive"; false when absent.
                 */
                @SerializedName("is_receive")
                private boolean isReceive;
                @SerializedName("level")
                private String level;
                /**
                 * upGold and upId are primitive ints that read 0 when absent, while level is a
                 * string.
                 */
                @SerializedName("up_gold")
                private int upGold;
                @SerializedName("up_id")
                private int upId;
                @SerializedName("up_img")
                private String upImg;

                public int getCardType() {
                    return cardType;
                }

                public String getControl() {
                    return control;
                }

                public String getGetCard() {
                    return getCard;
                }

                public int getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public boolean getIsReceive() {
                    return isReceive;
                }

                public String getLevel() {
                    return level;
                }

                public int getUpGold() {
                    return upGold;
                }

                public int getUpId() {
                    return upId;
                }

                public String getUpImg() {
                    return upImg;
                }
            }

            /**
             * Shared by invite and task; info is null when its key is absent and an empty list
             * when the JSON sends [].
             */
            public static class TaskBean implements Serializable {
                @SerializedName("text")
                private String text;
                @SerializedName("info")
                private List<TotalBean> info;

                public String getText() {
                    return text;
                }

                public List<TotalBean> getInfo() {
                    return info;
                }
            }
        }
    }
}
