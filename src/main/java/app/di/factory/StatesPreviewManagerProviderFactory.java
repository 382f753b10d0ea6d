package app.di.factory;

import javax.inject.Provider;

import core.FileStorage;

import repository.StatesPreviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies StatesPreviewManager built from FileStorage through a static AppModule method, with no module
 * instance held.
 */
public final class StatesPreviewManagerProviderFactory implements Factory<StatesPreviewManager> {
  public final Provider<FileStorage> providerProvider;

  public StatesPreviewManagerProviderFactory(Provider<FileStorage> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public StatesPreviewManager get() {
    return provide(providerProvider);
  }

  public static StatesPreviewManagerProviderFactory create(Provider<FileStorage> providerProvider) {
    return new StatesPreviewManagerProviderFactory(providerProvider);
  }

  public static StatesPreviewManager provide(Provider<FileStorage> provider) {
    // FileStorage is resolved on each call before the manager is built.
    return proxyProvide(provider.get());
  }

  public static StatesPreviewManager proxyProvide(FileStorage storage) {
    // A null StatesPreviewManager is rejected with this message rather than returned.
    return Preconditions.checkNotNull(AppModule.provideStatesPreviewManager(storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
