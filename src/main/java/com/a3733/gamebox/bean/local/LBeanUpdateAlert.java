/*
 * Holds one row of the local update-alert table: a row id, the update's id, a counter and a long
 * timestamp, in the column order LBeanUpdateAlertDao writes and reads.
 */
package com.a3733.gamebox.bean.local;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How often and when an update was last offered, kept in table L_BEAN_UPDATE_ALERT.
 */
public class LBeanUpdateAlert implements Serializable {
    /**
     * Null until the row is inserted. The DAO then sets it to the SQLite row id.
     */
    @SerializedName("id")
    private Long id;
    /**
     * Unique and NOT NULL in the table, so there is at most one row per update id. It is 0 if
     * never set.
     */
    @SerializedName("update_id")
    private int updateId;
    @SerializedName("alert_count")
    private int alertCount;
    @SerializedName("last_alert_at")
    private long lastAlertAt;

    public LBeanUpdateAlert() {
    }

    public LBeanUpdateAlert(Long id, int updateId, int alertCount, long lastAlertAt) {
        this.id = id;
        this.updateId = updateId;
        this.alertCount = alertCount;
        this.lastAlertAt = lastAlertAt;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUpdateId() {
        return updateId;
    }

    public void setUpdateId(int updateId) {
        this.updateId = updateId;
    }

    public int getAlertCount() {
        return alertCount;
    }

    public void setAlertCount(int alertCount) {
        this.alertCount = alertCount;
    }

    public long getLastAlertAt() {
        return lastAlertAt;
    }

    public void setLastAlertAt(long lastAlertAt) {
        this.lastAlertAt = lastAlertAt;
    }
}
