/*
 * Provides a cache.ResourceCache from a Context and a FileStorage, taking both from providers on
 * every get() and passing them to AppModule.provideResourceCache. Both dependencies are resolved
 * before AppModule runs, unlike the lazily wrapped SharedPreferences in other factories, so a
 * failing provider stops construction at once. A null result shows up as a NullPointerException.
 */
package app.di.factory;

import android.content.Context;

import javax.inject.Provider;

import core.FileStorage;

public final class ResourceCacheProviderFactory implements dagger.internal.Factory<cache.ResourceCache> {
    public final AppModule.Companion module;
    public final Provider<Context> contextProvider;
    public final Provider<FileStorage> fileStorageProvider;

    public ResourceCacheProviderFactory(AppModule.Companion module, Provider<Context> contextProvider, Provider<FileStorage> fileStorageProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.fileStorageProvider = fileStorageProvider;
    }

    public static ResourceCacheProviderFactory create(AppModule.Companion module, Provider<Context> contextProvider, Provider<FileStorage> fileStorageProvider) {
        return new ResourceCacheProviderFactory(module, contextProvider, fileStorageProvider);
    }

    public static cache.ResourceCache proxyProvideResourceCache(AppModule.Companion instance, Provider<Context> contextProvider, Provider<FileStorage> fileStorageProvider) {
        // Context is fetched first and FileStorage second, by left-to-right argument evaluation.
        // provideResourceCache can also be called directly with objects already in hand.
        return provideResourceCache(instance, contextProvider.get(), fileStorageProvider.get());
    }

    public static cache.ResourceCache provideResourceCache(AppModule.Companion instance, Context context, FileStorage fileStorage) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideResourceCache(context, fileStorage), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public cache.ResourceCache get() {
        return proxyProvideResourceCache(this.module, this.contextProvider, this.fileStorageProvider);
    }
}
