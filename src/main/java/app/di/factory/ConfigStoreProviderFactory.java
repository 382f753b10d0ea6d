/*
 * Builds a ConfigStore from a FileStorage for the dependency graph. get() hands the stored
 * companion and FileStorage provider to provideInstance, which resolves the FileStorage and passes
 * it to proxyProvide. There the static AppModule.provideConfigStore makes the store, and a null
 * result throws NullPointerException with the given message.
 */
package app.di.factory;

import javax.inject.Provider;

import config.ConfigStore;
import core.FileStorage;

public final class ConfigStoreProviderFactory implements dagger.internal.Factory<ConfigStore> {
    public final AppModule.Companion moduleHolder;
    public final Provider<FileStorage> providerField;

    public ConfigStoreProviderFactory(AppModule.Companion appModule, Provider<FileStorage> provider) {
        this.moduleHolder = appModule;
        this.providerField = provider;
    }

    @Override // javax.inject.Provider
    public ConfigStore get() {
        return provideInstance(this.moduleHolder, this.providerField);
    }

    public static ConfigStoreProviderFactory create(AppModule.Companion appModule, Provider<FileStorage> provider) {
        return new ConfigStoreProviderFactory(appModule, provider);
    }

    public static ConfigStore provideInstance(AppModule.Companion appModule, Provider<FileStorage> provider) {
        // The FileStorage provider is called once per get(), so whether stores share storage
        // depends on that provider's own scoping.
        return proxyProvide(appModule, provider.get());
    }

    public static ConfigStore proxyProvide(AppModule.Companion appModule, FileStorage fileStorage) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideConfigStore(fileStorage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
