/*
 * Turns three injected providers (Context, RetrogradeDatabase and Retrofit) into a ChannelHandler
 * for the dependency graph. get() forwards its stored providers to provideInstance. That method
 * resolves each provider and hands the values to proxyProvide, where
 * AppModule.provideChannelHandler supplies the handler. The factory holds no instance of its own,
 * so each get() resolves the providers and calls AppModule again.
 */
package app.di.factory;

import android.content.Context;

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import javax.inject.Provider;

import remote.ChannelHandler;

import retrofit2.Retrofit;

/**
 * Builds a ChannelHandler through the static AppModule.provideChannelHandler. ChannelHandlerProviderFactory
 * produces the same type through the companion instead.
 */
public final class ChannelHandlerFactory implements dagger.internal.Factory<ChannelHandler> {
    public final Provider<Context> contextProvider;
    public final Provider<RetrogradeDatabase> databaseProvider;
    public final Provider<Retrofit> retrofitProvider;

    public ChannelHandlerFactory(Provider<Context> provider, Provider<RetrogradeDatabase> provider2, Provider<Retrofit> provider3) {
        this.contextProvider = provider;
        this.databaseProvider = provider2;
        this.retrofitProvider = provider3;
    }

    @Override // javax.inject.Provider
    public ChannelHandler get() {
        return provideInstance(this.contextProvider, this.databaseProvider, this.retrofitProvider);
    }

    public static ChannelHandlerFactory create(Provider<Context> provider, Provider<RetrogradeDatabase> provider2, Provider<Retrofit> provider3) {
        return new ChannelHandlerFactory(provider, provider2, provider3);
    }

    /**
     * Resolves the providers left to right (context, then database, then Retrofit), so an
     * exception from an earlier provider stops the later ones from being called.
     */
    public static ChannelHandler provideInstance(Provider<Context> provider, Provider<RetrogradeDatabase> provider2, Provider<Retrofit> provider3) {
        return proxyProvide(provider.get(), provider2.get(), provider3.get());
    }

    public static ChannelHandler proxyProvide(Context context, RetrogradeDatabase retrogradeDatabase, Retrofit retrofit) {
        // A null handler fails here with NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideChannelHandler(context, retrogradeDatabase, retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
