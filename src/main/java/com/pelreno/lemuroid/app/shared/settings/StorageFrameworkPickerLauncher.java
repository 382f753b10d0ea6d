package com.pelreno.lemuroid.app.shared.settings;

import core.FileStorage;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * The screen that picks the games folder, with what the emulator's component injects into it.
 */
public class StorageFrameworkPickerLauncher extends DaggerAppCompatActivity {
    public FileStorage directoriesManager;
}
