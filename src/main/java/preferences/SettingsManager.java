/*
 * Reads and writes single boolean and int settings through the injected shared preferences, under
 * the KEY_ constants declared here. The preferences object is fetched through Lazy on each call,
 * so it is created only when a setting is first read or written. Writes use apply, which returns
 * at once and saves in the background.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Lazy;

/**
 * The emulator's settings, kept in the shared preferences: the in-game menu's switches and the game
 * screen's size in percent.
 */
public class SettingsManager {
    /**
     * Keys under which the settings are stored; each default comes from the caller of getBoolean
     * or getInt, not from this class.
     */
    public static final String KEY_VIBRATION = "game_vibration";
    public static final String KEY_SOUND = "game_sound";
    public static final String KEY_FILL = "game_fill";
    public static final String KEY_LOCK_4V3 = "game_lock_4v3";
    public static final String KEY_WIDTH = "game_width";
    public static final String KEY_HEIGHT = "game_height";

    public final Context context;
    public final Lazy<SharedPreferences> sharedPreferences;

    public SettingsManager(Context context, Lazy<SharedPreferences> sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.get().getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        sharedPreferences.get().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.get().getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        sharedPreferences.get().edit().putInt(key, value).apply();
    }
}
