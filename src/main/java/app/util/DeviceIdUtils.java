package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device's own identifiers, each empty when the system withholds it.
 */
public class DeviceIdUtils {

    /**
     * A 36-character id derived from the OAID, else from the Android id, else random.
     */
    public static String getUuid(Context context, String oaid) {
        String seed = !TextUtils.isEmpty(oaid) ? oaid : getAndroidId(context);
        if (TextUtils.isEmpty(seed)) {
            return UUID.randomUUID().toString();
        }
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString();
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /** Needs READ_PHONE_STATE; newer systems refuse it to ordinary apps. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerial() {
        try {
            String serial = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
            return Build.UNKNOWN.equals(serial) ? "" : serial;
        } catch (Exception e) {
            return "";
        }
    }
}
