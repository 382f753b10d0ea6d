/*
 * Declares the services the game screen's subclasses use, as public fields for the dependency
 * injector to fill in; the class has no behaviour of its own.
 */
package com.pelreno.lemuroid.app.shared.game;

import android.content.SharedPreferences;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.lib.saves.SaveManager;

import app.markers2.RumbleManager;

import dagger.Lazy;
import dagger.android.support.DaggerAppCompatActivity;

import library.GameLibrary;

import preferences.PreferencesStore;
import preferences.SettingsManager;

import repository.StatesPreviewManager;
import repository.SaveRepository;

import settings.Preferences;

/**
 * The game screen's base: what the emulator's component injects into it.
 */
public abstract class BaseGameActivity extends DaggerAppCompatActivity {
    public SettingsManager settingsManager;
    /**
     * A SaveManager, which turns a core name, a game file name and a slot number into the
     * save-state file.
     */
    public SaveManager statesManager;
    public StatesPreviewManager statesPreviewManager;
    public SaveRepository legacySavesManager;
    public Preferences coreVariablesManager;
    public InputDeviceManager inputDeviceManager;
    public GameLibrary gameLoader;
    public PreferencesStore controllerConfigsManager;
    public RumbleManager rumbleManager;
    /**
     * Wrapped in Lazy, so the SharedPreferences are only obtained on the first get() call and
     * reused after that.
     */
    public Lazy<SharedPreferences> sharedPreferences;
}
