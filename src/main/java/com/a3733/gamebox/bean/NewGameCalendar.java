/*
 * A calendar day parsed by Gson from date, week, day and two flag keys. It also implements
 * SelectManager.Selectable, so a selection state can be kept on each day. That state is local
 * only: it is not filled from JSON, and it is reset whenever the object is rebuilt by
 * deserialization.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import select.SelectManager;

public class NewGameCalendar implements Serializable, SelectManager.Selectable {
    @SerializedName("date")
    private String date;
    /**
     * The JSON key is "is_day_flag". The getter getIsDay_flag keeps the field's name as it stands.
     */
    @SerializedName("is_day_flag")
    private boolean isDay_flag;
    @SerializedName("week")
    private String week;
    @SerializedName("day")
    private String day;
    @SerializedName("is_week_flag")
    private boolean isWeek_flag;
    /**
     * Marked transient, so both Gson and Java serialization skip it. A freshly parsed or
     * deserialized day always starts unselected.
     */
    private transient boolean selected;

    public String getDate() {
        return date;
    }

    public boolean getIsDay_flag() {
        return isDay_flag;
    }

    public String getWeek() {
        return week;
    }

    public String getDay() {
        return day;
    }

    public boolean getIsWeek_flag() {
        return isWeek_flag;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
