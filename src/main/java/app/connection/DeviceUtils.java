package app.connection;

import android.os.Build;

public class DeviceUtils {
    /**
     * ROMs before Android 5 have no job scheduler and take every service start.
     */
    public static boolean isLegacyRom() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
