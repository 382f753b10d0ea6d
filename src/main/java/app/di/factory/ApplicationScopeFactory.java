/*
 * Supplies an AppScope built from the application object to Dagger's generated graph. get() and
 * the static provideFromProviders both resolve the application provider at call time and pass the
 * result to provideValue, which asks AppModule.provideAppScope for the scope and rejects a null
 * result. Nothing is cached here, so each get() returns whatever AppModule produces on that call.
 */
package app.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.pelreno.lemuroid.app.LemuroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

import scope.AppScope;

public final class ApplicationScopeFactory implements Factory<AppScope> {
  public final Provider<LemuroidApplication> applicationProvider;

  public ApplicationScopeFactory(Provider<LemuroidApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppScope get() {
    return provideFromProviders(applicationProvider);
  }

  public static ApplicationScopeFactory create(
      Provider<LemuroidApplication> applicationProvider) {
    return new ApplicationScopeFactory(applicationProvider);
  }

  public static AppScope provideFromProviders(Provider<LemuroidApplication> applicationProvider) {
    return provideValue(applicationProvider.get());
  }

  public static AppScope provideValue(LemuroidApplication application) {
    return checkNotNull(AppModule.provideAppScope(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
