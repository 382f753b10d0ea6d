/*
 * Sets the gamepad binding screen's input device manager by direct field assignment.
 */
package input;

import com.pelreno.lemuroid.app.mobile.feature.input.GamePadBindingActivity;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;

public final class GamePadBindingActivityInjector {
    public static void injectInputDeviceManager(GamePadBindingActivity instance, InputDeviceManager inputDeviceManager) {
        instance.inputDeviceManager = inputDeviceManager;
    }
}
