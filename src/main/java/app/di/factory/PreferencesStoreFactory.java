/*
 * Produces a PreferencesStore whose SharedPreferences arrive as a Lazy. provideInstance wraps the
 * stored provider with DoubleCheck.lazy, and proxyProvide passes it to the static
 * AppModule.providePreferencesStore, throwing NullPointerException if that returns null. The
 * companion is carried through each helper alongside the provider.
 */
package app.di.factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.Lazy;
import preferences.PreferencesStore;

public final class PreferencesStoreFactory implements dagger.internal.Factory<PreferencesStore> {
    public final AppModule.Companion moduleHolder;
    public final Provider<SharedPreferences> preferencesProvider;

    public PreferencesStoreFactory(AppModule.Companion appModule, Provider<SharedPreferences> provider) {
        this.moduleHolder = appModule;
        this.preferencesProvider = provider;
    }

    @Override // javax.inject.Provider
    public PreferencesStore get() {
        return provideInstance(this.moduleHolder, this.preferencesProvider);
    }

    public static PreferencesStoreFactory create(AppModule.Companion appModule, Provider<SharedPreferences> provider) {
        return new PreferencesStoreFactory(appModule, provider);
    }

    public static PreferencesStore provideInstance(AppModule.Companion appModule, Provider<SharedPreferences> provider) {
        // No preferences are read here; the provider runs only when the store first calls get() on
        // the Lazy, and its value is then reused for that store.
        return proxyProvide(appModule, dagger.internal.DoubleCheck.lazy(provider));
    }

    public static PreferencesStore proxyProvide(AppModule.Companion appModule, Lazy<SharedPreferences> lazyPreferences) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.providePreferencesStore(lazyPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
