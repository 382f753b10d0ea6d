// Stand-in for a phone vendor's device-id service: this host has none, so it is never supported.
package app.connection;

import android.content.Context;

public class ThirdVendorSupport {
    public static boolean isSupported(Context context) {
        return false;
    }
}
