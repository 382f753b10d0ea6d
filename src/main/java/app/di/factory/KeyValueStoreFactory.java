/*
 * Each get() wraps the SharedPreferences provider in a fresh DoubleCheck lazy handle and hands
 * that handle to AppModule.providePreferences. A null result from AppModule is rejected with a
 * NullPointerException.
 */
package app.di.factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

import settings.Preferences;

/**
 * Provides settings.Preferences, with SharedPreferences passed in lazily.
 */
public final class KeyValueStoreFactory implements dagger.internal.Factory<Preferences> {
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public KeyValueStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static KeyValueStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new KeyValueStoreFactory(sharedPreferencesProvider);
    }

    public static Preferences proxyProvidePreferences(Provider<SharedPreferences> sharedPreferencesProvider) {
        // DoubleCheck.lazy defers the provider's get() until the handle's own get() is first
        // called, and then reuses that value. A new handle is made on every call, so two
        // Preferences objects share one SharedPreferences only if the provider itself returns the
        // same one.
        return providePreferences(dagger.internal.DoubleCheck.lazy(sharedPreferencesProvider));
    }

    public static Preferences providePreferences(dagger.Lazy<SharedPreferences> sharedPreferencesProvider) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.providePreferences(sharedPreferencesProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Preferences get() {
        return proxyProvidePreferences(this.sharedPreferencesProvider);
    }
}
