/*
 * Provides an InputDeviceController by taking a Context, Settings and an InputDeviceManager from
 * three providers and passing them to the static AppModule.provideInputDeviceController. Each
 * get() resolves all three providers afresh, in the order context, settings, input device manager.
 * It fails with a NullPointerException if AppModule returns null.
 */
package app.di.factory;

import android.content.Context;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;

import javax.inject.Provider;

import input.InputDeviceController;
import settings.Settings;

public final class InputDeviceControllerFactory implements dagger.internal.Factory<InputDeviceController> {
    public final AppModule.Companion module;
    public final Provider<Context> contextProvider;
    public final Provider<Settings> settingsProvider;
    public final Provider<InputDeviceManager> inputDeviceManagerProvider;

    public InputDeviceControllerFactory(AppModule.Companion module, Provider<Context> contextProvider, Provider<Settings> settingsProvider, Provider<InputDeviceManager> inputDeviceManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.inputDeviceManagerProvider = inputDeviceManagerProvider;
    }

    public static InputDeviceControllerFactory create(AppModule.Companion module, Provider<Context> contextProvider, Provider<Settings> settingsProvider, Provider<InputDeviceManager> inputDeviceManagerProvider) {
        return new InputDeviceControllerFactory(module, contextProvider, settingsProvider, inputDeviceManagerProvider);
    }

    public static InputDeviceController proxyProvideInputDeviceController(AppModule.Companion instance, Provider<Context> contextProvider, Provider<Settings> settingsProvider, Provider<InputDeviceManager> inputDeviceManagerProvider) {
        // All three dependencies are resolved eagerly here, before AppModule runs. If any provider
        // throws, no controller is made and the exception reaches the caller of get().
        return provideInputDeviceController(instance, contextProvider.get(), settingsProvider.get(), inputDeviceManagerProvider.get());
    }

    public static InputDeviceController provideInputDeviceController(AppModule.Companion instance, Context context, Settings settings, InputDeviceManager inputDeviceManager) {
        // This check enforces the non-@Nullable @Provides contract. A null controller is treated
        // as a wiring error and shows up as a NullPointerException at injection time, not later
        // when the controller is used.
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideInputDeviceController(context, settings, inputDeviceManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InputDeviceController get() {
        return proxyProvideInputDeviceController(this.module, this.contextProvider, this.settingsProvider, this.inputDeviceManagerProvider);
    }
}
