/*
 * Derives a Storage from a ConfigStore. provideInstance resolves the ConfigStore, and proxyProvide
 * passes it to AppModule.provideStorage, throwing NullPointerException with the given message when
 * that returns null.
 */
package app.di.factory;

import javax.inject.Provider;

import config.ConfigStore;
import storage.Storage;

public final class StorageFactory implements dagger.internal.Factory<Storage> {
    public final Provider<ConfigStore> moduleProvider;

    public StorageFactory(Provider<ConfigStore> provider) {
        this.moduleProvider = provider;
    }

    @Override // javax.inject.Provider
    public Storage get() {
        return provideInstance(this.moduleProvider);
    }

    public static StorageFactory create(Provider<ConfigStore> provider) {
        return new StorageFactory(provider);
    }

    public static Storage provideInstance(Provider<ConfigStore> provider) {
        // The ConfigStore provider is called once per get(), and no Storage is cached here.
        return proxyProvide(provider.get());
    }

    public static Storage proxyProvide(ConfigStore configStore) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideStorage(configStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
