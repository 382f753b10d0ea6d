// Stand-in for the QQ mini-game SDK's notch check (the SDK can't be had): no notch is assumed.
package com.tencent.qqmini.sdk.launcher.utils;

public class LiuHaiUtils {

    public static boolean isLiuHaiUseValid() {
        return false;
    }
}
