/*
 * A comment or reply parsed by Gson. It carries the text, images, author and reply user, support
 * counts, an optional BeanGame and a set of display flags and positions. The "replies" key holds
 * more BeanComment objects, so one parse can build a tree of any depth. Most fields have setters,
 * so callers can build or change a comment locally, for example to insert a new reply before the
 * server echoes it. Fields without setters stay as parsed.
 */
package com.a3733.gamebox.bean.cy;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.melsavio.libraries.photoviewer.PhotoItem;

public class BeanComment implements Serializable {
    @SerializedName("child_page")
    private int childPage;
    @SerializedName("comment_id")
    private String commentId;
    @SerializedName("content")
    private String content;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("gold_url")
    private String goldUrl;
    /**
     * Declared as ArrayList, not List, so Gson creates an ArrayList here, and setImages accepts
     * only an ArrayList.
     */
    @SerializedName("images")
    private ArrayList<PhotoItem> images;
    /**
     * An int, not a boolean. It reads as 0 when "is_support" is absent, and the setter stores any
     * int as given.
     */
    @SerializedName("is_support")
    private int isSupport;
    @SerializedName("model")
    private String model;
    /**
     * Elements are BeanComment themselves, so each reply can hold its own replies. This list has
     * no setter, so it can only be replaced by parsing again.
     */
    @SerializedName("replies")
    private List<BeanComment> replies;
    /**
     * Comes from "reply_count" separately from replies.size(), so the two can differ when only
     * part of the replies is loaded.
     */
    @SerializedName("reply_count")
    private int replyCount;
    @SerializedName("reply_user")
    private BeanUser replyUser;
    @SerializedName("source_id")
    private String sourceId;
    @SerializedName("support_count")
    private int supportCount;
    @SerializedName("title_type")
    private String titleType;
    @SerializedName("user")
    private BeanUser user;
    /**
     * A raw int with no named values in this class. Callers can overwrite it through setViewType.
     */
    @SerializedName("view_type")
    private int viewType;
    @SerializedName("comments")
    private boolean comments;
    @SerializedName("dynamic")
    private boolean dynamic;
    @SerializedName("elite")
    private boolean elite;
    /**
     * Although mapped from "expand", this flag has a setter, so local toggling overrides the
     * parsed value until the object is parsed again.
     */
    @SerializedName("expand")
    private boolean expand;
    /**
     * Mapped from "local" and settable. It reads as false when the key is missing.
     */
    @SerializedName("local")
    private boolean local;
    /**
     * Both childPosition and position are mapped from JSON and have setters. A parsed value is
     * replaced as soon as a caller sets it.
     */
    @SerializedName("child_position")
    private int childPosition;
    @SerializedName("hot_no")
    private String hotNo;
    @SerializedName("game")
    private BeanGame game;
    @SerializedName("item")
    private String item;
    @SerializedName("kefu_type")
    private int kefuType;
    @SerializedName("position")
    private int position;

    /**
     * Only stores the value, and nothing here changes replies when the page number changes.
     */
    public void setChildPage(int childPage) {
        this.childPage = childPage;
    }

    public int getChildPage() {
        return childPage;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoldUrl() {
        return goldUrl;
    }

    public void setImages(ArrayList<PhotoItem> images) {
        this.images = images;
    }

    public ArrayList<PhotoItem> getImages() {
        return images;
    }

    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }

    public int getIsSupport() {
        return isSupport;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public List<BeanComment> getReplies() {
        return replies;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public BeanUser getReplyUser() {
        return replyUser;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public int getSupportCount() {
        return supportCount;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setUser(BeanUser user) {
        this.user = user;
    }

    public BeanUser getUser() {
        return user;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setComments(boolean comments) {
        this.comments = comments;
    }

    public boolean isComments() {
        return comments;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public boolean isElite() {
        return elite;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isLocal() {
        return local;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public String getHotNo() {
        return hotNo;
    }

    public void setHotNo(String hotNo) {
        this.hotNo = hotNo;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public String getItem() {
        return item;
    }

    public int getKefuType() {
        return kefuType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
