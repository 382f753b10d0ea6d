package app.di.factory;

import static injection.Preconditions.checkNotNullFromProvides;

import android.content.SharedPreferences;

import injection.Factory;
import injection.Providers;

import javax.inject.Provider;

import lazy.LazyProvider;

import preferences.PreferencesStore;

/**
 * Builds a PreferencesStore that receives SharedPreferences lazily.
 */
public final class PreferencesFactory implements Factory<PreferencesStore> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesStore get() {
    return provideFromProviders(sharedPreferencesProvider);
  }

  public static PreferencesFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferencesFactory(sharedPreferencesProvider);
  }

  public static PreferencesStore provideFromProviders(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The provider is wrapped with Providers.lazy, not resolved. SharedPreferences is obtained
    // only when the store first asks for it, so get() here does not touch it.
    return provideValue(Providers.lazy(sharedPreferencesProvider));
  }

  /**
   * A null store from providePreferencesStore raises an exception with the fixed message.
   */
  public static PreferencesStore provideValue(
      LazyProvider<SharedPreferences> sharedPreferencesProvider) {
    return checkNotNullFromProvides(AppModule.providePreferencesStore(sharedPreferencesProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
