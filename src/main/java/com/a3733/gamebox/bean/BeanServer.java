/*
 * Server opening entry: id, game, news time, a countdown in seconds, a state and a title from
 * JSON, plus two values code sets. initTimeMillis is serialized under its own key and has a
 * setter. reminded is transient: Gson and Java serialization skip it, so a freshly parsed entry
 * reads it as false.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanServer implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("game")
    private BeanGame game;
    @SerializedName("newstime")
    private long newstime;
    /**
     * A long count of seconds; an absent key reads as 0.
     */
    @SerializedName("real_countdown_second")
    private long realCountdownSecond;
    @SerializedName("state")
    private String state;
    @SerializedName("title")
    private String title;
    /**
     * Has a setter, so code can write a time here after parsing; when unset it is 0.
     */
    @SerializedName("init_time_millis")
    private long initTimeMillis;
    // Set by the row's remind button once the server confirms; the server's lists do not carry it.
    private transient boolean reminded;

    public String getId() {
        return id;
    }

    public BeanGame getGame() {
        return game;
    }

    public long getNewstime() {
        return newstime;
    }

    public long getRealCountdownSecond() {
        return realCountdownSecond;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public long getInitTimeMillis() {
        return initTimeMillis;
    }

    /**
     * Only changes this object; the value reaches JSON only if the object is serialized again.
     */
    public void setInitTimeMillis(long initTimeMillis) {
        this.initTimeMillis = initTimeMillis;
    }

    public boolean isReminded() {
        return reminded;
    }

    /**
     * Only this object's flag changes; because the field is transient, it is lost when the object
     * is serialized and read back.
     */
    public void setReminded(boolean reminded) {
        this.reminded = reminded;
    }
}
