/*
 * Gson model of one offered account: its game's name and icon, area text, id, two prices and its
 * rule texts.
 */
package com.a3733.cwbgamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpenAccountBean implements Serializable {
    @SerializedName("area_text")
    private String area_text;
    /**
     * Both prices are Strings as sent, so compare or add them only after parsing.
     */
    @SerializedName("current_price")
    private String current_price;
    @SerializedName("game_icon")
    private String game_icon;
    @SerializedName("game_name")
    private String game_name;
    @SerializedName("id")
    private String id;
    @SerializedName("price")
    private String price;
    /**
     * The field name differs from the key rule_document; the annotation keeps the mapping.
     */
    @SerializedName("rule_document")
    private RuleDocument ruleDocument;

    public String getArea_text() {
        return area_text;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public RuleDocument getRuleDocument() {
        return ruleDocument;
    }

    public static class RuleDocument implements Serializable {
        @SerializedName("buying_remarks")
        private String buying_remarks;
        @SerializedName("rule_description")
        private String rule_description;

        public String getBuying_remarks() {
            return buying_remarks;
        }

        public String getRule_description() {
            return rule_description;
        }
    }
}
