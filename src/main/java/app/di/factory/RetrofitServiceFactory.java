/*
 * Produces an ApiClient from a Context and a Retrofit instance. get() forwards both providers to
 * provideInstance, which resolves them and calls proxyProvide. There AppModule.provideApiClient
 * supplies the client, and a null result throws NullPointerException.
 */
package app.di.factory;

import android.content.Context;

import javax.inject.Provider;

import api.ApiClient;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements dagger.internal.Factory<ApiClient> {
    public final Provider<Context> contextProvider;
    public final Provider<Retrofit> retrofitProvider;

    public RetrofitServiceFactory(Provider<Context> provider, Provider<Retrofit> provider2) {
        this.contextProvider = provider;
        this.retrofitProvider = provider2;
    }

    @Override // javax.inject.Provider
    public ApiClient get() {
        return provideInstance(this.contextProvider, this.retrofitProvider);
    }

    public static RetrofitServiceFactory create(Provider<Context> provider, Provider<Retrofit> provider2) {
        return new RetrofitServiceFactory(provider, provider2);
    }

    public static ApiClient provideInstance(Provider<Context> provider, Provider<Retrofit> provider2) {
        // Context is resolved before Retrofit, and both are fetched again on each get() because
        // the factory caches nothing.
        return proxyProvide(provider.get(), provider2.get());
    }

    public static ApiClient proxyProvide(Context context, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideApiClient(context, retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
