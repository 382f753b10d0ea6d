/*
 * Builds an ApiClient from a Context and a Retrofit instance through AppModule.provideApiClient;
 * it lives in a separate package and imports AppModule from app.di.factory. get() passes the
 * stored companion and both providers to provideFromProviders, which resolves the Context and then
 * the Retrofit and hands them to provideValue. Nothing is cached, so each get() makes a fresh call
 * into AppModule, and a null result is rejected.
 */
package factory;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import api.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.factory.AppModule;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ApiClient> {
  public final AppModule.Companion module;

  public final Provider<Context> contextProvider;

  /**
   * Retrofit provider, resolved after the Context on each get().
   */
  public final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(AppModule.Companion module, Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiClient get() {
    return provideFromProviders(module, contextProvider, retrofitProvider);
  }

  public static ApiServiceFactory create(AppModule.Companion module, Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, contextProvider, retrofitProvider);
  }

  public static ApiClient provideFromProviders(AppModule.Companion module, Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    return provideValue(module, contextProvider.get(), retrofitProvider.get());
  }

  public static ApiClient provideValue(AppModule.Companion module, Context context, Retrofit retrofit) {
    return checkNotNull(AppModule.provideApiClient(context, retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
