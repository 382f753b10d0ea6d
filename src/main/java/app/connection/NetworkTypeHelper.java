package app.connection;

import android.content.Context;
import android.net.NetworkInfo;

public class NetworkTypeHelper {
    /**
     * The active network's ConnectivityManager type (0 mobile, 1 wifi ...), -1 when offline.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = NetworkHelper.activeNetwork(context);
        return info == null || !info.isConnected() ? -1 : info.getType();
    }
}
