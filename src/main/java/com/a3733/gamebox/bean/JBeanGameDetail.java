/*
 * Reply whose "data" object centres on one BeanGame read from "detail", with several more BeanGame
 * lists, comments, a BeanCard, coupon figures, tag and benefit rows, plugin rows, tab switches and
 * up info. Small row types sit at the top level of the class and DataBean refers to them by
 * qualified name, while TabControl is nested inside DataBean. Every nested type is Serializable,
 * so the whole reply can be handed on as one object. UpInfo and UpBean each keep their own
 * is_focus value with its own setter, and setting one copy leaves the other unchanged.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.cy.BeanComment;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanGameDetail extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanGameDetail.DataBean data;

    public JBeanGameDetail.DataBean getData() {
        return data;
    }

    /**
     * Plugin row with a name and a description, both plain strings from "name" and "desc".
     */
    public static class BuiltInPlugins implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("desc")
        private String desc;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * Coupon figures as strings: "s_sum" maps to sSum and "sum" to sum; no arithmetic is done on
     * them here.
     */
    public static class Coupon implements Serializable {
        @SerializedName("s_sum")
        private String sSum;
        @SerializedName("sum")
        private String sum;

        /**
         * The accessor for sSum is getsSum, following the field name, not getSSum.
         */
        public String getsSum() {
            return sSum;
        }

        public String getSum() {
            return sum;
        }
    }

    public static class DataBean implements Serializable {
        @SerializedName("built_in_plugins")
        private List<JBeanGameDetail.BuiltInPlugins> builtInPlugins;
        /**
         * card648 is a single BeanCard, null when absent; the JSON key name is kept as the field
         * name.
         */
        @SerializedName("card648")
        private BeanCard card648;
        @SerializedName("detail")
        private BeanGame detail;
        /**
         * evaluate and act_count are raw ints, zero when missing.
         */
        @SerializedName("evaluate")
        private int evaluate;
        /**
         * exclusive_benefits keeps the JSON spelling as its field name, hence
         * getExclusive_benefits.
         */
        @SerializedName("exclusive_benefits")
        private List<JBeanGameDetail.ExclusiveBenefits> exclusive_benefits;
        /**
         * game_list, liked, recommend_game_list, up_game_list, same_name_game, similar_game_list
         * and up_owner_game are separate BeanGame arrays; each is read from its own key and may be
         * null on its own.
         */
        @SerializedName("game_list")
        private List<BeanGame> gameList;
        @SerializedName("liked")
        private List<BeanGame> liked;
        @SerializedName("recommend_game_list")
        private List<BeanGame> recommendGameList;
        @SerializedName("tab_control")
        private TabControl tabControl;
        @SerializedName("tag_information")
        private List<JBeanGameDetail.TagInformationBean> tagInformation;
        @SerializedName("up_game_list")
        private List<BeanGame> upGameList;
        @SerializedName("up_info")
        private UpInfo upInfo;
        /**
         * show_tool_box reads false when the key is absent.
         */
        @SerializedName("show_tool_box")
        private boolean showToolBox;
        @SerializedName("act_count")
        private int actCount;
        @SerializedName("coupon")
        private JBeanGameDetail.Coupon coupon;
        /**
         * cmt_sum is read as an int and cmt_sum_text as a separate string; nothing here formats
         * one from the other.
         */
        @SerializedName("cmt_sum")
        private int cmtSum;
        @SerializedName("cmt_sum_text")
        private String cmtSumText;
        /**
         * BeanComment comes from the cy subpackage, not from this package.
         */
        @SerializedName("comment_list")
        private List<BeanComment> commentList;
        @SerializedName("same_name_game")
        private List<BeanGame> sameNameGame;
        @SerializedName("similar_game_list")
        private List<BeanGame> similarGameList;
        @SerializedName("up_owner_game")
        private List<BeanGame> upOwnerGame;

        public List<JBeanGameDetail.BuiltInPlugins> getBuiltInPlugins() {
            return builtInPlugins;
        }

        public BeanCard getCard648() {
            return card648;
        }

        public BeanGame getDetail() {
            return detail;
        }

        public int getEvaluate() {
            return evaluate;
        }

        public List<JBeanGameDetail.ExclusiveBenefits> getExclusive_benefits() {
            return exclusive_benefits;
        }

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public List<BeanGame> getLiked() {
            return liked;
        }

        public List<BeanGame> getRecommendGameList() {
            return recommendGameList;
        }

        public TabControl getTabControl() {
            return tabControl;
        }

        public List<JBeanGameDetail.TagInformationBean> getTagInformation() {
            return tagInformation;
        }

        public List<BeanGame> getUpGameList() {
            return upGameList;
        }

        public UpInfo getUpInfo() {
            return upInfo;
        }

        public boolean isShowToolBox() {
            return showToolBox;
        }

        public int getActCount() {
            return actCount;
        }

        public JBeanGameDetail.Coupon getCoupon() {
            return coupon;
        }

        public int getCmtSum() {
            return cmtSum;
        }

        public String getCmtSumText() {
            return cmtSumText;
        }

        public List<BeanComment> getCommentList() {
            return commentList;
        }

        public List<BeanGame> getSameNameGame() {
            return sameNameGame;
        }

        public List<BeanGame> getSimilarGameList() {
            return similarGameList;
        }

        public List<BeanGame> getUpOwnerGame() {
            return upOwnerGame;
        }

        /**
         * Four boolean switches from "comment", "info", "open_time" and "pay"; a missing switch
         * reads false.
         */
        public static class TabControl implements Serializable {
            @SerializedName("comment")
            private boolean comment;
            @SerializedName("info")
            private boolean info;
            @SerializedName("open_time")
            private boolean openTime;
            @SerializedName("pay")
            private boolean pay;

            public boolean isComment() {
                return comment;
            }

            public boolean isInfo() {
                return info;
            }

            public boolean isOpenTime() {
                return openTime;
            }

            public boolean isPay() {
                return pay;
            }
        }
    }

    /**
     * Title and content strings from one exclusive_benefits entry.
     */
    public static class ExclusiveBenefits implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Same title and content shape as ExclusiveBenefits but a separate type, read from
     * tag_information entries.
     */
    public static class TagInformationBean implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * The UP owner of a resource and whether the user follows them.
     */
    public static class UpInfo implements Serializable {
        /**
         * is_focus is an int, not a boolean, and has a setter so callers can change it after
         * parsing; UpBean below keeps its own is_focus.
         */
        @SerializedName("is_focus")
        private int isFocus;
        @SerializedName("up")
        private UpBean up;

        public int getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(int isFocus) {
            this.isFocus = isFocus;
        }

        public UpBean getUp() {
            return up;
        }
    }

    /**
     * Profile read from the "up" object: avatar, desc, nickname and user_id, with fans_count and
     * focus_count kept as strings rather than numbers.
     */
    public static class UpBean implements Serializable {
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("desc")
        private String desc;
        @SerializedName("fans_count")
        private String fansCount;
        @SerializedName("focus_count")
        private String focusCount;
        /**
         * This is_focus is separate from UpInfo's; setIsFocus here does not touch UpInfo.isFocus.
         */
        @SerializedName("is_focus")
        private int isFocus;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("user_id")
        private String userId;

        public String getAvatar() {
            return avatar;
        }

        public void setIsFocus(int isFocus) {
            this.isFocus = isFocus;
        }

        public int getIsFocus() {
            return isFocus;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserId() {
            return userId;
        }

        public String getDesc() {
            return desc;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getFocusCount() {
            return focusCount;
        }
    }
}
