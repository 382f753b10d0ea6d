package remote;

import android.content.SharedPreferences;

import dagger.Lazy;

/**
 * The library's preferences, kept in the shared preferences.
 */
public class PreferencesSource {
    public final Lazy<SharedPreferences> sharedPreferences;

    public PreferencesSource(Lazy<SharedPreferences> sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
