/*
 * Records one installed game as a game id, a package name and an install time, set once through
 * the constructor.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanMakeGold implements Serializable {
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("install_time")
    private long installTime;

    /**
     * No no-argument constructor exists, so instances are built in code; Gson can still write them
     * to JSON under the same keys.
     */
    public BeanMakeGold(String gameId, String packageName, long installTime) {
        this.gameId = gameId;
        this.packageName = packageName;
        this.installTime = installTime;
    }

    public String getGameId() {
        return gameId;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getInstallTime() {
        return installTime;
    }
}
