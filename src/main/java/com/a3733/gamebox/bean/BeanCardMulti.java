/*
 * A Gson data object that groups a list of cards under one type string, mapped from "type" and
 * "card_list". Both fields have setters, so code can also build a group itself. A missing
 * "card_list" leaves the list null.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanCardMulti implements Serializable {
    @SerializedName("type")
    private String type;
    @SerializedName("card_list")
    private List<BeanCard> cardList;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public List<BeanCard> getCardList() {
        return cardList;
    }

    public void setCardList(List<BeanCard> cardList) {
        this.cardList = cardList;
    }
}
