/*
 * Lists ranked games through BaseGameAdapter's rows and puts each row's place in the list in front
 * of its info text. The ranking's order, name, list and top modes, more-games tip, top background
 * colour and image, and last animated position are stored by the setters in public fields.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanGame;

/**
 * Ranked games: each row's facts start with its place. The ranking's order, name, top colours and modes are kept for the list.
 */
public class GameRankAdapter extends BaseGameAdapter {

    public GameRankAdapter(Activity activity) {
        super(activity);
    }

    public String order;
    public String rankName;
    public boolean listMode;
    public boolean topMode;
    public boolean moreGameTip;
    public String topBgColor;
    public String topBgImg;
    /**
     * Starts at -1, which is below the first row position of 0.
     */
    public int lastAnimPosition = -1;

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setListMode(boolean listMode) {
        this.listMode = listMode;
    }

    public void setTopMode(boolean topMode) {
        this.topMode = topMode;
    }

    public void setMoreGameTip(boolean moreGameTip) {
        this.moreGameTip = moreGameTip;
    }

    public void setTopBgColor(String topBgColor) {
        this.topBgColor = topBgColor;
    }

    public void setTopBgImg(String topBgImg) {
        this.topBgImg = topBgImg;
    }

    public void setLastAnimPosition(int lastAnimPosition) {
        this.lastAnimPosition = lastAnimPosition;
    }

    @Override
    public String getInfoText(BeanGame game) {
        // The place is the item's index plus one, so the third game (index 2) gets place 3, and a
        // game that indexOf cannot find gets 0.
        return "第" + (getItems().indexOf(game) + 1) + "名  " + super.getInfoText(game);
    }
}
