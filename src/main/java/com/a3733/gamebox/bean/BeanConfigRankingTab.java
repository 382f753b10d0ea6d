/*
 * Holds the title and order string of one ranking tab, read by Gson or rebuilt from the local
 * table through the no-argument constructor and setters. It extends BeanStatistics, but its table
 * keeps only title and order, so nothing inherited is stored.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A ranking tab from the server config, kept in table BEAN_CONFIG_RANKING_TAB.
 */
public class BeanConfigRankingTab extends BeanStatistics implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("order")
    private String order;

    public BeanConfigRankingTab() {
    }

    public BeanConfigRankingTab(String title, String order) {
        this.title = title;
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
