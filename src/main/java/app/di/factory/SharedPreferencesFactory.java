/*
 * Provides SharedPreferences by asking the Context provider on each get() and passing that Context
 * to AppModule.provideSharedPreferences. A null result raises a NullPointerException. This same
 * SharedPreferences type is the lazily wrapped dependency in KeyValueStoreFactory,
 * PreferencesSourceFactory, PreferencesStoreProviderFactory and SettingsFactory.
 */
package app.di.factory;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
    public final AppModule.Companion module;
    public final Provider<Context> contextProvider;

    public SharedPreferencesFactory(AppModule.Companion module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesFactory create(AppModule.Companion module, Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences proxyProvideSharedPreferences(AppModule.Companion instance, Provider<Context> contextProvider) {
        // Context is fetched eagerly here. The deferral those other factories rely on comes from
        // their DoubleCheck wrappers, not from this factory.
        return provideSharedPreferences(instance, contextProvider.get());
    }

    public static SharedPreferences provideSharedPreferences(AppModule.Companion instance, Context context) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        return proxyProvideSharedPreferences(this.module, this.contextProvider);
    }
}
