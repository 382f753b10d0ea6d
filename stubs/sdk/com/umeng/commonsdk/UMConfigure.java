// Stand-in for the Umeng common SDK: nothing is set up remotely, and no OAID provider exists off-device.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    public static void init(Context context, String channel) {
    }

    /** There is no OAID provider here: the listener is not called. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
    }
}
