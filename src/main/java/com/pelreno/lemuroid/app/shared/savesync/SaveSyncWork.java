package com.pelreno.lemuroid.app.shared.savesync;

import preferences.SettingsManager;

import sync.SaveSyncManager;

/**
 * The job that syncs the saves, with what the emulator's component injects into it.
 */
public class SaveSyncWork {
    public SaveSyncManager saveSyncManager;
    public SettingsManager settingsManager;
}
