package manager;

import android.util.Log;

/**
 * Errors the app notes without stopping (a downloaded package that fails its checks), written to
 * the log with their stack.
 */
public class ErrorReporter {

    public static final ErrorReporter INSTANCE = new ErrorReporter();
    private static final String TAG = "ErrorReporter";

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable error) {
        Log.w(TAG, String.valueOf(error.getMessage()), error);
    }
}
