package settings;

import android.content.SharedPreferences;

import dagger.Lazy;

/**
 * The cores' option values, kept in the shared preferences.
 */
public class Preferences {
    public final Lazy<SharedPreferences> sharedPreferences;

    public Preferences(Lazy<SharedPreferences> sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
