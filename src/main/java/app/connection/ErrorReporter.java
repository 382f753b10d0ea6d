/*
 * Reports a push error by logging it as a warning with its package, code and message.
 */
package app.connection;

import android.content.Context;

import logging.Logger;

public class ErrorReporter {
    public static void report(Context context, String packageName, int code, String message) {
        Logger.warn("push error " + code + " for " + packageName + ": " + message);
    }
}
