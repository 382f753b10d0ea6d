package app.markers2;

import android.content.Context;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;

import preferences.SettingsManager;

/**
 * Passes the game's rumble on to the game pads, when the settings allow it.
 */
public class RumbleManager {
    public final Context context;
    public final SettingsManager settingsManager;
    public final InputDeviceManager inputDeviceManager;

    public RumbleManager(Context context, SettingsManager settingsManager, InputDeviceManager inputDeviceManager) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.inputDeviceManager = inputDeviceManager;
    }
}
