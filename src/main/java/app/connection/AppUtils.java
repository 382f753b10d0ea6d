/*
 * Tells whether this process is in the foreground from its own memory state.
 */
package app.connection;

import android.app.ActivityManager;
import android.content.Context;

public class AppUtils {
    public static boolean isInForeground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        // Lower importance values mean more visible, so any value at or below
        // IMPORTANCE_FOREGROUND counts as foreground.
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
