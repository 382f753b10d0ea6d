package com.pelreno.lemuroid.app.tv.input;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.app.tv.shared.BaseTVActivity;

/**
 * The TV's game pad key binding screen, with what the emulator's component injects into it.
 */
public class TVGamePadBindingActivity extends BaseTVActivity {
    public InputDeviceManager inputDeviceManager;
}
