/*
 * Builds an ApiClient for the dependency graph from a FileStorage and a Retrofit instance. get()
 * delegates to the static provide, which resolves both providers and hands the values to
 * proxyProvide. There the static AppModule method builds the client, and a null result is
 * rejected. Nothing is cached, so every get() builds a new client.
 */
package app.di.factory;

import javax.inject.Provider;

import core.FileStorage;

import retrofit2.Retrofit;

import api.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class ApiClientFactory implements Factory<ApiClient> {
  public final AppModule module;

  public final Provider<FileStorage> storeProvider;

  public final Provider<Retrofit> retrofitProvider;

  public ApiClientFactory(AppModule module, Provider<FileStorage> storeProvider,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiClient get() {
    return provide(module, storeProvider, retrofitProvider);
  }

  public static ApiClientFactory create(AppModule module,
      Provider<FileStorage> storeProvider, Provider<Retrofit> retrofitProvider) {
    return new ApiClientFactory(module, storeProvider, retrofitProvider);
  }

  public static ApiClient provide(AppModule module, Provider<FileStorage> storeProvider,
      Provider<Retrofit> retrofitProvider) {
    // Storage is resolved before Retrofit, and each call resolves both anew from their providers.
    return proxyProvide(module, storeProvider.get(), retrofitProvider.get());
  }

  public static ApiClient proxyProvide(AppModule module, FileStorage storage,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(AppModule.provideApiClient(storage, retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
