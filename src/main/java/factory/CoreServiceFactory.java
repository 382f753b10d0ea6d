/*
 * Builds a CoreService from a PreferencesStore and a Dao. get() passes the companion and both
 * stored providers to provideInstance, which resolves the PreferencesStore, then the Dao, and
 * calls proxyProvide. There the static AppModule.provideCoreService supplies the service, and a
 * null result throws NullPointerException.
 */
package factory;

import javax.inject.Provider;

import app.di.factory.AppModule;

import core.CoreService;
import dao.Dao;
import preferences.PreferencesStore;

public final class CoreServiceFactory implements dagger.internal.Factory<CoreService> {
    public final AppModule.Companion moduleHolder;
    public final Provider<PreferencesStore> preferencesStoreProvider;
    public final Provider<Dao> daoProvider;

    /**
     * Only stores the providers; nothing is resolved until get(), so no dependency is built when
     * the factory is constructed.
     */
    public CoreServiceFactory(AppModule.Companion appModule, Provider<PreferencesStore> preferencesStoreProvider, Provider<Dao> daoProvider) {
        this.moduleHolder = appModule;
        this.preferencesStoreProvider = preferencesStoreProvider;
        this.daoProvider = daoProvider;
    }

    @Override // javax.inject.Provider
    public CoreService get() {
        return provideInstance(this.moduleHolder, this.preferencesStoreProvider, this.daoProvider);
    }

    public static CoreServiceFactory create(AppModule.Companion appModule, Provider<PreferencesStore> preferencesStoreProvider, Provider<Dao> daoProvider) {
        return new CoreServiceFactory(appModule, preferencesStoreProvider, daoProvider);
    }

    public static CoreService provideInstance(AppModule.Companion appModule, Provider<PreferencesStore> preferencesStoreProvider, Provider<Dao> daoProvider) {
        // Both values are fetched eagerly on each call, unlike the Lazy arguments used by some
        // sibling factories.
        return proxyProvide(appModule, preferencesStoreProvider.get(), daoProvider.get());
    }

    public static CoreService proxyProvide(AppModule.Companion appModule, PreferencesStore preferencesStore, Dao dao) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideCoreService(preferencesStore, dao), "Cannot return null from a non-@Nullable @Provides method");
    }
}
