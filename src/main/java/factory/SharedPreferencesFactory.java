/*
 * Supplies SharedPreferences to the dependency graph. get() passes the Context provider to
 * provide, which resolves the Context and calls proxyProvide. There the static AppModule method
 * builds the preferences, and a null result is rejected.
 */
package factory;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import app.di.factory.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SharedPreferences built from a Context through a static AppModule method; each get()
 * builds again.
 */
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Queried on every get(); this factory keeps no Context of its own.
   */
  public final Provider<Context> contextProvider;

  public SharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provide(contextProvider);
  }

  public static SharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provide(Provider<Context> contextProvider) {
    return proxyProvide(contextProvider.get());
  }

  public static SharedPreferences proxyProvide(Context context) {
    // Preconditions throws NullPointerException with this message on null.
    return Preconditions.checkNotNull(AppModule.provideSharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
