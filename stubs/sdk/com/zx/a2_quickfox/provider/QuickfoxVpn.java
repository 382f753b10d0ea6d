// Stand-in for the QuickFox VPN SDK: no tunnel can be had here, so every start fails and logs stay on the device.
package com.zx.a2_quickfox.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public class QuickfoxVpn {

    private static Application application;

    public static void initializeApp(Application app, boolean debug) {
        application = app;
    }

    /** The VPN servers are not reached: the listener hears of the failure. */
    public static void startVpn(Activity activity, VpnListener listener, String userId) {
        if (listener != null) {
            listener.fail();
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void stop() {
    }

    public static void cancel() {
    }

    /** Nowhere to upload to: the listener hears of the failure. */
    public static void uploadUserLog(String userId, LogListener listener) {
        if (listener != null) {
            listener.fail();
        }
    }

    public static void clearUserLog() {
    }
}
