/*
 * Builds and shows system dialogs. The confirm and message overloads all funnel into one full
 * showConfirm, filling in resource labels for OK and cancel, and a null cancel label drops that
 * button. showDialog inflates a caller's layout and keeps the dialog in a static field, so that
 * dismiss can close it later. Each show call returns null and shows nothing while the context is a
 * finishing activity.
 */
package util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.a3733.gamebox.R;

/**
 * Plain system dialogs: a confirmation (OK and cancel), a message (OK only), or a layout of the
 * caller's. The layout dialog is kept so that {@link #dismiss()} can close it.
 */
public class DialogUtil {
    /**
     * Holds only the last dialog from showDialog. Confirm and message dialogs are not tracked, so
     * dismiss does not close them.
     */
    private static Dialog layoutDialog;

    public interface OnViewCreated {
        void onViewCreated(View dialogView);
    }

    public static AlertDialog showConfirm(Context context, CharSequence msg, DialogInterface.OnClickListener ok) {
        return showConfirm(context, null, msg, ok);
    }

    public static AlertDialog showConfirm(Context context, CharSequence title, CharSequence msg,
                                          DialogInterface.OnClickListener ok) {
        return showConfirm(context, title, msg, ok, null, true);
    }

    public static AlertDialog showConfirm(Context context, CharSequence title, CharSequence msg,
                                          DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel,
                                          boolean cancelable) {
        // Takes the button labels from the app's resources.
        return showConfirm(context, title, msg, context.getString(R.string.ok), ok,
                context.getString(R.string.cancel), cancel, cancelable);
    }

    public static AlertDialog showConfirm(Context context, CharSequence title, CharSequence msg, CharSequence okText,
                                          DialogInterface.OnClickListener ok, CharSequence cancelText,
                                          DialogInterface.OnClickListener cancel, boolean cancelable) {
        // Callers must handle the null that is returned for a finishing activity.
        if (ActivityLauncher.isFinishing(context)) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(okText, ok);
        // A null cancel label leaves only the OK button, which is how showMessage gets its single
        // button.
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, cancel);
        }
        return builder.show();
    }

    public static AlertDialog showMessage(Context context, CharSequence msg) {
        return showMessage(context, null, msg);
    }

    public static AlertDialog showMessage(Context context, CharSequence title, CharSequence msg) {
        // With a null OK listener, the button only closes the dialog.
        return showConfirm(context, title, msg, context.getString(R.string.ok), null, null, null, true);
    }

    /**
     * Shows the layout in a dialog; the callback binds its views.
     */
    public static Dialog showDialog(Context context, int layoutRes, OnViewCreated onViewCreated) {
        if (ActivityLauncher.isFinishing(context)) {
            return null;
        }
        // Closes any earlier layout dialog first, so at most one is tracked.
        dismiss();
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        if (onViewCreated != null) {
            // The callback binds the views before the dialog is shown.
            onViewCreated.onViewCreated(view);
        }
        layoutDialog = new AlertDialog.Builder(context).setView(view).show();
        return layoutDialog;
    }

    public static void dismiss() {
        if (layoutDialog != null) {
            if (layoutDialog.isShowing()) {
                layoutDialog.dismiss();
            }
            // The field is cleared even when the dialog had already gone away.
            layoutDialog = null;
        }
    }
}
