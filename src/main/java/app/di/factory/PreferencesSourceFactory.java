/*
 * Provides a PreferencesSource by passing AppModule.providePreferencesSource a lazy handle to
 * SharedPreferences instead of the object itself. As a result, the preferences are not fetched
 * when the source is built. A null source is rejected with a NullPointerException.
 */
package app.di.factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

import remote.PreferencesSource;

public final class PreferencesSourceFactory implements dagger.internal.Factory<PreferencesSource> {
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public PreferencesSourceFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static PreferencesSourceFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new PreferencesSourceFactory(sharedPreferencesProvider);
    }

    public static PreferencesSource proxyProvidePreferencesSource(Provider<SharedPreferences> sharedPreferencesProvider) {
        // A new DoubleCheck handle is made on every get(). The handle calls the provider at most
        // once, on its own first get(), and returns that same value afterwards.
        return providePreferencesSource(dagger.internal.DoubleCheck.lazy(sharedPreferencesProvider));
    }

    public static PreferencesSource providePreferencesSource(dagger.Lazy<SharedPreferences> sharedPreferencesProvider) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.providePreferencesSource(sharedPreferencesProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PreferencesSource get() {
        return proxyProvidePreferencesSource(this.sharedPreferencesProvider);
    }
}
