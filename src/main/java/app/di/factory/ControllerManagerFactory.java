/*
 * Builds a ControllerManager from a Context and a whole set of InputConfig values through
 * AppModule.provideControllerManager. On each get() the set provider is resolved as a single
 * value, so the manager receives every InputConfig in that set at that moment; an empty set is
 * passed through as is. Nothing is cached, so each get() makes a new call into AppModule.
 */
package app.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import core.ControllerManager;
import core.InputConfig;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ControllerManagerFactory implements Factory<ControllerManager> {
  public final Provider<Context> contextProvider;

  /**
   * Supplies the complete Set<InputConfig> in one get() call rather than a single config.
   */
  public final Provider<Set<InputConfig>> inputConfigsProvider;

  public ControllerManagerFactory(Provider<Context> contextProvider,
      Provider<Set<InputConfig>> inputConfigsProvider) {
    this.contextProvider = contextProvider;
    this.inputConfigsProvider = inputConfigsProvider;
  }

  @Override
  public ControllerManager get() {
    return provideFromProviders(contextProvider, inputConfigsProvider);
  }

  public static ControllerManagerFactory create(Provider<Context> contextProvider,
      Provider<Set<InputConfig>> inputConfigsProvider) {
    return new ControllerManagerFactory(contextProvider, inputConfigsProvider);
  }

  public static ControllerManager provideFromProviders(Provider<Context> contextProvider,
      Provider<Set<InputConfig>> inputConfigsProvider) {
    return provideValue(contextProvider.get(), inputConfigsProvider.get());
  }

  public static ControllerManager provideValue(Context context,
      Set<InputConfig> inputConfigs) {
    return checkNotNull(AppModule.provideControllerManager(context, inputConfigs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
