/*
 * Supplies a PreferencesStore through AppModule.providePreferencesStore and hands it
 * SharedPreferences as a Lazy rather than as a ready instance.
 */
package app.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import dagger.Lazy;

import preferences.PreferencesStore;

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
    // DoubleCheck.lazy wraps the provider so that SharedPreferences is fetched only when the Lazy
    // is first read and is then reused on later reads of that same Lazy; each call here creates a
    // fresh wrapper with its own cache.
    return provideValue(DoubleCheck.lazy(sharedPreferencesProvider));
  }

  public static PreferencesStore provideValue(
      Lazy<SharedPreferences> sharedPreferencesProvider) {
    return checkNotNull(AppModule.providePreferencesStore(sharedPreferencesProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
