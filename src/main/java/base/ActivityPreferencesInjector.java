/*
 * Hands a game activity its shared preferences by writing the given Lazy straight into its field,
 * so they are created on first use.
 */
package base;

import android.content.SharedPreferences;

import com.pelreno.lemuroid.app.shared.game.BaseGameActivity;

import dagger.Lazy;

public final class ActivityPreferencesInjector {
    public static void injectSharedPreferences(BaseGameActivity instance, Lazy<SharedPreferences> sharedPreferences) {
        // The Lazy is stored without calling get().
        instance.sharedPreferences = sharedPreferences;
    }
}
