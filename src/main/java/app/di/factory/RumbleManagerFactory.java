package app.di.factory;

import android.content.Context;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;

import javax.inject.Provider;

/**
 * Builds a RumbleManager from a Context, a SettingsManager and an InputDeviceManager. All three
 * are resolved eagerly, in that order, on each get().
 */
public final class RumbleManagerFactory implements dagger.internal.Factory<app.markers2.RumbleManager> {
    public final Provider<Context> contextProvider;
    public final Provider<preferences.SettingsManager> settingsManagerProvider;
    public final Provider<InputDeviceManager> inputDeviceManagerProvider;

    public RumbleManagerFactory(Provider<Context> provider, Provider<preferences.SettingsManager> provider2, Provider<InputDeviceManager> provider3) {
        this.contextProvider = provider;
        this.settingsManagerProvider = provider2;
        this.inputDeviceManagerProvider = provider3;
    }

    @Override // javax.inject.Provider
    public app.markers2.RumbleManager get() {
        return provideInstance(this.contextProvider, this.settingsManagerProvider, this.inputDeviceManagerProvider);
    }

    public static RumbleManagerFactory create(Provider<Context> provider, Provider<preferences.SettingsManager> provider2, Provider<InputDeviceManager> provider3) {
        return new RumbleManagerFactory(provider, provider2, provider3);
    }

    public static app.markers2.RumbleManager provideInstance(Provider<Context> provider, Provider<preferences.SettingsManager> provider2, Provider<InputDeviceManager> provider3) {
        // Argument order must match the proxyProvide signature: context, settings manager, input
        // device manager.
        return proxyProvide(provider.get(), provider2.get(), provider3.get());
    }

    public static app.markers2.RumbleManager proxyProvide(Context context, preferences.SettingsManager settingsManager, InputDeviceManager inputDeviceManager) {
        // A null manager throws NullPointerException with the message below.
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideRumbleManager(context, settingsManager, inputDeviceManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
