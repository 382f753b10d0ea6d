/*
 * Reads the global device_provisioned setting through a lazily created singleton, caching only a
 * nonzero result. It also tests whether the app's package name marks a MIUI platform.
 */
package push.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import connection.AppEnvironment;

public class DeviceProvisioning {
    public static DeviceProvisioning sInstance;
    public Context context;
    public int provisionedValue = 0;

    public DeviceProvisioning(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceProvisioning getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DeviceProvisioning(context);
        }
        return sInstance;
    }

    @SuppressLint({"NewApi"})
    public int getProvisioned() {
        // Zero also means "not read yet". An unprovisioned device (0) or a failed read therefore
        // triggers a fresh lookup on every call.
        if (provisionedValue == 0) {
            try {
                provisionedValue = Settings.Global.getInt(context.getContentResolver(), "device_provisioned", 0);
            } catch (Exception e) {
            }
        }
        return provisionedValue;
    }

    @SuppressLint({"NewApi"})
    public Uri getProvisionedUri() {
        return Settings.Global.getUriFor("device_provisioned");
    }


    public boolean isMiuiPlatform() {
        String pkgName = AppEnvironment.packageName;

        // This is a substring match, so any package name that contains one of the three words
        // counts.
        if (pkgName.contains("xmsf") || pkgName.contains("xiaomi") || pkgName.contains("miui")) {
            return true;
        }
        return false;
    }
}
