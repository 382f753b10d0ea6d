/*
 * Holds a gold dial's data from JSON: counts, a box status and texts, the dial's prize entries,
 * and a list of top rewards. allNum and boxStatus have setters, so code can update them locally
 * without parsing again. Every other field changes only through Gson.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanGoldDial implements Serializable {
    @SerializedName("all_num")
    private int allNum;
    @SerializedName("bless_num")
    private int blessNum;
    @SerializedName("box_content")
    private String boxContent;
    /**
     * box_status is an int that reads 0 when absent; setBoxStatus overwrites it in place.
     */
    @SerializedName("box_status")
    private int boxStatus;
    @SerializedName("box_text")
    private String boxText;
    @SerializedName("dial_list")
    private List<BeanGoldDial.DialListBean> dialList;
    @SerializedName("max_reward")
    private List<BeanGoldDial.MaxRewardBean> maxReward;
    /**
     * one_gold and ten_gold are strings, so a caller comparing them numerically must parse them
     * and handle null.
     */
    @SerializedName("one_gold")
    private String oneGold;
    @SerializedName("ten_gold")
    private String tenGold;
    @SerializedName("text")
    private String text;

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public int getAllNum() {
        return allNum;
    }

    public int getBlessNum() {
        return blessNum;
    }

    public String getBoxContent() {
        return boxContent;
    }

    public void setBoxStatus(int boxStatus) {
        this.boxStatus = boxStatus;
    }

    public int getBoxStatus() {
        return boxStatus;
    }

    public String getBoxText() {
        return boxText;
    }

    public List<BeanGoldDial.DialListBean> getDialList() {
        return dialList;
    }

    public List<BeanGoldDial.MaxRewardBean> getMaxReward() {
        return maxReward;
    }

    public String getOneGold() {
        return oneGold;
    }

    public String getTenGold() {
        return tenGold;
    }

    public String getText() {
        return text;
    }

    /**
     * Each entry pairs an int id and award_gold_num with goods name and icon URL strings; the ints
     * read 0 when missing.
     */
    public static class DialListBean implements Serializable {
        @SerializedName("award_gold_num")
        private int awardGoldNum;
        @SerializedName("goods_icon_url")
        private String goodsIconUrl;
        @SerializedName("goods_name")
        private String goodsName;
        @SerializedName("id")
        private int id;

        public int getAwardGoldNum() {
            return awardGoldNum;
        }

        public String getGoodsIconUrl() {
            return goodsIconUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * num is a string, not a number, and is passed through exactly as received.
     */
    public static class MaxRewardBean implements Serializable {
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("num")
        private String num;

        public String getNickname() {
            return nickname;
        }

        public String getNum() {
            return num;
        }
    }
}
