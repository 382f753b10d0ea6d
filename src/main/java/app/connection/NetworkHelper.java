/*
 * Reads the active network from the system connectivity service and derives connection answers
 * from it; each method asks anew, so results reflect the moment of the call.
 */
package app.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state as the push connection needs it.
 */
public class NetworkHelper {
    public static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null both when the service is missing and when no network is active; the callers below
        // treat either case as offline.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean shouldRetry(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Gives "" offline, otherwise the type and subtype names joined by a dash, such as
        // "MOBILE-LTE".
        return info == null ? "" : info.getTypeName() + "-" + info.getSubtypeName();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
