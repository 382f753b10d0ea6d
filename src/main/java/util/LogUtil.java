/*
 * Writes Android log lines, with the tag "GameBox" where none is given.
 */
package util;

import android.util.Log;

/**
 * App log lines.
 */
public class LogUtil {
    private static final String TAG = "GameBox";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs a named value of the current screen.
     */
    public static void putParam(String key, Object value) {
        // Writes one line in the form key=value.
        d(TAG, key + "=" + value);
    }
}
