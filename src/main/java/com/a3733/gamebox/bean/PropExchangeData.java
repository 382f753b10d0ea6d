/*
 * Gson-parsed entry pairing a list of BeanCard with a BeanGame and an "is_select" flag. The game
 * and the flag both have setters, so callers can swap the game or toggle the flag after parsing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PropExchangeData implements Serializable {
    @SerializedName("card_info")
    private List<BeanCard> cardInfo;
    @SerializedName("game_info")
    private BeanGame gameInfo;
    /**
     * The starting value comes from "is_select", or false if that key is absent. setIsSelect only
     * assigns the field, and this class reports no change back.
     */
    @SerializedName("is_select")
    private boolean isSelect;

    public List<BeanCard> getCardInfo() {
        return cardInfo;
    }

    public BeanGame getGameInfo() {
        return gameInfo;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setGameInfo(BeanGame gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
