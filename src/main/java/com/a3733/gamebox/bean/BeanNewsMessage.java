/*
 * Short news item: id, title, picture and newstime, read from JSON and exposed through getters.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanNewsMessage implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("titlepic")
    private String titlepic;
    /**
     * A long; an absent key reads as 0.
     */
    @SerializedName("newstime")
    private long newstime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlepic() {
        return titlepic;
    }

    public long getNewstime() {
        return newstime;
    }
}
