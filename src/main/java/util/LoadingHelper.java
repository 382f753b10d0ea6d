/*
 * Keeps at most one ProgressDialog in a static field. Each show closes the earlier dialog before
 * opening a new one.
 */
package util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One modal loading dialog at a time.
 */
public class LoadingHelper {
    private static ProgressDialog dialog;

    public static void show(Context context) {
        show(context, null, null, false, false);
    }

    public static void show(Context context, CharSequence message) {
        show(context, null, message, false, false);
    }

    public static void show(Context context, CharSequence title, CharSequence message, boolean cancelable,
                            boolean cancelOnTouchOutside) {
        if (ActivityLauncher.isFinishing(context)) {
            return;
        }
        // Closes the earlier dialog so it is not left open without a reference.
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            // A dialog whose activity is finishing is not dismissed, but the field is still
            // cleared.
            if (dialog.isShowing() && !ActivityLauncher.isFinishing(dialog.getContext())) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
