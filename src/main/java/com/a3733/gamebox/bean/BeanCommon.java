/*
 * One data type serves every row kind of the home list, and viewType says which of its fields a
 * row uses. Server JSON sets viewType from "view_type", while the page makes its own rows by
 * filling one field and a type through setters. Fields that a row kind does not use stay null.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.homepage.BeanHomeFoot;
import com.a3733.gamebox.bean.homepage.BeanHomeGameCate;
import com.a3733.gamebox.bean.homepage.BeanHomeRebate;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A row of the home page list: a server item, or a block the page builds (rebates, tab actions, feet, game categories).
 */
public class BeanCommon implements Serializable {
    @SerializedName("collect")
    private BeanHomeCollect collect;
    @SerializedName("extra_id")
    private String extraId;
    @SerializedName("game")
    private BeanGame game;
    @SerializedName("game_list")
    private List<BeanGame> gameList;
    @SerializedName("header_title")
    private String headerTitle;
    @SerializedName("text1")
    private String text1;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("url")
    private String url;
    @SerializedName("view_type")
    private int viewType;
    @SerializedName("foot_list")
    private List<BeanHomeFoot> footList;
    @SerializedName("game_cate")
    private BeanHomeGameCate gameCate;
    @SerializedName("rebate")
    private List<BeanHomeRebate> rebate;
    @SerializedName("tab_action")
    private List<BeanAction> tabAction;

    /**
     * The type code given to rebate rows made by setRebateAndViewType. It shares the viewType
     * field with server rows, so a server view_type of 1001 could not be told apart from a rebate
     * row.
     */
    public static final int VIEW_TYPE_REBATE = 1001;

    /**
     * Sets the collection and its row type in one call, so the row's type matches its content; the
     * caller chooses the type.
     */
    public void setCollectAndViewType(BeanHomeCollect collect, int viewType) {
        this.collect = collect;
        this.viewType = viewType;
    }

    /**
     * Unlike the collection setter, this one fixes the type: the row always becomes
     * VIEW_TYPE_REBATE. For example, passing three rebates gives a row with viewType 1001 and a
     * rebate list of size 3.
     */
    public void setRebateAndViewType(List<BeanHomeRebate> rebate) {
        this.rebate = rebate;
        this.viewType = VIEW_TYPE_REBATE;
    }

    public BeanHomeCollect getCollect() {
        return collect;
    }

    public String getExtraId() {
        return extraId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public List<BeanGame> getGameList() {
        return gameList;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public List<BeanHomeFoot> getFootList() {
        return footList;
    }

    public void setFootList(List<BeanHomeFoot> footList) {
        this.footList = footList;
    }

    public BeanHomeGameCate getGameCate() {
        return gameCate;
    }

    public void setGameCate(BeanHomeGameCate gameCate) {
        this.gameCate = gameCate;
    }

    public List<BeanHomeRebate> getRebate() {
        return rebate;
    }

    public List<BeanAction> getTabAction() {
        return tabAction;
    }

    public void setTabAction(List<BeanAction> tabAction) {
        this.tabAction = tabAction;
    }
}
