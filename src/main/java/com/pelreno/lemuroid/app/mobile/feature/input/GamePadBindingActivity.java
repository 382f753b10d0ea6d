package com.pelreno.lemuroid.app.mobile.feature.input;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * The game pad key binding screen, with what the emulator's component injects into it.
 */
public class GamePadBindingActivity extends DaggerAppCompatActivity {
    public InputDeviceManager inputDeviceManager;
}
