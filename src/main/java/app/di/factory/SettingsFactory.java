/*
 * Provides settings.Settings from a Context and SharedPreferences, resolving the two in different
 * ways. The Context is resolved at once, while SharedPreferences is passed as a lazy handle. Every
 * get() repeats this and checks the AppModule result for null.
 */
package app.di.factory;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SettingsFactory implements dagger.internal.Factory<settings.Settings> {
    public final AppModule.Companion module;
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public SettingsFactory(AppModule.Companion module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static SettingsFactory create(AppModule.Companion module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new SettingsFactory(module, contextProvider, sharedPreferencesProvider);
    }

    public static settings.Settings proxyProvideSettings(AppModule.Companion instance, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        // The Context comes from its provider immediately. The DoubleCheck handle calls the
        // SharedPreferences provider only on its own first get() and reuses that value afterwards.
        // A new handle is made per call, so separate Settings objects do not share one cached
        // value.
        return provideSettings(instance, contextProvider.get(), dagger.internal.DoubleCheck.lazy(sharedPreferencesProvider));
    }

    public static settings.Settings provideSettings(AppModule.Companion instance, Context context, dagger.Lazy<SharedPreferences> sharedPreferences) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideSettings(context, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public settings.Settings get() {
        return proxyProvideSettings(this.module, this.contextProvider, this.sharedPreferencesProvider);
    }
}
