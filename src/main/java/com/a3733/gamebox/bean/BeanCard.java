/*
 * Holds one card record that Gson parses from JSON, with each field tied to a JSON key through
 * @SerializedName and exposed through getters and setters. Most accessors pass values through
 * unchanged. The cardbody and cardtext fields, however, are stored as raw HTML strings and turned
 * into Spanned by HtmlUtils on every read. The card-pass list is created the first time it is
 * read. Defaults for scale, usableRange and notes come from field initializers, so they remain
 * when the JSON leaves those keys out.
 */
package com.a3733.gamebox.bean;

import android.text.Spanned;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import util.HtmlUtils;

public class BeanCard extends BeanStatistics implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("class_name")
    private String className;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("xh_id")
    private String xhId;
    @SerializedName("belong_id")
    private String belong_id;
    @SerializedName("titlegame")
    private String titlegame;
    @SerializedName("titlepic")
    private String titlepic;
    @SerializedName("game_titlepic")
    private String game_titlepic;
    @SerializedName("game_title")
    private String game_title;
    @SerializedName("game_subtitle")
    private String game_subtitle;
    @SerializedName("cardpass")
    private String cardpass;
    @SerializedName("cardtext")
    private String cardtext;
    @SerializedName("cardbody")
    private String cardbody;
    @SerializedName("money")
    private String money;
    @SerializedName("integral")
    private int integral;
    @SerializedName("status")
    private int status;
    @SerializedName("endtime")
    private long endtime;
    @SerializedName("starttime")
    private long starttime;
    @SerializedName("remain")
    private int remain;
    @SerializedName("classid")
    private String classid;
    /**
     * Defaults to 3.3 when the JSON has no scale key. Gson builds the object through the implicit
     * no-argument constructor, so this initializer runs before JSON values are applied.
     */
    @SerializedName("scale")
    private double scale = 3.3;
    @SerializedName("qq_qun")
    private String qqQun;
    @SerializedName("zy_int")
    private String zyInt;
    @SerializedName("zy_worth")
    private String zyWorth;
    /**
     * Nested object parsed from the "game" JSON key; it stays null when the key is absent.
     */
    @SerializedName("game")
    private BeanGame game;
    @SerializedName("view_type")
    private int viewType;
    @SerializedName("need_gold")
    private String need_gold;
    @SerializedName("main_title")
    private String mainTitle;
    @SerializedName("card_type_text")
    private String cardTypeText;
    /**
     * A fixed default text that stays when the JSON has no usable_range key; setUsableRange can
     * still replace it.
     */
    @SerializedName("usable_range")
    private String usableRange = "全场通用";
    /**
     * Follows the same pattern: the default note text stays when notes is missing from the JSON.
     */
    @SerializedName("notes")
    private String notes = "每个用户仅可使用一次";
    /**
     * Can be null after parsing if the key is absent. Read it through getCardPassList, which
     * replaces null with an empty list.
     */
    @SerializedName("cardpass_list")
    private List<String> cardPassList;
    @SerializedName("yi_ling_qu")
    private int yiLingQu;
    @SerializedName("redeem_num")
    private String redeem_num;
    @SerializedName("redeem_num_text")
    private String redeem_num_text;

    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_url")
    private String shareUrl;

    public String getBelong_id() {
        return belong_id;
    }

    /**
     * On the first call with no parsed or set list, creates an empty list and stores it, so later
     * calls return the same instance and items added to it stay on the card. For example, a card
     * without cardpass_list returns size 0, and after add("x") the next call returns size 1.
     */
    public List<String> getCardPassList() {
        if (cardPassList == null) {
            cardPassList = new ArrayList<>();
        }
        return cardPassList;
    }

    public String getCardTypeText() {
        return cardTypeText;
    }

    /**
     * Converts the stored HTML string on each call without caching, so repeated calls build new
     * Spanned objects. The setter takes a raw String while this getter returns the converted form,
     * so the stored string cannot be read back as it was set.
     */
    public Spanned getCardbody() {
        return HtmlUtils.fromHtml(cardbody);
    }

    public String getCardpass() {
        return cardpass;
    }

    /**
     * Applies the same HTML-to-Spanned conversion as getCardbody to cardtext, on each call.
     */
    public Spanned getCardtext() {
        return HtmlUtils.fromHtml(cardtext);
    }

    public String getClassName() {
        return className;
    }

    public String getClassid() {
        return classid;
    }

    public long getEndtime() {
        return endtime;
    }

    public BeanGame getGame() {
        return game;
    }

    public String getGame_subtitle() {
        return game_subtitle;
    }

    public String getGame_title() {
        return game_title;
    }

    public String getGame_titlepic() {
        return game_titlepic;
    }

    public String getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getMoney() {
        return money;
    }

    public String getNeed_gold() {
        return need_gold;
    }

    public String getNotes() {
        return notes;
    }

    public String getQqQun() {
        return qqQun;
    }

    public String getRedeem_num() {
        return redeem_num;
    }

    public String getRedeem_num_text() {
        return redeem_num_text;
    }

    public int getRemain() {
        return remain;
    }

    public double getScale() {
        return scale;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public long getStarttime() {
        return starttime;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlegame() {
        return titlegame;
    }

    public String getTitlepic() {
        return titlepic;
    }

    public String getUsableRange() {
        return usableRange;
    }

    public int getViewType() {
        return viewType;
    }

    public String getXhId() {
        return xhId;
    }

    public int getYiLingQu() {
        return yiLingQu;
    }

    public String getZyInt() {
        return zyInt;
    }

    public String getZyWorth() {
        return zyWorth;
    }

    public void setBelong_id(String belong_id) {
        this.belong_id = belong_id;
    }

    /**
     * Replaces the list, even with null, which the next getCardPassList call turns back into a new
     * empty list.
     */
    public void setCardPassList(List<String> cardPassList) {
        this.cardPassList = cardPassList;
    }

    public void setCardTypeText(String cardTypeText) {
        this.cardTypeText = cardTypeText;
    }

    /**
     * Stores raw HTML; conversion happens only when getCardbody is read.
     */
    public void setCardbody(String cardbody) {
        this.cardbody = cardbody;
    }

    public void setCardpass(String cardpass) {
        this.cardpass = cardpass;
    }

    /**
     * Stores raw HTML that getCardtext converts on each read.
     */
    public void setCardtext(String cardtext) {
        this.cardtext = cardtext;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public void setGame_subtitle(String game_subtitle) {
        this.game_subtitle = game_subtitle;
    }

    public void setGame_title(String game_title) {
        this.game_title = game_title;
    }

    public void setGame_titlepic(String game_titlepic) {
        this.game_titlepic = game_titlepic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNeed_gold(String need_gold) {
        this.need_gold = need_gold;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setQqQun(String qqQun) {
        this.qqQun = qqQun;
    }

    public void setRedeem_num(String redeem_num) {
        this.redeem_num = redeem_num;
    }

    public void setRedeem_num_text(String redeem_num_text) {
        this.redeem_num_text = redeem_num_text;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitlegame(String titlegame) {
        this.titlegame = titlegame;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public void setUsableRange(String usableRange) {
        this.usableRange = usableRange;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setXhId(String xhId) {
        this.xhId = xhId;
    }

    public void setYiLingQu(int yiLingQu) {
        this.yiLingQu = yiLingQu;
    }

    public void setZyInt(String zyInt) {
        this.zyInt = zyInt;
    }

    public void setZyWorth(String zyWorth) {
        this.zyWorth = zyWorth;
    }
}
