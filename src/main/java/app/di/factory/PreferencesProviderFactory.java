package app.di.factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

import data.Preferences;

import o0OOo0OO.o00Ooo_2;

import o0OOo0oO.o00O0000_2;
import o0OOo0oO.o00O00OO_2;
import o0OOo0oO.o00_2;

import factory.AppProviders.AppModule;

/**
 * Supplies Preferences from AppModule, which receives the SharedPreferences provider wrapped as a
 * lazy handle instead of a resolved instance.
 */
public final class PreferencesProviderFactory implements o00O0000_2<Preferences> {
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
    // The provider is wrapped, not called, so SharedPreferences is resolved only if and when the
    // module asks for it.
    return proxyProvide(module, o00_2.OooO00o(provider));
  }

  public static Preferences proxyProvide(AppModule module,
      o00Ooo_2<SharedPreferences> lazyPreferences) {
    // A null Preferences from the module is rejected with this message.
    return o00O00OO_2.OooO0O0(module.preferences(lazyPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
