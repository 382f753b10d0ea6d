/*
 * Produces an InputConfig from a Context and a FileStorage through AppModule.provideInputConfig.
 * get() delegates to provideFromProviders, which resolves both providers on each call and passes
 * the values to provideValue; no instance is kept between calls.
 */
package app.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import core.FileStorage;
import core.InputConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigFactory implements Factory<InputConfig> {
  public final Provider<Context> contextProvider;

  public final Provider<FileStorage> dependencyProvider;

  public ConfigFactory(Provider<Context> contextProvider,
      Provider<FileStorage> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public InputConfig get() {
    return provideFromProviders(contextProvider, dependencyProvider);
  }

  public static ConfigFactory create(Provider<Context> contextProvider,
      Provider<FileStorage> dependencyProvider) {
    return new ConfigFactory(contextProvider, dependencyProvider);
  }

  public static InputConfig provideFromProviders(Provider<Context> contextProvider,
      Provider<FileStorage> dependencyProvider) {
    // Java evaluates arguments left to right, so the Context is resolved before the FileStorage;
    // an exception from either provider propagates out of get() and AppModule is never called.
    return provideValue(contextProvider.get(), dependencyProvider.get());
  }

  public static InputConfig provideValue(Context context, FileStorage dependency) {
    return checkNotNull(AppModule.provideInputConfig(context, dependency),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
