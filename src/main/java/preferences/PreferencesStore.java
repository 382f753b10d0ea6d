package preferences;

import android.content.SharedPreferences;

import dagger.Lazy;

/**
 * The controller layouts chosen per core, kept in the shared preferences.
 */
public class PreferencesStore {
    public final Lazy<SharedPreferences> sharedPreferences;

    public PreferencesStore(Lazy<SharedPreferences> sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
