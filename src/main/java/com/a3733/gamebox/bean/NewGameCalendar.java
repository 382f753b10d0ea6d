package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewGameCalendar implements Serializable {
    @SerializedName("date")
    private String date;
    @SerializedName("is_day_flag")
    private boolean isDay_flag;
    @SerializedName("week")
    private String week;

    public String getDate() {
        return date;
    }

    public boolean isIsDay_flag() {
        return isDay_flag;
    }

    public String getWeek() {
        return week;
    }
}
