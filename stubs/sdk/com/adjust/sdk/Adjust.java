// Stand-in for the Adjust attribution SDK: keeps the app token, sends nothing; no device id is ever assigned.
package com.adjust.sdk;

import android.content.Context;

public class Adjust {

    private static String appToken;

    public static void onCreate(Context context, String token) {
        appToken = token;
    }

    /** The adid comes from Adjust's servers, which are not reached here. */
    public static String getAdid() {
        return null;
    }
}
