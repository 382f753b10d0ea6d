/*
 * Creates a FileStorage from a Context through AppModule.provideFileStorage, resolving the Context
 * provider on each get() and keeping no instance between calls.
 */
package app.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import core.FileStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextStorageFactory implements Factory<FileStorage> {
  public final Provider<Context> contextProvider;

  public ContextStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileStorage get() {
    return provideFromProviders(contextProvider);
  }

  public static ContextStorageFactory create(Provider<Context> contextProvider) {
    return new ContextStorageFactory(contextProvider);
  }

  public static FileStorage provideFromProviders(Provider<Context> contextProvider) {
    return provideValue(contextProvider.get());
  }

  public static FileStorage provideValue(Context context) {
    // If AppModule.provideFileStorage returns null, checkNotNull throws a NullPointerException
    // with this message instead of handing null on to whatever depends on FileStorage.
    return checkNotNull(AppModule.provideFileStorage(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
