/*
 * Dagger members injector that sets the settingsManager field of a CacheCleanerWork from a
 * SettingsManager provider. create wraps the constructor, and injectMembers calls get on the
 * provider each time and passes the result to the static injectSettingsManager, which can also be
 * called directly with a ready instance.
 */
package app.cache.injection;

import com.pelreno.lemuroid.app.shared.storage.cache.CacheCleanerWork;

import javax.inject.Provider;

import dagger.MembersInjector;

import preferences.SettingsManager;

public final class CacheCleanerWorkInjector implements MembersInjector<CacheCleanerWork> {
    public final Provider<SettingsManager> settingsManagerProvider;

    public CacheCleanerWorkInjector(Provider<SettingsManager> settingsManagerProvider) {
        this.settingsManagerProvider = settingsManagerProvider;
    }

    public static MembersInjector<CacheCleanerWork> create(Provider<SettingsManager> settingsManagerProvider) {
        return new CacheCleanerWorkInjector(settingsManagerProvider);
    }

    /**
     * Plain field assignment with no null check, so a null argument is stored as is.
     */
    public static void injectSettingsManager(CacheCleanerWork cacheCleanerWork, SettingsManager settingsManager) {
        cacheCleanerWork.settingsManager = settingsManager;
    }

    @Override
    public void injectMembers(CacheCleanerWork cacheCleanerWork) {
        injectSettingsManager(cacheCleanerWork, this.settingsManagerProvider.get());
    }
}
