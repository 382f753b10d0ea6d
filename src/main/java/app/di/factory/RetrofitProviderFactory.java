/*
 * Provides a Retrofit instance from AppModule.provideRetrofit, which needs no inputs.
 * ApiServiceFactory takes a provider of this same Retrofit type, and the result here is created
 * anew on each get().
 */
package app.di.factory;

import retrofit2.Retrofit;

public final class RetrofitProviderFactory implements dagger.internal.Factory<Retrofit> {
    public final AppModule.Companion module;

    public RetrofitProviderFactory(AppModule.Companion module) {
        this.module = module;
    }

    public static RetrofitProviderFactory create(AppModule.Companion module) {
        return new RetrofitProviderFactory(module);
    }

    public static Retrofit proxyProvideRetrofit(AppModule.Companion instance) {
        return provideRetrofit(instance);
    }

    public static Retrofit provideRetrofit(AppModule.Companion instance) {
        // If AppModule returns null, checkNotNull throws a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        return proxyProvideRetrofit(this.module);
    }
}
