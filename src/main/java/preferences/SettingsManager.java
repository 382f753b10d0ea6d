package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Lazy;

/**
 * The emulator's settings, kept in the shared preferences.
 */
public class SettingsManager {
    public final Context context;
    public final Lazy<SharedPreferences> sharedPreferences;

    public SettingsManager(Context context, Lazy<SharedPreferences> sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }
}
