package app.di.factory;

import android.content.Context;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;

import javax.inject.Provider;

/**
 * Builds an InputController from a Context, a DownloadTask and an InputDeviceManager. All three
 * are resolved eagerly, in that order, on each get().
 */
public final class InputControllerFactory implements dagger.internal.Factory<app.markers2.RumbleManager> {
    public final Provider<Context> contextProvider;
    /**
     * Despite its name, this field supplies the DownloadTask.
     */
    public final Provider<preferences.SettingsManager> controllerProvider;
    public final Provider<InputDeviceManager> inputDeviceManagerProvider;

    public InputControllerFactory(Provider<Context> provider, Provider<preferences.SettingsManager> provider2, Provider<InputDeviceManager> provider3) {
        this.contextProvider = provider;
        this.controllerProvider = provider2;
        this.inputDeviceManagerProvider = provider3;
    }

    @Override // javax.inject.Provider
    public app.markers2.RumbleManager get() {
        return provideInstance(this.contextProvider, this.controllerProvider, this.inputDeviceManagerProvider);
    }

    public static InputControllerFactory create(Provider<Context> provider, Provider<preferences.SettingsManager> provider2, Provider<InputDeviceManager> provider3) {
        return new InputControllerFactory(provider, provider2, provider3);
    }

    public static app.markers2.RumbleManager provideInstance(Provider<Context> provider, Provider<preferences.SettingsManager> provider2, Provider<InputDeviceManager> provider3) {
        // Argument order must match the proxyProvide signature: context, download task, input
        // device manager.
        return proxyProvide(provider.get(), provider2.get(), provider3.get());
    }

    public static app.markers2.RumbleManager proxyProvide(Context context, preferences.SettingsManager downloadTask, InputDeviceManager inputDeviceManager) {
        // A null controller throws NullPointerException with the message below.
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideRumbleManager(context, downloadTask, inputDeviceManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
