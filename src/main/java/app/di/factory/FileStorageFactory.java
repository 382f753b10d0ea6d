/*
 * Supplies FileStorage built from an Android Context. get() goes through provide, which resolves
 * the Context, then proxyProvide, which builds the storage and rejects null. Each get() builds
 * anew.
 */
package app.di.factory;

import android.content.Context;

import javax.inject.Provider;

import core.FileStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class FileStorageFactory implements Factory<FileStorage> {
  public final AppModule module;

  public final Provider<Context> providerProvider;

  public FileStorageFactory(AppModule module, Provider<Context> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FileStorage get() {
    return provide(module, providerProvider);
  }

  public static FileStorageFactory create(AppModule module,
      Provider<Context> providerProvider) {
    return new FileStorageFactory(module, providerProvider);
  }

  public static FileStorage provide(AppModule module, Provider<Context> provider) {
    // The Context is resolved on each call, before the storage is built.
    return proxyProvide(module, provider.get());
  }

  public static FileStorage proxyProvide(AppModule module, Context context) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.provideFileStorage(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
