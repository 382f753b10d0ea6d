// Stand-in for a phone vendor's device-id service: this host has none, so it is never supported and gives no ids.
package app.connection;

import android.content.Context;

public class FourthVendorChannel extends NoVendorChannel {
    public FourthVendorChannel(Context context) {
    }

    public static boolean isSupported(Context context) {
        return false;
    }
}
