/*
 * Connects AppModule.provideResourceCache to Dagger: get() forwards both stored providers to
 * provideFromProviders, which resolves them and calls provideValue, where a null result is
 * rejected.
 */
package app.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import cache.ResourceCache;

import core.FileStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a ResourceCache from a Context and a FileStorage. Both providers are resolved on every
 * get() call.
 */
public final class ResourceCacheFactory implements Factory<ResourceCache> {
  public final Provider<Context> contextProvider;

  public final Provider<FileStorage> fileStorageProvider;

  public ResourceCacheFactory(Provider<Context> contextProvider,
      Provider<FileStorage> fileStorageProvider) {
    this.contextProvider = contextProvider;
    this.fileStorageProvider = fileStorageProvider;
  }

  @Override
  public ResourceCache get() {
    return provideFromProviders(contextProvider, fileStorageProvider);
  }

  public static ResourceCacheFactory create(Provider<Context> contextProvider,
      Provider<FileStorage> fileStorageProvider) {
    return new ResourceCacheFactory(contextProvider, fileStorageProvider);
  }

  public static ResourceCache provideFromProviders(Provider<Context> contextProvider,
      Provider<FileStorage> fileStorageProvider) {
    // The Context is resolved before the FileStorage because Java evaluates arguments left to
    // right; if either provider throws, AppModule is never called.
    return provideValue(contextProvider.get(), fileStorageProvider.get());
  }

  /**
   * Can be called directly with resolved values, skipping the providers; the check below turns a
   * null from AppModule into a NullPointerException carrying this message.
   */
  public static ResourceCache provideValue(Context context, FileStorage fileStorage) {
    return checkNotNull(AppModule.provideResourceCache(context, fileStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
