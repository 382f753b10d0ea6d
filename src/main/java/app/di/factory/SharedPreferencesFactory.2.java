package app.di.factory;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import o0OOo0oO.o00O0000_2;
import o0OOo0oO.o00O00OO_2;

/**
 * Supplies SharedPreferences built from a Context through a static AppProviders method; each get()
 * builds again.
 */
public final class SharedPreferencesFactory implements o00O0000_2<SharedPreferences> {
  public final Provider<Context> providerProvider;

  public SharedPreferencesFactory(Provider<Context> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SharedPreferences get() {
    return provide(providerProvider);
  }

  public static SharedPreferencesFactory create(Provider<Context> providerProvider) {
    return new SharedPreferencesFactory(providerProvider);
  }

  public static SharedPreferences provide(Provider<Context> provider) {
    // The Context is resolved on every call before the preferences are built.
    return proxyProvide(provider.get());
  }

  public static SharedPreferences proxyProvide(Context context) {
    // A null SharedPreferences is rejected with this message rather than returned.
    return o00O00OO_2.OooO0O0(AppProviders.sharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
