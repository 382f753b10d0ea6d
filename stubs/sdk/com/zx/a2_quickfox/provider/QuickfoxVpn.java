// Stand-in for the QuickFox VPN SDK (a device's tunnel): a start asks for the system's VPN consent while it is not
// given and, once it is, reports its progress and success; logs stay on the device.
package com.zx.a2_quickfox.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.VpnService;

public class QuickfoxVpn {

    private static final int REQUEST_CONSENT = 0x5156;

    private static Application application;

    /** The start waiting for the consent screen's answer. */
    private static VpnListener pending;

    public static void initializeApp(Application app, boolean debug) {
        application = app;
    }

    /** Without the VPN consent the system's consent screen opens; with it the tunnel comes up. */
    public static void startVpn(Activity activity, VpnListener listener, String userId) {
        Intent consent = VpnService.prepare(activity);
        if (consent != null) {
            pending = listener;
            activity.startActivityForResult(consent, REQUEST_CONSENT);
        } else if (listener != null) {
            connect(listener);
        }
    }

    private static void connect(VpnListener listener) {
        listener.process(50);
        listener.process(100);
        listener.success();
    }

    /** The consent screen's answer: granted, the waiting start goes on; refused, it fails. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        VpnListener listener = pending;
        if (requestCode != REQUEST_CONSENT || listener == null) {
            return;
        }
        pending = null;
        if (resultCode == Activity.RESULT_OK) {
            connect(listener);
        } else {
            listener.fail();
        }
    }

    public static void stop() {
    }

    public static void cancel() {
        pending = null;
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
