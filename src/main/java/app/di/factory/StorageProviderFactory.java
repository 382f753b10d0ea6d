/*
 * Supplies Storage built from a ConfigStore. get() calls provide, which resolves the ConfigStore
 * provider, and proxyProvide then builds the storage through a static AppModule method and rejects
 * null. Each get() builds a new Storage.
 */
package app.di.factory;

import javax.inject.Provider;

import storage.Storage;

import config.ConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class StorageProviderFactory implements Factory<Storage> {
  public final AppModule module;

  /**
   * Source of the ConfigStore, resolved once per get() before the Storage is built.
   */
  public final Provider<ConfigStore> providerProvider;

  public StorageProviderFactory(AppModule module, Provider<ConfigStore> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Storage get() {
    return provide(module, providerProvider);
  }

  public static StorageProviderFactory create(AppModule module,
      Provider<ConfigStore> providerProvider) {
    return new StorageProviderFactory(module, providerProvider);
  }

  public static Storage provide(AppModule module, Provider<ConfigStore> provider) {
    return proxyProvide(module, provider.get());
  }

  public static Storage proxyProvide(AppModule module, ConfigStore configStore) {
    // A null Storage fails here with NullPointerException.
    return Preconditions.checkNotNull(AppModule.provideStorage(configStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
