/*
 * Produces a ChannelHandler from Context, RetrogradeDatabase and Retrofit providers, and holds an
 * AppModule.Companion alongside them. get() passes the companion and the three stored providers to
 * provideInstance, which resolves the providers and calls proxyProvide. There the handler comes
 * from the static AppModule.provideChannelHandler, and a null result is rejected. Nothing is
 * cached, so every get() repeats both the resolution and the call.
 */
package app.di.factory;

import android.content.Context;

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import javax.inject.Provider;

import remote.ChannelHandler;

import retrofit2.Retrofit;

/**
 * Builds a ChannelHandler through the companion's instance method. The companion is passed first in
 * every static helper, ahead of the three providers.
 */
public final class ChannelHandlerProviderFactory implements dagger.internal.Factory<ChannelHandler> {
    public final Provider<Context> contextProvider;
    public final Provider<RetrogradeDatabase> databaseProvider;
    public final AppModule.Companion moduleHolder;
    public final Provider<Retrofit> retrofitProvider;

    /**
     * Only assigns fields; the providers are not called until get(), so building the factory does
     * not trigger creation of its dependencies.
     */
    public ChannelHandlerProviderFactory(AppModule.Companion appModule, Provider<Context> provider, Provider<RetrogradeDatabase> provider2, Provider<Retrofit> provider3) {
        this.moduleHolder = appModule;
        this.contextProvider = provider;
        this.databaseProvider = provider2;
        this.retrofitProvider = provider3;
    }

    @Override // javax.inject.Provider
    public ChannelHandler get() {
        return provideInstance(this.moduleHolder, this.contextProvider, this.databaseProvider, this.retrofitProvider);
    }

    public static ChannelHandlerProviderFactory create(AppModule.Companion appModule, Provider<Context> provider, Provider<RetrogradeDatabase> provider2, Provider<Retrofit> provider3) {
        return new ChannelHandlerProviderFactory(appModule, provider, provider2, provider3);
    }

    public static ChannelHandler provideInstance(AppModule.Companion appModule, Provider<Context> provider, Provider<RetrogradeDatabase> provider2, Provider<Retrofit> provider3) {
        // Arguments evaluate left to right: context first, then database, then Retrofit.
        return proxyProvide(appModule, provider.get(), provider2.get(), provider3.get());
    }

    /**
     * The Context, database and Retrofit values arrive already resolved, so this helper can be
     * called directly without providers.
     */
    public static ChannelHandler proxyProvide(AppModule.Companion appModule, Context context, RetrogradeDatabase retrogradeDatabase, Retrofit retrofit) {
        // A null handler from the companion throws NullPointerException here.
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideChannelHandler(context, retrogradeDatabase, retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
