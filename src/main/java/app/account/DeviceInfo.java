/*
 * A singleton that works out most device facts once and caches them as strings, while the VPN
 * state is read again on every call. init should supply a context first: without one, the emulator
 * flag and the VPN state are "0" and the hashes leave out the Android id and IMEI.
 */
package app.account;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;

import java.io.File;

import app.device.VirtualPhoneUtils;
import app.util.DeviceIdUtils;

/**
 * The device facts sent with every request as r, e, d, i and v: rooted, emulator, a hash of the
 * device's ids, a hash of its IMEI and whether a VPN is up. Flags are "1" or "0".
 */
public class DeviceInfo {

    public static final DeviceInfo INSTANCE = new DeviceInfo();
    /**
     * Places where an su binary or the Superuser app is commonly found; if any one of them exists,
     * the device counts as rooted.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/su/bin/su"};

    public Context context;
    private String rootState;
    private String emulatorState;
    private String deviceHash;
    private String imeiHash;

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getRootState() {
        if (rootState == null) {
            // A build tagged test-keys counts as rooted even when no su file is found; the |=
            // below can set the flag but never clears it.
            boolean rooted = Build.TAGS != null && Build.TAGS.contains("test-keys");
            for (String path : SU_PATHS) {
                rooted |= new File(path).exists();
            }
            rootState = rooted ? "1" : "0";
        }
        return rootState;
    }

    public String getEmulatorState() {
        if (emulatorState == null) {
            // Cached on the first call, so a call made before init fixes the flag at "0" from then
            // on.
            emulatorState = context != null && VirtualPhoneUtils.isVirtualPhone(context, null) ? "1" : "0";
        }
        return emulatorState;
    }

    public String getDeviceHash() {
        if (deviceHash == null) {
            // Without a context the Android id is "", so the input is serial + brand + model +
            // board; the MD5 result is 32 hex characters, lowercased.
            String ids = (context == null ? "" : DeviceIdUtils.getAndroidId(context)) + DeviceIdUtils.getSerial()
                    + Build.BRAND + Build.MODEL + Build.BOARD;
            deviceHash = EncryptUtils.encryptMD5ToString(ids).toLowerCase();
        }
        return deviceHash;
    }

    /** Empty when the IMEI is withheld. */
    public String getImeiHash() {
        if (imeiHash == null) {
            String imei = context == null ? "" : DeviceIdUtils.getImei(context);
            // An empty IMEI caches "" instead of hashing the empty string, so no hash is sent at
            // all.
            imeiHash = TextUtils.isEmpty(imei) ? "" : EncryptUtils.encryptMD5ToString(imei).toLowerCase();
        }
        return imeiHash;
    }

    public String getVpnState() {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork needs API 23 (M), so older systems always report "0".
        if (manager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return "0";
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        // Only the active network's transports are checked, so a VPN counts only while it carries
        // that network.
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ? "1" : "0";
    }
}
