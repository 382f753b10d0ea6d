/*
 * Supplies Preferences that receive SharedPreferences lazily. provide wraps the provider in a
 * Dagger Lazy, and proxyProvide hands that Lazy to the static AppModule method and rejects a null
 * result. Each get() builds a new Preferences with its own Lazy.
 */
package app.di.factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

import settings.Preferences;

import dagger.Lazy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;


public final class PreferencesProviderFactory implements Factory<Preferences> {
  public final AppModule module;

  public final Provider<SharedPreferences> providerProvider;

  public PreferencesProviderFactory(AppModule module,
      Provider<SharedPreferences> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Preferences get() {
    return provide(module, providerProvider);
  }

  public static PreferencesProviderFactory create(AppModule module,
      Provider<SharedPreferences> providerProvider) {
    return new PreferencesProviderFactory(module, providerProvider);
  }

  public static Preferences provide(AppModule module,
      Provider<SharedPreferences> provider) {
    // DoubleCheck.lazy defers the SharedPreferences lookup until the first get() on the Lazy, then
    // reuses that value for every later get() on the same Lazy.
    return proxyProvide(module, DoubleCheck.lazy(provider));
  }

  public static Preferences proxyProvide(AppModule module,
      Lazy<SharedPreferences> lazyPreferences) {
    return Preconditions.checkNotNull(AppModule.providePreferences(lazyPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
