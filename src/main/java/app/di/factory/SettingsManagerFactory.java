/*
 * Supplies preferences.SettingsManager objects to the dependency graph. get() sends the stored
 * Context and SharedPreferences providers to provideInstance, which prepares the arguments for
 * proxyProvide. proxyProvide rejects a null manager with NullPointerException. Each get() calls
 * AppModule.provideSettingsManager again.
 */
package app.di.factory;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.Lazy;

/**
 * Builds a SettingsManager through AppModule.provideSettingsManager. The context is resolved at
 * once, while the preferences are handed over as a Lazy and only resolved if the manager asks for
 * them.
 */
public final class SettingsManagerFactory implements dagger.internal.Factory<preferences.SettingsManager> {
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public SettingsManagerFactory(Provider<Context> provider, Provider<SharedPreferences> provider2) {
        this.contextProvider = provider;
        this.preferencesProvider = provider2;
    }

    @Override // javax.inject.Provider
    public preferences.SettingsManager get() {
        return provideInstance(this.contextProvider, this.preferencesProvider);
    }

    public static SettingsManagerFactory create(Provider<Context> provider, Provider<SharedPreferences> provider2) {
        return new SettingsManagerFactory(provider, provider2);
    }

    public static preferences.SettingsManager provideInstance(Provider<Context> provider, Provider<SharedPreferences> provider2) {
        // DoubleCheck.lazy caches after the first get(), so if the manager reads its preferences
        // five times, the preferences provider still runs once. The Lazy is new per call, so that
        // cache is not shared across managers.
        return proxyProvide(provider.get(), dagger.internal.DoubleCheck.lazy(provider2));
    }

    public static preferences.SettingsManager proxyProvide(Context context, Lazy<SharedPreferences> lazyPreferences) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideSettingsManager(context, lazyPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
