package app.di.factory;

import android.content.Context;

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import javax.inject.Provider;

import remote.ApiCallback;

import retrofit2.Retrofit;

/**
 * Builds an ApiCallback through the static AppModule.provideApiCallback. ApiCallbackProviderFactory
 * produces the same type through the companion instead.
 */
public final class ApiCallbackFactory implements dagger.internal.Factory<ApiCallback> {
    public final Provider<Context> contextProvider;
    public final Provider<RetrogradeDatabase> databaseProvider;
    public final Provider<Retrofit> retrofitProvider;

    public ApiCallbackFactory(Provider<Context> provider, Provider<RetrogradeDatabase> provider2, Provider<Retrofit> provider3) {
        this.contextProvider = provider;
        this.databaseProvider = provider2;
        this.retrofitProvider = provider3;
    }

    @Override // javax.inject.Provider
    public ApiCallback get() {
        return provideInstance(this.contextProvider, this.databaseProvider, this.retrofitProvider);
    }

    public static ApiCallbackFactory create(Provider<Context> provider, Provider<RetrogradeDatabase> provider2, Provider<Retrofit> provider3) {
        return new ApiCallbackFactory(provider, provider2, provider3);
    }

    public static ApiCallback provideInstance(Provider<Context> provider, Provider<RetrogradeDatabase> provider2, Provider<Retrofit> provider3) {
        // Context, database and Retrofit are resolved eagerly in this order on every get().
        return proxyProvide(provider.get(), provider2.get(), provider3.get());
    }

    public static ApiCallback proxyProvide(Context context, RetrogradeDatabase retrogradeDatabase, Retrofit retrofit) {
        // A null callback fails here with NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideApiCallback(context, retrogradeDatabase, retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
