/*
 * Gson-mapped collection entry that extends BeanStatistics with display strings, a BeanGame list,
 * image and theme string lists and an UpBean from JBeanGameDetail, each filled from its own JSON
 * key. Only collect and collects have setters, so those two are the only values code can change
 * after parsing, for example to reflect a collect action without reloading.
 * JBeanGameCollect.DataBean nests one of these under "home_collect".
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanStatistics;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanHomeCollect extends BeanStatistics implements Serializable {
    @SerializedName("banner")
    private String banner;
    @SerializedName("color")
    private String color;
    @SerializedName("desc")
    private String desc;
    @SerializedName("font_color")
    private String fontColor;
    /**
     * The snake_case name is kept in both the field and its getter; the list is null when
     * "game_list" is absent.
     */
    @SerializedName("game_list")
    private List<BeanGame> game_list;
    @SerializedName("id")
    private String id;
    @SerializedName("list_banner")
    private String listBanner;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title")
    private String title;
    @SerializedName("up_info")
    private JBeanGameDetail.UpBean upInfo;
    /**
     * clicks, commentCountStr and gameCountStr are held as received strings; nothing here parses
     * them into numbers.
     */
    @SerializedName("clicks")
    private String clicks;
    /**
     * Boxed Boolean: a missing "collect" key leaves null, so unboxing getCollect() directly in a
     * condition throws NullPointerException.
     */
    @SerializedName("collect")
    private Boolean collect;
    /**
     * Primitive int count, 0 when "collects" is absent; setCollects overwrites it without any
     * bounds check.
     */
    @SerializedName("collects")
    private int collects;
    @SerializedName("comment_count_str")
    private String commentCountStr;
    @SerializedName("game_count_str")
    private String gameCountStr;
    @SerializedName("img_list")
    private List<String> imgList;
    @SerializedName("theme_list")
    private List<String> themeList;
    @SerializedName("up_id")
    private String upId;

    public String getBanner() {
        return banner;
    }

    public String getColor() {
        return color;
    }

    public String getDesc() {
        return desc;
    }

    public String getFontColor() {
        return fontColor;
    }

    public List<BeanGame> getGame_list() {
        return game_list;
    }

    public String getId() {
        return id;
    }

    public String getListBanner() {
        return listBanner;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public JBeanGameDetail.UpBean getUpInfo() {
        return upInfo;
    }

    public String getClicks() {
        return clicks;
    }

    public Boolean getCollect() {
        return collect;
    }

    public void setCollect(Boolean collect) {
        this.collect = collect;
    }

    public int getCollects() {
        return collects;
    }

    public void setCollects(int collects) {
        this.collects = collects;
    }

    public String getCommentCountStr() {
        return commentCountStr;
    }

    public String getGameCountStr() {
        return gameCountStr;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<String> getThemeList() {
        return themeList;
    }

    public String getUpId() {
        return upId;
    }
}
