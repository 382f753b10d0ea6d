/*
 * Supplies ConfigStore to the dependency graph. get() passes the held FileStorage provider to
 * provide, which resolves it and calls proxyProvide, where the build and the null check happen.
 */
package app.di.factory;

import javax.inject.Provider;

import core.FileStorage;

import config.ConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ConfigStore built from FileStorage through a static AppModule method, so no module
 * instance is held.
 */
public final class ConfigStoreFactory implements Factory<ConfigStore> {
  public final Provider<FileStorage> storeProviderProvider;

  public ConfigStoreFactory(Provider<FileStorage> storeProviderProvider) {
    this.storeProviderProvider = storeProviderProvider;
  }

  @Override
  public ConfigStore get() {
    return provide(storeProviderProvider);
  }

  public static ConfigStoreFactory create(Provider<FileStorage> storeProviderProvider) {
    return new ConfigStoreFactory(storeProviderProvider);
  }

  public static ConfigStore provide(Provider<FileStorage> storeProvider) {
    // The FileStorage provider is queried on every call, so whether storage is shared depends on
    // how that provider was bound.
    return proxyProvide(storeProvider.get());
  }

  public static ConfigStore proxyProvide(FileStorage storage) {
    // A null ConfigStore fails here with NullPointerException instead of reaching callers.
    return Preconditions.checkNotNull(AppModule.provideConfigStore(storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
