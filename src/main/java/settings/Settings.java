/*
 * Holds the context and a lazily created shared-preferences handle as public final fields for
 * readers of the input settings.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Lazy;

/**
 * The input settings, read from the shared preferences.
 */
public class Settings {
    public final Context context;
    public final Lazy<SharedPreferences> sharedPreferences;

    public Settings(Context context, Lazy<SharedPreferences> sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }
}
