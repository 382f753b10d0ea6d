// Stand-in for the Tencent GDT (YLH) ad SDK: no ad server is reached, so every request answers "no ad".
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static boolean isInitSuccess() {
        return appId != null;
    }
}
