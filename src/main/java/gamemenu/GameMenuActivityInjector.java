/*
 * Static setters place an InputDeviceManager, a SaveManager and a StatesPreviewManager straight
 * into a GameMenuActivity's fields. Their order does not matter, but each must run before the
 * activity reads its field.
 */
package gamemenu;

import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.lib.saves.SaveManager;

import repository.StatesPreviewManager;

public final class GameMenuActivityInjector {
    public static void injectInputDeviceManager(GameMenuActivity instance, InputDeviceManager inputDeviceManager) {
        instance.inputDeviceManager = inputDeviceManager;
    }

    public static void injectSaveManager(GameMenuActivity instance, SaveManager saveManager) {
        instance.saveManager = saveManager;
    }

    /**
     * The field named settings holds a StatesPreviewManager.
     */
    public static void injectSettings(GameMenuActivity instance, StatesPreviewManager settings) {
        instance.settings = settings;
    }
}
