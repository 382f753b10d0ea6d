package factory;

import javax.inject.Provider;

import app.di.factory.AppModule;

import core.CoreService;
import dao.Dao;
import preferences.PreferencesStore;

/**
 * Builds a CoreService through the companion instance method from a PreferencesStore and a Dao.
 * Both are resolved eagerly on each get().
 */
public final class CoreServiceFactory implements dagger.internal.Factory<CoreService> {
    public final AppModule.Companion moduleHolder;
    public final Provider<PreferencesStore> providerField;
    /**
     * Despite its name, this field supplies the Dao.
     */
    public final Provider<Dao> serviceProvider;

    public CoreServiceFactory(AppModule.Companion appModule, Provider<PreferencesStore> provider, Provider<Dao> provider2) {
        this.moduleHolder = appModule;
        this.providerField = provider;
        this.serviceProvider = provider2;
    }

    @Override // javax.inject.Provider
    public CoreService get() {
        return provideInstance(this.moduleHolder, this.providerField, this.serviceProvider);
    }

    public static CoreServiceFactory create(AppModule.Companion appModule, Provider<PreferencesStore> provider, Provider<Dao> provider2) {
        return new CoreServiceFactory(appModule, provider, provider2);
    }

    public static CoreService provideInstance(AppModule.Companion appModule, Provider<PreferencesStore> provider, Provider<Dao> provider2) {
        // The PreferencesStore is fetched before the Dao.
        return proxyProvide(appModule, provider.get(), provider2.get());
    }

    public static CoreService proxyProvide(AppModule.Companion appModule, PreferencesStore preferencesStore, Dao dao) {
        // A null CoreService fails here with NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideCoreService(preferencesStore, dao), "Cannot return null from a non-@Nullable @Provides method");
    }
}
