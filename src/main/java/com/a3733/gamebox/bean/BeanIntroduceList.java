/*
 * Titled group of entries: a title, a tag_id string and a list of NewList items, each with an id,
 * title, picture and news time. Every value comes from JSON through Gson and is exposed only by
 * getters.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanIntroduceList implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("tag_id")
    private String tagId;
    @SerializedName("list")
    private List<NewList> list;

    public String getTitle() {
        return title;
    }

    public String getTagId() {
        return tagId;
    }

    public List<NewList> getList() {
        return list;
    }

    /**
     * Also used outside this class: BeanStrategyDetailMultiple holds a single NewList as its
     * "list" field.
     */
    public static class NewList implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("pic")
        private String pic;
        /**
         * Kept as a long; an absent key reads as 0.
         */
        @SerializedName("newstime")
        private long newstime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public long getNewstime() {
            return newstime;
        }
    }
}
