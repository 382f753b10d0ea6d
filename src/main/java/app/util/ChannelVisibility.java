package app.util;

import android.content.Context;
import android.view.View;

import app.account.ChannelManager;

/**
 * CPS (agent) channels, whose channel name starts with "cps", get a reduced box: no agreement
 * check box, no compliance pages, no service entry, no welfare tab (a gold button instead), no
 * first-coupon offers.
 */
public class ChannelVisibility {

    public static boolean isCpsChannel(Context context) {
        String channel = ChannelManager.getInstance().getChannel();
        return channel != null && channel.toLowerCase().startsWith("cps");
    }

    /** Hides the views on a CPS channel; elsewhere they stay as they are. */
    public static void hideForChannel(Context context, View... views) {
        if (!isCpsChannel(context)) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
