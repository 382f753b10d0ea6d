// Stand-in for a phone vendor's device-id service: this host has none, so it gives no ids.
package app.connection;

import android.content.Context;

public class ThirdVendorChannel extends NoVendorChannel {
    public ThirdVendorChannel(Context context) {
    }
}
