package util;

import android.app.ActivityThread;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Clipboard text, and the id of this installation that the about screen copies.
 */
public class ClipboardUtil {

    public static void copyText(Context context, CharSequence text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    public static void copyText(CharSequence text) {
        copyText(ActivityThread.currentApplication(), text);
    }

    public static void clearClipboard() {
        copyText("");
    }

    /**
     * A random id made on the first call and kept until the app's data is cleared.
     */
    public static String getInstallId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("install", Context.MODE_PRIVATE);
        String id = prefs.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("install_id", id).apply();
        }
        return id;
    }
}
