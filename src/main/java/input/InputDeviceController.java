package input;

import android.content.Context;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;

import settings.Settings;

/**
 * Turns the game pads' key events into the game's input, as the settings bind them.
 */
public class InputDeviceController {
    public final Context context;
    public final Settings settings;
    public final InputDeviceManager inputDeviceManager;

    public InputDeviceController(Context context, Settings settings, InputDeviceManager inputDeviceManager) {
        this.context = context;
        this.settings = settings;
        this.inputDeviceManager = inputDeviceManager;
    }
}
