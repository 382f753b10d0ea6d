/*
 * Shows and hides the soft keyboard through the InputMethodManager. The overloads for a view,
 * window or activity each narrow down to a context and a view before the call. Overloads skip a
 * null view or context instead of failing. isKeyboardShown estimates whether the keyboard is up
 * from how much of the window is hidden.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtil {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(Context context, View view) {
        if (context != null && view != null) {
            // Hiding works through the view's window token, so the view does not need focus.
            imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            hideKeyboard(view.getContext(), view);
        }
    }

    public static void hideKeyboard(Window window) {
        if (window != null) {
            hideKeyboard(window.getContext(), window.getDecorView());
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            View focus = activity.getCurrentFocus();
            // Falls back to the decor view when nothing has focus, since any view of the window
            // has the same token.
            hideKeyboard(activity, focus != null ? focus : activity.getWindow().getDecorView());
        }
    }

    public static void showKeyboard(Context context, View view) {
        if (context != null && view != null) {
            // Focus is requested first, because showSoftInput acts on the view that has input
            // focus.
            view.requestFocus();
            imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboard(View view) {
        if (view != null) {
            showKeyboard(view.getContext(), view);
        }
    }

    /**
     * Moves the focus to the input, and shows or hides the keyboard for it.
     */
    public static void requestInputFocus(Context context, EditText editText, boolean showKeyboard) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Puts the cursor after the existing text.
        editText.setSelection(editText.getText().length());
        if (showKeyboard) {
            showKeyboard(context, editText);
        } else {
            hideKeyboard(context, editText);
        }
    }

    /**
     * The keyboard is taken as shown when it covers more than a fifth of the window's root view.
     */
    public static boolean isKeyboardShown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // For example, a root height of 2000 with the visible bottom at 1200 gives 800, which is
        // more than 400, so the keyboard counts as shown.
        return root.getHeight() - visible.bottom > root.getHeight() / 5;
    }
}
