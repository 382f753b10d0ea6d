package com.a3733.gamebox.bean.pkg;

import android.content.pm.PackageInfo;

import com.a3733.gamebox.bean.BeanGame;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An installed game that carries the box SDK (viewType 13): its app id, client id and key come from the manifest meta-data.
 */
public class PackageInfo3733 extends BeanGame implements Serializable {
    @SerializedName("client_id")
    private int clientId;
    @SerializedName("client_key")
    private String clientKey;

    public PackageInfo3733(int appId, int clientId, String clientKey, PackageInfo packageInfo) {
        this.clientId = clientId;
        this.clientKey = clientKey;
        setAppId(String.valueOf(appId));
        setPackageName(packageInfo.packageName);
        setViewType(13);
    }
}
