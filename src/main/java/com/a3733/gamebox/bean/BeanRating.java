/*
 * Rating summary read from JSON: the user's own rating, an overall rating, five ints percent1 to
 * percent5 and a user count.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanRating implements Serializable {
    @SerializedName("my_rating")
    private int myRating;
    /**
     * Five separate ints rather than an array; callers fetch each bucket by its own getter.
     */
    @SerializedName("percent1")
    private int percent1;
    @SerializedName("percent2")
    private int percent2;
    @SerializedName("percent3")
    private int percent3;
    @SerializedName("percent4")
    private int percent4;
    @SerializedName("percent5")
    private int percent5;
    @SerializedName("rating")
    private int rating;
    /**
     * The user count is a string, not a number, so it is shown as sent.
     */
    @SerializedName("user_num")
    private String user_num;

    public int getMyRating() {
        return myRating;
    }

    public int getPercent1() {
        return percent1;
    }

    public int getPercent2() {
        return percent2;
    }

    public int getPercent3() {
        return percent3;
    }

    public int getPercent4() {
        return percent4;
    }

    public int getPercent5() {
        return percent5;
    }

    public int getRating() {
        return rating;
    }

    public String getUser_num() {
        return user_num;
    }
}
