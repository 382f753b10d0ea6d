// Stand-in for the TrackingIO attribution SDK: keeps a local device id, reports nothing anywhere.
package com.reyun.tracking.sdk;

import android.content.Context;

import java.util.UUID;

public class Tracking {

    private static String deviceId;

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setRegisterWithAccountID(String accountId) {
    }

    public static void setLoginSuccessBusiness(String accountId) {
    }

    public static void exitSdk() {
        deviceId = null;
    }
}
