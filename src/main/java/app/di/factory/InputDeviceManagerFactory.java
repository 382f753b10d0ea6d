/*
 * Builds an InputDeviceManager from a Context and SharedPreferences. provideInstance resolves the
 * Context at once but wraps the preferences provider in a Lazy. proxyProvide passes both to
 * AppModule.provideInputDeviceManager and rejects a null result with NullPointerException.
 */
package app.di.factory;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;

import javax.inject.Provider;

import dagger.Lazy;

public final class InputDeviceManagerFactory implements dagger.internal.Factory<InputDeviceManager> {
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public InputDeviceManagerFactory(Provider<Context> provider, Provider<SharedPreferences> provider2) {
        this.contextProvider = provider;
        this.preferencesProvider = provider2;
    }

    @Override // javax.inject.Provider
    public InputDeviceManager get() {
        return provideInstance(this.contextProvider, this.preferencesProvider);
    }

    public static InputDeviceManagerFactory create(Provider<Context> provider, Provider<SharedPreferences> provider2) {
        return new InputDeviceManagerFactory(provider, provider2);
    }

    public static InputDeviceManager provideInstance(Provider<Context> provider, Provider<SharedPreferences> provider2) {
        // DoubleCheck.lazy defers the preferences provider until the manager first calls get() on
        // the Lazy, then caches that value: three get() calls on one Lazy run the provider once. A
        // new Lazy is made on every call here, so that caching holds per manager.
        return proxyProvide(provider.get(), dagger.internal.DoubleCheck.lazy(provider2));
    }

    public static InputDeviceManager proxyProvide(Context context, Lazy<SharedPreferences> lazyPreferences) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideInputDeviceManager(context, lazyPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
