// Stand-in for the AppsFlyer attribution SDK: keeps the key and a local id, sends nothing anywhere.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.UUID;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private String uid;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        this.devKey = devKey;
        return this;
    }

    /** No attribution server is reached, so the listener is never called. */
    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        this.devKey = devKey;
    }

    public String getAppsFlyerUID(Context context) {
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + UUID.randomUUID().getMostSignificantBits();
        }
        return uid;
    }
}
