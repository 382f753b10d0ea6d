package factory;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import app.di.factory.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SharedPreferences built from a Context through a static AppProviders method; each get()
 * builds again.
 */
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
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
    return Preconditions.checkNotNull(AppModule.provideSharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
