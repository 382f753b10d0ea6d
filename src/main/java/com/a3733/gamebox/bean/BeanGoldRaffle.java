/*
 * Carries a gold raffle reply as Gson reads it: counts, a gold figure, a message and a list of
 * entries, each pairing an id with a gold award. Each field is bound to its JSON key by
 * @SerializedName and exposed through getters only, so values change only through deserialization.
 * A key missing from the reply leaves an int at 0 and the list or message null.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanGoldRaffle implements Serializable {
    @SerializedName("all_num")
    private int allNum;
    @SerializedName("box_status")
    private int boxStatus;
    @SerializedName("free_num")
    private int freeNum;
    @SerializedName("gold")
    private int gold;
    @SerializedName("list")
    private List<BeanGoldRaffle.ListBean> list;
    @SerializedName("message")
    private String message;

    public int getAllNum() {
        return allNum;
    }

    public int getBoxStatus() {
        return boxStatus;
    }

    public int getFreeNum() {
        return freeNum;
    }

    public int getGold() {
        return gold;
    }

    public List<BeanGoldRaffle.ListBean> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One entry of the reply's list; being a static nested class, Gson can build it without an
     * outer instance.
     */
    public static class ListBean implements Serializable {
        @SerializedName("award_gold_num")
        private int awardGoldNum;
        @SerializedName("id")
        private int id;

        public int getAwardGoldNum() {
            return awardGoldNum;
        }

        public int getId() {
            return id;
        }
    }
}
