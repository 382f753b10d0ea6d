/*
 * Gson-mapped response whose data.list bundles three TotalBean lists (gold, total and wealth), an
 * info GameListBean borrowed from JBeanHomeDownAct, and an int viewType. Unlike the sibling
 * responses, ListBean and TotalBean expose setters for info, total, viewType and isReceive. Code
 * can therefore swap the game entry, replace the total list or mark one item received in place
 * after parsing. The getters hand back the stored lists themselves, so a change made through one
 * reference is seen by every holder of the same ListBean.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.JBeanBase;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanHomeDownActInfo extends JBeanBase implements Serializable {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        @SerializedName("list")
        private JBeanHomeDownActInfo.DataBean.ListBean list;

        public JBeanHomeDownActInfo.DataBean.ListBean getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            /**
             * gold, total and wealth are three lists of the same TotalBean type read from separate
             * keys; only total can be replaced through a setter.
             */
            @SerializedName("gold")
            private List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> gold;
            @SerializedName("info")
            private JBeanHomeDownAct.DataBean.GameListBean info;
            @SerializedName("total")
            private List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> total;
            @SerializedName("wealth")
            private List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> wealth;
            /**
             * Primitive int, 0 when "view_type" is absent; setViewType overwrites it with no range
             * check.
             */
            @SerializedName("view_type")
            private int viewType;

            public List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> getGold() {
                return gold;
            }

            public void setInfo(JBeanHomeDownAct.DataBean.GameListBean info) {
                this.info = info;
            }

            public JBeanHomeDownAct.DataBean.GameListBean getInfo() {
                return info;
            }

            public void setTotal(List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> total) {
                this.total = total;
            }

            public List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> getTotal() {
                return total;
            }

            public List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> getWealth() {
                return wealth;
            }

            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            /**
             * Here id is a String and gold is an int. The TotalBean in JBeanHomeDownAct2Info has
             * an int id and no gold, so the two types are not interchangeable.
             */
            public static class TotalBean implements Serializable {
                @SerializedName("card_type")
                private int cardType;
                @SerializedName("control")
                private String control;
                @SerializedName("gold")
                private int gold;
                @SerializedName("id")
                private String id;
                @SerializedName("img")
                private String img;
                @SerializedName("is_receive")
                private boolean isReceive;
                @SerializedName("title")
                private String title;

                public int getCardType() {
                    return cardType;
                }

                public String getControl() {
                    return control;
                }

                public int getGold() {
                    return gold;
                }

                public String getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public boolean getIsReceive() {
                    return isReceive;
                }

                /**
                 * Changes the flag on this parsed item only; the bean does nothing else with the
                 * new value.
                 */
                public void setIsReceive(boolean isReceive) {
                    this.isReceive = isReceive;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
