/*
 * Answers connected, Wi-Fi and mobile questions from the one active NetworkInfo that
 * ConnectivityManager gives. checkConnected adds a toast when there is no network, and isTablet
 * reads the screen-size class from the configuration.
 */
package utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import util.ToastUtil;

/**
 * Network state of the device, and whether it is a tablet.
 */
public class NetworkUtil {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service gives null, which each caller reads as not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * @param toast whether to tell the user when there is no network
     */
    public static boolean checkConnected(Context context, boolean toast) {
        boolean connected = isConnected(context);
        if (!connected && toast) {
            ToastUtil.showToast(context, "网络不可用，请检查网络设置");
        }
        return connected;
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // The type check also needs isConnected, so a Wi-Fi network that is still connecting
        // counts as neither Wi-Fi nor mobile.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobile(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits; LARGE and XLARGE count as a tablet, while SMALL,
        // NORMAL and UNDEFINED do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
