package com.pelreno.lemuroid.app.mobile.feature.gamemenu;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.lib.saves.SaveManager;

import dagger.android.support.DaggerAppCompatActivity;

import repository.StatesPreviewManager;

/**
 * The game menu screen, with what the emulator's component injects into it.
 */
public class GameMenuActivity extends DaggerAppCompatActivity {
    public InputDeviceManager inputDeviceManager;
    public SaveManager saveManager;
    public StatesPreviewManager settings;

    /**
     * The bindings that live only in this screen's subcomponent.
     */
    @dagger.Module
    public abstract static class Module {
    }
}
