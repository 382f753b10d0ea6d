/*
 * Provides an OkHttpClient from AppModule.provideOkHttpClient, which takes no dependencies. The
 * AppModule.Companion given to create() is kept and passed along on each call. A null client makes
 * checkNotNull throw a NullPointerException.
 */
package app.di.factory;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    public final AppModule.Companion module;

    public OkHttpClientFactory(AppModule.Companion module) {
        this.module = module;
    }

    public static OkHttpClientFactory create(AppModule.Companion module) {
        return new OkHttpClientFactory(module);
    }

    public static OkHttpClient proxyProvideOkHttpClient(AppModule.Companion instance) {
        return provideOkHttpClient(instance);
    }

    public static OkHttpClient provideOkHttpClient(AppModule.Companion instance) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        // Nothing is cached here, so every get() asks AppModule for a client again.
        return proxyProvideOkHttpClient(this.module);
    }
}
