// Stand-in for the Qiyu (Unicorn) customer-service SDK: the chat service can't be had here, so no chat opens; it
// keeps only what the app hands it.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {

    private static boolean initialized;
    private static YSFUserInfo userInfo;

    public static void initSdk() {
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    /** The title of the chat the app last asked to open, as handed. */
    public static String openedTitle;

    /** No chat service to connect to: nothing opens; the title asked for is kept. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        openedTitle = title;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void clearCache() {
    }

    public static void logout() {
        userInfo = null;
    }
}
