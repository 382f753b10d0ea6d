/*
 * Supplies channel data to the mini-game SDK: the app name from resources, a fixed version string,
 * a non-debug flag, and AMS app and platform ids read from PreferenceStore and cached in fields.
 * getExtInfo returns null.
 */
package com.tencent.qqminisdk.proxy;

import android.text.TextUtils;
import android.util.Log;

import com.a3733.gamebox.R;
import com.blankj.utilcode.util.Utils;
import com.tencent.qqmini.minigame.external.proxy.IMiniGameChannelInfoProxy;

import java.util.Map;

import app.account.PreferenceStore;

public class MiniGameChannelInfoProxyImpl extends IMiniGameChannelInfoProxy {

    public String amsAppId, platformId;
    public String secondaryCache;
    public String tertiaryCache;

    @Override
    public String getAppName() {
        return Utils.getApp().getString(R.string.app_name);
    }

    @Override
    public String getAppVersion() {
        // A fixed literal, not read from the installed package's version.
        return "6.4.4301";
    }

    @Override
    public boolean isDebugVersion() {
        return false;
    }

    @Override
    public String getAmsAppId() {
        // Read lazily from PreferenceStore and cached only once non-empty, so an empty value is
        // fetched again on the next call.
        if (TextUtils.isEmpty(amsAppId)) {
            amsAppId = PreferenceStore.getInstance().getQqMiniGameAppAmsId();
        }
        return amsAppId;
    }

    @Override
    public String getPlatformId() {
        // Cached the same way as the AMS id: an empty value is read again on the next call.
        if (TextUtils.isEmpty(platformId)) {
            platformId = PreferenceStore.getInstance().getQqMiniGamePlatformId();
        }
        // Logs at error level on every call, including cached ones.
        Log.e("MiniGameChannelInfo","PlatformId="+platformId);
        return platformId;
    }

    @Override
    public Map<String, String> getExtInfo() {
        return null;
    }
}
