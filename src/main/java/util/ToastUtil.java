/*
 * Shows short toasts through one shared static Toast, cancelling the current one before each new
 * message so a later call replaces the earlier toast.
 */
package util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts; a new message replaces the one on screen.
 */
public class ToastUtil {
    private static Toast toast;

    public static void showToast(Context context, CharSequence msg) {
        // A null context or a null or empty message does nothing and leaves any current toast
        // showing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        cancel();
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
