package app.di.factory;

import javax.inject.Provider;

import core.FileStorage;

import repository.Adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Adapter built from FileStorage through a static AppModule method, with no module
 * instance held.
 */
public final class AdapterProviderFactory implements Factory<Adapter> {
  public final Provider<FileStorage> providerProvider;

  public AdapterProviderFactory(Provider<FileStorage> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public Adapter get() {
    return provide(providerProvider);
  }

  public static AdapterProviderFactory create(Provider<FileStorage> providerProvider) {
    return new AdapterProviderFactory(providerProvider);
  }

  public static Adapter provide(Provider<FileStorage> provider) {
    // FileStorage is resolved on each call before the adapter is built.
    return proxyProvide(provider.get());
  }

  public static Adapter proxyProvide(FileStorage storage) {
    // A null Adapter is rejected with this message rather than returned.
    return Preconditions.checkNotNull(AppModule.provideAdapter(storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
