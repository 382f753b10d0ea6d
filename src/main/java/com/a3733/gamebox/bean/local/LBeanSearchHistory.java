/*
 * Holds one row of the local search history: a row id, the keyword and a long timestamp, in the
 * column order LBeanSearchHistoryDao writes and reads.
 */
package com.a3733.gamebox.bean.local;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A searched keyword and when it was last searched, kept in table L_BEAN_SEARCH_HISTORY.
 */
public class LBeanSearchHistory implements Serializable {
    /**
     * Null until the row is inserted. The DAO then stores the SQLite row id here; an unbound null
     * id lets SQLite pick the next one.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("search_key")
    private String searchKey;
    /**
     * Primitive, so it is 0 unless set, and it is always bound to its NOT NULL column.
     */
    @SerializedName("updated_at")
    private long updatedAt;

    public LBeanSearchHistory() {
    }

    public LBeanSearchHistory(Long id, String searchKey, long updatedAt) {
        this.id = id;
        this.searchKey = searchKey;
        this.updatedAt = updatedAt;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
