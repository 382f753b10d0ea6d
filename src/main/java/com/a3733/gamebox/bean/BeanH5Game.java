package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Read-only holder for one web game entry: its title, picture and h5_url link, each bound to its
 * JSON key for Gson.
 */
public class BeanH5Game implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("titlepic")
    private String titlepic;
    @SerializedName("h5_url")
    private String h5Url;

    public String getTitle() {
        return title;
    }

    public String getTitlepic() {
        return titlepic;
    }

    public String getH5Url() {
        return h5Url;
    }
}
