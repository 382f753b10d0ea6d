/*
 * Dagger members injector that fills two fields of a SaveSyncWork, saveSyncManager and
 * settingsManager, each from its own provider. injectMembers asks each provider for a value on
 * every call and routes it through the matching static inject method. Those static methods each
 * assign one field and can be used on their own with ready instances.
 */
package app.savesync.injection;

import com.pelreno.lemuroid.app.shared.savesync.SaveSyncWork;

import javax.inject.Provider;

import sync.SaveSyncManager;

import dagger.MembersInjector;

import preferences.SettingsManager;

public final class SaveSyncWorkInjector implements MembersInjector<SaveSyncWork> {
    public final Provider<SaveSyncManager> saveSyncManagerProvider;
    public final Provider<SettingsManager> settingsManagerProvider;

    public SaveSyncWorkInjector(Provider<SaveSyncManager> saveSyncManagerProvider, Provider<SettingsManager> settingsManagerProvider) {
        this.saveSyncManagerProvider = saveSyncManagerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    public static MembersInjector<SaveSyncWork> create(Provider<SaveSyncManager> saveSyncManagerProvider, Provider<SettingsManager> settingsManagerProvider) {
        return new SaveSyncWorkInjector(saveSyncManagerProvider, settingsManagerProvider);
    }

    public static void injectSaveSyncManager(SaveSyncWork saveSyncWork, SaveSyncManager saveSyncManager) {
        saveSyncWork.saveSyncManager = saveSyncManager;
    }

    public static void injectSettingsManager(SaveSyncWork saveSyncWork, SettingsManager settingsManager) {
        saveSyncWork.settingsManager = settingsManager;
    }

    @Override
    public void injectMembers(SaveSyncWork saveSyncWork) {
        // saveSyncManager is set before settingsManager, so if the second provider's get throws,
        // the first field is already assigned.
        injectSaveSyncManager(saveSyncWork, this.saveSyncManagerProvider.get());
        injectSettingsManager(saveSyncWork, this.settingsManagerProvider.get());
    }
}
