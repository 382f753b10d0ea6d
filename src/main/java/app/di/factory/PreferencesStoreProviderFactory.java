/*
 * Builds a PreferencesStore on each get() from the companion module and the SharedPreferences
 * provider, and checks the AppModule result for null. The store receives a deferred handle, not a
 * resolved object, so building it never forces SharedPreferences into existence.
 */
package app.di.factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

import preferences.PreferencesStore;

/**
 * Provides PreferencesStore, passing SharedPreferences in as a lazy handle.
 */
public final class PreferencesStoreProviderFactory implements dagger.internal.Factory<PreferencesStore> {
    public final AppModule.Companion module;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public PreferencesStoreProviderFactory(AppModule.Companion module, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static PreferencesStoreProviderFactory create(AppModule.Companion module, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new PreferencesStoreProviderFactory(module, sharedPreferencesProvider);
    }

    public static PreferencesStore proxyProvidePreferencesStore(AppModule.Companion instance, Provider<SharedPreferences> sharedPreferencesProvider) {
        // Wrapping the provider in DoubleCheck.lazy means nothing touches SharedPreferences until
        // the store first asks for it. Because a fresh wrapper is made per get(), each store
        // resolves and caches its own value through the provider.
        return providePreferencesStore(instance, dagger.internal.DoubleCheck.lazy(sharedPreferencesProvider));
    }

    public static PreferencesStore providePreferencesStore(AppModule.Companion instance, dagger.Lazy<SharedPreferences> sharedPreferencesProvider) {
        // A null store from AppModule is turned into a NullPointerException with this message, so
        // it never reaches the caller.
        return dagger.internal.Preconditions.checkNotNull(AppModule.providePreferencesStore(sharedPreferencesProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PreferencesStore get() {
        return proxyProvidePreferencesStore(this.module, this.sharedPreferencesProvider);
    }
}
