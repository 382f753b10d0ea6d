/*
 * Supplies the value that AppModule.provideGameDirectory returns for a Context, typed here as
 * InputConfig, so this factory can stand wherever an InputConfig provider is expected. The Context
 * is resolved on each get(), and a null result is rejected with a NullPointerException.
 */
package app.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import core.InputConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameDirectoryFactory implements Factory<InputConfig> {
  public final Provider<Context> contextProvider;

  public GameDirectoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InputConfig get() {
    return provideFromProviders(contextProvider);
  }

  public static GameDirectoryFactory create(Provider<Context> contextProvider) {
    return new GameDirectoryFactory(contextProvider);
  }

  public static InputConfig provideFromProviders(Provider<Context> contextProvider) {
    return provideValue(contextProvider.get());
  }

  public static InputConfig provideValue(Context context) {
    return checkNotNull(AppModule.provideGameDirectory(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
