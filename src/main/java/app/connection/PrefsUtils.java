/*
 * Saves preference edits asynchronously through the editor's apply call.
 */
package app.connection;

import android.content.SharedPreferences;

public class PrefsUtils {
    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
